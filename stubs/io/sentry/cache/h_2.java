// Stands in for an obfuscated Sentry Android name (the role of Sentry's PersistingScopeObserver, which writes
// scope values to files in the cache directory); this stand-in keeps them in memory by file name.
package io.sentry.cache;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final Map<String, Object> stored = new HashMap<>();

    public void q(Object value, String fileName) {
        stored.put(fileName, value);
    }
}
