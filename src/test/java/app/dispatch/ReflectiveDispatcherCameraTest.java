/*
 * Drives ReflectiveDispatcher kind 5 over a CameraSession wrapping a CaptureStage, checking how a
 * new rotation rewrites the stage's output config. config builds an OutputConfig from a rotation
 * and a resolution option, and rotate applies one rotation and returns the dispatcher's result. An
 * observer added to the stage counts how many updates each rotation triggers.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.util.Size;

import app.bridge.CaptureStage;
import kotlin.Unit;
import camera.CameraSession;
import camera2.OpenedCamera;
import cameraconfig.OutputConfig;
import core.ImmutableOptions;
import core.MutableOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectiveDispatcherCameraTest {

    static OutputConfig config(int rotation, Size resolution) {
        MutableOptions options = MutableOptions.create();
        options.insertOption(OutputConfig.ROTATION_OPTION, rotation);
        options.insertOption(OutputConfig.RESOLUTION_OPTION, resolution);
        return new OutputConfig(ImmutableOptions.copyOf(options));
    }

    static Object rotate(CaptureStage stage, int rotation) {
        return new ReflectiveDispatcher(5, new CameraSession(stage)).invoke(rotation);
    }

    @Test
    public void aQuarterTurnSwapsTheResolutionAndTheSameRotationDoesNothing() {
        CaptureStage stage = new CaptureStage(config(0, new Size(1920, 1080)));
        int[] updates = {0};
        stage.observers.add(() -> updates[0]++);

        // From 0 to 1 the 1920x1080 resolution becomes 1080x1920. With no camera attached, the
        // current config is the same object as the stage config, and one observer update fires.
        assertSame(Unit.INSTANCE, rotate(stage, 1));
        OutputConfig rotated = (OutputConfig) stage.stageConfig;
        assertEquals(1, rotated.rotationOr(-1));
        assertEquals(new Size(1080, 1920), rotated.option(OutputConfig.RESOLUTION_OPTION, null));
        assertSame(rotated, stage.currentConfig);
        assertEquals(1, updates[0]);

        // The same rotation again replaces nothing and fires no update.
        rotate(stage, 1);
        assertSame(rotated, stage.stageConfig);
        assertEquals(1, updates[0]);

        // From 1 to 3 the resolution stays 1080x1920 while the rotation still changes, so the
        // observer fires a second time.
        rotate(stage, 3);
        assertEquals(new Size(1080, 1920), ((OutputConfig) stage.stageConfig).option(OutputConfig.RESOLUTION_OPTION, null));
        assertEquals(3, ((OutputConfig) stage.stageConfig).rotationOr(-1));
        assertEquals(2, updates[0]);
        // A null stage still yields Unit.
        assertSame(Unit.INSTANCE, rotate(null, 2));
    }

    @Test
    public void withACameraTheCurrentConfigIsMergedOverTheCameraDefaults() {
        CaptureStage stage = new CaptureStage(config(0, new Size(640, 480)));
        // With a camera attached, the current config is a new object. Rotation 2 and the 640x480
        // resolution come from the stage, not the camera's 320x240, and 0 to 2 does not swap width
        // and height.
        stage.cameraConfig = config(2, new Size(320, 240));
        stage.attachedCamera = new OpenedCamera("info", false);
        rotate(stage, 2);
        OutputConfig current = (OutputConfig) stage.currentConfig;
        assertNotSame(stage.stageConfig, current);
        assertEquals(2, current.rotationOr(-1));
        assertEquals(new Size(640, 480), current.option(OutputConfig.RESOLUTION_OPTION, null));
    }
}
