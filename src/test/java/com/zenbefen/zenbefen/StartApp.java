/*
 * Builds MainActivity through its full lifecycle, Application first. It checks that the Flutter
 * engine lists the app_update channel among the channels it answers on, and that the
 * service_v2_ascii notification channel exists by then.
 */
package com.zenbefen.zenbefen;

import static org.junit.Assert.*;

import android.app.NotificationManager;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric: the Application and MainActivity from the manifest. Prints the engine's channels. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test public void startsAndAnswersOnTheAppUpdateChannel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Set<String> channels = activity.getFlutterEngine().getDartExecutor().channels();
        System.out.println("The started engine answers on: " + channels);
        assertTrue(channels.contains("com.zenbefen.app/app_update"));

        // No service is started in this test, so the channel must come from the application or
        // activity start.
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("service_v2_ascii"));
    }
}
