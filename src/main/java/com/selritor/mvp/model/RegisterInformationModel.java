/*
 * Gives back only the new user's id, under partyView. Either level is null when the response
 * leaves it out.
 */
package com.selritor.mvp.model;

/**
 * The user just registered (partys/add.htm).
 */
public class RegisterInformationModel {
    private PartyViewBean partyView;

    public PartyViewBean getPartyView() {
        return partyView;
    }

    public static class PartyViewBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
