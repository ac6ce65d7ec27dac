/*
 * Read-only type and flag codes; with no setters, both stay 0 unless filled reflectively.
 */
package com.selritor.entity;

public class StudentType {

    /**
     * type : 0
     * flag : 1
     * 0(不是学生改成学生)
     * 1(是学生改成教师)
     * 2（教师改成学生）
     */

    private int type;
    private int flag;

    public int getType() {
        return type;
    }


    public int getFlag() {
        return flag;
    }

}
