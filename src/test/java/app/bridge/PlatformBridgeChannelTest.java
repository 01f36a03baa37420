/*
 * Drives PlatformBridge as Dart would, sending each method call through RecordingResult.send and
 * checking both what the handler behind it was asked and how the call was answered. Each test
 * builds a bridge from a number and the handler for one channel, wrapped in HandlerSlot or l3_2,
 * and records the handler's side in a local double: Views logs calls and keeps the last request,
 * Scribe logs which method ran, and anonymous handlers capture arguments in arrays or lists. Every
 * answer check relies on RecordingResult counting each success, error or notImplemented, so a
 * count of one means exactly one reply and zero means none.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Build;
import android.util.Size;
import android.view.PointerIcon;
import android.view.View;

import channels.HybridOnlyMode;
import channels.PlatformViewCreationRequest;
import channels.PlatformViewsHandler;
import channels.ResizeRequest;
import channels.TouchRequest;
import io.flutter.plugin.common.MethodChannel;
import io.sentry.l3_2;
import processtext.ProcessTextHandler;
import replies.ResizeReply;
import sensitivecontent.SensitiveContentHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The system channels' calls as Dart sends them, each kind with a recording handler. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeChannelTest {
  /**
   * Robolectric's application context, used both to build views and to look up the expected system
   * pointer icon.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Pairs alternate key then value, so map("id", 1, "viewType", "v") gives {id=1, viewType=v}; an
   * odd count throws on entries[i + 1] and a non-String key throws on the cast.
   */
  private static HashMap<String, Object> map(Object... entries) {
    HashMap<String, Object> map = new HashMap<>();
    for (int i = 0; i < entries.length; i += 2) {
      map.put((String) entries[i], entries[i + 1]);
    }
    return map;
  }

  /**
   * Requires exactly one answer, so a handler that replies twice or never fails here; kind and
   * value are compared with equals, so maps and lists match by content.
   */
  private static void assertAnswer(RecordingResult r, String kind, Object value) {
    assertEquals(1, r.answers);
    assertEquals(kind, r.kind);
    assertEquals(value, r.value);
  }

  @Test public void cursorShowsTheSystemIconOrReportsTheFailure() {
    View view = new View(context);
    // The view sits inside two HandlerSlot layers of the same number; the test expects cursor kind
    // "click" to become the system TYPE_HAND icon on that view.
    PlatformBridge cursor = new PlatformBridge(5, new HandlerSlot(5, new HandlerSlot(5, view)));
    assertAnswer(RecordingResult.send(cursor, "activateSystemCursor", map("kind", "click")), "success", true);
    assertEquals(PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND), view.getPointerIcon());

    // setPointerIcon throws so the failure path runs; the expected message is "Error when setting
    // cursors: " followed by the exception's own message, and a single answer shows the failure
    // replaces the success reply rather than adding to it.
    View failing = new View(context) {
      @Override public void setPointerIcon(PointerIcon icon) {
        throw new IllegalStateException("no pointer");
      }
    };
    RecordingResult r = RecordingResult.send(
        new PlatformBridge(5, new HandlerSlot(5, new HandlerSlot(5, failing))), "activateSystemCursor", map("kind", "text"));
    assertEquals("Error when setting cursors: no pointer", r.message);
    assertEquals(1, r.answers);

    // A list where a map is expected must still end in one error reply with code "error" and a
    // message starting "Unhandled error: ", not an exception escaping the send.
    r = RecordingResult.send(cursor, "activateSystemCursor", new ArrayList<>(List.of("click")));
    assertEquals("error", r.code);
    assertTrue(r.message, r.message.startsWith("Unhandled error: "));
  }

  /** Records what the platform views channel asks of its handler. */
  private static final class Views implements PlatformViewsHandler {
    /**
     * Every handler call in arrival order, as a short label with its arguments, so tests can
     * assert both which methods ran and their sequence.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Returned by usesDirectCreate; the create tests flip it to steer the bridge between the
     * direct path and the other two.
     */
    boolean direct;
    /**
     * The request passed to whichever of the three create methods ran last.
     */
    PlatformViewCreationRequest created;
    TouchRequest touch;
    /**
     * Kept so a test can answer the resize later, after the send has already returned.
     */
    ResizeReply reply;
    /**
     * When set, each recorded call throws it, which is how the error path of every platform view
     * method is tested.
     */
    RuntimeException failure;

    /**
     * Logs before throwing, so calls still shows the attempt when the handler fails.
     */
    private void record(String call) {
      calls.add(call);
      if (failure != null) {
        throw failure;
      }
    }

    @Override public boolean usesDirectCreate() { return direct; }
    @Override public void createPlatformView(PlatformViewCreationRequest r) { created = r; record("direct"); }
    @Override public void createForPlatformViewLayer(PlatformViewCreationRequest r) { created = r; record("hybrid"); }
    /**
     * 42 is the value the texture path is expected to hand back to Dart as the success result.
     */
    @Override public long createForTextureLayer(PlatformViewCreationRequest r) { created = r; record("texture"); return 42L; }
    @Override public void dispose(int id) { record("dispose " + id); }
    @Override public void offset(int id, double top, double left) { record("offset " + id + " " + top + " " + left); }
    @Override public void onTouch(TouchRequest t) { touch = t; record("touch"); }
    @Override public void setDirection(int id, int direction) { record("direction " + id + " " + direction); }
    /**
     * Labels a resize as "resize 3 30.0x40.0": id, then width x height of the request.
     */
    @Override public void resize(ResizeRequest r, ResizeReply reply) { this.reply = reply; record("resize " + r.viewId + " " + r.newLogicalWidth + "x" + r.newLogicalHeight); }
    @Override public void clearFocus(int id) { record("clearFocus " + id); }
    @Override public void synchronizeToNativeViewHierarchy(boolean yes) { record("synchronize " + yes); }
  }

  /**
   * Four creates, each taking a different path, with the request's fields checked after each one.
   */
  @Test public void createAnswersOnEveryPath() {
    Views views = new Views();
    PlatformBridge bridge = new PlatformBridge(7, new HandlerSlot(7, views));
    byte[] params = {1, 2};

    // With usesDirectCreate true, createPlatformView runs, no display mode is set, and the two
    // param bytes arrive as a buffer with two bytes remaining.
    views.direct = true;
    RecordingResult r = RecordingResult.send(bridge, "create", map("id", 1, "viewType", "v", "direction", 0, "params", params));
    assertAnswer(r, "success", null);
    assertEquals(List.of("direct"), views.calls);
    assertEquals(1, views.created.viewId);
    assertNull(views.created.displayMode);
    assertEquals(2, views.created.params.remaining());

    // Direct off and "hybrid" true: createForPlatformViewLayer runs with HYBRID_ONLY and, with no
    // "params" key, null params.
    views.direct = false;
    r = RecordingResult.send(bridge, "create", map("id", 2, "viewType", "v", "direction", 1, "hybrid", true));
    assertAnswer(r, "success", null);
    assertEquals(HybridOnlyMode.HYBRID_ONLY, views.created.displayMode);
    assertNull(views.created.params);

    // With sizes given the texture path runs: "left" is absent and reads as 0.0, "hybridFallback"
    // true picks TEXTURE_WITH_HYBRID_FALLBACK, and the reply is the handler's 42.
    r = RecordingResult.send(bridge, "create",
        map("id", 3, "viewType", "t", "direction", 0, "width", 10.0, "height", 20.0, "top", 5.0, "hybridFallback", true));
    assertAnswer(r, "success", 42L);
    PlatformViewCreationRequest req = views.created;
    assertEquals("t", req.viewType);
    assertEquals(5.0, req.logicalTop, 0);
    assertEquals(0.0, req.logicalLeft, 0);
    assertEquals(10.0, req.logicalWidth, 0);
    assertEquals(20.0, req.logicalHeight, 0);
    assertEquals(HybridOnlyMode.TEXTURE_WITH_HYBRID_FALLBACK, req.displayMode);

    // The same call without "hybridFallback" falls back to TEXTURE_WITH_VIRTUAL_FALLBACK.
    RecordingResult.send(bridge, "create", map("id", 4, "viewType", "t", "direction", 0, "width", 1.0, "height", 1.0));
    assertEquals(HybridOnlyMode.TEXTURE_WITH_VIRTUAL_FALLBACK, views.created.displayMode);
    assertEquals(List.of("direct", "hybrid", "texture", "texture"), views.calls);
  }

  @Test public void platformViewCallsReachTheHandlerAndAnswer() {
    Views views = new Views();
    PlatformBridge bridge = new PlatformBridge(7, new HandlerSlot(7, views));
    assertAnswer(RecordingResult.send(bridge, "dispose", map("id", 3)), "success", null);
    assertAnswer(RecordingResult.send(bridge, "offset", map("id", 3, "top", 1.5, "left", 2.5)), "success", null);
    assertAnswer(RecordingResult.send(bridge, "setDirection", map("id", 3, "direction", 1)), "success", null);
    // clearFocus and synchronizeToNativeViewHierarchy take a bare int and a bare boolean as
    // arguments, not a map.
    assertAnswer(RecordingResult.send(bridge, "clearFocus", 3), "success", null);
    assertAnswer(RecordingResult.send(bridge, "synchronizeToNativeViewHierarchy", true), "success", null);
    // One pointer given as the list [0, 1]; the same list fills both pointer slots of the touch
    // call below.
    List<Object> pointer = new ArrayList<>(List.of(new ArrayList<>(List.of(0, 1))));
    // Positional touch arguments: the assertions read index 2 as eventTime 200, index 10 as
    // yPrecision 2.0, index 13 as source 4098 and index 15 as motionEventId 77.
    ArrayList<Object> touch = new ArrayList<>(Arrays.asList(
        3, 100, 200L, 0, 1, pointer, pointer, 0, 0, 1.0, 2.0, 4, 0, 4098, 0, 77));
    assertAnswer(RecordingResult.send(bridge, "touch", touch), "success", null);
    assertEquals(List.of("dispose 3", "offset 3 1.5 2.5", "direction 3 1", "clearFocus 3", "synchronize true", "touch"),
        views.calls);
    assertEquals(200L, views.touch.eventTime);
    // The 2.0 double arrives as a float field; motionEventId below is checked as the long 77L
    // though an int 77 was sent.
    assertEquals(2.0f, views.touch.yPrecision, 0);
    assertEquals(4098, views.touch.source);
    assertEquals(77L, views.touch.motionEventId);
    // A method name the channel does not know gets notImplemented, not an error.
    assertEquals("notImplemented", RecordingResult.send(bridge, "unknown", null).kind);
  }

  @Test public void resizeIsAnsweredByItsReply() {
    Views views = new Views();
    PlatformBridge bridge = new PlatformBridge(7, new HandlerSlot(7, views));
    RecordingResult r = RecordingResult.send(bridge, "resize", map("id", 3, "width", 30.0, "height", 40.0));
    assertEquals(List.of("resize 3 30.0x40.0"), views.calls);
    // No answer yet: the reply waits until the handler runs the ResizeReply it was given.
    assertEquals(0, r.answers);
    // A 60 by 80 Size is answered as a map of doubles, width 60.0 and height 80.0.
    views.reply.run(new Size(60, 80));
    assertAnswer(r, "success", map("width", 60.0, "height", 80.0));

    r = RecordingResult.send(bridge, "resize", map("id", 3, "width", 30.0, "height", 40.0));
    // A null size turns into an error reply with this fixed message.
    views.reply.run(null);
    assertEquals("Failed to resize the platform view", r.message);
  }

  @Test public void platformViewHandlerFailureIsAnError() {
    Views views = new Views();
    views.failure = new IllegalStateException("view 3 is gone");
    PlatformBridge bridge = new PlatformBridge(7, new HandlerSlot(7, views));
    // The map holds every key both dispose and create read, so only the handler's thrown exception
    // causes the error; each must give one error reply, code "error", carrying the exception's
    // message.
    for (String method : List.of("dispose", "create")) {
      RecordingResult r = RecordingResult.send(bridge, method,
          map("id", 3, "viewType", "v", "direction", 0, "width", 1.0, "height", 1.0));
      assertEquals("error", r.code);
      assertTrue(r.message.contains("view 3 is gone"));
      assertEquals(1, r.answers);
    }
  }

  @Test public void processTextRunsAndListsActions() {
    ProcessTextHandler handler = new ProcessTextHandler() {
      @Override public void processTextAction(String text, String actionId, boolean readOnly, MethodChannel.Result result) {
        if (actionId.equals("gone")) {
          throw new IllegalStateException("no such action");
        }
        result.success(actionId + ":" + text.toUpperCase() + ":" + readOnly);
      }

      @Override public HashMap<String, String> queryTextActions() {
        HashMap<String, String> actions = new HashMap<>();
        actions.put("translate", "Translate");
        return actions;
      }
    };
    // Text processing is wired through l3_2 rather than HandlerSlot.
    PlatformBridge bridge = new PlatformBridge(9, new l3_2(handler));
    // Arguments are text, action id and read-only flag in that order; the handler replies itself
    // through the result, giving "translate:HI:false".
    assertAnswer(RecordingResult.send(bridge, "ProcessText.processTextAction",
        new ArrayList<>(List.of("hi", "translate", false))), "success", "translate:HI:false");
    assertAnswer(RecordingResult.send(bridge, "ProcessText.queryTextActions", null), "success", map("translate", "Translate"));
    // When the handler throws, the reply's message is the exception's message unchanged, without
    // any prefix.
    assertEquals("no such action", RecordingResult.send(bridge, "ProcessText.processTextAction",
        new ArrayList<>(List.of("hi", "gone", true))).message);
    assertEquals("notImplemented", RecordingResult.send(bridge, "ProcessText.other", null).kind);
  }

  /** A scribe handler whose answers tell which of its methods ran. */
  private static final class Scribe implements io.flutter.plugin.editing.ScribePlugin {
    /**
     * Each method logs its own name, so the test can tell which ones the bridge let through; the
     * availability answers are fixed at true and false.
     */
    final List<String> calls = new ArrayList<>();
    @Override public Boolean isFeatureAvailable() { calls.add("available"); return true; }
    @Override public Boolean isStylusHandwritingAvailable() { calls.add("stylus"); return false; }
    @Override public void startStylusHandwriting() { calls.add("start"); }
  }

  /** Runs the calls with Build.VERSION.SDK_INT set to the given API level. */
  private static <T> T atSdk(int sdk, java.util.function.Supplier<T> calls) {
    // Saved so the real level comes back afterwards.
    int real = Build.VERSION.SDK_INT;
    // SDK_INT is a static final field, so Robolectric's reflection helper is used to overwrite it.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    try {
      return calls.get();
    } finally {
      // Restored in finally so a throwing call cannot leave a faked API level for later tests.
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", real);
    }
  }

  /**
   * Returns the three answers in call order, each either its error message or String.valueOf of
   * its value (so a void success reads "null"), followed by the names the Scribe logged.
   */
  private static List<String> scribeAt(int sdk) {
    Scribe scribe = new Scribe();
    // Built outside atSdk so only the calls, not construction, see the faked level.
    PlatformBridge bridge = new PlatformBridge(10, new HandlerSlot(10, scribe));
    List<String> answers = atSdk(sdk, () -> {
      List<String> list = new ArrayList<>();
      for (String method : List.of("isFeatureAvailable", "startStylusHandwriting", "isStylusHandwritingAvailable")) {
        RecordingResult r = RecordingResult.send(bridge, "Scribe." + method, null);
        list.add(r.kind.equals("error") ? r.message : String.valueOf(r.value));
      }
      return list;
    });
    answers.addAll(scribe.calls);
    return answers;
  }

  /**
   * At 34 all three reach the handler; at 33 the stylus check is refused with a message and never
   * logged; at 32 starting handwriting is refused too, leaving only isFeatureAvailable.
   */
  @Test public void scribeNeedsApiLevels33And34() {
    assertEquals(List.of("true", "null", "false", "available", "start", "stylus"), scribeAt(34));
    assertEquals(List.of("true", "null", "Requires API level 34 or higher.", "available", "start"), scribeAt(33));
    assertEquals(List.of("true", "Requires API level 33 or higher.", "Requires API level 34 or higher.", "available"),
        scribeAt(32));
  }

  @Test public void sensitiveContentSetsAndReadsTheSensitivity() {
    // A one-element array so the anonymous handler can both write and read the value.
    int[] sensitivity = {7};
    SensitiveContentHandler handler = new SensitiveContentHandler() {
      @Override public void setContentSensitivity(int value) { sensitivity[0] = value; }
      @Override public int getContentSensitivity() { return sensitivity[0]; }
    };
    PlatformBridge bridge = new PlatformBridge(11, new HandlerSlot(11, handler));
    // Supported at the test's default level but reported unsupported once SDK_INT is forced to 34.
    assertAnswer(RecordingResult.send(bridge, "SensitiveContent.isSupported", null), "success", true);
    assertAnswer(atSdk(34, () -> RecordingResult.send(bridge, "SensitiveContent.isSupported", null)), "success", false);
    // The handler holds 7 yet the answer is 3, so the reply is not simply the stored number; after
    // setting 2 it answers 2.
    assertAnswer(RecordingResult.send(bridge, "SensitiveContent.getContentSensitivity", null), "success", 3);
    assertAnswer(RecordingResult.send(bridge, "SensitiveContent.setContentSensitivity", 2), "success", null);
    assertEquals(2, sensitivity[0]);
    assertAnswer(RecordingResult.send(bridge, "SensitiveContent.getContentSensitivity", null), "success", 2);
    // Index 5 is rejected with an error naming it, and the handler is not called, so the stored
    // value stays 2.
    RecordingResult r = RecordingResult.send(bridge, "SensitiveContent.setContentSensitivity", 5);
    assertEquals("contentSensitivityIndex 5 not known to the SensitiveContentChannel.", r.message);
    assertEquals(2, sensitivity[0]);
    assertEquals("notImplemented", RecordingResult.send(bridge, "SensitiveContent.other", null).kind);
  }

  @Test public void spellCheckHandsTheResultToTheHandler() {
    List<String> checked = new ArrayList<>();
    // Arguments arrive as locale then text, and the handler's own success reply becomes the
    // channel's answer.
    io.flutter.plugin.editing.SpellCheckPlugin spellCheck = (locale, text, result) -> {
      checked.add(locale + " " + text);
      result.success(new ArrayList<>(List.of("hello")));
    };
    PlatformBridge bridge = new PlatformBridge(12, new HandlerSlot(12, spellCheck));
    assertAnswer(RecordingResult.send(bridge, "SpellCheck.initiateSpellCheck", new ArrayList<>(List.of("en_US", "helo"))),
        "success", List.of("hello"));
    assertEquals(List.of("en_US helo"), checked);
    assertEquals("notImplemented", RecordingResult.send(bridge, "SpellCheck.other", null).kind);
  }

  /**
   * With a null handler, each bridge leaves the call unanswered: zero replies, not an error or
   * notImplemented.
   */
  @Test public void aChannelWithoutHandlerSendsNothing() {
    for (int kind : new int[] {7, 10, 11, 12}) {
      assertEquals(0, RecordingResult.send(new PlatformBridge(kind, new HandlerSlot(kind, null)), "any", null).answers);
    }
    assertEquals(0, RecordingResult.send(new PlatformBridge(5, new HandlerSlot(5, null)), "activateSystemCursor",
        map("kind", "click")).answers);
    assertEquals(0, RecordingResult.send(new PlatformBridge(9, new l3_2(null)), "ProcessText.queryTextActions", null)
        .answers);
  }
}
