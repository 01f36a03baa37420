// Stands in for the Flutter engine's io.flutter.plugin.common.JSONMethodCodec (the engine is not served).
package io.flutter.plugin.common;

/** The JSON method codec. */
public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    private JSONMethodCodec() {}
}
