// Stands in for the Flutter engine's io.flutter.plugin.common.PluginRegistry (the engine is not served).
package io.flutter.plugin.common;

import android.content.Intent;

/** Only its activity-result listener is used. */
public interface PluginRegistry {
    interface ActivityResultListener {
        /** Returns true when the listener handled the result; data may be null. */
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
