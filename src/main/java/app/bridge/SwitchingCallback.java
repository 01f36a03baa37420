/*
 * Packs many small callbacks into one class. The constructor stores an int kind and two objects,
 * and each interface method switches on kind to decide what the two objects are and what to do
 * with them. The branches cover image-availability forwarding for ImageReaderWrapper, surface-list
 * checks and session shutdown for capture sessions, Sentry scope and trace-baggage handling, GL
 * renderer setup, and completer-based async starts that return a label. deriveKey, d,
 * applyRenderConfig and g ignore kind and always read first and second as one fixed pair of types.
 */
package app.bridge;

import android.content.Context;
import android.os.SystemClock;

import async.ListenableResult;
import camera2.CaptureSession;
import camera2.FocusControl;
import camera2.SyncSession;
import io.flutter.plugin.common.MethodChannel.Result;
import concurrent.CompleterCallback;
import core.ImageAvailableListener;
import core.ImageSource;
import core.LinkedSurface;
import core.SurfaceClosedException;
import crypto.KeySource;
import surfaceprocessing.DualProcessor;
import futures.AsyncTransform;
import futures.Completer;
import futures.FutureUtil;
import futures.ImmediateResult;
import gl.GlChecks;
import gl.InputFormat;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.flutter.SentryFlutterPlugin;
import keys.KeyParser;
import keys.SecretAccess;
import processing.DefaultProcessor;
import processing.ShaderRenderer;
import emojicompat.TaskRunner;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One callback object serving several interfaces; {@code kind} selects which behaviour runs.
 */
