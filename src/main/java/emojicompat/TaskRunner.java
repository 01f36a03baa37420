/*
 * Packs many small, unrelated jobs into one Runnable: a constructor stores an integer kind and up
 * to three objects, and run casts those objects as the kind requires and performs one job. The
 * jobs include starting the emoji font load on its executor, completing futures and completers,
 * observing a package's state data, ending a view transition, running tasks guarded by a
 * processor's released flag, starting a camera focus-and-metering request, opening a URL, and
 * removing a request listener. Any kind not matched by a case falls through to that last job.
 * Callers must pair each kind with objects of the expected types, or run throws
 * ClassCastException.
 */
package emojicompat;

import app.bridge.DynamicRange;
import app.bridge.ImageReaderWrapper;
import app.bridge.MeteringAction;
import android.os.OperationCanceledException;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.net.Uri;
import android.util.Log;
import android.util.Rational;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import io.flutter.plugin.common.MethodChannel.Result;

import core.ImmutableOptions;
import core.MutableOptions;
import core.OptionPriority;
import core.ResultHolder;
import core.StateHolder;

import fontconfig.EmojiConfigFactory;

import futures.Completer;

import internal.CameraControlImpl;
import internal.EmptyCaptureCallback;
import internal.FocusMeteringController;
import internal.FocusResultListener;
import internal.FocusTimeoutTask;
import internal.RequestListener;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.m2_2;
import io.sentry.p0_2;
import io.sentry.r4_2;
import io.sentry.SpanId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import launcher.UrlLauncher;

import monitor.RequestMonitor;

import options.CaptureRequestConfig;

import processing.DefaultProcessor;

import requests.ListenerEntry;

import scheduling.HandlerScheduler;

import session.SessionCallbackAdapter;

import util.ContextHolder;
import support.LoadCallback;

import surfaceprocessing.DualProcessor;
import surfaceprocessing.OutputEdge;
import surfaceprocessing.ProcessorNode;

import transition.TransitionEffect;

