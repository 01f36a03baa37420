package app.bridge;

import proxies.ImageInfoProxy;

/** A camera image with its size and capture info. */
public interface ImageProxy extends CameraImage {
    int getWidth();

    int getHeight();

    ImageInfoProxy getImageInfo();
}
