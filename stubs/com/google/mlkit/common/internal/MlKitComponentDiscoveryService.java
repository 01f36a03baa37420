// Stands in for ML Kit's com.google.mlkit.common.internal.MlKitComponentDiscoveryService (an AAR, which Maven puts on no class path).
package com.google.mlkit.common.internal;

import android.content.Intent;
import android.os.IBinder;

/** A service that is never bound: its manifest entry's meta-data names the component registrars. */
public class MlKitComponentDiscoveryService extends android.app.Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
