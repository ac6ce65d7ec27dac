package com.selritor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import backend.Backend;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selritor.login.activity.VideoViewActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.SPUtils;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the start and the tests share: the backend stand-in the app is pointed at, the main
 * looper run until an answer from it has arrived, and the end of the launcher's splash video.
 */
public final class App {
    private static Backend backend;

    private App() {
    }

    /**
     * Starts the backend stand-in once and points the app's addresses (mvp.net.Url) at it; later
     * calls put its data back to the data file's. Call it before the app reads an address.
     */
    public static synchronized Backend backend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("selritor.server", backend.url());
        } else {
            backend.reset();
        }
        return backend;
    }

    /**
     * Starts the app as a user whose account is saved (J1's later run): the launcher signs in
     * with phone and password and opens the home screen, which is returned.
     */
    public static MainActivity signIn(String phone, String password) throws Exception {
        SPUtils.put(ApplicationUtil.context, "firstOne", "1");
        SPUtils.put(ApplicationUtil.context, "phone", phone);
        SPUtils.put(ApplicationUtil.context, "password", password);
        VideoViewActivity launcher = Robolectric.buildActivity(VideoViewActivity.class).setup().get();
        endSplash(launcher);
        return (MainActivity) open(next(launcher));
    }

    /** The ready account of the data file. */
    public static MainActivity signIn() throws Exception {
        return signIn("13800000001", "123456");
    }

    /** The next request to that full path fails as a server error (500); later ones are served. */
    public static void failOnce(String path) {
        Backend.Handler served = backend.handler(path);
        backend.route(path, r -> {
            backend.route(path, served);
            throw new Backend.Fail(500, "服务器繁忙");
        });
    }

    /** Creates, starts and shows the activity an intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks the view with that id and returns the activity it started, opened. */
    public static Activity clickOpen(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return open(next(activity));
    }

    /**
     * Runs the main looper until {@code done} holds (HTTP replies come from OkHttp's threads) and,
     * for the first five seconds, no request of the app is still on its way: a screen that asked
     * for two things may show one before the other.
     */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            boolean settled = running() == 0 || i >= 200;
            shadowOf(Looper.getMainLooper()).idle();
            if (settled && done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    /** How many of the app's requests are on their way. */
    static int running() {
        OkHttpClient client = new MyHttpUtil.Instance().getOkHttpClient(); // getInstance() would clear the app's parameters
        return client == null ? 0 : client.dispatcher().runningCallsCount();
    }

    /** The next activity the given one started, once it has started one. */
    public static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Plays the splash video to its end: Robolectric's VideoView never gets there by itself. */
    public static void endSplash(Activity launcher) {
        VideoView video = find(launcher.getWindow().getDecorView(), VideoView.class);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A one-pixel PNG, the picture a test hands to the picker. */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    public static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** The first visible TextView whose text contains the given text. */
    public static TextView text(Activity a, String part) {
        return text(a.getWindow().getDecorView(), part);
    }

    public static TextView text(View v, String part) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The texts of the shown views with that id (list rows). */
    public static List<String> texts(Activity a, int id) {
        return texts(a.getWindow().getDecorView(), id);
    }

    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : all(root, id)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The shown views with that id (list rows). */
    public static List<View> all(Activity a, int id) {
        return all(a.getWindow().getDecorView(), id);
    }

    public static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Clicks the view and lets the main looper run (ButterKnife drops a second click until then). */
    public static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Scrolls a paged list to its last row, as a user does, and lets the next page's request (sent 100 ms later) go. */
    public static void scrollToEnd(XRecyclerView rows) throws InterruptedException {
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
        rows.onScrolled(0, 10);
        waitFor(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The payment provider's notice, which only a test sends. */
    public static void providerPaid(String orderNum) throws Exception {
        try (InputStream in = new URL(System.getProperty("selritor.server") + "/test/paid?orderId=" + orderNum).openStream()) {
            in.read();
        }
    }

    /** The list row showing the text. */
    public static View row(Activity a, String part) {
        View v = text(a, part);
        assertNotNull(part, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the list row showing the text and returns the activity it started. */
    public static Intent clickRow(Activity a, String part) throws InterruptedException {
        row(a, part).performClick();
        return next(a);
    }

    /** Prints the view tree with ids and texts. */
    static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : " #" + name(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
