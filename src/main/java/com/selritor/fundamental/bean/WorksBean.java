/*
 * Models a page of works three levels deep: each work in list carries its evaluates (comments),
 * and each comment carries its postsList (replies). Every field is private and has only a getter,
 * with no setters. Any of the lists stays null when left unset, so callers should check before
 * iterating.
 */
package com.selritor.fundamental.bean;

import java.util.List;

/**
 * A page of works posted to a special subject, each with its comments and their replies.
 */
public class WorksBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A work; imgUrl is a comma-separated list of image URLs.
     */
    public static class ListBean {
        /**
         * Ids are strings here, unlike the int id of SpecialClassBean.ListBean.
         */
        private String id;
        private String createrId;
        private String userName;
        private String userImg;
        private String submitTime;
        private String content;
        private String imgUrl;
        private String videoUrl;
        /**
         * Both counts are stored apart from evaluates, so nothing here keeps reviewCount equal to
         * the size of that list.
         */
        private int praiseCount;
        private int reviewCount;
        private List<EvaluatesBean> evaluates;

        public String getId() {
            return id;
        }

        public String getCreaterId() {
            return createrId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
         * object.
         */
        public List<EvaluatesBean> getEvaluates() {
            return evaluates;
        }
    }

    /**
     * A comment on a work; createTime is in epoch milliseconds.
     */
    public static class EvaluatesBean {
        private String reviewId;
        private String nikeName;
        private String partyImage;
        private String reply;
        /**
         * This time is a long, while PostsListBean.createTime is a string, so the two need
         * different handling before they are compared or shown.
         */
        private long createTime;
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

        public long getCreateTime() {
            return createTime;
        }

        /**
         * May be null for a comment without replies.
         */
        public List<PostsListBean> getPostsList() {
            return postsList;
        }
    }

    /**
     * A reply under a comment, from me to toMe.
     */
    public static class PostsListBean {
        private String postsId;
        private String meId;
        /**
         * Only the author of the reply has an id (meId). The person replied to is known by
         * toMeName alone.
         */
        private String meName;
        private String toMeName;
        private String content;
        private String createTime;

        public String getPostsId() {
            return postsId;
        }

        public String getMeId() {
            return meId;
        }

        public String getMeName() {
            return meName;
        }

        public String getToMeName() {
            return toMeName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
