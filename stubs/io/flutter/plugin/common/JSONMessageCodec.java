// Stands in for the Flutter engine's io.flutter.plugin.common.JSONMessageCodec (the engine is not served).
package io.flutter.plugin.common;

/** The JSON message codec. */
public final class JSONMessageCodec implements MessageCodec<Object> {
    public static final JSONMessageCodec INSTANCE = new JSONMessageCodec();

    private JSONMessageCodec() {}
}
