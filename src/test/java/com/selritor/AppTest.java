package com.selritor;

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
}
