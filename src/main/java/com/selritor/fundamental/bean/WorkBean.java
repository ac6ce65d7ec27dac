/*
 * One assignment's id, title, content, course id and integer type, with commitFlag kept as a
 * string.
 */
package com.selritor.fundamental.bean;

public class WorkBean {
    public int id;
    public String title;
    public String content;
    public int courseId;
    public int type;
    public String commitFlag;
}
