/*
 * A write-only request body for a comment or a reply. Only setters exist, and any field that is
 * never set stays null.
 */
package com.selritor.mvp.model;

/**
 * Body of saveComment, sent as JSON; unset fields are left out.
 */
public class SendCommentDataBean {
    private String content;
    private String coursewareId;
    /**
     * Nothing here checks that parentId, replyId and type agree, so any combination is sent
     * exactly as it was set.
     */
    private String parentId;
    private String type;
    private String replyId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
