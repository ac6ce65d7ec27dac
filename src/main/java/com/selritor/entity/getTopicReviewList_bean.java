/*
 * A two-level comment thread for a class topic. Each comment holds its author's name and image,
 * its text and time, and its own list of replies. Each reply records the ids and names of its
 * writer and of the person it answers, so a screen can render lines of the form "writer reply
 * to-person: content". Everything is read-only and filled reflectively.
 */
package com.selritor.entity;

import java.util.List;

/**
 * Comments of a class topic (classBBS/getTopicReviewList), each with its replies.
 */
public class getTopicReviewList_bean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String reviewId;
        /**
         * The spelling nikeName is the field name as it stands, also used in getTopicdetail_bean.
         */
        private String nikeName;
        private String partyImage;
        /**
         * The comment's own text; the replies under it are kept in postsList.
         */
        private String reply;
        private String createTime;
        /**
         * Replies nested under this one comment; it can be null or empty when there are none.
         */
        private List<PostsListBean> postsList;

        public String getReviewId() {
            return reviewId;
        }

        public String getNikeName() {
            return nikeName;
        }

        public String getPartyImage() {
            return partyImage;
        }

        public String getReply() {
            return reply;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<PostsListBean> getPostsList() {
            return postsList;
        }

        /**
         * A reply: who wrote it (me) and to whom (toMe, empty for a reply to the comment itself).
         */
        public static class PostsListBean {
            private String postsId;
            private String meId;
            private String meName;
            /**
             * Together with toMeName, this is the target of the reply; per the comment above, it
             * is empty when the reply answers the comment itself and not another reply.
             */
            private String toMeId;
            private String toMeName;
            private String content;
            /**
             * Kept as text and not read by any code shown here.
             */
            private String teachingLength;

            public String getPostsId() {
                return postsId;
            }

            public String getMeId() {
                return meId;
            }

            public String getMeName() {
                return meName;
            }

            public String getToMeId() {
                return toMeId;
            }

            public String getToMeName() {
                return toMeName;
            }

            public String getContent() {
                return content;
            }

            public String getTeachingLength() {
                return teachingLength;
            }
        }
    }
}
