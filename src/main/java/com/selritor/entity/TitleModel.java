package com.selritor.entity;

/**
 * A tab title; num is the key of the tab's count in the count map.
 */
public class TitleModel {
    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
