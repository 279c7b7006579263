/*
 * Runs Launcher through JUnitCore so that Robolectric sets up the Android environment, exiting 0
 * on success and 1 otherwise. Launcher starts the server and prints the home screen's text.
 */
package com.fendadex.microid.microapps;

import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.RobolectricTestRunner;

/** Starts the stubs/ server and the launcher under Robolectric, and prints what the screen shows. */
public class StartApp {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @Test
        public void start() throws Exception {
            AppTest.startServer();
            System.out.print(AppTest.screen(AppTest.home()));
        }
    }
}
