/*
 * Serializable set of options for a classification screen: title, block type, department, image
 * URL and filter flags. The three isNeed flags start true, so a fresh instance asks for every
 * filter until a setter turns one off.
 */
package com.selritor.entity;

import java.io.Serializable;

/**
 * 描述：分类
 */

public class ClassificationParams implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding or
     * removing fields stops earlier serialized instances from being read back.
     */
    private String title;
    private String blockType;
    private boolean isNeedType = true;//是否要专业
    private boolean isNeedSubjectsType = true;//是否学科
    private boolean isNeedGradeType = true;//是否教学类型
    private String dept;
    private String isShow;//是否计算视频数量 1表示要，0表示否
    private String typeKey; //用于判断新广场类和LIVEplus上面
    private String titleImgUrl;

    public String getTitle() {
        return title;
    }

    public String getTitleImgUrl() {
        return titleImgUrl;
    }

    public void setTitleImgUrl(String titleImgUrl) {
        this.titleImgUrl = titleImgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public boolean isNeedType() {
        return isNeedType;
    }

    /**
     * The setter names drop the is prefix, as the JavaBean boolean convention does, but each one
     * writes the matching isNeed field.
     */
    public void setNeedType(boolean needType) {
        isNeedType = needType;
    }

    public boolean isNeedSubjectsType() {
        return isNeedSubjectsType;
    }

    public void setNeedSubjectsType(boolean needSubjectsType) {
        isNeedSubjectsType = needSubjectsType;
    }

    public boolean isNeedGradeType() {
        return isNeedGradeType;
    }

    public void setNeedGradeType(boolean needGradeType) {
        isNeedGradeType = needGradeType;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    /**
     * isShow is a String, not a boolean, so callers compare it against the text values noted on
     * the field.
     */
    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }
}
