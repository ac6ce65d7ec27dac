/*
 * Runs AppScreen once through JUnit, prints each failure with its trace, and exits 0 on success or
 * 1 otherwise.
 */
package com.selritor;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start: `mvn -q test-compile exec:java` runs AppScreen under Robolectric. */
public class AppRunner {
    public static void main(String[] args) {
        // Set before any test class starts, so Robolectric uses its regular Android jars rather
        // than preinstrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(AppScreen.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
