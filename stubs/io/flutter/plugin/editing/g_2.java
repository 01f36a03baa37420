// Stands in for the Flutter engine's scribe (stylus handwriting) handler under its obfuscated name (the engine is not served).
package io.flutter.plugin.editing;

/** Does the work of the scribe channel's calls. */
public interface g_2 {
    /** Whether the platform offers stylus handwriting at all. */
    Boolean a();

    /** Whether stylus handwriting is available now (API level 34 or higher). */
    Boolean b();

    /** Starts stylus handwriting on the focused input (API level 33 or higher). */
    void c();
}
