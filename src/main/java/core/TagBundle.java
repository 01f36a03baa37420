package core;

import java.util.Collections;
import java.util.Map;

/** Tags attached to a capture, by key. */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(Collections.emptyMap());

    public final Map<String, Object> tags;

    public TagBundle(Map<String, Object> tags) {
        this.tags = tags;
    }
}
