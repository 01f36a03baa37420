package app.bridge;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * A system channel of plain messages from Android to Dart, such as flutter/system; nothing is
 * received on it, so it registers no handler.
 */
public final class BasicChannel {
  public final BasicMessageChannel<Object> channel;

  public BasicChannel(
      BinaryMessenger messenger,
      String name,
      MessageCodec<Object> codec,
      BinaryMessenger.TaskQueue taskQueue,
      int kind) {
    this.channel = new BasicMessageChannel<>(messenger, name, codec, taskQueue);
  }
}
