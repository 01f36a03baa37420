package dual;

import processing.ShaderRenderer;

import java.util.concurrent.Executor;

/** surfaceprocessing.DualProcessor under the name the processor callbacks use. */
public class DualProcessor extends surfaceprocessing.DualProcessor {
    public DualProcessor(Executor glExecutor, ShaderRenderer renderer) {
        super(glExecutor, renderer);
    }
}
