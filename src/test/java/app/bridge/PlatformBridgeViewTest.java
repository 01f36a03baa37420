/*
 * Tests three separate roles of PlatformBridge, each built around a different second constructor
 * argument: passing an event sink into and out of a StreamHost, disposing views held by a
 * PlatformViewsController2, and the swipe-to-dismiss action of a SwipeDismissBehavior. Robolectric
 * supplies the views' context and captures Android log output through ShadowLog.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import events.StreamHost;
import events.StreamRegistration;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.platform.PlatformViewsController2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The event sink holder, platform view disposal and the swipe-to-dismiss action. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeViewTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test public void listenAndCancelSetAndClearTheSink() {
    StreamHost host = new StreamHost();
    PlatformBridge bridge = new PlatformBridge(0, new StreamRegistration(host));
    EventChannel.EventSink sink = new EventChannel.EventSink() {};
    // onListen stores the sink in the host and onCancel sets it back to null.
    bridge.onListen(null, sink);
    assertSame(sink, host.eventSink);
    bridge.onCancel(null);
    assertNull(host.eventSink);
  }

  @Test public void disposeForgetsAKnownViewAndLogsAnUnknownOne() {
    PlatformViewsController2 controller = new PlatformViewsController2();
    List<Integer> disposed = new ArrayList<>();
    // Each view's dispose is a lambda that records its id, so the test can see which ones ran.
    controller.platformViews.put(4, () -> disposed.add(4));
    controller.platformViews.put(5, () -> disposed.add(5));
    PlatformBridge bridge = new PlatformBridge(0, controller);

    bridge.disposePlatformView(4);
    assertEquals(List.of(4), disposed);
    // The disposed view is expected to be removed from the map while its neighbour stays.
    assertNull(controller.platformViews.get(4));
    assertNotNull(controller.platformViews.get(5));

    // An unknown id disposes nothing and is expected to log this message under the controller's
    // tag.
    bridge.disposePlatformView(9);
    assertEquals(List.of(4), disposed);
    ShadowLog.LogItem last = ShadowLog.getLogsForTag("PlatformViewsController2").get(0);
    assertEquals("Disposing unknown platform view with id: 9", last.msg);
  }

  /** A 300 px wide view, right-to-left when asked. */
  private View view(boolean rtl) {
    View view = new View(context) {
      // Layout direction is overridden because it decides which side the view slides out to.
      @Override public int getLayoutDirection() {
        return rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
      }
    };
    // Laid out 300 px wide, so a full slide moves left to -300 or 300.
    view.layout(0, 0, 300, 40);
    return view;
  }

  /**
   * Sets the swipe direction, expects perform to accept the view and fade it to alpha 0, and
   * returns where its left edge ended.
   */
  private int slide(int direction, boolean rtl) {
    SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
    behavior.swipeDirection = direction;
    View view = view(rtl);
    assertTrue(new PlatformBridge(0, behavior).perform(view));
    assertEquals(0f, view.getAlpha(), 0);
    return view.getLeft();
  }

  @Test public void dismissSlidesByDirectionAndLayoutDirection() {
    // Direction 1 slides left in left-to-right and right in right-to-left, direction 0 the
    // reverse, and direction 2 always slides right.
    assertEquals(-300, slide(1, false));
    assertEquals(300, slide(0, false));
    assertEquals(-300, slide(0, true));
    assertEquals(300, slide(1, true));
    assertEquals(300, slide(2, false));
    assertEquals(300, slide(2, true));
  }

  @Test public void dismissLeavesAViewTheBehaviourRefuses() {
    SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<View>() {
      @Override public boolean canSwipeDismissView(View view) {
        return false;
      }
    };
    View view = view(false);
    // A behaviour that refuses the view makes perform return false and leave position and alpha
    // untouched.
    assertFalse(new PlatformBridge(0, behavior).perform(view));
    assertEquals(0, view.getLeft());
    assertEquals(1f, view.getAlpha(), 0);
  }
}
