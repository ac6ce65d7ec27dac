/*
 * Holds one page of submissions. hasNextPage tells the caller whether to request the following
 * page, so paging stops once it is false.
 */
package com.selritor.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of students who handed in a homework (getStudentHomeworkList).
 */
public class WorkDetailStudentListBean {
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Unlike its wrapper, this bean is Serializable, so a single submission can be passed on by
     * itself.
     */
    public static class ListBean implements Serializable {
        private String nickName;
        private String headImage;
        private String content;

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getContent() {
            return content;
        }
    }
}
