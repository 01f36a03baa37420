package com.zenbefen.zenbefen;

import static org.junit.Assert.*;

import android.app.NotificationManager;
import android.net.ConnectivityManager;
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

        assertSame(Application.instance, activity.getApplication());
        assertNotNull(Application.instance.getSystemService(NotificationManager.class).getNotificationChannel("service_v2_ascii"));
        assertEquals("Stop", activity.getString(com.sl.wljsq.R.string.stop));
        assertSame(Application.instance, util.ContextHolder.get());
        assertEquals(activity.getPackageName(), util.ContextHolder.application().getPackageName());
        assertSame(Application.instance.getSystemService(ConnectivityManager.class), util.ContextHolder.connectivityManager());
    }
}
