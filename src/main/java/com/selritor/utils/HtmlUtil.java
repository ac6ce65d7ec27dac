package com.selritor.utils;

/**
 * Wraps an HTML fragment from the server (rich-text descriptions) into a page for a WebView:
 * scaled to the device width, images and tables no wider than the screen, words wrapped.
 */
public class HtmlUtil {

    /**
     * The page is laid out at the screen width at scale 1 and cannot be zoomed. !important lets
     * the size limits win over inline styles in the fragment.
     */
    private static final String HEAD = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\"/>"
            + "<style type=\"text/css\">"
            + "body{margin:0;padding:8px;word-wrap:break-word;word-break:break-all;}"
            + "img,video{max-width:100% !important;height:auto !important;}"
            + "table{max-width:100% !important;}"
            + "</style></head><body>";
    private static final String TAIL = "</body></html>";

    private HtmlUtil() {
    }

    /**
     * The page for the fragment; null is taken as an empty fragment.
     */
    public static String getJSContent(String htmlFragment) {
        return HEAD + (htmlFragment == null ? "" : htmlFragment) + TAIL;
    }

    /**
     * The same for a field the bean declares as Object; it is taken as its text.
     */
    public static String getJSContent(Object htmlFragment) {
        // The object's toString() is used. A null object gives the empty page, as a null String
        // does.
        return getJSContent(htmlFragment == null ? null : String.valueOf(htmlFragment));
    }
}
