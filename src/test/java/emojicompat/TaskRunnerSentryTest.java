/*
 * Checks the TaskRunner kinds that reach Sentry code. Kind 5 runs a Runnable and logs its failure,
 * kind 6 stores an object under "trace.json", and kinds 4 and 7 pass two operands on to recorder
 * objects. Options come from a helper that sends logging to the one RecordingLogger of the test
 * instance, so assertions read that logger's lines and errors.
 */
package emojicompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Window;

import app.bridge.RecordingLogger;

import io.sentry.SentryOptions;
import io.sentry.android.replay.a0_2;
import io.sentry.android.replay.z_2;
import io.sentry.cache.h_2;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.m2_2;
import io.sentry.r4_2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerSentryTest {

  /**
   * JUnit makes a new instance for each test, so logged lines never carry over between tests.
   */
  private final RecordingLogger logger = new RecordingLogger();

  private SentryOptions options() {
    SentryOptions options = new SentryOptions();
    options.setLogger(logger);
    options.setDebug(true);
    return options;
  }

  @Test
  public void kind5RunsTheTaskAndLogsAFailureUnderItsName() {
    int[] runs = {0};
    // On success the task runs once and nothing is logged.
    new TaskRunner((Runnable) () -> runs[0]++, options(), "ok", 5).run();
    assertEquals(1, runs[0]);
    assertEquals(List.of(), logger.lines);

    IllegalStateException failure = new IllegalStateException("bad");
    Runnable failing = () -> { throw failure; };
    new TaskRunner(failing, options(), "upload", 5).run();
    // A null name appears in the log line as the text null.
    new TaskRunner(failing, options(), null, 5).run();
    assertEquals(List.of("ERROR Failed to execute task upload", "ERROR Failed to execute task null"), logger.lines);
    assertEquals(List.of(failure, failure), logger.errors);
  }

  @Test
  public void kind6StoresTheSpanContextOrOneBuiltFromTheScope() {
    h_2 cache = new h_2();
    m2_2 scope = new m2_2();
    // With a null second operand, kind 6 builds the stored object from the scope's fields.
    new TaskRunner(cache, null, scope, 6).run();
    r4_2 built = (r4_2) cache.stored.get("trace.json");
    assertSame(scope.q.S, built.traceId);
    assertSame(scope.q.T, built.spanId);
    assertEquals("default", built.operation);
    assertNull(built.parentSpanId);
    assertEquals("auto", built.Z);

    r4_2 given = new r4_2(null, null, "ui.load", null, null);
    // An object that is passed in is stored as is, and its Z field is left unset.
    new TaskRunner(cache, given, scope, 6).run();
    assertSame(given, cache.stored.get("trace.json"));
    assertNull(given.Z);
  }

  @Test
  public void kinds4And7HandTheReplayStepsToTheirRecorders() {
    Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
    z_2 windowRecorder = new z_2();
    // Kind 4 passes the window first, then its decor view.
    new TaskRunner(windowRecorder, window, window.getDecorView(), 4).run();
    assertSame(window, windowRecorder.calls.get(0)[0]);
    assertSame(window.getDecorView(), windowRecorder.calls.get(0)[1]);

    SentryFlutterReplayRecorder replayRecorder = new SentryFlutterReplayRecorder();
    a0_2 config = new a0_2();
    // Kind 7 passes the replay id first, then the config.
    new TaskRunner(replayRecorder, "replay-1", config, 7).run();
    assertEquals("replay-1", replayRecorder.calls.get(0)[0]);
    assertSame(config, replayRecorder.calls.get(0)[1]);
  }
}
