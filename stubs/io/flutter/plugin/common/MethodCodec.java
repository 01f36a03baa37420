// Stands in for the Flutter engine's io.flutter.plugin.common.MethodCodec (the engine is not served).
package io.flutter.plugin.common;

/** The wire format of a method channel; the stand-in engine hands calls over decoded. */
public interface MethodCodec {}
