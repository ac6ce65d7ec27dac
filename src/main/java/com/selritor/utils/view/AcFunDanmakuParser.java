package com.selritor.utils.view;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Parser of AcFun danmaku JSON: an array of {"c": "time,color,mode,size,userId,timestamp",
 * "m": "text"} objects (time in seconds, color as a decimal RGB number, mode 1 scroll, 4 bottom,
 * 5 top, 6 reverse scroll; size in AcFun units, 25 normal). Nested arrays (the pooled form
 * [[...],[...]]) are read as well; special (mode 7) entries are skipped.
 */
public class AcFunDanmakuParser extends BaseDanmakuParser {

    /**
     * This counts kept items across nested arrays, so indexes run 0, 1, 2… in document order with
     * no gaps for skipped entries.
     */
    private int index;

    @Override
    protected Danmakus parse() {
        Danmakus danmakus = new Danmakus();
        // The counter is reset so every parse starts again at 0.
        index = 0;
        if (mDataSource == null) {
            return danmakus;
        }
        Object data = mDataSource.data();
        if (data instanceof JSONArray) {
            // Any other data type, or a null source, gives an empty list.
            parseArray((JSONArray) data, danmakus, getDisplayer().getDensity());
        }
        return danmakus;
    }

    private void parseArray(JSONArray array, Danmakus danmakus, float density) {
        for (int i = 0; i < array.length(); i++) {
            Object element = array.opt(i);
            if (element instanceof JSONArray) {
                parseArray((JSONArray) element, danmakus, density);
            } else if (element instanceof JSONObject) {
                BaseDanmaku item = createItem((JSONObject) element, density);
                if (item != null) {
                    item.index = index++;
                    danmakus.addItem(item);
                }
            }
        }
    }

    private BaseDanmaku createItem(JSONObject object, float density) {
        // A missing "c" gives a single empty field, which the length check rejects.
        String[] values = object.optString("c", "").split(",");
        // Time, color, mode and size are required; entries without them are skipped.
        if (values.length < 4) {
            return null;
        }
        try {
            // Seconds become milliseconds, e.g. "12.5" gives 12500.
            long time = (long) (Float.parseFloat(values[0].trim()) * 1000);
            // The value is cut to 24 bits and forced opaque, e.g. 16711680 (0xFF0000) gives
            // 0xFFFF0000.
            int color = (int) ((Long.parseLong(values[1].trim()) & 0xFFFFFF) | 0xFF000000L);
            int type = Integer.parseInt(values[2].trim());
            if (type == BaseDanmaku.TYPE_SPECIAL) {
                return null;
            }
            float textSize = Float.parseFloat(values[3].trim());
            // Modes the factory does not know give null and are skipped.
            BaseDanmaku item = mContext.mDanmakuFactory.createDanmaku(type);
            if (item == null) {
                return null;
            }
            item.setTime(time);
            // Sizes are scaled by density minus 0.6, e.g. size 25 at density 3.0 gives 60 px.
            item.textSize = textSize * (density - 0.6f);
            item.textColor = color;
            // Compared as one number, so the red byte dominates: pure blue 0x0000FF counts as dark
            // and gets a white shadow.
            item.textShadowColor = (color & 0xFFFFFF) <= 0x333333 ? Color.WHITE : Color.BLACK;
            item.text = object.optString("m", "");
            if (values.length > 4) {
                try {
                    item.userId = Integer.parseInt(values[4].trim());
                } catch (NumberFormatException ignored) {
                    // user ids that are not numbers are left out
                }
            }
            return item;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
