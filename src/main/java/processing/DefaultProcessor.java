package processing;

import emojicompat.TaskRunner;

import java.util.concurrent.Executor;

/** The default surface processor; its GL work runs on glExecutor. */
public class DefaultProcessor {
    public final Executor glExecutor;
    public final ShaderRenderer renderer;
    public boolean released;

    public DefaultProcessor(Executor glExecutor, ShaderRenderer renderer) {
        this.glExecutor = glExecutor;
        this.renderer = renderer;
    }

    /** Runs the task on the GL executor, or onFailure there once the processor is released. */
    public void execute(Runnable task, Runnable onFailure) {
        glExecutor.execute(new TaskRunner(this, onFailure, task, 12));
    }
}
