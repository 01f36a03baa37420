/*
 * Each test builds a SwitchingCallback around different collaborators and a small integer, then
 * drives one entry point (apply, applyRenderConfig or attach) and checks what reaches those
 * collaborators. Results come back as ListenableResult or Completer futures. The failure helper
 * unwraps the cause of a failed one, so each test can assert on the exception itself.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.view.Surface;

import async.ListenableResult;
import camera2.CaptureSession;
import camera2.FocusControl;
import camera2.OpenedCamera;
import camera2.SyncSession;
import core.LinkedSurface;
import core.SurfaceClosedException;
import futures.Completer;
import gl.InputFormat;
import internal.CameraControlImpl;
import processing.DefaultProcessor;
import processing.ShaderRenderer;
import surfaceprocessing.DualProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class SwitchingCallbackCameraTest {

    /**
     * Counts useShader calls while still delegating to ShaderRenderer, so a test can tell whether
     * a render config change reapplied the shader or was skipped.
     */
    static final class CountingRenderer extends ShaderRenderer {
        int shaderUses;

        CountingRenderer() {
            super("shader");
        }

        @Override public void useShader(Object shader) {
            shaderUses++;
            super.useShader(shader);
        }
    }

    /**
     * Blocks on get and returns the cause from the ExecutionException. A result that completes
     * normally raises AssertionError instead, so callers never need a separate success check.
     */
    static Throwable failure(ListenableResult result) throws InterruptedException {
        try {
            result.get();
            throw new AssertionError("not failed");
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void surfaceListFailsWhenEmptyOrHoldingANullElseCompletes() throws Exception {
        LinkedSurface s0 = new LinkedSurface(new Surface(new SurfaceTexture(0)));
        LinkedSurface s1 = new LinkedSurface(new Surface(new SurfaceTexture(1)));
        SwitchingCallback callback = new SwitchingCallback(new SyncSession(), 0, new ArrayList<>(List.of(s0, s1)));

        // An empty list fails the returned result with IllegalArgumentException rather than
        // throwing out of apply.
        Throwable empty = failure(callback.apply(List.of()));
        assertTrue(empty instanceof IllegalArgumentException);
        assertEquals("Unable to open capture session without surfaces", empty.getMessage());
        // With a null at index 1, the failure is a SurfaceClosedException that names s1, the
        // second surface given to the constructor.
        SurfaceClosedException closed = (SurfaceClosedException) failure(callback.apply(Arrays.asList("a", null)));
        assertEquals("Surface closed", closed.getMessage());
        assertSame(s1, closed.surface);
        List<Object> results = Arrays.asList("a", "b");
        // A list without nulls completes with the very same list instance.
        assertSame(results, callback.apply(results).get());
    }

    @Test
    public void kind16StopsTheSessionThenReleasesTheSurface() {
        LinkedSurface surface = new LinkedSurface(new Surface(new SurfaceTexture(0)));
        List<Boolean> validAtStop = new ArrayList<>();
        // The overridden stop records whether the surface is still valid at that moment, which
        // shows the order of the two steps.
        CaptureSession session = new CaptureSession() {
            @Override public void stop() {
                validAtStop.add(surface.surface.isValid());
                super.stop();
            }
        };
        ListenableResult result = new SwitchingCallback(session, 16, surface).apply(null);
        // One entry, true: stop ran once, and it ran before the release that leaves the surface
        // invalid on the next line.
        assertEquals(List.of(true), validAtStop);
        assertFalse(surface.surface.isValid());
        // The returned result is the session's own stop future, and it is already done here.
        assertSame(session.stopFuture(), result);
        assertTrue(result.isDone());
    }

    @Test
    public void renderConfigPicksYuvOnlyWhenBothAskAndReappliesTheShaderOnChange() throws Exception {
        CountingRenderer renderer = new CountingRenderer();
        DefaultProcessor processor = new DefaultProcessor(Runnable::run, renderer);
        // Both callbacks share one processor and renderer; only the flag passed to OpenedCamera
        // differs, and it is true for yuvCamera.
        SwitchingCallback yuvCamera = new SwitchingCallback(processor, 0, new SurfaceRequestHandle(new OpenedCamera("info", true)));
        SwitchingCallback plainCamera = new SwitchingCallback(processor, 0, new SurfaceRequestHandle(new OpenedCamera("info", false)));

        // Checks come first: before init nothing changes.
        assertThrows(IllegalStateException.class, () -> yuvCamera.applyRenderConfig(new FrameConfig(true)));
        // Even after init, a call from a thread other than the one that ran init is refused.
        renderer.init(new DynamicRange());
        Thread other = new Thread(() -> assertThrows(IllegalStateException.class,
            () -> yuvCamera.applyRenderConfig(new FrameConfig(true))));
        other.start();
        other.join();
        // Neither refused call changed the input format or touched the shader.
        assertEquals(InputFormat.DEFAULT, renderer.inputFormat);
        assertEquals(0, renderer.shaderUses);

        // YUV needs both the camera flag and the frame config. Either one alone leaves the format
        // at DEFAULT, and with the format unchanged no shader is applied.
        plainCamera.applyRenderConfig(new FrameConfig(true));
        yuvCamera.applyRenderConfig(new FrameConfig(false));
        assertEquals(0, renderer.shaderUses);
        yuvCamera.applyRenderConfig(new FrameConfig(true));
        // The repeated YUV request leaves shaderUses at 1, while the later switch back to DEFAULT
        // raises it to 2, so an unchanged format does not reapply the shader.
        yuvCamera.applyRenderConfig(new FrameConfig(true));
        assertEquals(InputFormat.YUV, renderer.inputFormat);
        assertEquals(1, renderer.shaderUses);
        assertEquals(InputFormat.YUV, renderer.programFormat);
        assertEquals("shader", renderer.programShader);
        plainCamera.applyRenderConfig(new FrameConfig(true));
        assertEquals(InputFormat.DEFAULT, renderer.inputFormat);
        assertEquals(2, renderer.shaderUses);
    }

    @Test
    public void attachHandsTheCompleterToEachKindsWork() throws Exception {
        // The runtime's executor only collects tasks, so init does nothing until the test runs the
        // queued task itself.
        List<Runnable> queued = new ArrayList<>();
        CameraRuntime runtime = new CameraRuntime(queued::add);
        Completer init = new Completer();
        // attach returns a label for the work it started. Here it is a fixed string, while the
        // surface-recreation label below embeds the request's hashCode.
        assertEquals("CameraX initInternal",
            new SwitchingCallback(runtime, 0, RuntimeEnvironment.getApplication()).attach(init));
        assertTrue(queued.get(0) instanceof InitTask);
        queued.get(0).run();
        assertNull(init.get());
        // Init completes with null, and the runtime ends up with no camera ids in this
        // environment.
        assertEquals(0, runtime.cameraIds.length);

        SurfaceRequestHandle request = new SurfaceRequestHandle(new OpenedCamera("info", true));
        AtomicReference<Object> ref = new AtomicReference<>();
        Completer surface = new Completer();
        // For kind 2, the completer is stored into the given AtomicReference.
        assertEquals("SurfaceRequest-surface-recreation(" + request.hashCode() + ")",
            new SwitchingCallback(request, 2, ref).attach(surface));
        assertSame(surface, ref.get());

        ShaderRenderer single = new ShaderRenderer("s");
        Completer singleInit = new Completer();
        DynamicRange range = new DynamicRange();
        // Both processor types run renderer init through Runnable::run, so each completer is
        // already done when attach returns.
        assertEquals("Init GlRenderer", new SwitchingCallback(new DefaultProcessor(Runnable::run, single), range).attach(singleInit));
        assertNull(singleInit.get());
        assertSame(range, single.dynamicRange);
        ShaderRenderer dual = new ShaderRenderer("s");
        Completer dualInit = new Completer();
        assertEquals("Init GlRenderer", new SwitchingCallback(new DualProcessor(Runnable::run, dual), range).attach(dualInit));
        assertNull(dualInit.get());
        assertTrue(dual.initialized);

        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        org.robolectric.Shadows.shadowOf(chars).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        List<Runnable> cameraQueue = new ArrayList<>();
        FocusControl focus = new FocusControl(new CameraControlImpl(chars), null, cameraQueue::add);
        Completer metering = new Completer();
        // Metering work is posted to the camera queue. Running it with no active camera fails the
        // completer with "Camera is not active.".
        assertEquals("startFocusAndMetering",
            new SwitchingCallback(focus, 5, new MeteringAction(List.of(), List.of(), List.of(), 0)).attach(metering));
        cameraQueue.get(0).run();
        assertEquals("Camera is not active.", failure(metering).getMessage());
    }
}
