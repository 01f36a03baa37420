package app.bridge;

import java.nio.ByteBuffer;

/** One plane of an image. */
public interface PlaneProxy {
    int getPixelStride();

    int getRowStride();

    ByteBuffer getBuffer();
}
