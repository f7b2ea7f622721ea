package com.allaro.runningstatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The start command of the README: starts the app from its manifest's launcher under Robolectric,
 * with the local stand-in server (the files of src/test/resources/standin, or of the folder given
 * as -Dstandin=...) answering the hosts the app names, and prints each screen it reaches until a
 * screen waits for the user:
 * mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String folder = System.getProperty("standin");
        File root = folder != null ? new File(folder) : new File(StartApp.class.getResource("/standin").toURI());
        try (StandInServer server = StandInServer.start(root)) {
            Intent intent = launcher();
            // A screen that routes back to an earlier one would go round for ever.
            for (int screens = 0; intent != null && screens < 20; screens++) {
                System.out.println("screen: " + intent.getComponent().getClassName());
                intent = nextScreen(open(intent), 10_000);
            }
        }
    }

    /** The MAIN/LAUNCHER intent of the manifest. */
    public static Intent launcher() {
        Application application = RuntimeEnvironment.getApplication();
        return application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
    }

    /** Creates, starts and resumes the activity that intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper, with its clock, and the app's own threads until activity starts
     * another screen; null when none starts within timeoutMillis.
     */
    public static Intent nextScreen(Activity activity, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
