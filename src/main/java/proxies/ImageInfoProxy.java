package proxies;

import imageinfo.BasicImageInfo;

/** The image info an image proxy hands out. */
public final class ImageInfoProxy {
    public final BasicImageInfo info;

    public ImageInfoProxy(BasicImageInfo info) {
        this.info = info;
    }

    public long getTimestamp() {
        return info.timestamp;
    }
}
