package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster's DanmakuTimer: the danmaku clock, which the app only receives. */
public class DanmakuTimer {
}
