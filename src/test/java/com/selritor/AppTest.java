package com.selritor;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the job tests: the backend stand-in runs before the app is created (so every address
 * the app builds points at it), and each test starts from the data file's content.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        App.backend();
    }

    @Before
    public void resetBackend() throws Exception {
        App.backend();
    }

    /**
     * Lets the requests a test left running finish first: their replies would otherwise reach
     * the next test's app after its data was reset (a "please log in" reply opens LoginActivity).
     */
    @After
    public void settleRequests() throws InterruptedException {
        // Up to 400 sleeps of 25 ms, about 10 seconds; after that the next test starts even with
        // requests still running.
        for (int i = 0; i < 400 && App.running() > 0; i++) {
            Thread.sleep(25);
        }
    }
}
