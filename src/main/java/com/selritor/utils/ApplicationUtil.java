package com.selritor.utils;

import android.app.Application;
import android.content.Context;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.selritor.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The app's Application. Besides start-up it holds the process-wide state the screens share
 * through static fields: the session (id, sid), the purchase flag of the course on screen and a
 * few values handed from one screen to the next.
 */
public class ApplicationUtil extends Application {

    /**
     * Application context, set in onCreate; the HTTP client's cookie store and the DAOs use it.
     */
    public static Context context;
    /**
     * Id of the logged-in user; set by the login flows, cleared on logout.
     */
    public static String id;
    /**
     * Session id of the logged-in user, sent as the JSESSIONID cookie with every request.
     */
    public static String sid;
    /**
     * Whether the course on screen has been bought; the detail screens reset and set it.
     */
    public static boolean isBuy;
    /**
     * Public address prefix of files uploaded to cloud storage; the upload key is appended to it.
     */
    public static String baseVideoUrl = System.getProperty("selritor.server", "https://video.edu-server.example") + "/files/";
    /**
     * Position and id of the subject last picked in the sharing forum header.
     */
    public static int position;
    /**
     * Starts as "" rather than null, so code that reads it before any subject is picked gets empty
     * text.
     */
    public static String mSubjectsId = "";
    /**
     * Address the share dialogs hand out, as last fetched by the study tab.
     */
    public static String shareUrl;
    /**
     * Open flag of the study index as the server last reported it.
     */
    public static int isOpen;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the cookie store and the DAOs read this field and must find it
        // filled.
        context = getApplicationContext();
        installEventBus();
    }

    /**
     * Makes the default EventBus, the one GlobalEventBus hands out and the screens register on,
     * use the generated subscriber index. The default bus can be installed only once per process,
     * so a later Application instance in the same process keeps the one already there.
     */
    private static void installEventBus() {
        try {
            // EventBus lets the default bus be installed only before the first getDefault() call.
            // If a bus is already there, this throws instead of adding the index.
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException alreadyInstalled) {
            // A default bus exists already (an earlier Application instance installed it).
        }
    }

    /**
     * The Qiniu uploader: with the selritor.server setting it posts to that host (which takes
     * Qiniu's form upload at POST / and serves the files under baseVideoUrl), else to Qiniu's own
     * upload hosts.
     */
    public static UploadManager uploadManager() {
        // Read on every call, so each call builds a new UploadManager from the current setting.
        String server = System.getProperty("selritor.server");
        if (server == null) {
            // Without the setting, Qiniu's own zone and upload hosts are used.
            return new UploadManager();
        }
        String host = server.replaceFirst("^https?://", "");
        return new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{host}))
                .useHttps(server.startsWith("https")).build());
    }
}
