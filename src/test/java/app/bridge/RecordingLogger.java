/*
 * Records each Sentry log call as "LEVEL message" with arguments formatted in, keeping any
 * throwable separately in errors.
 */
package app.bridge;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.util.ArrayList;
import java.util.List;

/** Keeps each logged line as "LEVEL message", the arguments filled in. */
public final class RecordingLogger implements ILogger {
  public final List<String> lines = new ArrayList<>();
  public final List<Throwable> errors = new ArrayList<>();

  @Override public void log(SentryLevel level, String message, Object... args) {
    // String.format fills the arguments, so a message with a stray % would throw here.
    lines.add(level + " " + String.format(message, args));
  }

  @Override public void log(SentryLevel level, String message, Throwable throwable) {
    lines.add(level + " " + message);
    // The message is stored unformatted, and the throwable goes to errors in step with it.
    errors.add(throwable);
  }

  @Override public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
    // Formats first, then goes through the throwable overload so errors is filled too.
    log(level, String.format(message, args), throwable);
  }

  @Override public boolean isEnabled(SentryLevel level) {
    // Every level counts as enabled, so debug lines are recorded as well.
    return true;
  }
}
