/*
 * One topic row of the class community list, read-only and filled only reflectively, since it has
 * no setters.
 */
package com.selritor.entity;

/**
 * A topic of the class community (classBBS/getClassTopicList).
 */
public class getClassTopicList_bean {
    private String topicId;
    private String topicTitle;
    private String authorName;
    private String profile;
    private String createTime;
    /**
     * The praise and review counts are strings here, while getTopicdetail_bean holds the same
     * counts as int, so code that moves between the two must convert.
     */
    private String topicPraiseCount;
    private String topicReviewCount;
    private String topicTypeNames;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getProfile() {
        return profile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTopicPraiseCount() {
        return topicPraiseCount;
    }

    public String getTopicReviewCount() {
        return topicReviewCount;
    }

    public String getTopicTypeNames() {
        return topicTypeNames;
    }
}
