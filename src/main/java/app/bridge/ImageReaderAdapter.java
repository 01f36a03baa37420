package app.bridge;

import core.ImageSource;

/** A reader handed to image-available listeners; the reader bridges are ImageSources under this name. */
public interface ImageReaderAdapter extends ImageSource {
}
