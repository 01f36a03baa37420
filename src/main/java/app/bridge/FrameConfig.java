package app.bridge;

/** What a frame asks of the renderer; yuv asks for YUV input. */
public final class FrameConfig {
    public final boolean yuv;

    public FrameConfig(boolean yuv) {
        this.yuv = yuv;
    }
}
