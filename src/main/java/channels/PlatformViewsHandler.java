package channels;

import replies.ResizeReply;

/** Does the work that Dart asks of platform views; the channel only parses the calls. */
public interface PlatformViewsHandler {
  // True when views are created directly, without a display mode.
  boolean usesDirectCreate();

  void createPlatformView(PlatformViewCreationRequest request);

  void createForPlatformViewLayer(PlatformViewCreationRequest request);

  // Returns the id of the texture that shows the view.
  long createForTextureLayer(PlatformViewCreationRequest request);

  void dispose(int viewId);

  void offset(int viewId, double top, double left);

  void onTouch(TouchRequest touch);

  void setDirection(int viewId, int direction);

  // Answers the reply once the view's buffer has its new size.
  void resize(ResizeRequest request, ResizeReply reply);

  void clearFocus(int viewId);

  void synchronizeToNativeViewHierarchy(boolean yes);
}
