/*
 * Supplies one-argument callbacks that each act on the stored target: reading a field or calling a
 * no-argument method by reflection, delivering a value to an observer, or looking up a regex match
 * group. Other cases rotate a camera stage's output config, format collection elements, return a
 * held result, unlock a mutex, or fan a service status out to callbacks. Case 9 and the default
 * case work as a pair. Case 9 builds a kind 10 instance for the status, so each registered
 * callback receives that status's ordinal. Reflection and other checked exceptions leave invoke
 * unwrapped.
 */
package app.dispatch;

import app.bridge.CaptureStage;
import app.bridge.ResultHolder;
import app.bridge.StageConfigBuilder;

import android.util.Size;

import kotlin.Unit;

import camera.CameraSession;

import cameraconfig.CameraHandle;
import cameraconfig.ConfigBuilder;
import cameraconfig.OutputConfig;
import cameraconfig.OutputConfigBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import observers.PendingObserver;

import shared.RotationUtil;

import app.broadcast.StatusBroadcaster;
import status.ServiceStatus;
import kotlinx.coroutines.sync.Mutex;
import kotlin.text.MatchGroupCollection;
import app.update.ServiceCallback;

/**
 * target holds what the selected case works on. Any kind above 9 treats target as a ServiceStatus
 * and object as a callback.
 */
public final class ReflectiveDispatcher
implements Function1 {
    public final int kind;
    public final Object target;

    public ReflectiveDispatcher(int selector, Object target) {
        this.kind = selector;
        this.target = target;
    }

    /**
     * The waiter argument is not stored; when invoked, the instance only unlocks the lock without
     * an owner.
     */
    public ReflectiveDispatcher(Mutex lock, Object waiter) {
        this.kind = 8;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (kind) {
                case 0: {
                    Intrinsics.checkNotNullParameter(object, "builder");
                    return ((Field)this.target).get(object);
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(object, "instance");
                    return ((Method)this.target).invoke(object, new Object[0]);
                }
                case 2: {
                    Intrinsics.checkNotNullParameter(object, "instance");
                    return ((AdapterRequest)this.target).messageField.get(object);
                }
                case 3: {
                    PendingObserver observer = (PendingObserver)this.target;
                    // getClass is called only for its effect of throwing NullPointerException when
                    // owner is null, before anything is delivered.
                    observer.owner.getClass();
                    observer.deliver(object);
                    return Unit.INSTANCE;
                }
                case 4: {
                    // The argument is the group index; a group that did not take part in the match
                    // yields null.
                    return ((MatchGroupCollection)this.target).get((Integer)object);
                }
                case 5: {
                    CameraSession session = (CameraSession)this.target;
                    int rotation = (Integer)object;
                    CaptureStage stage = session.stage;
                    if (stage != null) {
                        int currentRotation = ((OutputConfig)stage.currentConfig).rotationOr(-1);
                        // Nothing changes when the stage's current config already carries the
                        // requested rotation; an unset rotation (-1) always counts as different.
                        if (currentRotation == -1 || currentRotation != rotation) {
                            ConfigBuilder builder = stage.builderFor(stage.stageConfig);
                            StageConfigBuilder stageBuilder = (StageConfigBuilder)builder;
                            OutputConfig config = (OutputConfig)stageBuilder.config();
                            int configRotation = config.rotationOr(-1);
                            if (configRotation == -1 || configRotation != rotation) {
                                ((OutputConfigBuilder)builder).setRotation(rotation);
                            }
                            if (configRotation != -1 && rotation != -1 && configRotation != rotation) {
                                // Example: a config at 0 degrees and a new rotation of 90 give 90
                                // % 180 = 90, so 1920x1080 becomes 1080x1920; 0 to 180 gives 0 and
                                // keeps the size, and 90 to 270 gives 180 % 180 = 0.
                                int configDegrees = RotationUtil.toDegrees(configRotation);
                                // A quarter turn swaps the width and height of the target resolution.
                                if (Math.abs(RotationUtil.toDegrees(rotation) - configDegrees) % 180 == 90) {
                                    Size size = (Size)config.option(OutputConfig.RESOLUTION_OPTION, null);
                                    if (size != null) {
                                        ((OutputConfigBuilder)builder).setResolution(new Size(size.getHeight(), size.getWidth()));
                                    }
                                }
                            }
                            // The config is read again after the setters, so stageConfig takes the
                            // new rotation and resolution.
                            stage.stageConfig = stageBuilder.config();
                            CameraHandle camera = stage.camera();
                            if (camera == null) {
                                stage.currentConfig = stage.stageConfig;
                            } else {
                                // With a camera attached, the current config is rebuilt from the
                                // camera's info and the stage's other configs instead of copying
                                // stageConfig.
                                stage.currentConfig = stage.mergeConfigs(camera.info(), stage.extendedConfig, stage.cameraConfig);
                            }
                            // Listeners are notified only after both configs are stored.
                            stage.notifyUpdated();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    if (object == this.target) {
                        // An element that is the collection itself prints as this placeholder
                        // instead of its own string form.
                        return "(this Collection)";
                    }
                    return String.valueOf(object);
                }
                case 7: {
                    // Ignores the argument and returns whatever the holder holds at call time.
                    return ((ResultHolder)this.target).result;
                }
                case 8: {
                    ((Mutex)this.target).unlock(null);
                    return Unit.INSTANCE;
                }
                case 9: {
                    ServiceStatus status = (ServiceStatus)object;
                    ((StatusBroadcaster)this.target).forEachCallback(new ReflectiveDispatcher(10, status));
                    return Unit.INSTANCE;
                }
                default: {
                    ServiceCallback callback = (ServiceCallback)object;
                    Intrinsics.checkNotNullParameter(callback, "callback");
                    callback.onStatusChanged(((ServiceStatus)this.target).ordinal());
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
