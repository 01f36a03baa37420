package processing;

import app.bridge.DynamicRange;
import gl.GlChecks;
import gl.InputFormat;

/**
 * Stands in for the GL renderer (no GL here): init binds it to the calling thread and keeps the
 * dynamic range; useShader keeps the shader and input format the program would be built for.
 */
public class ShaderRenderer {
    public final Object shader;
    public boolean initialized;
    public Thread glThread;
    public DynamicRange dynamicRange;
    public InputFormat inputFormat = InputFormat.DEFAULT;
    public Object programShader;
    public InputFormat programFormat;

    public ShaderRenderer(Object shader) {
        this.shader = shader;
    }

    /** Fails with IllegalStateException when already initialized. */
    public void init(DynamicRange dynamicRange) {
        GlChecks.checkInitialized(initialized, false);
        this.dynamicRange = dynamicRange;
        this.glThread = Thread.currentThread();
        this.initialized = true;
    }

    public void useShader(Object shader) {
        this.programShader = shader;
        this.programFormat = inputFormat;
    }
}
