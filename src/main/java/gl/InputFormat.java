package gl;

/** The kind of frames the renderer samples. */
public enum InputFormat {
    DEFAULT,
    YUV
}
