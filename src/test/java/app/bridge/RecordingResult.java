package app.bridge;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

/** Plays the Dart side of a method call and records the answer. */
public final class RecordingResult implements MethodChannel.Result {
  public int answers;
  public String kind;
  public Object value;
  public String code;
  public String message;

  /** Sends the call to the channel's handler on the messenger, as the engine delivers Dart's calls. */
  public static RecordingResult send(BinaryMessenger messenger, String channel, String method, Object arguments) {
    RecordingResult result = new RecordingResult();
    ((MethodChannel.IncomingMethodCallHandler) ((DartExecutor) messenger).handlerFor(channel))
        .dispatch(new MethodCall(method, arguments), result);
    return result;
  }

  /** Registers the handler on a channel of a fresh messenger and sends the call to it. */
  public static RecordingResult send(MethodChannel.MethodCallHandler handler, String method, Object arguments) {
    DartExecutor messenger = new DartExecutor();
    new MethodChannel(messenger, "flutter/test", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handler);
    return send(messenger, "flutter/test", method, arguments);
  }

  @Override public void success(Object result) {
    answers++;
    kind = "success";
    value = result;
  }

  @Override public void error(String errorCode, String errorMessage, Object errorDetails) {
    answers++;
    kind = "error";
    code = errorCode;
    message = errorMessage;
  }

  @Override public void notImplemented() {
    answers++;
    kind = "notImplemented";
  }
}
