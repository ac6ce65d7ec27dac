package com.selritor.entity;

/**
 * A topic type of the class community (classBBS/getClassTopicTypeList); is_select marks the chosen
 * type on screen.
 */
public class GetClassTopicTypeList_bean {
    private String id;
    private String name;
    /**
     * This defaults to false on every item, and nothing here keeps at most one item selected.
     */
    private boolean is_select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
