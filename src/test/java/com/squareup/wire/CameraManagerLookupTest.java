/*
 * Checks that ValueDispatcher given kind 3 and a ServiceHolder returns the very CameraManager that
 * the holder's context yields. The comparison is by identity with assertSame, on Robolectric's
 * application context.
 */
package com.squareup.wire;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import camera.ServiceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraManagerLookupTest {
    @Test
    public void kind3GivesTheCameraManagerOfTheHoldersContext() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(context.getSystemService(CameraManager.class), new ValueDispatcher(3, new ServiceHolder(context)).invoke());
    }
}
