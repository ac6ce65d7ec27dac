/*
 * Wraps the user's profile record for reading only. Both the wrapper and the bean are
 * Serializable, so the whole profile can be written with Java serialization, as Android Intents
 * and Bundles accept. Every field is a String, including the counts and sex, so callers must parse
 * or compare them as text.
 */
package com.selritor.mvp.model;

import java.io.Serializable;

/**
 * The signed-in user's profile (partys/get.htm). sex is "1" or "2".
 */
public class PersonInformationModel implements Serializable {
    private PartyViewBean partyView;

    public PartyViewBean getPartyView() {
        return partyView;
    }

    /**
     * Must stay Serializable because the outer model holds it. Adding a field of a type that is
     * not serializable would make writing the profile fail.
     */
    public static class PartyViewBean implements Serializable {
        private String id;
        private String nickName;
        private String parentName;
        private String phone;
        /**
         * Compare sex with equals("1") or equals("2"), not ==, because it is a String. A null
         * value matches neither.
         */
        private String sex;
        private String profile;
        private String sign;
        private String address;
        private String detailAddress;
        private String contact;
        private String contactPhone;
        private String zipCode;
        private String prName;
        private String ciName;
        private String arName;
        private String belongSchool;
        private String blongClass;
        /**
         * topicQty and collectQty are counts held as Strings. Integer.parseInt throws
         * NumberFormatException on null or non-digit text, so check the value before converting
         * it.
         */
        private String topicQty;
        private String collectQty;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getParentName() {
            return parentName;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getProfile() {
            return profile;
        }

        public String getSign() {
            return sign;
        }

        public String getAddress() {
            return address;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getContact() {
            return contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getPrName() {
            return prName;
        }

        public String getCiName() {
            return ciName;
        }

        public String getArName() {
            return arName;
        }

        public String getBelongSchool() {
            return belongSchool;
        }

        public String getBlongClass() {
            return blongClass;
        }

        public String getTopicQty() {
            return topicQty;
        }

        public String getCollectQty() {
            return collectQty;
        }
    }
}
