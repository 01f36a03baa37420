package imageinfo;

import core.TagBundle;

/** What is known of a captured image: its capture metadata (null when none), tags and timestamp. */
public final class BasicImageInfo {
    public final Object metadata;
    public final TagBundle tags;
    public final long timestamp;

    public BasicImageInfo(Object metadata, TagBundle tags, long timestamp) {
        this.metadata = metadata;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