public final class SwitchingCallback implements
    CompleterCallback, ImageAvailableListener, io.sentry.d1_2, io.sentry.n2, io.sentry.l2_2, AsyncTransform {

    /**
     * Selects the branch in each switching method; any kind not named in a switch falls to that
     * switch's default branch.
     */
    public final int kind;
    /**
     * first and second are cast to whatever the chosen branch needs, so a mismatch with kind
     * throws ClassCastException at that cast.
     */
    public final Object first;
    public final Object second;

    public SwitchingCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Parses the key source's value using the secret obtained from second; a
     * GeneralSecurityException from parse propagates to the caller.
     */
    public Object deriveKey(KeySource source)
        throws GeneralSecurityException {
        return ((KeyParser) this.first).parse(source.value(), ((SecretAccess) this.second).get());
    }

    @Override
    public ListenableResult apply(Object obj) {
        switch (this.kind) {
            case 16:
                CaptureSession session = (CaptureSession) this.first;
                LinkedSurface surface = (LinkedSurface) this.second;
                // The incoming value is unused. stop is called before the surface is released, and
                // the session's stop future is returned.
                Void ignored = (Void) obj;
                session.stop();
                surface.release();
                return session.stopFuture();
            default:
                SyncSession syncSession = (SyncSession) this.first;
                ArrayList surfaces = (ArrayList) this.second;
                List results = (List) obj;
                CameraLog.debug("SyncCaptureSessionBase", "[" + syncSession + "] getSurface done with results: " + results);
                // An empty list gives an immediate result carrying IllegalArgumentException,
                // before any null check.
                if (results.isEmpty()) {
                    return new ImmediateResult(1,
                        new IllegalArgumentException("Unable to open capture session without surfaces"));
                }
                // Any null entry fails, and the first null's index picks the surface named in the
                // exception; for example, results [a, null, null] reports surfaces.get(1).
                if (!results.contains(null)) {
                    return FutureUtil.completed(results);
                }
                return new ImmediateResult(1,
                    new SurfaceClosedException("Surface closed", (LinkedSurface) surfaces.get(results.indexOf(null))));
        }
    }

    @Override
    public void onImageAvailable(ImageSource source) {
        switch (this.kind) {
            // Hands the listener the wrapper instead of the source argument, so it acquires
            // through the wrapper's counting path.
            case 1:
                ImageReaderWrapper wrapper = (ImageReaderWrapper) this.first;
                ImageAvailableListener listener = (ImageAvailableListener) this.second;
                // getClass() throws NullPointerException if first is null, before the listener is
                // called.
                wrapper.getClass();
                listener.onImageAvailable(wrapper);
                return;
            default:
                // The incoming source argument is ignored, and the reader stored at construction
                // is passed on instead.
                ImageSource reader = (ImageSource) this.first;
                ImageAvailableListener target = (ImageAvailableListener) this.second;
                reader.getClass();
                target.onImageAvailable(reader);
                return;
        }
    }

    @Override
    public void c(io.sentry.p0_2 scope) {
        switch (this.kind) {
            case 6:
                // Copies the scope's b and r fields out through the two holders.
                AtomicReference userHolder = (AtomicReference) this.first;
                AtomicReference replayIdHolder = (AtomicReference) this.second;
                userHolder.set(((io.sentry.m2_2) scope).b);
                replayIdHolder.set(((io.sentry.m2_2) scope).r);
                return;
            case 9:
                io.sentry.android.core.internal.gestures.f_2 gestures = (io.sentry.android.core.internal.gestures.f_2) this.first;
                io.sentry.u0_2 transaction = (io.sentry.u0_2) this.second;
                io.sentry.m2_2 currentScope = (io.sentry.m2_2) scope;
                // Holding the scope's m lock makes the null test and the d call one step for any
                // code that also locks m, so an existing binding is not overwritten.
                synchronized (currentScope.m) {
                    if (currentScope.a == null) {
                        currentScope.d(transaction);
                    } else {
                        gestures.c.getLogger().log(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
                    }
                }
                return;
            default:
                // Any other kind passes the String, the Flutter Result and the scope on to
                // SentryFlutterPlugin.a.
                SentryFlutterPlugin.a((String) this.first, (Result) this.second, scope);
                return;
        }
    }

    @Override
    public void d(com.squareup.wire.m_2 holder) {
        SentryOptions options = (SentryOptions) this.first;
        io.sentry.p0_2 scope = (io.sentry.p0_2) this.second;
        // The baggage is created on first use and stored back into U, so later calls with the same
        // holder reuse it.
        TraceBaggage baggage = (TraceBaggage) holder.U;
        if (baggage == null) {
            baggage = new TraceBaggage(options.getLogger());
            holder.U = baggage;
        }
        // Filling runs only while mutable is true and then clears it, so a given baggage is filled
        // at most once.
        if (baggage.mutable) {
            com.squareup.wire.m_2 propagation = ((io.sentry.m2_2) scope).q;
            io.sentry.protocol.e0_2 user = ((io.sentry.m2_2) scope).b;
            io.sentry.protocol.SentryId replayId = ((io.sentry.m2_2) scope).r;
            baggage.set("sentry-trace_id", ((io.sentry.protocol.SentryId) propagation.S).toString());
            // Sentry's own DSN parse: a missing or invalid DSN throws IllegalArgumentException.
            new io.sentry.RequestDetailsResolver(options);
            // Takes the DSN's user-info part up to the first colon; for example, user info
            // "abc:def" gives "abc", and with no colon the whole user info is used.
            baggage.set("sentry-public_key", java.net.URI.create(options.getDsn()).getUserInfo().split(":")[0]);
            baggage.set("sentry-release", options.getRelease());
            baggage.set("sentry-environment", options.getEnvironment());
            // replay_id is written only when the value differs from SentryId.EMPTY_ID.
            if (!io.sentry.protocol.SentryId.EMPTY_ID.equals(replayId)) {
                baggage.set("sentry-replay_id", replayId.toString());
            }
            // user_segment is set to null when the scope has no user.
            baggage.set("sentry-user_segment", user != null ? TraceBaggage.userSegment(user) : null);
            // These three keys are set explicitly to null.
            baggage.set("sentry-transaction", null);
            baggage.set("sentry-sample_rate", null);
            baggage.set("sentry-sampled", null);
            baggage.mutable = false;
        }
    }

    public void applyRenderConfig(FrameConfig config) {
        DefaultProcessor processor = (DefaultProcessor) this.first;
        SurfaceRequestHandle request = (SurfaceRequestHandle) this.second;
        processor.getClass();
        InputFormat format = InputFormat.DEFAULT;
        // YUV input is chosen only when the camera supports it and the config asks for it;
        // otherwise the format stays DEFAULT.
        if (request.camera.supportsYuv() && config.yuv) {
            format = InputFormat.YUV;
        }
        ShaderRenderer renderer = processor.renderer;
        // Checks that the renderer is initialized and that this runs on its GL thread before
        // shader state is touched.
        GlChecks.checkInitialized(renderer.initialized, true);
        GlChecks.checkThread(renderer.glThread);
        // The shader is re-applied only when the format actually changes, so repeated calls with
        // the same config do no GL work.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.useShader(renderer.shader);
        }
    }

    @Override
    public Object attach(Completer completer) {
        // Each branch hands the completer to some work and returns a short label string.
        switch (this.kind) {
            case 0:
                CameraRuntime runtime = (CameraRuntime) this.first;
                Context context = (Context) this.second;
                Executor executor = runtime.executor;
                // The start time is read here, on the calling thread before the task is queued,
                // and is passed to InitTask.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new InitTask(runtime, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            case 2:
                SurfaceRequestHandle request = (SurfaceRequestHandle) this.first;
                ((AtomicReference) this.second).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            case 13:
                DefaultProcessor processor = (DefaultProcessor) this.first;
                DynamicRange dynamicRange = (DynamicRange) this.second;
                // Cases 13 and 15 match apart from the processor type: a TaskRunner holding the
                // processor, the dynamic range and the completer goes to that processor's execute.
                processor.execute(new TaskRunner(processor, dynamicRange, completer), new io.sentry.android.ndk.g_2(1));
                return "Init GlRenderer";
            case 15:
                DualProcessor dualProcessor = (DualProcessor) this.first;
                DynamicRange dualRange = (DynamicRange) this.second;
                dualProcessor.execute(new TaskRunner(dualProcessor, dualRange, completer), new io.sentry.android.ndk.g_2(1));
                return "Init GlRenderer";
            default:
                FocusControl focusControl = (FocusControl) this.first;
                MeteringAction action = (MeteringAction) this.second;
                // Every kind other than 0, 2, 13 and 15 lands here and queues the
                // focus-and-metering task on the focus control's executor.
                focusControl.executor.execute(new TaskRunner(focusControl, completer, action, 13));
                return "startFocusAndMetering";
        }
    }

    @Override
    public Object g() {
        io.sentry.JsonObjectDeserializer deserializer = (io.sentry.JsonObjectDeserializer) this.first;
        io.sentry.k1_2 reader = (io.sentry.k1_2) this.second;
        // getClass() throws NullPointerException if first is null.
        deserializer.getClass();
        try {
            // Tries M, then L if M throws any exception, then N if L throws; an exception from N
            // propagates.
            return ((io.sentry.vendor.gson.stream.a_2) reader.S).M();
        } catch (Exception e) {
            try {
                return ((io.sentry.vendor.gson.stream.a_2) reader.S).L();
            } catch (Exception e2) {
                return ((io.sentry.vendor.gson.stream.a_2) reader.S).N();
            }
        }
    }

    /**
     * Fixes kind 13, the attach branch for a DefaultProcessor.
     */
    public SwitchingCallback(DefaultProcessor processor, DynamicRange dynamicRange) {
        this.kind = 13;
        this.first = processor;
        this.second = dynamicRange;
    }

    /**
     * Fixes kind 15, the attach branch for a DualProcessor.
     */
    public SwitchingCallback(DualProcessor processor, DynamicRange dynamicRange) {
        this.kind = 15;
        this.first = processor;
        this.second = dynamicRange;
    }
}
