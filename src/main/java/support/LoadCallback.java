package support;

import app.bridge.MetadataRepo;

/** Hears the end of an emoji metadata load. */
public abstract class LoadCallback {
    public abstract void onLoaded(MetadataRepo metadataRepo);

    public abstract void onFailed(Throwable error);
}
