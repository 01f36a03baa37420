// Stands in for the Flutter engine's io.flutter.plugin.common.BasicMessageChannel (the engine is not served).
package io.flutter.plugin.common;

/** A channel of plain messages between Android and Dart on a name of the messenger. */
public final class BasicMessageChannel<T> {
    public final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec, BinaryMessenger.TaskQueue taskQueue) {
        this.name = name;
    }
}
