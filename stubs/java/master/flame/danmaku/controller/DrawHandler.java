package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Stand-in for DanmakuFlameMaster's DrawHandler; only its Callback is used (the DanmakuView
 * stand-in draws nothing).
 */
public class DrawHandler {

    public interface Callback {
        /** prepare() has loaded the parser's danmaku; called on the main thread. */
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
