// Stands in for the Flutter engine's io.flutter.plugin.platform.PlatformView (the engine is not served).
package io.flutter.plugin.platform;

/** An Android view embedded in the Flutter UI. */
public interface PlatformView {
    /** Releases the view's resources once Dart no longer shows it. */
    void dispose();
}
