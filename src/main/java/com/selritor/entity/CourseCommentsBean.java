/*
 * Holds one page of courseware comments, each a top-level comment with a list of replies nested
 * one level deep. All fields are read-only except loadMore, the one value the screen changes after
 * parsing. total and hasNextPage describe the page as a whole, while list holds its rows.
 */
package com.selritor.entity;

import java.util.List;

/**
 * One page of courseware comments (getCommentList).
 */
public class CourseCommentsBean {
    private int total;
    /**
     * Only read here: nothing in the class computes it from total or the list size.
     */
    private boolean hasNextPage;
    /**
     * No default is assigned, so an empty page that omits the list leaves this null rather than
     * empty.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A comment with its replies; loadMore is set on the client when all replies are shown.
     */
    public static class ListBean {
        private String id;
        private String nickName;
        private String headImage;
        private String content;
        private String creteTime;
        /**
         * Replies are a separate type that has only ids, names and text, no avatar or time, so a
         * reply cannot hold replies of its own.
         */
        private List<ReplyCommentListBean> replyCommentList;
        private boolean loadMore;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getContent() {
            return content;
        }

        public String getCreteTime() {
            return creteTime;
        }

        public List<ReplyCommentListBean> getReplyCommentList() {
            return replyCommentList;
        }

        public boolean isLoadMore() {
            return loadMore;
        }

        /**
         * The only setter in the file; loadMore starts as false and stays so until this is called.
         */
        public void setLoadMore(boolean loadMore) {
            this.loadMore = loadMore;
        }

        public static class ReplyCommentListBean {
            private String id;
            private String nickName;
            private String replyName;
            private String content;

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getReplyName() {
                return replyName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
