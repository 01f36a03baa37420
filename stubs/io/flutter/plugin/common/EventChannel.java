// Stands in for the Flutter engine's io.flutter.plugin.common.EventChannel (the engine is not served).
package io.flutter.plugin.common;

/** An event stream to Dart: only its handler and sink types are used here. */
public final class EventChannel {
    private EventChannel() {}

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /** Where events go to Dart; nothing here sends one yet, so only its holder is used. */
    public interface EventSink {}
}
