package com.fendadex.microid.microapps;

import android.content.Intent;

import com.fendadex.microid.microapps.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.RuntimeEnvironment;

/** Starts the stubs/ server and the launcher under Robolectric, and prints what the screen shows. */
public class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Launcher extends AppTest {
        @Test
        public void start() throws Exception {
            System.out.println(screen(open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))));
        }
    }
}
