/*
 * Holds the login response: a session id and the signed-in party's basic record, both exposed
 * read-only through getters.
 */
package com.selritor.mvp.model;

/**
 * Result of partys/login.htm: the session id and the user.
 */
public class LoginModel {
    /**
     * No setter exists, so sid and partyView are only ever read here, and they stay null until
     * whatever fills the object sets the fields.
     */
    private String sid;
    private PartyViewBean partyView;

    public String getSid() {
        return sid;
    }

    public PartyViewBean getPartyView() {
        return partyView;
    }

    public static class PartyViewBean {
        private String id;
        private String phone;
        private String nickName;
        private String blongClass;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getBlongClass() {
            return blongClass;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
