package handlers;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The default handler of a system channel. Kind 3 is the navigation channel's: Android keeps no
 * navigation state, so every call from Dart is acknowledged with null.
 */
public final class CallHandler implements MethodChannel.MethodCallHandler {
  public CallHandler(int kind) {
    // Only kind 3 is made, and it answers every call alike, so the kind is not kept.
  }

  @Override public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    result.success(null);
  }
}
