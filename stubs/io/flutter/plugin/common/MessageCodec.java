// Stands in for the Flutter engine's io.flutter.plugin.common.MessageCodec (the engine is not served).
package io.flutter.plugin.common;

/** The wire format of a basic message channel carrying messages of type T. */
public interface MessageCodec<T> {}
