package channels;

import java.nio.ByteBuffer;

/** A request from Dart to create a platform view; the sizes are logical pixels. */
public final class PlatformViewCreationRequest {
  public final int viewId;
  public final String viewType;
  public final double logicalTop;
  public final double logicalLeft;
  public final double logicalWidth;
  public final double logicalHeight;
  public final int direction;
  // Null when the request names no display mode.
  public final HybridOnlyMode displayMode;
  // The creation parameters encoded by the view's codec, or null.
  public final ByteBuffer params;

  public PlatformViewCreationRequest(
      int viewId,
      String viewType,
      double logicalTop,
      double logicalLeft,
      double logicalWidth,
      double logicalHeight,
      int direction,
      HybridOnlyMode displayMode,
      ByteBuffer params) {
    this.viewId = viewId;
    this.viewType = viewType;
    this.logicalTop = logicalTop;
    this.logicalLeft = logicalLeft;
    this.logicalWidth = logicalWidth;
    this.logicalHeight = logicalHeight;
    this.direction = direction;
    this.displayMode = displayMode;
    this.params = params;
  }
}
