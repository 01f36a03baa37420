/*
 * Checks the TaskRunner kinds tied to the camera and surface code by building each runner with its
 * operands and a kind number, then calling run on the test thread. Focus-and-metering runs (kind
 * 13) use a FocusMeteringController built over shadowed camera characteristics. These give a 4000
 * by 3000 active array, AF and AE mode lists and, optionally, one AF and one AE region. A
 * RecordingScheduler keeps scheduled work as task and delay pairs instead of posting it, so tests
 * read the delays directly and use the returned Completers as cancelable handles. The failure
 * helper unwraps the ExecutionException of a failed Completer.
 */
package emojicompat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.bridge.DynamicRange;
import app.bridge.MeteringAction;
import core.CaptureSettings;
import core.OptionPriority;
import core.ResultHolder;
import core.StateHolder;
import futures.Completer;
import internal.CameraControlImpl;
import internal.EmptyCaptureCallback;
import internal.FocusMeteringController;
import internal.FocusTimeoutTask;
import internal.RequestListener;
import internal.SessionCallback;
import monitor.RequestMonitor;
import options.CaptureRequestConfig;
import processing.DefaultProcessor;
import processing.ShaderRenderer;
import requests.ListenerEntry;
import scheduling.HandlerScheduler;
import session.SessionCallbackAdapter;
import surfaceprocessing.DualProcessor;
import surfaceprocessing.OutputEdge;
import surfaceprocessing.ProcessorNode;
import transition.TransitionController;
import transition.TransitionEffect;
import transition.TransitionOperation;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerCameraTest {

    /** Records what is scheduled instead of posting it. */
    static final class RecordingScheduler extends HandlerScheduler {
        /**
         * Each entry holds the task and its delay converted to milliseconds.
         */
        final List<Object[]> scheduled = new ArrayList<>();

        RecordingScheduler() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override public Future schedule(Runnable task, long delay, TimeUnit unit) {
            scheduled.add(new Object[] {task, unit.toMillis(delay)});
            // A fresh Completer that nothing completes serves as the handle, and cancelling it
            // marks only that Completer.
            return new Completer();
        }
    }

    /**
     * Expects a completer that has already failed: it returns the cause of the ExecutionException
     * and fails if get returns a value.
     */
    static Throwable failure(Completer completer) throws InterruptedException {
        try {
            completer.get();
            throw new AssertionError("not failed");
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    static FocusMeteringController controller(boolean regions) {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(chars).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        Shadows.shadowOf(chars).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {0, 1, 2});
        Shadows.shadowOf(chars).set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] {0, 1, 4});
        // The AF and AE region maxima are set only when regions is true, and AWB never gets one.
        if (regions) {
            Shadows.shadowOf(chars).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
            Shadows.shadowOf(chars).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1);
        }
        FocusMeteringController controller = new FocusMeteringController(new CameraControlImpl(chars), new RecordingScheduler());
        // The controller is marked active with template 2, which each submitted request is
        // expected to carry.
        controller.isActive = true;
        controller.template = 2;
        return controller;
    }

    static void focus(FocusMeteringController controller, Completer completer, MeteringAction action) {
        // Kind 13 is the focus-and-metering run, and it executes synchronously here.
        new TaskRunner(controller, completer, action, 13).run();
    }

    @Test
    public void kind1CompletesTheFutureWithTheListOrTheFailure() throws Exception {
        ResultHolder ok = new ResultHolder(new Completer());
        List<String> list = List.of("a");
        // A null first operand means success, so the future completes with the list object itself.
        new TaskRunner(null, ok, list, 1).run();
        assertSame(list, ok.future.get());
        ResultHolder failed = new ResultHolder(new Completer());
        RuntimeException error = new RuntimeException();
        // A non-null throwable fails the future with that same object.
        new TaskRunner(error, failed, list, 1).run();
        assertSame(error, failure(failed.future));
    }

    @Test
    public void kinds8And12RunTheFallbackOnceReleasedAndRendererInitReportsThroughTheCompleter() throws Exception {
        List<String> ran = new ArrayList<>();
        DualProcessor dual = new DualProcessor(Runnable::run, new ShaderRenderer("s"));
        DefaultProcessor single = new DefaultProcessor(Runnable::run, new ShaderRenderer("s"));
        // Before release each processor runs the task, and after release it runs the fallback.
        // Runnable::run executes both inline, so ran records the exact order.
        dual.execute(() -> ran.add("dual task"), () -> ran.add("dual fallback"));
        single.execute(() -> ran.add("task"), () -> ran.add("fallback"));
        dual.released = true;
        single.released = true;
        dual.execute(() -> ran.add("dual task"), () -> ran.add("dual fallback"));
        single.execute(() -> ran.add("task"), () -> ran.add("fallback"));
        assertEquals(List.of("dual task", "task", "dual fallback", "fallback"), ran);

        DynamicRange range = new DynamicRange();
        Completer first = new Completer();
        // The first init sets the renderer's dynamic range and completes the completer with null.
        new TaskRunner(dual, range, first).run();
        assertNull(first.get());
        assertSame(range, dual.renderer.dynamicRange);
        Completer again = new Completer();
        // A second init on the same renderer fails the completer with IllegalStateException.
        new TaskRunner(dual, range, again).run();
        // Kind 11 takes the same path through SwitchingCallback.attach (SwitchingCallbackCameraTest).
        assertTrue(failure(again) instanceof IllegalStateException);
    }

    @Test
    public void kinds10And14PassTheirValuesOn() {
        ProcessorNode node = new ProcessorNode();
        OutputEdge input = new OutputEdge();
        OutputEdge output = new OutputEdge();
        // Kind 10 sets the node's input edge and puts the entry's key and edge into its outputs
        // map.
        new TaskRunner(node, input, new AbstractMap.SimpleEntry<>("preview", output), 10).run();
        assertSame(input, node.input);
        assertEquals(Map.of("preview", output), node.outputs);

        List<Surface> prepared = new ArrayList<>();
        CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
            @Override public void onConfigured(CameraCaptureSession session) {
            }

            @Override public void onConfigureFailed(CameraCaptureSession session) {
            }

            @Override public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
                prepared.add(surface);
            }
        };
        Surface surface = new Surface(new SurfaceTexture(0));
        // Kind 14 forwards the surface through the adapter to the wrapped callback's
        // onSurfacePrepared, with a null second operand.
        new TaskRunner(new SessionCallbackAdapter(callback), null, surface, 14).run();
        assertEquals(List.of(surface), prepared);
    }

    @Test
    public void kind13FailsOnAnInactiveCameraOrWithNoSupportedPoint() throws Exception {
        List<PointF> center = List.of(new PointF(0.5f, 0.5f));
        FocusMeteringController inactive = controller(true);
        // Inactivity is checked first: the completer fails and no running completer is recorded.
        inactive.isActive = false;
        Completer first = new Completer();
        focus(inactive, first, new MeteringAction(center, center, center, 0));
        assertEquals("Camera is not active.", failure(first).getMessage());
        assertNull(inactive.runningCompleter);

        FocusMeteringController noRegions = controller(false);
        Completer second = new Completer();
        // With no regions, the center point is unsupported for AF, AE and AWB alike, so the run
        // fails before submitting any request.
        focus(noRegions, second, new MeteringAction(center, center, center, 0));
        assertEquals("None of the specified AF/AE/AWB MeteringPoints is supported on this camera.", failure(second).getMessage());
        assertTrue(noRegions.cameraControl.submittedRequests.isEmpty());
    }

    @Test
    public void kind13ReplacesTheRunningFocusAndSendsTheTriggerRequest() throws Exception {
        FocusMeteringController controller = controller(true);
        RecordingScheduler scheduler = (RecordingScheduler) controller.scheduler;
        // These stand for a previous run and its timeout and auto-cancel handles, which the new
        // run must fail and cancel.
        Completer old = new Completer();
        Completer oldTimeout = new Completer();
        Completer oldCancel = new Completer();
        controller.runningCompleter = old;
        controller.autoFocusTimeoutHandle = oldTimeout;
        controller.autoCancelHandle = oldCancel;
        Completer run = new Completer();
        List<PointF> center = List.of(new PointF(0.5f, 0.5f));
        // AF and AE points at the center, no AWB points, and auto-cancel after 3000 ms.
        focus(controller, run, new MeteringAction(center, center, List.of(), 3000));

        assertEquals("Cancelled by another startFocusAndMetering()", failure(old).getMessage());
        assertTrue(oldTimeout.isCancelled() && oldCancel.isCancelled());
        assertSame(run, controller.runningCompleter);
        // The center maps to (2000, 1500) on the 4000 by 3000 array. The region is 15 percent of
        // each side, 600 by 450, so x spans 1700 to 2300 and y spans 1275 to 1725.
        assertEquals(new Rect(1700, 1275, 2300, 1725), controller.afRegions[0].getRect());
        // AWB gets no region because the action gave no AWB point.
        assertEquals(1, controller.aeRegions.length);
        assertEquals(0, controller.awbRegions.length);
        assertTrue(controller.isInAfAutoMode);
        assertFalse(controller.isAutoFocusCompleted);

        // The one trigger request is repeating and uses template 2, AF trigger 1 and AE mode 1 at
        // HIGH_PRIORITY_REQUIRED, with an EmptyCaptureCallback as its only callback.
        CaptureSettings request = controller.cameraControl.submittedRequests.get(0);
        assertEquals(1, controller.cameraControl.submittedRequests.size());
        assertEquals(2, request.template);
        assertTrue(request.repeating);
        assertEquals(1, request.options.valueOf(CaptureRequestConfig.optionFor(CaptureRequest.CONTROL_AF_TRIGGER)));
        assertEquals(1, request.options.valueOf(CaptureRequestConfig.optionFor(CaptureRequest.CONTROL_AE_MODE)));
        assertEquals(OptionPriority.HIGH_PRIORITY_REQUIRED, request.options.priorityOf(CaptureRequestConfig.optionFor(CaptureRequest.CONTROL_AE_MODE)));
        assertEquals(1, request.callbacks.size());
        assertTrue(request.callbacks.iterator().next() instanceof EmptyCaptureCallback);

        // The AF state restarts at 0, and the run counter advances to 1.
        assertEquals(0, controller.currentAfState);
        assertEquals(1, controller.focusTimeoutCounter);
        // The session update listener is the only result listener, with update id 1 and auto AF
        // supported.
        assertEquals(Set.of(controller.sessionUpdateListener), controller.cameraControl.sessionCallback.resultListeners);
        assertTrue(controller.sessionUpdateListener.afAutoSupported);
        assertEquals(1, controller.sessionUpdateListener.sessionUpdateId);
        // Two tasks are scheduled: the AF timeout after 5000 ms (kind 0) and the auto-cancel after
        // the action's 3000 ms (kind 1).
        assertEquals(2, scheduler.scheduled.size());
        assertEquals(5000L, scheduler.scheduled.get(0)[1]);
        assertEquals(0, ((FocusTimeoutTask) scheduler.scheduled.get(0)[0]).kind);
        assertEquals(3000L, scheduler.scheduled.get(1)[1]);
        assertEquals(1, ((FocusTimeoutTask) scheduler.scheduled.get(1)[0]).kind);

        // Without AF points and with no auto-cancel: AF counts as done, no trigger, one timeout.
        // A 16:9 preview shows the middle three quarters of the 4:3 crop's height.
        controller.previewAspectRatio = new Rational(16, 9);
        Completer next = new Completer();
        // Only an AE point, at the top center, and no auto-cancel.
        focus(controller, next, new MeteringAction(List.of(), List.of(new PointF(0.5f, 0f)), List.of(), 0));
        assertEquals("Cancelled by another startFocusAndMetering()", failure(run).getMessage());
        assertEquals(new Rect(1700, 150, 2300, 600), controller.aeRegions[0].getRect());
        assertFalse(controller.isInAfAutoMode);
        assertTrue(controller.isAutoFocusCompleted);
        assertArrayEquals(FocusMeteringController.EMPTY_RECTANGLES, controller.afRegions);
        // There is still only one request, because no AF points means no trigger is sent.
        assertEquals(1, controller.cameraControl.submittedRequests.size());
        // Only the timeout is added, and its run id 2 matches this second run.
        assertEquals(3, scheduler.scheduled.size());
        assertEquals(2L, ((FocusTimeoutTask) scheduler.scheduled.get(2)[0]).runId);
    }

    @Test
    public void kind13CompletesOnTheCaptureResultThatSettlesAf() throws Exception {
        List<PointF> center = List.of(new PointF(0.5f, 0.5f));
        // The test runs once per locked AF state, with a new controller each time.
        for (int locked : new int[] {CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED, CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED}) {
            FocusMeteringController controller = controller(true);
            Completer run = new Completer();
            focus(controller, run, new MeteringAction(center, List.of(), List.of(), 0));
            Future timeout = controller.autoFocusTimeoutHandle;
            SessionCallback session = controller.cameraControl.sessionCallback;
            // An active scan leaves the run pending.
            session.onCaptureResult(TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN).build());
            assertFalse(run.isDone());
            session.onCaptureResult(TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AF_STATE, locked).build());
            // A locked state completes the run, with true only for the focused lock, then cancels
            // the timeout and removes the result listener.
            assertEquals(locked == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED, run.get());
            assertEquals(locked, controller.currentAfState);
            assertNull(controller.runningCompleter);
            assertTrue(timeout.isCancelled());
            assertTrue(session.resultListeners.isEmpty());
        }

        // With only AE points AF counts as settled: the first result ends the run unfocused.
        FocusMeteringController controller = controller(true);
        Completer run = new Completer();
        // With AE points only, AF counts as settled from the start.
        focus(controller, run, new MeteringAction(List.of(), center, List.of(), 0));
        // A result with no AF state still ends the run, with false.
        controller.cameraControl.sessionCallback.onCaptureResult(TotalCaptureResultBuilder.newBuilder().build());
        assertEquals(false, run.get());
    }

    @Test
    public void kinds2And3AndTheDefaultKind() {
        LiveData a = new LiveData();
        LiveData b = new LiveData();
        List<StateHolder> holders = new ArrayList<>();
        // Two holders, each pairing a package name with its own LiveData.
        for (Object[] pair : new Object[][] {{"a", a}, {"b", b}}) {
            holders.add(new StateHolder() {
                @Override public String getPackageName() {
                    return (String) pair[0];
                }

                @Override public LiveData getStateData() {
                    return (LiveData) pair[1];
                }
            });
        }
        Observer observer = new Observer() { };
        // Kind 2 adds the observer only to the LiveData of the holder whose package name matches,
        // and "z" matches neither holder.
        new TaskRunner(new ArrayList<>(holders), observer, "z", 2).run();
        new TaskRunner(new ArrayList<>(holders), observer, "b", 2).run();
        assertTrue(a.observers.isEmpty());
        assertEquals(Set.of(observer), b.observers);

        List<String> order = new ArrayList<>();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override public void endViewTransition(View view) {
                order.add("end");
                super.endViewTransition(view);
            }
        };
        TransitionController controller = new TransitionController() {
            @Override public void onEffectFinished(TransitionEffect effect) {
                order.add("finished");
                super.onEffectFinished(effect);
            }
        };
        TransitionEffect effect = new TransitionEffect(new TransitionOperation(controller));
        controller.runningEffects.add(effect);
        // Kind 3 ends the view transition on the parent first, then reports the effect finished,
        // which removes it from the running effects.
        new TaskRunner(parent, new View(RuntimeEnvironment.getApplication()), effect, 3).run();
        assertEquals(List.of("end", "finished"), order);
        assertTrue(controller.runningEffects.isEmpty());

        RequestMonitor monitor = new RequestMonitor();
        ListenerEntry done = new ListenerEntry();
        ListenerEntry pending = new ListenerEntry();
        monitor.listeners.add(done);
        monitor.listeners.add(pending);
        // Kind 16 removes the given entry from the monitor's listeners and keeps the rest in
        // order.
        new TaskRunner(monitor, new RequestListener(), done, 16).run();
        assertEquals(List.of(pending), monitor.listeners);
    }
}
