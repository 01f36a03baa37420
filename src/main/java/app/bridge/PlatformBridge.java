/*
 * Gathers many small, unrelated adapters behind one class. The int kind picks the behaviour, and
 * the single state object holds what that behaviour works on, so each method casts state to the
 * type it needs. Incoming Flutter method calls are routed by kind to cursor, platform-view,
 * process-text, Scribe, sensitive-content or spell-check handlers; each reads its arguments from
 * the call and answers through the Result. Other members delegate image-reader and plane calls,
 * wrap images with fresh metadata, query a list of use cases, run a swipe-to-dismiss action, hold
 * an event sink, build Sentry exceptions, write values as JSON and back the create factory. The
 * constructors set kind and build the matching state, so an instance must come from the
 * constructor whose state type the called method expects.
 */
package app.bridge;

import android.graphics.Rect;
import android.media.Image;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.behavior.SwipeDismissBehavior;

import accessibility.ViewCommand;
import callbacks.Callback;
import cameraimpl.ImageReaderProxy;
import core.ImageAvailableListener;
import core.TagBundle;
import cameraimpl.UseCase;
import channels.HybridOnlyMode;
import channels.PlatformViewCreationRequest;
import channels.PlatformViewsHandler;
import channels.ResizeRequest;
import channels.TouchRequest;
import io.flutter.embedding.engine.dart.DartExecutor;
import events.StreamRegistration;
import futures.FutureCallback;
import handlers.CallHandler;
import hooks.Hook;
import imageinfo.BasicImageInfo;
import io.sentry.DateUtils;
import io.sentry.EnvelopeSender;
import io.sentry.IScopes;
import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.SentryLevel;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory;
import io.sentry.SentryOptions;
import io.sentry.l3_2;
import io.sentry.protocol.Mechanism;
import io.sentry.protocol.SentryException;
import io.sentry.protocol.SentryStackTrace;
import io.sentry.util.JsonSerializationUtils;
import io.sentry.util.Objects;
import io.sentry.vendor.gson.stream.JsonWriter;
import json.JsonValueWriter;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugin.common.EventChannel.StreamHandler;
import plugin.PluginHost;
import processtext.ProcessTextHandler;
import proxies.ImageInfoProxy;
import replies.ResizeReply;
import sensitivecontent.SensitiveContentHandler;
import serialization.ReflectionSerializer;

import java.io.File;
import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

