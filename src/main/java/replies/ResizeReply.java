package replies;

import android.util.Size;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/** Answers a resize call once the platform view's buffer has been resized. */
public final class ResizeReply {
  private final MethodChannel.Result result;

  public ResizeReply(MethodChannel.Result result) {
    this.result = result;
  }

  /** The new buffer size in pixels, or null when the view could not be resized. */
  public void run(Size bufferSize) {
    if (bufferSize == null) {
      result.error("error", "Failed to resize the platform view", null);
      return;
    }
    HashMap<String, Object> response = new HashMap<>();
    response.put("width", (double) bufferSize.getWidth());
    response.put("height", (double) bufferSize.getHeight());
    result.success(response);
  }
}
