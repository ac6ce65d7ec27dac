package com.selritor.entity;

import java.util.List;

/**
 * A page of the study-time ranking (videoLogs/rankList.htm).
 */
public class RankingListBean {
    private List<RankPartyViewBean> rankPartyView;

    public List<RankPartyViewBean> getRankPartyView() {
        return rankPartyView;
    }

    /**
     * A ranked user; length is the study time in seconds.
     */
    public static class RankPartyViewBean {
        /**
         * This is the rank as given; the list is not sorted again here.
         */
        private int seq;
        private String nickName;
        private String profile;
        /**
         * For example, 3,725 seconds is 1 h 2 min 5 s.
         */
        private long length;

        public int getSeq() {
            return seq;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProfile() {
            return profile;
        }

        public long getLength() {
            return length;
        }
    }
}