public final class PlatformBridge implements
    PlaneProxy,
    FutureCallback,
    MethodCallHandler,
    ViewCommand,
    StreamHandler,
    ImageReaderProxy,
    Callback,
    io.flutter.plugin.editing.a_2,
    Hook,
    SendFireAndForgetFactory {

  /**
   * Read by the switches in onMethodCall, equals, hashCode and toString. The other methods never
   * look at it and simply cast state, so on those paths it is the caller who keeps kind and state
   * matched.
   */
  public final int kind;   // selects which behaviour this instance provides
  /**
   * Not final, so the messenger constructor can assign it inside its switch after kind is already
   * set.
   */
  public Object state;     // the object this instance works on, depending on kind

  /**
   * Accepts any pairing of kind and state without checking it. A mismatch shows up only later, as
   * a ClassCastException in whichever method casts state.
   */
  public PlatformBridge(int kind, Object state) {
    this.kind = kind;
    this.state = state;
  }

  /**
   * Needs state to be an ImageReaderDelegate. A null from the reader passes through as null,
   * because wrapImage returns null for null input.
   */
  @Override public ImageProxy acquireLatestImage() {
    return wrapImage(((ImageReaderDelegate)state).acquireLatestImage());
  }

  /**
   * Selects the handler by kind. Arrow-form cases do not fall through, so each call reaches
   * exactly one branch. Every branch first checks that its handler slot is filled before it reads
   * arguments from the call.
   */
  @Override public void onMethodCall(MethodCall call, Result result) {
    switch (kind) {
      case 3 -> {
              final PluginHost app = (PluginHost) state;
              app.getClass();
            }
      // Only activateSystemCursor is matched here. A failure inside the handler is answered with
      // the handler's message, and any other failure is answered as an unhandled error by the
      // outer catch.
      case 5 -> {
              // Cursor requests.
              HandlerSlot cursorChannel = (HandlerSlot) state;
              if ((HandlerSlot) cursorChannel.handler != null) {
                try {
                  switch (call.method) {
                    case "activateSystemCursor":
                      {
                        // The arguments must be a HashMap. Any other Map type throws a
                        // ClassCastException here, which the outer catch turns into an "Unhandled
                        // error" reply.
                        HashMap<String, Object> arguments = (HashMap<String, Object>) call.arguments;
                        String kind = (String) arguments.get("kind");
                        try {
                          ((HandlerSlot) cursorChannel.handler).activateSystemCursor(kind);
                        } catch (Exception e) {
                          // Returning here keeps the success reply below from also being sent, so
                          // the Result gets only one answer.
                          result.error("error", "Error when setting cursors: " + e.getMessage(), null);
                          return;
                        }
                        result.success(true);
                        break;
                      }
                  }
                } catch (Exception e) {
                  result.error("error", "Unhandled error: " + e.getMessage(), null);
                }
              }
            }
      // Each sub-command turns an IllegalStateException from the handler into an error whose
      // message is the full stack trace string. Other exceptions, such as casts of arguments with
      // the wrong type, are not caught here.
      case 7 -> {
              // Platform view requests.
              HandlerSlot platformViewWrapper = (HandlerSlot) state;
              PlatformViewsHandler platformViewsHandler = (PlatformViewsHandler) platformViewWrapper.handler;
              if (platformViewsHandler != null) {
                switch (call.method) {
                  case "create" -> {
                    Map<String, Object> createArgs = (Map<String, Object>) call.arguments;
                    // Testing containsKey before unboxing means a missing "hybrid" key gives false
                    // instead of a NullPointerException.
                    boolean usesAndroidViewSurface =
                        createArgs.containsKey("hybrid") && (boolean) createArgs.get("hybrid");
                    try {
                      // "params" holds optional raw creation bytes. When the key is absent, the
                      // request carries a null buffer.
                      ByteBuffer byteBuffer =
                          createArgs.containsKey("params")
                              ? ByteBuffer.wrap((byte[]) createArgs.get("params"))
                              : null;

                      // Direct creation takes priority over the hybrid flag. The request gets zero
                      // geometry and a null mode, and the reply carries no texture id.
                      if (platformViewsHandler.usesDirectCreate()) {
                        int viewId = (int) createArgs.get("id");
                        String viewType = (String) createArgs.get("viewType");
                        int direction = (int) createArgs.get("direction");
                        PlatformViewCreationRequest request =
                            new PlatformViewCreationRequest(
                                viewId, viewType, 0.0, 0.0, 0.0, 0.0, direction, null, byteBuffer);
                        platformViewsHandler.createPlatformView(request);
                        result.success(null);
                        return;
                      }

                      // The hybrid-only path also ignores geometry and answers null, since no
                      // texture is created.
                      if (usesAndroidViewSurface) {
                        int viewId = (int) createArgs.get("id");
                        String viewType = (String) createArgs.get("viewType");
                        int direction = (int) createArgs.get("direction");
                        PlatformViewCreationRequest request =
                            new PlatformViewCreationRequest(
                                viewId, viewType, 0.0, 0.0, 0.0, 0.0, direction, HybridOnlyMode.HYBRID_ONLY, byteBuffer);
                        platformViewsHandler.createForPlatformViewLayer(request);
                        result.success(null);
                        return;
                      }

                      // Texture path. For example, the map {id:4, viewType:"map", width:200.0,
                      // height:100.0, direction:0} has no top or left, so both become 0.0, and
                      // with hybridFallback absent the mode is TEXTURE_WITH_VIRTUAL_FALLBACK.
                      boolean hybridFallback =
                          createArgs.containsKey("hybridFallback") && (boolean) createArgs.get("hybridFallback");
                      double templateTop = 0.0;
                      if (createArgs.containsKey("top")) {
                        templateTop = (double) createArgs.get("top");
                      }
                      double templateLeft = 0.0;
                      if (createArgs.containsKey("left")) {
                        templateLeft = (double) createArgs.get("left");
                      }
                      // Unlike top and left, width and height have no default. A missing key
                      // unboxes null and throws a NullPointerException, which is not caught here.
                      double templateWidth = (double) createArgs.get("width");
                      double templateHeight = (double) createArgs.get("height");
                      int templateDirection = (int) createArgs.get("direction");
                      PlatformViewCreationRequest templateParams =
                          new PlatformViewCreationRequest(
                              (int) createArgs.get("id"),
                              (String) createArgs.get("viewType"),
                              templateTop,
                              templateLeft,
                              templateWidth,
                              templateHeight,
                              templateDirection,
                              hybridFallback
                                  ? HybridOnlyMode.TEXTURE_WITH_HYBRID_FALLBACK
                                  : HybridOnlyMode.TEXTURE_WITH_VIRTUAL_FALLBACK,
                              byteBuffer);
                      // The texture id from the handler is the only create result sent back as a
                      // value.
                      long textureId = platformViewsHandler.createForTextureLayer(templateParams);
                      result.success(textureId);
                    } catch (IllegalStateException exception) {
                      result.error("error", Log.getStackTraceString(exception), null);
                    }
                  }
                  // Dispose, offset, setDirection, clearFocus and synchronizeToNativeViewHierarchy
                  // share one pattern: call the handler, return after an error reply, and
                  // otherwise answer with null.
                  case "dispose" -> {
                    Map<Object, Object> disposeArgs = (Map<Object, Object>) call.arguments;
                    int disposeId = (int) disposeArgs.get("id");
                    try {
                      platformViewsHandler.dispose(disposeId);
                    } catch (IllegalStateException e) {
                      result.error("error", Log.getStackTraceString(e), null);
                      return;
                    }
                    result.success(null);
                  }
                  case "offset" -> {
                    Map<String, Object> offsetArgs = (Map<String, Object>) call.arguments;
                    try {
                      // top and left must arrive as doubles. An integer value would fail the cast
                      // before the handler is reached.
                      platformViewsHandler.offset(
                          (int) offsetArgs.get("id"),
                          (double) offsetArgs.get("top"),
                          (double) offsetArgs.get("left")
                      );
                    } catch (IllegalStateException e) {
                      result.error("error", Log.getStackTraceString(e), null);
                      return;
                    }
                    result.success(null);
                  }
                  case "touch" -> {
                    // The touch arguments are a positional list of 16 entries, not a map, so the
                    // indices below must match the sender's order exactly.
                    List<Object> touchData = (List<Object>) call.arguments;
                    TouchRequest touchRequest =
                        new TouchRequest(
                            (int) touchData.get(0),
                            (Number) touchData.get(1),
                            (Number) touchData.get(2),
                            (int) touchData.get(3),
                            (int) touchData.get(4),
                            touchData.get(5),
                            touchData.get(6),
                            (int) touchData.get(7),
                            (int) touchData.get(8),
                            (float) (double) touchData.get(9),
                            (float) (double) touchData.get(10),
                            (int) touchData.get(11),
                            (int) touchData.get(12),
                            (int) touchData.get(13),
                            (int) touchData.get(14),
                            ((Number) touchData.get(15)).longValue());
                    try {
                      platformViewsHandler.onTouch(touchRequest);
                    } catch (IllegalStateException e) {
                      result.error("error", Log.getStackTraceString(e), null);
                      return;
                    }
                    result.success(null);
                  }
                  case "setDirection" -> {
                    Map<String, Object> directionArgs = (Map<String, Object>) call.arguments;
                    int directionViewId = (int) directionArgs.get("id");
                    int directionValue = (int) directionArgs.get("direction");
                    try {
                      platformViewsHandler.setDirection(directionViewId, directionValue);
                    } catch (IllegalStateException e) {
                      result.error("error", Log.getStackTraceString(e), null);
                      return;
                    }
                    result.success(null);
                  }
                  case "resize" -> {
                    Map<String, Object> resizeArgs = (Map<String, Object>) call.arguments;
                    ResizeRequest resizeRequest =
                        new ResizeRequest(
                            (int) resizeArgs.get("id"),
                            (double) resizeArgs.get("width"),
                            (double) resizeArgs.get("height")
                        );
                    try {
                      // No success reply here. The Result is wrapped in a ResizeReply and handed
                      // to the handler, which answers when the resize finishes. Only the
                      // synchronous exception path replies directly.
                      platformViewsHandler.resize(resizeRequest, new ResizeReply(result));
                    } catch (IllegalStateException e) {
                      result.error("error", Log.getStackTraceString(e), null);
                      return;
                    }
                  }
                  case "clearFocus" -> {
                    // The argument is the bare view id, not a map.
                    int clearFocusViewId = (int) call.arguments;
                    try {
                      platformViewsHandler.clearFocus(clearFocusViewId);
                    } catch (IllegalStateException e) {
                      result.error("error", Log.getStackTraceString(e), null);
                      return;
                    }
                    result.success(null);
                  }
                  case "synchronizeToNativeViewHierarchy" -> {
                    // The argument is a bare boolean, not a map.
                    boolean synchronizeToHierarchy = (boolean) call.arguments;
                    try {
                      platformViewsHandler.synchronizeToNativeViewHierarchy(
                          synchronizeToHierarchy
                      );
                    } catch (IllegalStateException e) {
                      result.error("error", Log.getStackTraceString(e), null);
                      return;
                    }
                    result.success(null);
                  }
                  default -> result.notImplemented();
                }
              }
            }
      // Process-text calls are answered either by the handler, which receives the Result, or
      // directly with the query result.
      case 9 -> {
              // Process text requests.
              l3_2 processTextChannel = (l3_2) state;
              ProcessTextHandler processTextHandler = (ProcessTextHandler) processTextChannel.T;
              if (processTextHandler != null) {
                switch (call.method) {
                  case "ProcessText.processTextAction" -> {
                    try {
                      // The arguments are a list in the order text, action id, read-only flag.
                      ArrayList<Object> args = (ArrayList<Object>) call.arguments;
                      String text = (String) args.get(0);
                      String actionId = (String) args.get(1);
                      boolean runOnReadonly = (boolean) args.get(2);
                      ((ProcessTextHandler) processTextChannel.T).processTextAction(text, actionId, runOnReadonly, result);
                    } catch (IllegalStateException e) {
                      result.error("error", e.getMessage(), null);
                    }
                  }
                  case "ProcessText.queryTextActions" -> {
                    try {
                      // Answered synchronously with the map returned by the handler.
                      HashMap queryResult = processTextHandler.queryTextActions();
                      result.success(queryResult);
                    } catch (IllegalStateException e) {
                      result.error("error", e.getMessage(), null);
                    }
                  }
                  default -> result.notImplemented();
                }
              }
            }
      // Scribe calls. The handwriting methods are gated on the SDK level before the handler is
      // touched.
      case 10 -> {
              // Scribe requests.
              io.flutter.plugin.editing.ScribePlugin flutterScribe =
                  (io.flutter.plugin.editing.ScribePlugin) ((HandlerSlot) state).handler;
              if (flutterScribe != null) {
                switch (call.method) {
                  case "Scribe.isFeatureAvailable" -> {
                    try {
                      Boolean isFeatureAvailable = flutterScribe.isFeatureAvailable();
                      result.success(isFeatureAvailable);
                    } catch (IllegalStateException e) {
                      result.error("error", e.getMessage(), null);
                    }
                  }
                  case "Scribe.startStylusHandwriting" -> {
                    // Below API 33 the handler is never called, and the caller gets an error
                    // naming the required level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                      try {
                        flutterScribe.startStylusHandwriting();
                        result.success(null);
                      } catch (IllegalStateException e) {
                        result.error("error", e.getMessage(), null);
                      }
                    } else {
                      result.error("error", "Requires API level 33 or higher.", null);
                    }
                  }
                  case "Scribe.isStylusHandwritingAvailable" -> {
                    // Availability needs API 34. On API 33 handwriting can be started, but
                    // availability still reports an error.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                      try {
                        Boolean isStylusAvailable = flutterScribe.isStylusHandwritingAvailable();
                        result.success(isStylusAvailable);
                      } catch (IllegalStateException e) {
                        result.error("error", e.getMessage(), null);
                      }
                    } else {
                      result.error("error", "Requires API level 34 or higher.", null);
                    }
                  }
                  default -> result.notImplemented();
                }
              }
            }
      case 11 -> {
              // Sensitive content requests.
              HandlerSlot sensitiveContentChannel = (HandlerSlot) state;
              SensitiveContentHandler sensitiveContentHandler = (SensitiveContentHandler) sensitiveContentChannel.handler;
              if (sensitiveContentHandler != null) {
                switch (call.method) {
                  case "SensitiveContent.isSupported" -> {
                    // Support is decided only by whether the SDK is at API 35 or later. The
                    // handler is not asked, although this point is reached only when a handler is
                    // present.
                    boolean isSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
                    result.success(isSupported);
                  }
                  case "SensitiveContent.setContentSensitivity" -> {
                    // Maps the wire index to the View constant. For example, index 3 throws an
                    // IllegalArgumentException, which the catch below reports as
                    // "contentSensitivityIndex 3 not known to the SensitiveContentChannel.".
                    int contentSensitivityIndex = (Integer) call.arguments;
                    try {
                      switch (contentSensitivityIndex) {
                        case 0 -> sensitiveContentHandler.setContentSensitivity(View.CONTENT_SENSITIVITY_AUTO);
                        case 1 -> sensitiveContentHandler.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
                        case 2 -> sensitiveContentHandler.setContentSensitivity(View.CONTENT_SENSITIVITY_NOT_SENSITIVE);
                        default
                            -> throw new IllegalArgumentException(
                            "contentSensitivityIndex "
                                + contentSensitivityIndex
                                + " not known to the SensitiveContentChannel.");
                      }
                      result.success(null);
                    } catch (IllegalStateException | IllegalArgumentException e) {
                      result.error("error", e.getMessage(), null);
                    }
                  }
                  case "SensitiveContent.getContentSensitivity" -> {
                    try {
                      int sensitivity = sensitiveContentHandler.getContentSensitivity();
                      // Values other than 0, 1 and 2 are reported as 3.
                      int contentSensitivityIndex = 3;
                      // The inverse of the mapping used by setContentSensitivity, so a set
                      // followed by a get returns the same index.
                      switch (sensitivity) {
                        case View.CONTENT_SENSITIVITY_AUTO -> { contentSensitivityIndex = 0; }
                        case View.CONTENT_SENSITIVITY_SENSITIVE -> { contentSensitivityIndex = 1; }
                        case View.CONTENT_SENSITIVITY_NOT_SENSITIVE -> { contentSensitivityIndex = 2; }
                      }
                      result.success(contentSensitivityIndex);
                    } catch (IllegalStateException | IllegalArgumentException e) {
                      result.error("error", e.getMessage(), null);
                    }
                  }
                  default -> result.notImplemented();
                }
              }
            }
      // Every kind not listed above lands here and is treated as the spell-check channel, so state
      // must then be a HandlerSlot.
      default -> {
              // Spell check requests.
              HandlerSlot spellCheckChannel = (HandlerSlot) state;
              if ((io.flutter.plugin.editing.SpellCheckPlugin) spellCheckChannel.handler != null) {
                switch (call.method) {
                  case "SpellCheck.initiateSpellCheck" -> {
                    try {
                      // Expects a list of [locale, text]. The Result is passed to the handler,
                      // which answers once the spell check completes.
                      ArrayList<Object> args = (ArrayList<Object>) call.arguments;
                      String locale = (String) args.get(0);
                      String text = (String) args.get(1);
                      ((io.flutter.plugin.editing.SpellCheckPlugin) spellCheckChannel.handler).initiateSpellCheck(locale, text, result);
                    } catch (IllegalStateException e) {
                      result.error("error", e.getMessage(), null);
                    }
                  }
                  default -> result.notImplemented();
                }
              }
            }
    }
  }

  @Override public void onSuccess(Object value) {
    // Nothing to do on success.
  }

  /**
   * When the future fails, the image held in state is closed so that it is not left open. Anything
   * close throws is rethrown unchanged through sneakyThrow.
   */
  @Override public void onFailure(Throwable error) {
    try {
      ((ImageProxy) state).close();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Dismisses the view only when the behaviour allows it. The view is slid by one full width and
   * made invisible, and true reports that the action was performed.
   */
  @Override public boolean perform(View view) {
    SwipeDismissBehavior behavior = (SwipeDismissBehavior) state;
    boolean canDismiss = behavior.canSwipeDismissView(view);
    boolean isRtl = false;
    if (canDismiss) {
      // Any layout direction other than right-to-left is treated as left-to-right.
      if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
        isRtl = true;
      }
      int direction = behavior.swipeDirection;
      // Direction 0 in right-to-left and direction 1 in left-to-right move the view left. For
      // example, with width 300, direction 0 and a left-to-right layout, the view is offset by
      // +300.
      view.offsetLeftAndRight(direction == 0 && isRtl || direction == 1 && !isRtl ? -view.getWidth() : view.getWidth());
      view.setAlpha(0.0F);
      return true;
    }
    return false;
  }

  @Override public void close() {
    ((ImageReaderDelegate)state).close();
  }

  @Override public void clearOnImageAvailableListener() {
    ((ImageReaderDelegate)state).clearOnImageAvailableListener();
  }

  /**
   * getPixelStride, getRowStride and getBuffer need state to be an Image.Plane, while the reader
   * methods need an ImageReaderDelegate. One instance can serve only one of these groups.
   */
  @Override public int getPixelStride() {
    return ((Image.Plane)state).getPixelStride();
  }

  /**
   * The listener is not passed to the reader directly. It is wrapped in a SwitchingCallback built
   * with this bridge and 3, and the reader is given that wrapper.
   */
  @Override public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
    ((ImageReaderDelegate)state).setOnImageAvailableListener(
        new SwitchingCallback(this, 3, listener),
        executor
    );
  }

  @Override public int getWidth() {
    return ((ImageReaderDelegate)state).getWidth();
  }

  @Override public int getHeight() {
    return ((ImageReaderDelegate)state).getHeight();
  }

  @Override public Surface getSurface() {
    return ((ImageReaderDelegate)state).getSurface();
  }

  @Override public int getImageFormat() {
    return ((ImageReaderDelegate)state).getImageFormat();
  }

  @Override public int getMaxImages() {
    return ((ImageReaderDelegate)state).getMaxImages();
  }

  @Override public ImageProxy acquireNextImage() {
    return wrapImage(((ImageReaderDelegate)state).acquireNextImage());
  }

  @Override public int getRowStride()
  {
    return ((Image.Plane)state).getRowStride();
  }

  @Override public ByteBuffer getBuffer()
  {
    return ((Image.Plane)state).getBuffer();
  }

  /**
   * Returns null for null input so that both acquire methods can pass an empty reader result
   * straight through.
   */
  public static SettableImageProxy wrapImage(ImageProxy image) {
    if (image == null) {
      return null;
    }

    // The size is taken from the source image. The new info keeps only the source timestamp, with
    // a null first argument and an empty tag bundle, so other metadata from the source info is not
    // carried over.
    return new SettableImageProxy(
        image,
        new Size(image.getWidth(), image.getHeight()),
        new ImageInfoProxy(
            new BasicImageInfo(
                null,
                TagBundle.EMPTY,
                image.getImageInfo().getTimestamp())
        ));
  }

  /**
   * Only kind 2 has value equality: both sides must be kind 2 with equal ResolutionInfo states.
   * Every other kind compares by identity.
   */
  @Override
  public boolean equals(Object obj)
  {
    switch (kind)
    {
      case 2 ->
      {
        return obj instanceof PlatformBridge && ((PlatformBridge) obj).kind == 2 && state.equals(((PlatformBridge) obj).state);
      }
      default
          ->
      {
        return super.equals(obj);
      }
    }
  }

  /**
   * Kind 2 hashes the same ResolutionInfo that equals compares. Other kinds keep identity hashing,
   * matching their identity equals.
   */
  @Override
  public int hashCode()
  {
    switch (kind)
    {
      case 2 ->
      {
        return ((ResolutionInfo)state).hashCode();
      }
      default
          ->
      {
        return super.hashCode();
      }
    }
  }

  /**
   * Kind 2 prints its ResolutionInfo. Other kinds use the default Object form.
   */
  @Override
  public String toString()
  {
    switch (kind)
    {
      case 2 ->
      {
        return ((ResolutionInfo)state).toString();
      }
      default
          ->
      {
        return super.toString();
      }
    }
  }

  /**
   * Builds a Sentry exception record from a throwable. The type is the class name relative to its
   * package, and the module is the package name.
   */
  public static SentryException createSentryException(
      Throwable throwable,
      Mechanism mechanism,
      Long threadId,
      List elements,
      boolean snapshot) {
    final Package throwablePackage = throwable.getClass().getPackage();
    final String fullClassName = throwable.getClass().getName();
    final SentryException exception = new SentryException();
    final String exceptionMessage = throwable.getMessage();
    // For example, java.io.IOException in package java.io gives the type "IOException", and a
    // nested class a.b.Outer$Inner gives "Outer$Inner". With no package, the full name is kept and
    // the module is null.
    final String cleanedExceptionTypeFullClassName =
        throwablePackage != null
            ? fullClassName.replace(throwablePackage.getName() + ".", "")
            : fullClassName;
    final String exceptionPackageName =
        throwablePackage != null ? throwablePackage.getName() : null;

    // A null or empty element list leaves the exception without a stack trace, and the snapshot
    // flag is then ignored as well.
    if (elements != null && !elements.isEmpty()) {
      final SentryStackTrace stacktrace =
          new SentryStackTrace(elements);

      if (snapshot) {
        stacktrace.setSnapshot(Boolean.TRUE);
      }
      exception.setStacktrace(stacktrace);
    }

    // A null threadId, mechanism or message is stored as null; no defaults are filled in.
    exception.setThreadId(threadId);
    exception.setType(cleanedExceptionTypeFullClassName);
    exception.setMechanism(mechanism);
    exception.setModule(exceptionPackageName);
    exception.setValue(exceptionMessage);

    return exception;
  }

  /**
   * Joins the simple class names of the use cases in list order. For example, [Preview,
   * ImageCapture] gives "Preview | ImageCapture", and an empty list gives "".
   */
  public static String describeUseCases(PlatformBridge bridge) {
    ArrayList<String> names = new ArrayList<>();
    for (UseCase candidate : (ArrayList<UseCase>) bridge.state) {
      names.add(candidate.getClass().getSimpleName());
    }
    StringBuilder builder = new StringBuilder();
    Iterator<String> iterator = names.iterator();
    // The separator is appended only when another name follows, so there is no trailing " | ".
    if (iterator.hasNext()) {
      while (true) {
        builder.append(iterator.next());
        if (!iterator.hasNext()) {
          break;
        }
        builder.append(" | ");
      }
    }
    return builder.toString();
  }

  /**
   * Clearing the sink on the shared host is how producers holding that host can tell that the
   * stream has no listener.
   */
  @Override public void onCancel(Object arguments) {
    ((StreamRegistration)state).host.eventSink = null;
  }

  /**
   * The latest listener's sink replaces any earlier one on the host.
   */
  @Override public void onListen(Object arguments, EventSink sink) {
    ((StreamRegistration)state).host.eventSink = sink;
  }

  /**
   * Matches subclasses too. A use case whose class extends the requested class counts as
   * contained.
   */
  public boolean containsUseCase(Class useCase) {
    for (UseCase candidate : (ArrayList<UseCase>) state) {
      if (useCase.isAssignableFrom(candidate.getClass())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Unlike containsUseCase, this needs the exact class. A subclass instance is not returned, so
   * containsUseCase can be true while this returns null. The first match in list order wins.
   */
  public UseCase getUseCase(Class useCase) {
    for (UseCase candidate : (ArrayList<UseCase>) state) {
      if (candidate.getClass() == useCase) {
        return candidate;
      }
    }
    return null;
  }

  /**
   * Returns a new list of every subclass-compatible match, in list order. It is empty, never null,
   * when nothing matches.
   */
  public ArrayList getAllUseCases(Class useCase) {
    ArrayList matches = new ArrayList<>();
    for (UseCase candidate : (ArrayList<UseCase>) state) {
      if (useCase.isAssignableFrom(candidate.getClass())) {
        matches.add(candidate);
      }
    }
    return matches;
  }

  /**
   * The parent entry for the id is removed before the view lookup, whether or not the view exists.
   */
  public void disposePlatformView(int viewId) {
    io.flutter.plugin.platform.PlatformViewsController2 controller = (io.flutter.plugin.platform.PlatformViewsController2) state;
    controller.platformViewParent.remove(viewId);
    if (controller.platformViews.get(viewId) != null) {
      // The view is disposed before its map entry is removed.
      controller.platformViews.get(viewId).dispose();
      controller.platformViews.remove(viewId);
      return;
    }
    // An unknown id gets only an error log; nothing is thrown to the caller.
    Log.e("PlatformViewsController2", "Disposing unknown platform view with id: " + viewId);
  }

  /**
   * Writes any value as JSON by testing types in a fixed order. The order matters where a type
   * could match more than one test. Unmatched objects go to the ReflectionSerializer in state, so
   * this fallback needs an instance built with the maxDepth constructor.
   */
  public void serializeValue(
      JsonValueWriter writer,
      ILogger logger,
      Object value) {
    if (value == null) {
      writer.writeNull();
      return;
    }

    // A Character becomes a one-letter string, not its numeric code.
    if (value instanceof Character) {
      writer.writeString(Character.toString((char) value));
      return;
    }

    if (value instanceof String) {
      writer.writeString((String) value);
      return;
    }

    if (value instanceof Boolean) {
      writer.writeBoolean((Boolean) value);
      return;
    }

    // Covers every Number subtype, for example Integer, Double or BigDecimal, which are written as
    // numbers directly.
    if (value instanceof Number) {
      writer.writeNumber((Number) value);
      return;
    }

    // Dates are written as timestamp strings. If formatting fails, the error is logged and null is
    // written, so the surrounding JSON stays well-formed.
    if (value instanceof Date) {
      try {
        writer.writeString(DateUtils.getTimestamp((Date) value));
      } catch (Exception e) {
        logger.log(SentryLevel.ERROR, "Error when serializing Date", e);
        writer.writeNull();
      }

      return;
    }

    if (value instanceof TimeZone) {
      try {
        writer.writeString(((TimeZone) value).getID());
      } catch (Exception e) {
        logger.log(SentryLevel.ERROR, "Error when serializing TimeZone", e);
        writer.writeNull();
      }

      return;
    }

    // Tested before Collection and Map, so a type that is both uses its own serialize method. Its
    // IOException is rethrown unchecked.
    if (value instanceof JsonSerializable) {
      try { ((JsonSerializable) value).serialize(writer, logger); } catch (java.io.IOException e) { throw sneakyThrow(e); }
      return;
    }

    if (value instanceof Collection) {
      serializeCollection(writer, logger, (Collection<?>) value);
      return;
    }

    // special case for arrays
    if (value.getClass().isArray()) {
      List<Object> items = new ArrayList<>();
      for (int i = 0; i < Array.getLength(value); i++) {
        items.add(Array.get(value, i));
      }
      serializeCollection(writer, logger, items);
      return;
    }

    if (value instanceof Map) {
      serializeMap(writer, logger, (Map<?, ?>) value);
      return;
    }

    if (value instanceof Locale) {
      // Locale has proper toString() impl
      writer.writeString(value.toString());
      return;
    }

    // Converted to a plain list first, then written like any collection.
    if (value instanceof AtomicIntegerArray) {
      serializeCollection(writer, logger, JsonSerializationUtils.atomicIntegerArrayToList((AtomicIntegerArray) value));
      return;
    }

    // Written as a boolean, because AtomicBoolean is not a Boolean and would otherwise reach the
    // reflection fallback.
    if (value instanceof AtomicBoolean) {
      writer.writeBoolean(((AtomicBoolean) value).get());
      return;
    }

    if (value instanceof URI) {
      writer.writeString(value.toString());
      return;
    }

    if (value instanceof InetAddress) {
      writer.writeString(value.toString());
      return;
    }

    if (value instanceof UUID) {
      writer.writeString(value.toString());
      return;
    }

    if (value instanceof Currency) {
      writer.writeString(value.toString());
      return;
    }

    // A Calendar is written as a JSON object, through the map that calendarToMap returns.
    if (value instanceof Calendar) {
      serializeMap(
              writer,
              logger,
              JsonSerializationUtils.calendarToMap((Calendar) value));
      return;
    }

    if (value.getClass().isEnum()) {
      // Enum has proper toString() impl
      writer.writeString(value.toString());
      return;
    }

    // The reflection result is written again through serializeValue, so nested values go through
    // the same type order. Any Exception is logged, and the string "[OBJECT]" is written in place
    // of the value.
    try {
      final Object serializedValue =
          ((ReflectionSerializer)state).serialize(logger, value);
      this.serializeValue(writer, logger, serializedValue);
    } catch (Exception e) {
      logger.log(SentryLevel.ERROR, "Failed serializing unknown object.", e);
      writer.writeString("[OBJECT]");
    }
  }

  /**
   * Each element is written through serializeValue, so nested collections and maps recurse.
   * Anything thrown, checked or not, is rethrown unchanged.
   */
  public void serializeCollection(
      final JsonValueWriter writer,
      final ILogger logger,
      final Collection<?> collection) {
    try {
      // Opens the array directly on the underlying JSON writer.
      JsonWriter jsonWriter = writer.jsonWriter;
      jsonWriter.beginArray();
      for (Object item : collection) {
        serializeValue(writer, logger, item);
      }
      jsonWriter.endArray();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Only String keys are written; other keys and their values are skipped. For example, {1:"a",
   * "b":2} is written as {"b":2}.
   */
  public void serializeMap(
    final JsonValueWriter writer,
    final ILogger logger,
    final Map<?,?> map) {
  writer.beginObject();
  for (Object key : map.keySet()) {
    if (key instanceof String) {
      writer.writeName((String) key);
      serializeValue(writer, logger, map.get(key));
    }
  }
  writer.endObject();
  }

  /**
   * Builds channel state on the given messenger according to kind. The branches differ in channel
   * name, codec and whether state is set.
   */
  public PlatformBridge(DartExecutor messenger, int kind)
  {
    this.kind = kind;
    switch (kind) {
      case 8 -> {
              // Kind 8 registers a HandlerSlot on the platform_views_2 method channel with the
              // standard codec. The channel itself is not stored.
              HandlerSlot slot = new HandlerSlot(10, this);
              new MethodChannel(messenger, "flutter/platform_views_2", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(slot);
            }
      // Kind 13 keeps a BasicChannel on flutter/system with the JSON message codec.
      case 13 -> this.state = new BasicChannel(messenger, "flutter/system", JSONMessageCodec.INSTANCE, null, 6);
      default -> {
              // Every other kind stores a flutter/navigation method channel using the JSON method
              // codec, with a CallHandler built with 3 as its handler.
              CallHandler handler = new CallHandler(3);
              MethodChannel channel = new MethodChannel(messenger, "flutter/navigation", JSONMethodCodec.INSTANCE, null);
              this.state = channel;
              channel.setMethodCallHandler(handler);
            }
    }
  }

  /**
   * Kind 26 holds the ReflectionSerializer that the fallback in serializeValue casts state to.
   */
  public PlatformBridge(int maxDepth)
  {
    this.kind = 26;
    ReflectionSerializer serializer = new ReflectionSerializer();
    // Starts with an empty visiting set, together with the given depth limit.
    serializer.visiting = new HashSet<>();
    serializer.maxDepth = maxDepth;
    this.state = serializer;
  }

  /**
   * Kind 21 holds the list that the use-case methods iterate. Copying it into a new ArrayList
   * means later changes to the caller's list are not seen, and the cast to ArrayList in those
   * methods succeeds.
   */
  public PlatformBridge(List list)
  {
    this.kind = 21;
    this.state = new ArrayList<>(list);
  }

  /**
   * Kind 20 holds a fresh LiveData.
   */
  public PlatformBridge()
  {
    this.kind = 20;
    this.state = new androidx.lifecycle.LiveData();
  }

  /**
   * Kind 4 registers the flutter/keyboard method channel with the standard codec and an l3_2 built
   * with this bridge.
   */
  public PlatformBridge(
    BinaryMessenger binaryMessenger)
  {
    this.kind = 4;
    l3_2 keyboardHandler = new l3_2(this);
    final MethodChannel keyboardChannel =
        new MethodChannel(
            binaryMessenger, "flutter/keyboard", StandardMethodCodec.INSTANCE, null);
    keyboardChannel.setMethodCallHandler(
        keyboardHandler);
  }

  /**
   * Kind 2 holds the ResolutionInfo on which equals, hashCode and toString are based.
   */
  public PlatformBridge(Size size, Rect rect, int rotation)
  {
    this.kind = 2;
    this.state = new ResolutionInfo(size, rect, rotation);
  }

  /**
   * Kind 15 holds a JsonValueWriter built on the given EditText.
   */
  public PlatformBridge(EditText text)
  {
    this.kind = 15;
    this.state = new JsonValueWriter(text);
  }

  /**
   * Needs state to be an io.sentry.android.core.m_2. Both arguments must be non-null.
   */
  @Override
  public io.sentry.p2_2 create(
      IScopes hub,
      SentryOptions options) {
    // requireNonNull throws with these messages, so neither argument is ever used as null below.
    Objects.requireNonNull(hub, "Hub is required");
    Objects.requireNonNull(options, "SentryOptions is required");

    String outboxPath = ((io.sentry.android.core.m_2)state).R.getCacheDirPath();
    // The null test runs first, so hasValidPath is called only with a real path. Either failure
    // logs one error and returns null instead of an object.
    if (outboxPath == null
        || hasValidPath(outboxPath, options.getLogger()) == false) {
      options.getLogger().log(SentryLevel.ERROR,
          "No cache dir path is defined in options.");
      return null;
    }

    // The same path is passed both as a string and as a File. The EnvelopeSender takes the hub and
    // the serializer, logger, flush timeout and queue size from options.
    return new io.sentry.p2_2(
        options.getLogger(),
        outboxPath,
        new EnvelopeSender(
            hub,
            options.getSerializer(),
            options.getLogger(),
            options.getFlushTimeoutMillis(),
            options.getMaxQueueSize()),
        new File(outboxPath));
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, and T is inferred as RuntimeException at each call site, so the
    // original throwable propagates without being wrapped. The RuntimeException return type lets
    // callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
