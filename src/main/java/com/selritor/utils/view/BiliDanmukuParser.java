package com.selritor.utils.view;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Parser of Bilibili danmaku XML: every {@code <d p="time,type,size,color,timestamp,pool,
 * userHash,rowId">text</d>} becomes one danmaku (time in seconds, type 1 scroll, 4 bottom,
 * 5 top, 6 reverse scroll; size in Bilibili units, 25 normal; color as a decimal RGB number).
 * Elements are found wherever they are, so a file that was wrapped in an extra root element
 * (with its own XML declaration inside) still parses. Special (type 7) entries are skipped.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    /**
     * DOTALL lets text span lines, and the lazy match stops each element at its first closing tag.
     * Group 1 is the p attribute and group 2 the raw text.
     */
    private static final Pattern ITEM = Pattern.compile("<d\\s+p\\s*=\\s*\"([^\"]*)\"[^>]*>(.*?)</d>", Pattern.DOTALL);
    /**
     * The five named entities are matched, plus decimal (&#…;) and hex (&#x…;) character
     * references.
     */
    private static final Pattern ENTITY = Pattern.compile("&(#x?[0-9a-fA-F]+|lt|gt|amp|quot|apos);");

    @Override
    protected Danmakus parse() {
        Danmakus danmakus = new Danmakus();
        // An unreadable or empty source gives an empty list.
        String xml = readSource();
        if (TextUtils.isEmpty(xml)) {
            return danmakus;
        }
        float density = getDisplayer().getDensity();
        // The index counts only kept entries, so it runs without gaps.
        int index = 0;
        Matcher matcher = ITEM.matcher(xml);
        while (matcher.find()) {
            // Entities are decoded before the text is stored, so "&lt;" shows as "<".
            BaseDanmaku item = createItem(matcher.group(1), unescape(matcher.group(2)), density);
            if (item != null) {
                item.index = index++;
                danmakus.addItem(item);
            }
        }
        return danmakus;
    }

    private BaseDanmaku createItem(String attributes, String text, float density) {
        // The field order differs from AcFun: type is second, size third and color fourth.
        String[] values = attributes.split(",");
        if (values.length < 4) {
            return null;
        }
        try {
            // Seconds become milliseconds, e.g. "3.25" gives 3250.
            long time = (long) (Float.parseFloat(values[0].trim()) * 1000);
            int type = Integer.parseInt(values[1].trim());
            if (type == BaseDanmaku.TYPE_SPECIAL) {
                // Entries of type 7 are left out of the result.
                return null;
            }
            float textSize = Float.parseFloat(values[2].trim());
            // The value is cut to 24 bits and made opaque, e.g. 255 (0x0000FF) gives 0xFF0000FF.
            int color = (int) ((Long.parseLong(values[3].trim()) & 0xFFFFFF) | 0xFF000000L);
            BaseDanmaku item = mContext.mDanmakuFactory.createDanmaku(type);
            // Types the factory cannot build are skipped.
            if (item == null) {
                return null;
            }
            item.setTime(time);
            // Sizes are scaled by density minus 0.6, e.g. size 25 at density 2.0 gives 35 px.
            item.textSize = textSize * (density - 0.6f);
            item.textColor = color;
            // Compared as one number, so dark-red and blue hues up to 0x333333 get a white shadow
            // and everything above a black one.
            item.textShadowColor = (color & 0xFFFFFF) <= 0x333333 ? Color.WHITE : Color.BLACK;
            item.text = text;
            // userHash is the seventh field. Shorter attribute lists leave it unset.
            if (values.length > 6) {
                item.userHash = values[6].trim();
            }
            return item;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String readSource() {
        if (mDataSource == null) {
            return null;
        }
        Object data = mDataSource.data();
        if (data instanceof InputStream) {
            InputStream in = (InputStream) data;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                // The whole stream is read into memory and decoded as UTF-8 in one go.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), Charset.forName("UTF-8"));
            } catch (IOException e) {
                // A read failure is handled like an empty source.
                return null;
            } finally {
                try {
                    // The stream is closed whether or not reading succeeded.
                    in.close();
                } catch (IOException ignored) {
                    // nothing more to read
                }
            }
        }
        // Any other data, such as a String, is used through its toString().
        return data == null ? null : String.valueOf(data);
    }

    private static String unescape(String text) {
        Matcher matcher = ENTITY.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String entity = matcher.group(1);
            String replacement;
            if ("lt".equals(entity)) {
                replacement = "<";
            } else if ("gt".equals(entity)) {
                replacement = ">";
            } else if ("amp".equals(entity)) {
                replacement = "&";
            } else if ("quot".equals(entity)) {
                replacement = "\"";
            } else if ("apos".equals(entity)) {
                replacement = "'";
            } else {
                try {
                    // "#x" and "#X" are hex, anything else after "#" is decimal. Hex letters in a
                    // decimal reference fail to parse.
                    int code = entity.startsWith("#x") || entity.startsWith("#X")
                            ? Integer.parseInt(entity.substring(2), 16)
                            : Integer.parseInt(entity.substring(1));
                    // Code points beyond Unicode make toChars throw, and the catch below handles
                    // that too.
                    replacement = new String(Character.toChars(code));
                } catch (IllegalArgumentException e) {
                    // References that cannot be decoded, including overflowing numbers, are kept
                    // as written.
                    replacement = matcher.group();
                }
            }
            // quoteReplacement keeps a decoded "$" or "\" from being read as a group reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
