package com.selritor.entity;

/**
 * Query of a category list: depth in the tree and the parent's id.
 */
public class GetListParams {
    /**
     * This is an int, so an unset depth reads 0 rather than absent.
     */
    private int dept;
    private String parentId;

    public int getDept() {
        return dept;
    }

    public void setDept(int dept) {
        this.dept = dept;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
