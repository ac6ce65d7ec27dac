/*
 * Holds one page of topic list entries, with paging counters kept as ints. Each entry carries
 * author and user names and images, a cover URL, title, grades, direction, copy count and the
 * relationType code that decides the available actions.
 */
package com.selritor.fundamental.bean;

import java.util.List;

public class TopicsBean {

    public int currentPage;
    public boolean hasNextPage;
    public int pageSize;
    public int total;
    public List<ListBean> list;

    public static class ListBean {

        public String authorId;
        public String authorImageUrl;
        public String authorName;
        public String authorNickName;
        public String researchDirectionName;
        public int copyTimes;
        public String coverUrl;
        public int id;
        public String grades;
        public String title;
        public String userId;
        public String userImageUrl;
        public String userName;
        public String userNickName;
        public String direction;
        /**
         * These three fields are Object, so their runtime type depends on whatever value was
         * stored in them.
         */
        public Object userCopyCount;
        public Object step;
        public Object researchDirectionId;
        /**
         * 1 自己没添加的课题 编辑 点赞 删除 释放/复制
         * 2 自己添加过的课题 编辑 置顶/解除置顶 释放/复制
         * 3 官方课题 编辑 删除（输出在前 3）
         * 4 官方课题 置顶/解除置顶  释放/复制（输出在前 3）
         */
        public int relationType;
    }
}
