// Stands in for the Flutter engine's io.flutter.embedding.engine.plugins.PluginRegistry (the engine is not served).
package io.flutter.embedding.engine.plugins;

/** The engine's plugins. */
public interface PluginRegistry {
    /** Attaches the plugin to the engine, and to the activity when one is attached. */
    void add(FlutterPlugin plugin);
}
