package app.bridge;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.util.Map;
import java.util.TreeMap;

/**
 * The sentry-* entries that travel with a trace. Entries change only while mutable is true; the
 * filler sets it to false once they are complete.
 */
public final class TraceBaggage {

  public boolean mutable = true;
  private final Map<String, String> values = new TreeMap<>();
  private final ILogger logger;

  public TraceBaggage(ILogger logger) {
    this.logger = logger;
  }

  /** A null value removes the key. */
  public void set(String key, String value) {
    if (!mutable) {
      logger.log(SentryLevel.DEBUG, "Baggage is no longer mutable, %s is not set.", key);
      return;
    }
    if (value == null) {
      values.remove(key);
    } else {
      values.put(key, value);
    }
  }

  public String get(String key) {
    return values.get(key);
  }

  /** The user's segment, else the "segment" entry of the user's data, else null. */
  public static String userSegment(io.sentry.protocol.e0_2 user) {
    if (user.segment != null) {
      return user.segment;
    }
    return user.data != null ? user.data.get("segment") : null;
  }
}
