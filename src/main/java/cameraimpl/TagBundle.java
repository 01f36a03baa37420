package cameraimpl;

import java.util.Map;

/** core.TagBundle under the name the reader proxy uses; EMPTY is core's. */
public class TagBundle extends core.TagBundle {
    protected TagBundle(Map<String, Object> tags) {
        super(tags);
    }
}
