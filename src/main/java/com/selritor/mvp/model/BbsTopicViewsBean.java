package com.selritor.mvp.model;

import java.util.List;

/**
 * A topic (course, post or practice) as the old topic lists return it: the same record as
 * LaborTechnologyModel.BbsTopicViewsBean, so a list item can be handed on where that type is
 * expected. The order fields are only in the course-order list (payTime in epoch milliseconds),
 * recordId only in the collection list; select is a check box on screen.
 */
public class BbsTopicViewsBean extends LaborTechnologyModel.BbsTopicViewsBean {
    private String orderNo;
    private int payStatus;
    /**
     * Epoch milliseconds need a long. An int would overflow after about 24.8 days (2^31 ms).
     */
    private long payTime;
    private String dkCode;
    private String mjCode;
    private int videoQty;
    private String recordId;
    /**
     * Starts false, and setSelect is the only writer in this class.
     */
    private boolean select;

    /*
     * The inherited fields below are declared loosely (Object, List<?>); in this record they hold
     * the JSON strings, so they are handed out as such.
     */

    @Override
    @SuppressWarnings("unchecked")
    public List<String> getImageUrls() {
        // This cast is unchecked, so a list holding non-strings fails only when an element is read
        // as a String.
        return (List<String>) super.getImageUrls();
    }

    @Override
    public String getSummary() {
        // Throws ClassCastException if the parsed value is not a String, for example a number.
        return (String) super.getSummary();
    }

    @Override
    public String getNickName() {
        return (String) super.getNickName();
    }

    @Override
    public String getProfile() {
        return (String) super.getProfile();
    }

    @Override
    public String getVideoUrl() {
        return (String) super.getVideoUrl();
    }

    @Override
    public String getHasVideo() {
        return (String) super.getHasVideo();
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getDkCode() {
        return dkCode;
    }

    public String getMjCode() {
        return mjCode;
    }

    public int getVideoQty() {
        return videoQty;
    }

    public String getRecordId() {
        return recordId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
