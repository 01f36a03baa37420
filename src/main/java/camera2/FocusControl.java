package camera2;

import internal.CameraControlImpl;
import internal.FocusMeteringController;
import scheduling.HandlerScheduler;

import java.util.concurrent.Executor;

/** The focus-metering controller with the camera executor its runs start on. */
public class FocusControl extends FocusMeteringController {
    public final Executor executor;

    public FocusControl(CameraControlImpl cameraControl, HandlerScheduler scheduler, Executor executor) {
        super(cameraControl, scheduler);
        this.executor = executor;
    }
}
