package master.flame.danmaku.danmaku.model;

import java.util.List;

/** Stand-in for DanmakuFlameMaster's IDanmakus: a collection of danmaku ordered by time. */
public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    void clear();

    BaseDanmaku first();

    BaseDanmaku last();

    /** The items ordered by time (a copy). */
    List<BaseDanmaku> getItems();
}
