package surfaceprocessing;

import emojicompat.TaskRunner;
import processing.DefaultProcessor;
import processing.ShaderRenderer;

import java.util.concurrent.Executor;

/** A surface processor drawing two camera streams; the default processor's state, its own GL task kind. */
public class DualProcessor extends DefaultProcessor {
    public DualProcessor(Executor glExecutor, ShaderRenderer renderer) {
        super(glExecutor, renderer);
    }

    /** Runs the task on the GL executor, or onFailure there once the processor is released. */
    @Override
    public void execute(Runnable task, Runnable onFailure) {
        glExecutor.execute(new TaskRunner(this, onFailure, task, 8));
    }
}
