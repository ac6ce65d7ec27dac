/*
 * Holds one date pattern constant for year-month-day formatting.
 */
package com.selritor.entity;

public class DataTimeModel {

    public static final String TIME_TYPE = "yyyy-MM-dd";//时间格式
}
