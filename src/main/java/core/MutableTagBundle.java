package core;

import android.util.ArrayMap;

import java.util.Map;

public class MutableTagBundle extends TagBundle {
    public MutableTagBundle(Map<String, Object> tags) {
        super(tags);
    }

    public static MutableTagBundle create() {
        return new MutableTagBundle(new ArrayMap<>());
    }
}
