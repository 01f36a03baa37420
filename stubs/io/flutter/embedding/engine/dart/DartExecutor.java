// Stands in for the Flutter engine's io.flutter.embedding.engine.dart.DartExecutor (the engine is not served).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The engine's messenger: keeps the handler of each channel name that Dart's messages go to. */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new LinkedHashMap<>();

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Stand-in only: the handler that a message from Dart on this channel reaches, or null. */
    public BinaryMessageHandler handlerFor(String channel) {
        return handlers.get(channel);
    }

    /** Stand-in only: the channel names that have a handler, in the order they were registered. */
    public Set<String> channels() {
        return handlers.keySet();
    }
}
