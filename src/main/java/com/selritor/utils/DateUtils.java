package com.selritor.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting of server times. Times come as epoch milliseconds, either as numbers or as text of
 * digits, or as already formatted date text ("yyyy-MM-dd HH:mm:ss" and shorter forms).
 */
public class DateUtils {

    /**
     * Day pattern, used for validity dates.
     */
    public static final String TYPE = "yyyy-MM-dd";

    /**
     * Tried in this order, longest first. parse(String) may match only the start of the text, so
     * "yyyy-MM-dd" would accept a date with a time and drop the time.
     */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    private DateUtils() {
    }

    public static String getDateToDateFormatString(long millis, String pattern) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. The device's
        // default locale and time zone apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A time given as text in the pattern; text that is not a time is returned unchanged, null
     * gives "".
     */
    public static String getDateToDateFormatString(String time, String pattern) {
        Long millis = toMillis(time);
        if (millis == null) {
            // Text that does not parse is shown as it came, not blanked.
            return time == null ? "" : time;
        }
        return getDateToDateFormatString(millis, pattern);
    }

    /**
     * The time as "yyyy-MM-dd HH:mm".
     */
    public static String getDateToString(long millis) {
        return getDateToDateFormatString(millis, "yyyy-MM-dd HH:mm");
    }

    public static String getDateToString(String time) {
        return getDateToDateFormatString(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * A duration in milliseconds as "mm:ss", or "H:mm:ss" from one hour on; e.g. 90000 gives "01:30".
     */
    public static String getFormatTime(long durationMillis) {
        // Milliseconds are truncated, so 59999 gives "00:59". Negative durations give "00:00".
        long totalSeconds = Math.max(0, durationMillis / 1000);
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device language.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * A duration in seconds in words, e.g. 65 gives "1分5秒", 3700 gives "1小时1分40秒", 8 gives "8秒".
     */
    public static String getFormatTimeTwo(int seconds) {
        int s = Math.max(0, seconds);
        int hours = s / 3600;
        int minutes = s % 3600 / 60;
        int rest = s % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        // Minutes are shown whenever there are hours, even as 0, e.g. 3605 gives "1小时0分5秒".
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(rest).append("秒");
        return sb.toString();
    }

    /**
     * Epoch milliseconds of a time given as text of digits or as date text; null when it is
     * neither. Ten digits are taken as seconds.
     */
    static Long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        if (t.matches("\\d+")) {
            long value = Long.parseLong(t);
            // Exactly ten digits are epoch seconds, e.g. 1500000000 becomes 1500000000000. Any
            // other length is taken as milliseconds.
            return t.length() == 10 ? value * 1000 : value;
        }
        for (String pattern : PARSE_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them into the next year.
                format.setLenient(false);
                return format.parse(t).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
