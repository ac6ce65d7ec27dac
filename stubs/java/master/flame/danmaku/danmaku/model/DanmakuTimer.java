package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster's DanmakuTimer: the danmaku clock in ms. */
public class DanmakuTimer {

    public long currMillisecond;

    public DanmakuTimer() {
    }

    public DanmakuTimer(long currMillisecond) {
        this.currMillisecond = currMillisecond;
    }

    /** Sets the clock; returns how far it moved. */
    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }
}
