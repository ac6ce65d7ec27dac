package com.selritor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selritor.login.activity.VideoViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person: the backend stand-in, then the manifest's launcher; prints each
 * screen it reaches (the launcher, and the one its splash video leads to) and saves a screenshot
 * of it in target/. Run by AppRunner; its name keeps it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppScreen {

    @BeforeClass
    public static void server() throws Exception {
        // Starting the backend before any activity is built makes every address the app builds
        // point at it.
        System.out.println("=== backend stand-in at " + App.backend().url());
    }

    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.buildActivity(VideoViewActivity.class).setup().get();
        show(launcher);
        App.endSplash(launcher);
        Intent next = App.next(launcher);
        // Built from the launcher's own intent so its extras arrive; asSubclass throws if the
        // named class is not an Activity.
        Activity second = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Waits for a laid-out window: show draws into a bitmap of the root's size, and a zero
        // width makes createBitmap throw.
        App.waitFor(() -> false == second.isFinishing() && second.getWindow().getDecorView().getWidth() > 0);
        show(second);
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("=== " + activity.getClass().getName());
        App.dump(root, "");
        // Saved relative to the working directory, one file per activity class, so a rerun
        // overwrites it.
        File png = new File("target/" + activity.getClass().getSimpleName() + ".png").getAbsoluteFile();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("=== screenshot: " + png);
    }
}
