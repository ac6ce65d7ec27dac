package com.selritor.entity;

import java.io.Serializable;

/**
 * A local file offered for upload; mineType is the file kind LocalFileTool assigns, type the
 * extension, select whether the user picked it.
 */
public class FileBean implements Serializable {
    /**
     * The class is Serializable, so every field must stay serializable; today all fields are
     * Strings, ints and booleans.
     */
    private String fileName;
    private String path;
    private String type;
    private int mineType;
    /**
     * This defaults to false and travels with the object when it is serialized.
     */
    private boolean select;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMineType() {
        return mineType;
    }

    public void setMineType(int mineType) {
        this.mineType = mineType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
