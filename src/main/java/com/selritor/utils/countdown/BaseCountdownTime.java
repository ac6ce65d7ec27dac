/*
 * Abstract base holding hour, minute and second values that subclasses turn into text through
 * getTimeText.
 */
package com.selritor.utils.countdown;

public abstract class BaseCountdownTime {

    protected int hour;
    protected int minute;
    protected int second;

    abstract String getTimeText();
}
