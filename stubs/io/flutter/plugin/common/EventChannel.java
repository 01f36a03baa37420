// Stands in for the Flutter engine's io.flutter.plugin.common.EventChannel (the engine is not served).
package io.flutter.plugin.common;

/** An event stream to Dart: only its handler and sink types are used here. */
public final class EventChannel {
    private EventChannel() {}

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
