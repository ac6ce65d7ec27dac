package com.selritor.entity;

/**
 * An uploaded attachment of a submission: its name and URL.
 */
public class HomeworkFile {
    /**
     * Both fields stay null until their setters are called.
     */
    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
