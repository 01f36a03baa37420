// Stands in for the Flutter engine's io.flutter.plugin.common.StandardMethodCodec (the engine is not served).
package io.flutter.plugin.common;

/** The binary method codec of Flutter's standard message format. */
public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private StandardMethodCodec() {}
}
