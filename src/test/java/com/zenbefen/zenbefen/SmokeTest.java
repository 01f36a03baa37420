package com.zenbefen.zenbefen;

import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.app.NotificationManager;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test public void starts() {
        assertNotNull(Application.instance);
        assertNotNull(Application.instance.getSystemService(NotificationManager.class).getNotificationChannel("service_v2_ascii"));
        assertEquals("Stop", Application.instance.getString(com.sl.wljsq.R.string.stop));
    }
}
