// Stands in for the Flutter engine's scribe (stylus handwriting) handler, io.flutter.plugin.editing.ScribePlugin; an interface here, so a
// test can supply its own (the engine is not served).
package io.flutter.plugin.editing;

/** Does the work of the scribe channel's calls. */
public interface ScribePlugin {
    /** Whether the platform offers stylus handwriting at all. */
    Boolean isFeatureAvailable();

    /** Whether stylus handwriting is available now (API level 34 or higher). */
    Boolean isStylusHandwritingAvailable();

    /** Starts stylus handwriting on the focused input (API level 33 or higher). */
    void startStylusHandwriting();
}
