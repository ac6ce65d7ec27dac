package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's BaseDanmaku: one comment with its time and looks. The type
 * constants follow the Bilibili "mode" numbers (1 scroll right-to-left, 4 bottom, 5 top,
 * 6 scroll left-to-right, 7 special).
 */
public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_SPECIAL = 7;

    private final int type;
    /** Time (ms in the video) at which the danmaku appears. */
    private long time;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int padding;
    /** 0 normal; higher values are kept by filters. */
    public int priority;
    /** Sent by the user just now (not loaded from the file). */
    public boolean isLive;
    public int index;
    public int userId;
    public String userHash;
    /** How long (ms) it stays on screen. */
    public long duration = 3800;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "Danmaku{type=" + type + ", time=" + time + ", text=" + text + "}";
    }
}
