package master.flame.danmaku.danmaku.loader;

/** Stand-in for DanmakuFlameMaster's IllegalDataException: the danmaku data could not be loaded. */
public class IllegalDataException extends Exception {

    public IllegalDataException() {
    }

    public IllegalDataException(String message) {
        super(message);
    }

    public IllegalDataException(Throwable cause) {
        super(cause);
    }

    public IllegalDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
