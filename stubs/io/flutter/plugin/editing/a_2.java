// Stands in for an obfuscated interface of the Flutter engine's text-input plugin (the engine is not served).
package io.flutter.plugin.editing;

/** A marker: no method of its implementers is called through it. */
public interface a_2 {
}