/** Runs one of several small tasks, selected by {@code kind}, on up to three captured values. */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run; the two typed constructors fix it at 9 and 11.
     */
    public final int kind;
    /**
     * The meaning and type of first, second and third depend on kind, and run casts them without
     * any check.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EmojiInitializer emojiInitializer = (EmojiInitializer) this.first;
                LoadCallback loadCallback = (LoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A null result means no font provider was found; throwing turns that into a
                    // failure reported by the catch below.
                    EmojiCompatConfig config = EmojiConfigFactory.create(emojiInitializer.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The cast assumes the factory built a FontRequestLoader; any other loader
                    // type throws ClassCastException, which is also reported through onFailed.
                    FontRequestLoader fontRequestLoader = (FontRequestLoader) config.metadataLoader;
                    // The executor field is written while holding the loader's own lock, so other
                    // code that takes that lock sees this executor.
                    synchronized (fontRequestLoader.lock) {
                        fontRequestLoader.executor = threadPoolExecutor;
                    }
                    // From here the wrapper owns the shutdown, so the executor stops only after
                    // the load reports a result or a failure.
                    config.metadataLoader.load(new ExecutorShutdownCallback(loadCallback, threadPoolExecutor));
                } catch (Throwable error) {
                    // Failures before the hand-over, including the null configuration and a bad
                    // cast, reach the callback directly, and the executor is shut down here
                    // because no wrapper exists to do it.
                    loadCallback.onFailed(error);
                    threadPoolExecutor.shutdown();
                }
                return;
            case 1:
                Throwable failure = (Throwable) this.first;
                ResultHolder resultHolder = (ResultHolder) this.second;
                List list = (List) this.third;
                // A non-null Throwable wins, and the list is then ignored; otherwise the list,
                // which may be null, becomes the future's value.
                if (failure != null) {
                    resultHolder.future.setException(failure);
                    return;
                } else {
                    resultHolder.future.set(list);
                    return;
                }
            case 2:
                ArrayList arrayList = (ArrayList) this.first;
                Observer observer = (Observer) this.second;
                String packageName = (String) this.third;
                try {
                    Object match = null;
                    // Linear search for the first StateHolder whose package name equals the
                    // target; Objects.equals also matches when both are null.
                    for (Object candidate : arrayList) {
                        if (Objects.equals(((StateHolder) candidate).getPackageName(), packageName)) {
                            match = candidate;
                            break;
                        }
                    }
                    StateHolder stateHolder = (StateHolder) match;
                    // When there is no match or no state data, nothing is observed and the
                    // observer stays detached.
                    if (stateHolder != null) {
                        LiveData stateData = stateHolder.getStateData();
                        if (stateData != null) {
                            stateData.observeForever(observer);
                        }
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            case 3:
                ViewGroup viewGroup = (ViewGroup) this.first;
                View view = (View) this.second;
                TransitionEffect transitionEffect = (TransitionEffect) this.third;
                // The view's transition is ended before the controller is told that the effect
                // finished.
                viewGroup.endViewTransition(view);
                transitionEffect.operation.controller.onEffectFinished(transitionEffect);
                return;
            case 4:
                io.sentry.android.replay.z_2.a((io.sentry.android.replay.z_2) this.first, (Window) this.second, (View) this.third);
                return;
            case 5:
                Runnable runnable = (Runnable) this.first;
                SentryOptions options = (SentryOptions) this.second;
                String taskName = (String) this.third;
                // Any throwable from the task, Errors included, is logged at ERROR with the task
                // name and not rethrown, so the thread running this TaskRunner carries on.
                try {
                    runnable.run();
                    return;
                } catch (Throwable error) {
                    options.getLogger().log(SentryLevel.ERROR, "Failed to execute task " + taskName, error);
                    return;
                }
            case 6:
                io.sentry.cache.h_2 scopeCache = (io.sentry.cache.h_2) this.first;
                r4_2 spanContext = (r4_2) this.second;
                p0_2 scope = (p0_2) this.third;
                // When second is null, a new r4_2 is built from fields of the third object. Either
                // way, the value is then passed to the first object together with the name
                // "trace.json".
                if (spanContext == null) {
                    com.squareup.wire.m_2 propagation = ((m2_2) scope).q;
                    spanContext = new r4_2((io.sentry.protocol.SentryId) propagation.S, (SpanId) propagation.T, "default", null, null);
                    spanContext.Z = "auto";
                }
                scopeCache.q(spanContext, "trace.json");
                return;
            case 7:
                SentryFlutterReplayRecorder.e((SentryFlutterReplayRecorder) this.first, (String) this.second, (io.sentry.android.replay.a0_2) this.third);
                return;
            case 8:
                DualProcessor dualProcessor = (DualProcessor) this.first;
                Runnable dualOnFailure = (Runnable) this.second;
                Runnable dualTask = (Runnable) this.third;
                // The released flag is read when this runs, not when it was queued, so a release
                // that happens in between sends control to the failure runnable instead of the
                // task.
                if (dualProcessor.released) {
                    dualOnFailure.run();
                    return;
                } else {
                    dualTask.run();
                    return;
                }
            case 9:
                DualProcessor dualProcessor2 = (DualProcessor) this.first;
                DynamicRange dynamicRange = (DynamicRange) this.second;
                Completer completer = (Completer) this.third;
                try {
                    // Only RuntimeException is caught; any other throwable propagates out of run
                    // and leaves the completer untouched.
                    dualProcessor2.renderer.init(dynamicRange);
                    completer.set(null);
                    return;
                } catch (RuntimeException error) {
                    completer.setException(error);
                    return;
                }
            case 10:
                ((ProcessorNode) this.first).sendOutput((OutputEdge) this.second, (Map.Entry) this.third);
                return;
            case 11:
                DefaultProcessor defaultProcessor = (DefaultProcessor) this.first;
                DynamicRange dynamicRange2 = (DynamicRange) this.second;
                Completer completer2 = (Completer) this.third;
                try {
                    // Same renderer setup as kind 9, but for a DefaultProcessor.
                    defaultProcessor.renderer.init(dynamicRange2);
                    completer2.set(null);
                    return;
                } catch (RuntimeException error) {
                    completer2.setException(error);
                    return;
                }
            case 12:
                DefaultProcessor defaultProcessor2 = (DefaultProcessor) this.first;
                Runnable defaultOnFailure = (Runnable) this.second;
                Runnable defaultTask = (Runnable) this.third;
                // Same released guard as kind 8, applied to a DefaultProcessor.
                if (defaultProcessor2.released) {
                    defaultOnFailure.run();
                    return;
                } else {
                    defaultTask.run();
                    return;
                }
            case 13:
                FocusMeteringController focusController = (FocusMeteringController) this.first;
                Completer focusCompleter = (Completer) this.second;
                MeteringAction action = (MeteringAction) this.third;
                HandlerScheduler scheduler = focusController.scheduler;
                // An inactive camera fails the request at once with OperationCanceledException,
                // and no controller state changes.
                if (!focusController.isActive) {
                    focusCompleter.setException(new OperationCanceledException("Camera is not active."));
                    return;
                }
                Rect cropRegion = focusController.cameraControl.zoomControl.zoomImpl.getCropSensorRegion();
                Rational aspectRatio = focusController.previewAspectRatio;
                // Without a known preview aspect ratio, the crop region's own proportions are
                // used, so a 4000x3000 crop gives 4000/3000.
                if (aspectRatio == null) {
                    Rect cropRegion2 = focusController.cameraControl.zoomControl.zoomImpl.getCropSensorRegion();
                    aspectRatio = new Rational(cropRegion2.width(), cropRegion2.height());
                }
                // A camera that reports no maximum region count is treated as allowing zero
                // regions; the trailing 1, 2 and 4 go with the AF, AE and AWB points respectively.
                Integer maxAfRegions = focusController.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                List<MeteringRectangle> afRects = focusController.getMeteringRectangles(action.afPoints, maxAfRegions == null ? 0 : maxAfRegions.intValue(), aspectRatio, cropRegion, 1);
                Integer maxAeRegions = focusController.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                List<MeteringRectangle> aeRects = focusController.getMeteringRectangles(action.aePoints, maxAeRegions == null ? 0 : maxAeRegions.intValue(), aspectRatio, cropRegion, 2);
                Integer maxAwbRegions = focusController.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                List<MeteringRectangle> awbRects = focusController.getMeteringRectangles(action.awbPoints, maxAwbRegions != null ? maxAwbRegions.intValue() : 0, aspectRatio, cropRegion, 4);
                // The request fails only when all three lists are empty; one non-empty kind is
                // enough to proceed.
                if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                    focusCompleter.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    return;
                }
                // The previous run's result listener is detached first, so it cannot react to the
                // results of this run.
                focusController.cameraControl.sessionCallback.resultListeners.remove(focusController.sessionUpdateListener);
                Completer runningCompleter = focusController.runningCompleter;
                // A still-pending completer from an earlier start fails with a cancellation, so
                // only the newest request can complete normally.
                if (runningCompleter != null) {
                    runningCompleter.setException(new OperationCanceledException("Cancelled by another startFocusAndMetering()"));
                    focusController.runningCompleter = null;
                }
                focusController.cameraControl.sessionCallback.resultListeners.remove(null);
                // A pending auto-cancel from the previous run is cancelled so that it cannot end
                // this run.
                Future autoCancel = focusController.autoCancelHandle;
                if (autoCancel != null) {
                    autoCancel.cancel(true);
                    focusController.autoCancelHandle = null;
                }
                // From here on, the listener and timeout tasks created below complete this
                // completer.
                focusController.runningCompleter = focusCompleter;
                MeteringRectangle[] emptyRects = FocusMeteringController.EMPTY_RECTANGLES;
                MeteringRectangle[] afArray = afRects.toArray(emptyRects);
                MeteringRectangle[] aeArray = aeRects.toArray(emptyRects);
                MeteringRectangle[] awbArray = awbRects.toArray(emptyRects);
                CameraControlImpl control = focusController.cameraControl;
                // Before the new regions are stored, the previous listener, the auto-cancel and
                // the autofocus timeout are all cleared.
                control.sessionCallback.resultListeners.remove(focusController.sessionUpdateListener);
                Future autoCancel2 = focusController.autoCancelHandle;
                if (autoCancel2 != null) {
                    autoCancel2.cancel(true);
                    focusController.autoCancelHandle = null;
                }
                Future focusTimeout = focusController.autoFocusTimeoutHandle;
                if (focusTimeout != null) {
                    focusTimeout.cancel(true);
                    focusController.autoFocusTimeoutHandle = null;
                }
                // The arrays are built with the shared empty array as the toArray template, so an
                // empty list yields a zero-length array rather than null.
                focusController.afRegions = afArray;
                focusController.aeRegions = aeArray;
                focusController.awbRegions = awbArray;
                long sessionUpdateId;
                // With AF regions, AF moves into auto mode and is marked incomplete. The session
                // update id is later passed to the result listener.
                if (afArray.length > 0) {
                    focusController.isInAfAutoMode = true;
                    focusController.isAutoFocusCompleted = false;
                    sessionUpdateId = control.updateSessionConfig();
                    // The AF trigger request is sent only while the camera is still active; the AE
                    // mode is required at high priority, set to what getSupportedAeMode returns
                    // for CONTROL_AE_MODE_ON.
                    if (focusController.isActive) {
                        ImageReaderWrapper imageReaderWrapper = new ImageReaderWrapper();
                        imageReaderWrapper.count = focusController.template;
                        imageReaderWrapper.flag = true;
                        MutableOptions requestOptions = MutableOptions.create();
                        requestOptions.insertOption(CaptureRequestConfig.optionFor(CaptureRequest.CONTROL_AF_TRIGGER), CameraMetadata.CONTROL_AF_TRIGGER_START);
                        requestOptions.insertOptionWithPriority(CaptureRequestConfig.optionFor(CaptureRequest.CONTROL_AE_MODE), OptionPriority.HIGH_PRIORITY_REQUIRED, Integer.valueOf(CameraControlImpl.getSupportedAeMode(focusController.cameraControl.characteristics, CameraMetadata.CONTROL_AE_MODE_ON)));
                        imageReaderWrapper.addOptions(new CaptureRequestConfig(ImmutableOptions.copyOf(requestOptions)));
                        imageReaderWrapper.addCallback(new EmptyCaptureCallback());
                        focusController.cameraControl.submitCaptureRequests(Collections.singletonList(imageReaderWrapper.build()));
                    }
                } else {
                    // With no AF regions, focus counts as already completed, and no trigger
                    // request is sent.
                    focusController.isInAfAutoMode = false;
                    focusController.isAutoFocusCompleted = true;
                    sessionUpdateId = control.updateSessionConfig();
                }
                // The AF state starts from inactive for every new run, whichever branch was taken
                // above.
                focusController.currentAfState = CaptureResult.CONTROL_AF_STATE_INACTIVE;
                // True only when the supported AF mode for a request of AUTO is AUTO itself.
                boolean afAutoSupported = control.getSupportedAfMode(CameraMetadata.CONTROL_AF_MODE_AUTO) == CameraMetadata.CONTROL_AF_MODE_AUTO;
                FocusResultListener resultListener = new FocusResultListener(focusController, afAutoSupported, sessionUpdateId);
                focusController.sessionUpdateListener = resultListener;
                control.addCaptureResultListener(resultListener);
                // Incrementing the counter gives each run a distinct id; a counter of 3 becomes 4,
                // and both timeout tasks of this run carry 4.
                long timeoutId = focusController.focusTimeoutCounter + 1;
                focusController.focusTimeoutCounter = timeoutId;
                FocusTimeoutTask timeoutTask = new FocusTimeoutTask(0, timeoutId, focusController);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // The autofocus timeout is scheduled at a fixed 5000 ms on every run that gets
                // this far.
                focusController.autoFocusTimeoutHandle = scheduler.schedule(timeoutTask, 5000L, timeUnit);
                long autoCancelDuration = action.autoCancelDurationMillis;
                // Auto-cancel is scheduled only for a positive duration; zero or a negative value
                // leaves it unscheduled.
                if (autoCancelDuration > 0) {
                    focusController.autoCancelHandle = scheduler.schedule(new FocusTimeoutTask(1, timeoutId, focusController), autoCancelDuration, timeUnit);
                    return;
                }
                return;
            case 14:
                SessionCallbackAdapter callbackAdapter = (SessionCallbackAdapter) this.first;
                callbackAdapter.callback.onSurfacePrepared((CameraCaptureSession) this.second, (Surface) this.third);
                return;
            case 15:
                Result resultCallback = (Result) this.first;
                UrlLauncher urlLauncher = (UrlLauncher) this.second;
                String url = (String) this.third;
                try {
                    // The launcher's activity is used when set, otherwise the context from
                    // ContextHolder.
                    ContextWrapper context = urlLauncher.activity;
                    // Uri.parse accepts any string; if no activity can handle the intent,
                    // startActivity throws and the failure is reported as an error result.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    intent.addCategory("android.intent.category.BROWSABLE");
                    // Without an activity context the browser has to start in a new task.
                    if (context == null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    if (context == null) {
                        context = ContextHolder.get();
                    }
                    context.startActivity(intent);
                    // Success is reported only after startActivity returns without throwing.
                    resultCallback.success(Boolean.TRUE);
                    return;
                } catch (Throwable error) {
                    // Any throwable, including one from a null fallback context, becomes an error
                    // result with code "error" and the exception's message.
                    resultCallback.error("error", error.getMessage(), null);
                    return;
                }
            default:
                // Reached by every kind without its own case; it logs at debug level and removes
                // the entry from the monitor's listeners.
                RequestMonitor requestMonitor = (RequestMonitor) this.first;
                RequestListener requestListener = (RequestListener) this.second;
                ListenerEntry listenerEntry = (ListenerEntry) this.third;
                Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + requestMonitor);
                requestMonitor.listeners.remove(listenerEntry);
                return;
        }
    }

    /**
     * kind is the last argument here; EmojiInitializer.load passes 0 to start the emoji load.
     */
    public TaskRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 9, so run initialises the DualProcessor's renderer with the dynamic range and
     * then completes the completer.
     */
    public TaskRunner(DualProcessor dualProcessor, DynamicRange dynamicRange, Completer completer) {
        this.kind = 9;
        this.first = dualProcessor;
        this.second = dynamicRange;
        this.third = completer;
    }

    /**
     * Fixes kind 11, the DefaultProcessor counterpart of kind 9.
     */
    public TaskRunner(DefaultProcessor defaultProcessor, DynamicRange dynamicRange, Completer completer) {
        this.kind = 11;
        this.first = defaultProcessor;
        this.second = dynamicRange;
        this.third = completer;
    }
}
