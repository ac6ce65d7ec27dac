package com.selritor.utils;

/**
 * Times for lists: formatted, or described relative to now ("刚刚", "5分钟前", ...).
 */
public class TimeUtils {

    /**
     * The long literal makes every product long; 7 * DAY is about 6.0e8.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
    }

    public static String getFormat(long millis, String pattern) {
        return DateUtils.getDateToDateFormatString(millis, pattern);
    }

    /**
     * A time given as text (milliseconds or date text) in the pattern; other text is returned
     * unchanged.
     */
    public static String getFormat(String time, String pattern) {
        return DateUtils.getDateToDateFormatString(time, pattern);
    }

    /**
     * The time as "yyyy-MM-dd HH:mm".
     */
    public static String getTime(Long millis) {
        // null gives "".
        return millis == null ? "" : DateUtils.getDateToDateFormatString(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * "刚刚" within a minute, then "N分钟前", "N小时前", "N天前" up to a week; older times as
     * "yyyy-MM-dd".
     */
    public static String getDescriptionTimeFromTimestamp(long millis) {
        return describe(millis, "yyyy-MM-dd");
    }

    /**
     * Same, with the given pattern for times older than a week.
     */
    public static String getDescriptionTimeFromTimestamp(String pattern, long millis) {
        return describe(millis, pattern);
    }

    public static String getDescriptionTimeFromTimestamp(String pattern, String time) {
        Long millis = DateUtils.toMillis(time);
        if (millis == null) {
            // Text that cannot be read as a time is returned unchanged; null gives "".
            return time == null ? "" : time;
        }
        return describe(millis, pattern);
    }

    private static String describe(long millis, String pattern) {
        long diff = System.currentTimeMillis() - millis;
        // Future times and those a week or more old are formatted with the pattern.
        if (diff < 0 || diff >= 7 * DAY) {
            return DateUtils.getDateToDateFormatString(millis, pattern);
        }
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Units round down: 119 s gives "1分钟前", 23 h 59 min gives "23小时前", 6.9 days gives
            // "6天前".
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return diff / DAY + "天前";
    }
}
