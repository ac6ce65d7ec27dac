/*
 * Describes one storage volume through plain setters and getters, with no checks on any value. The
 * two sizes are longs, so they hold large volumes.
 */
package com.selritor.entity;

/**
 * A storage volume of the device: mount path, state, whether it is removable, and its total and
 * free bytes.
 */
public class StorageBean {
    private String path;
    /**
     * A string state, not a boolean, so any text the filler supplies is kept as given.
     */
    private String mounted;
    private boolean removable;
    /**
     * A long: 64 GB is 68,719,476,736 bytes, far above the int limit of 2,147,483,647.
     */
    private long totalSize;
    private long availableSize;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMounted() {
        return mounted;
    }

    public void setMounted(String mounted) {
        this.mounted = mounted;
    }

    /**
     * Uses a get prefix rather than is for a boolean, so code that looks up accessor names must
     * use this one.
     */
    public boolean getRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getAvailableSize() {
        return availableSize;
    }

    public void setAvailableSize(long availableSize) {
        this.availableSize = availableSize;
    }
}
