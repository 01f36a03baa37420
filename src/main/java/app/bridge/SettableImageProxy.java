package app.bridge;

import android.util.Size;

import proxies.ImageInfoProxy;

/** An image with the given size and info in place of the wrapped image's own. */
public final class SettableImageProxy extends ForwardingImage implements ImageProxy {
    private final Size size;
    private final ImageInfoProxy info;

    public SettableImageProxy(ImageProxy image, Size size, ImageInfoProxy info) {
        super(image);
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageInfoProxy getImageInfo() {
        return info;
    }
}
