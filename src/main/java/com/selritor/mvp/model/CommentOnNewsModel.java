/*
 * Holds the replies to the user's comments as a list of TopicLogViewsBean. Each entry links a
 * reply to its topic by topicId and carries the subject, reply text, the other user's nickname, a
 * timestamp and a seen flag.
 */
package com.selritor.mvp.model;

import java.util.List;

/**
 * Replies to the user's comments (topicLogs/list.htm).
 */
public class CommentOnNewsModel {
    private List<TopicLogViewsBean> topicLogViews;

    public List<TopicLogViewsBean> getTopicLogViews() {
        return topicLogViews;
    }

    /**
     * A reply; isSee is "0" once seen, createTime is epoch milliseconds.
     */
    public static class TopicLogViewsBean {
        private String id;
        private String topicId;
        private String subject;
        private String reply;
        private String toNickName;
        /**
         * It is a long because epoch milliseconds overflow int: about 1.6e12 is far above the int
         * maximum of 2147483647.
         */
        private long createTime;
        /**
         * It is a String, so test it with "0".equals(isSee) rather than ==, which compares
         * references.
         */
        private String isSee;

        public String getId() {
            return id;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getSubject() {
            return subject;
        }

        public String getReply() {
            return reply;
        }

        public String getToNickName() {
            return toNickName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getIsSee() {
            return isSee;
        }
    }
}
