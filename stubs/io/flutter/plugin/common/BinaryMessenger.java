// Stands in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger (the engine is not served).
package io.flutter.plugin.common;

/** Where channels register the handler for the messages that Dart sends on a channel name. */
public interface BinaryMessenger {
    /** A null handler removes the channel's handler. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** What a channel registers; the stand-in engine hands it Dart's calls decoded, with no byte form. */
    interface BinaryMessageHandler {}

    /** The thread a handler runs on; the stand-in runs every handler on the caller's thread. */
    interface TaskQueue {}
}
