package com.selritor.entity;

/**
 * Where a comment being written goes in the topic detail list: the row of the top-level comment,
 * the reply's index inside it, and whether it answers the topic or a reply.
 */
public class CommentConfig {
    public int circlePosition;
    public int commentPosition;
    /**
     * This is null until set, since the enum field has no default.
     */
    public Type commentType;

    public enum Type {
        PUBLIC, REPLY
    }
}
