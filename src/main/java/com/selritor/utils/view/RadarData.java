package com.selritor.utils.view;

/**
 * One axis of the RadarView: its label and its value on a 0..100 scale.
 */
public class RadarData {

    private String title;
    /**
     * On RadarView's 0..100 scale, values outside the range are drawn at the centre or at the tip.
     */
    private float value;

    public RadarData(String title, float value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
