package events;

import io.flutter.plugin.common.EventChannel;

/** The owner of an event stream: events go to Dart through the sink while one listens. */
public final class StreamHost {
  // Null while no Dart listener is attached.
  public EventChannel.EventSink eventSink;
}
