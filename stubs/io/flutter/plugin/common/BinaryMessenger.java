// Stands in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger (the engine is not served).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Where channels register the handler for the messages that Dart sends on a channel name. */
public interface BinaryMessenger {
    /** A null handler removes the channel's handler. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    /** The thread a handler runs on; the stand-in runs every handler on the caller's thread. */
    interface TaskQueue {}
}
