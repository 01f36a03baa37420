// Stands in for the Flutter engine's platform views controller, io.flutter.plugin.platform.PlatformViewsController2 (the engine is not served).
package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.ViewGroup;

/** Keeps the platform views that Dart created, by view id. */
public class PlatformViewsController2 {
    // The views' parent containers in the Flutter view hierarchy.
    public final SparseArray<ViewGroup> platformViewParent = new SparseArray<>();
    // The created platform views.
    public final SparseArray<PlatformView> platformViews = new SparseArray<>();
}
