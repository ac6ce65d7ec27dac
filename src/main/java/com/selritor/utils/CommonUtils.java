package com.selritor.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers for text shown on screen and sent to the server.
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * The value as text (numbers too, e.g. 3 gives "3"), or "" when it is null or the text "null"
     * (what a missing value becomes after string concatenation).
     */
    public static String ifNullReplace(Object value) {
        // Only a String equal to "null" matches. Any other object is never equal to this text.
        if (value == null || "null".equals(value)) {
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * MD5 of the UTF-8 text as 32 lowercase hex digits; the login and password requests send
     * passwords this way.
     */
    public static String getMD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null text is hashed as "", so getMD5(null) equals getMD5("").
            byte[] digest = md.digest(ifNullReplace(text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first. The & 0xf drops the sign bits
                // of negative bytes, e.g. byte 0xAB gives "ab".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The number with the given count of decimals, rounded half up, e.g. (12.5, 2) gives "12.50".
     */
    public static String getFormatDoubleTwoDecimalPlaces(double number, int decimals) {
        // String.valueOf gives the shortest decimal text of the double, so 2.675 rounds to "2.68".
        // new BigDecimal(2.675) would hold 2.67499… and give "2.67". NaN and infinity throw
        // NumberFormatException.
        return new BigDecimal(String.valueOf(number)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Same for a number given as text; text that is not a number is returned as it is.
     */
    public static String getFormatDoubleTwoDecimalPlaces(String number, int decimals) {
        try {
            // A null number throws at trim(). That is caught here and ifNullReplace turns it into
            // "".
            return new BigDecimal(number.trim()).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException notANumber) {
            return ifNullReplace(number);
        }
    }

    /**
     * Content the server sends HTML-escaped (rich-text fields, some image addresses) turned back
     * into plain HTML/text: &lt; &gt; &quot; &#39; &nbsp; and &amp; are replaced. null stays null.
     */
    public static String getJSContent(String content) {
        if (content == null) {
            return null;
        }
        // &amp; is replaced last, so "&amp;lt;" becomes the text "&lt;" and not "<".
        return content.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }

    /**
     * File extension of a picture path, lowercase and without the dot, e.g. "a/b/c.PNG" gives
     * "png". A path without an extension gives "jpg", the format pictures are taken in.
     */
    public static String getPictureSuffix(String path) {
        if (path != null) {
            int dot = path.lastIndexOf('.');
            int slash = path.lastIndexOf('/');
            // dot > slash rejects dots in folder names ("a.b/c" gives "jpg"). The second test
            // rejects a trailing dot.
            if (dot > slash && dot < path.length() - 1) {
                return path.substring(dot + 1).toLowerCase();
            }
        }
        return "jpg";
    }
}
