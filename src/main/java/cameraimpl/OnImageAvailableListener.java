package cameraimpl;

import core.ImageAvailableListener;

/** The image-available listener under its reader-proxy name. */
public interface OnImageAvailableListener extends ImageAvailableListener {
}
