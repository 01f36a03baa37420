package channels;

/** A request from Dart to give a platform view a new logical size. */
public final class ResizeRequest {
  public final int viewId;
  public final double newLogicalWidth;
  public final double newLogicalHeight;

  public ResizeRequest(int viewId, double newLogicalWidth, double newLogicalHeight) {
    this.viewId = viewId;
    this.newLogicalWidth = newLogicalWidth;
    this.newLogicalHeight = newLogicalHeight;
  }
}
