// Stands in for the Flutter engine's platform views controller (PlatformViewsController2) under its obfuscated name (the engine is not served).
package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.ViewGroup;

/** Keeps the platform views that Dart created, by view id. */
public class m_2 {
    // The views' parent containers in the Flutter view hierarchy.
    public final SparseArray<ViewGroup> d0 = new SparseArray<>();
    // The created platform views.
    public final SparseArray<PlatformView> X = new SparseArray<>();
}
