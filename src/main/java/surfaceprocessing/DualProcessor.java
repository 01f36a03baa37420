package surfaceprocessing;

import emojicompat.TaskRunner;
import processing.ShaderRenderer;

import java.util.concurrent.Executor;

/** A surface processor drawing two camera streams; its GL work runs on glExecutor. */
public class DualProcessor {
    public final Executor glExecutor;
    public final ShaderRenderer renderer;
    public boolean released;

    public DualProcessor(Executor glExecutor, ShaderRenderer renderer) {
        this.glExecutor = glExecutor;
        this.renderer = renderer;
    }

    /** Runs the task on the GL executor, or onFailure there once the processor is released. */
    public void execute(Runnable task, Runnable onFailure) {
        glExecutor.execute(new TaskRunner(this, onFailure, task, 8));
    }
}
