package master.flame.danmaku.danmaku.parser.android;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import master.flame.danmaku.danmaku.parser.IDataSource;

/**
 * Stand-in for DanmakuFlameMaster's AndroidFileSource: the loaded bytes of a danmaku file (the
 * Bilibili XML). data() gives a fresh stream over them each time; text() gives them as UTF-8.
 */
public class AndroidFileSource implements IDataSource<InputStream> {

    private byte[] bytes;

    public AndroidFileSource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public InputStream data() {
        // Gives a new stream each call; the library hands back its one stream.
        return bytes == null ? null : new ByteArrayInputStream(bytes);
    }

    /** The content as UTF-8 text, or null after release(). */
    public String text() {
        return bytes == null ? null : new String(bytes, Charset.forName("UTF-8"));
    }

    @Override
    public void release() {
        bytes = null;
    }
}
