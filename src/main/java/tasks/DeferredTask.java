package tasks;

import app.bridge.DynamicRange;
import app.bridge.MeteringAction;
import camera2.FocusControl;
import emojicompat.TaskRunner;
import futures.Completer;
import processing.DefaultProcessor;
import surfaceprocessing.DualProcessor;

/** The renderer-init and focus tasks, run as TaskRunner kinds 11, 9 and the given kind. */
public final class DeferredTask implements Runnable {
    private final TaskRunner task;

    public DeferredTask(DefaultProcessor processor, DynamicRange dynamicRange, Completer completer) {
        this.task = new TaskRunner(processor, dynamicRange, completer);
    }

    public DeferredTask(DualProcessor processor, DynamicRange dynamicRange, Completer completer) {
        this.task = new TaskRunner(processor, dynamicRange, completer);
    }

    public DeferredTask(FocusControl focusControl, Completer completer, MeteringAction action, int kind) {
        this.task = new TaskRunner(focusControl, completer, action, kind);
    }

    @Override
    public void run() {
        task.run();
    }
}
