/*
 * Holds one comment of a topic as read-only fields and nests its replies as a list of the same
 * type, so a comment and its replies form a tree. There are no setters, so the fields can only be
 * filled by reflection or by code inside the class.
 */
package com.selritor.entity;

import java.util.List;

/**
 * A comment on a topic (bbsPostss/list.htm); bbsPostsViews holds the replies to it. createTime is
 * in epoch milliseconds.
 */
public class BbsPostsViewsBean {
    private String id;
    private String topicId;
    private String content;
    private String nickName;
    private String profile;
    private String toNickName;
    private long createTime;
    private int likeQty;
    private int isLike;
    /**
     * Each reply is itself a BbsPostsViewsBean and can carry its own list; the field has no
     * default, so it stays null when nothing fills it.
     */
    private List<BbsPostsViewsBean> bbsPostsViews;

    public String getId() {
        return id;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfile() {
        return profile;
    }

    public String getToNickName() {
        return toNickName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getLikeQty() {
        return likeQty;
    }

    public int getIsLike() {
        return isLike;
    }

    public List<BbsPostsViewsBean> getBbsPostsViews() {
        return bbsPostsViews;
    }
}
