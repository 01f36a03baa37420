package app.bridge;

import android.view.PointerIcon;
import android.view.View;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * A system channel's slot for the object that does its work. The PlatformBridge of the channel's
 * kind parses the calls and passes them to the handler held here; a null handler means nothing
 * answers. Kind 10 is registered on a channel itself and holds the bridge of that channel.
 */
public final class HandlerSlot implements MethodChannel.MethodCallHandler {
  // Flutter's system cursor kinds and the pointer icons that show them.
  private static final HashMap<String, Integer> SYSTEM_CURSORS = new HashMap<>();

  static {
    SYSTEM_CURSORS.put("alias", PointerIcon.TYPE_ALIAS);
    SYSTEM_CURSORS.put("allScroll", PointerIcon.TYPE_ALL_SCROLL);
    SYSTEM_CURSORS.put("basic", PointerIcon.TYPE_ARROW);
    SYSTEM_CURSORS.put("cell", PointerIcon.TYPE_CELL);
    SYSTEM_CURSORS.put("click", PointerIcon.TYPE_HAND);
    SYSTEM_CURSORS.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
    SYSTEM_CURSORS.put("copy", PointerIcon.TYPE_COPY);
    SYSTEM_CURSORS.put("forbidden", PointerIcon.TYPE_NO_DROP);
    SYSTEM_CURSORS.put("grab", PointerIcon.TYPE_GRAB);
    SYSTEM_CURSORS.put("grabbing", PointerIcon.TYPE_GRABBING);
    SYSTEM_CURSORS.put("help", PointerIcon.TYPE_HELP);
    SYSTEM_CURSORS.put("move", PointerIcon.TYPE_ALL_SCROLL);
    SYSTEM_CURSORS.put("none", PointerIcon.TYPE_NULL);
    SYSTEM_CURSORS.put("noDrop", PointerIcon.TYPE_NO_DROP);
    SYSTEM_CURSORS.put("precise", PointerIcon.TYPE_CROSSHAIR);
    SYSTEM_CURSORS.put("text", PointerIcon.TYPE_TEXT);
    SYSTEM_CURSORS.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
    SYSTEM_CURSORS.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
    SYSTEM_CURSORS.put("wait", PointerIcon.TYPE_WAIT);
    SYSTEM_CURSORS.put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
    SYSTEM_CURSORS.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
  }

  public Object handler;

  public HandlerSlot(int kind, Object handler) {
    this.handler = handler;
  }

  /**
   * Kind 10 takes the flutter/platform_views_2 calls for the bridge held here. That bridge keeps
   * no controller to do the work, so every call is answered as not implemented.
   */
  @Override public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    result.notImplemented();
  }

  /**
   * Shows the system cursor of the given kind over the view held here. An unknown kind shows the
   * basic arrow.
   */
  public void activateSystemCursor(String kind) {
    View view = (View) handler;
    int type = SYSTEM_CURSORS.getOrDefault(kind, PointerIcon.TYPE_ARROW);
    view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), type));
  }
}
