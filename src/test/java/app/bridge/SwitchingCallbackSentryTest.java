/*
 * Drives SwitchingCallback's c, d and g entry points against Sentry scope, options, gesture and
 * JSON reader types. options() builds a debug SentryOptions with a DSN, release and environment,
 * so the baggage entries can be compared with known values. RecordingLogger captures the debug
 * output.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.squareup.wire.m_2;

import io.sentry.JsonObjectDeserializer;
import io.sentry.SentryOptions;
import io.sentry.flutter.SentryFlutterPlugin;
import io.sentry.k1_2;
import io.sentry.m2_2;
import io.sentry.protocol.e0_2;
import io.sentry.protocol.SentryId;
import io.sentry.u0_2;
import io.sentry.vendor.gson.stream.a_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class SwitchingCallbackSentryTest {

  /**
   * JUnit makes a new instance for each test, so the recorded lines start empty in every test.
   */
  private final RecordingLogger logger = new RecordingLogger();

  private SentryOptions options() {
    SentryOptions options = new SentryOptions();
    options.setLogger(logger);
    options.setDebug(true);
    // The user part of this DSN is what appears as sentry-public_key in the baggage test.
    options.setDsn("https://pubkey123@o1.ingest.example.com/42");
    options.setRelease("app@1.0");
    options.setEnvironment("prod");
    return options;
  }

  @Test
  public void kind6CopiesUserAndReplayIdOut() {
    m2_2 scope = new m2_2();
    scope.b = new e0_2();
    scope.r = new SentryId();
    AtomicReference<Object> user = new AtomicReference<>();
    AtomicReference<Object> replayId = new AtomicReference<>();
    // After c, each reference holds the same object as the scope's b and r fields respectively.
    new SwitchingCallback(user, 6, replayId).c(scope);
    assertSame(scope.b, user.get());
    assertSame(scope.r, replayId.get());
  }

  @Test
  public void kind9BindsTheTransactionOnlyToAScopeWithoutOne() {
    io.sentry.android.core.internal.gestures.f_2 gestures =
        new io.sentry.android.core.internal.gestures.f_2(options());
    u0_2 first = () -> "first";
    u0_2 other = () -> "other";
    m2_2 scope = new m2_2();
    // The first call sets scope.a. The second finds it set, keeps the first transaction, and logs
    // one DEBUG line naming the rejected one.
    new SwitchingCallback(gestures, 9, first).c(scope);
    new SwitchingCallback(gestures, 9, other).c(scope);
    assertSame(first, scope.a);
    assertEquals(List.of("DEBUG Transaction 'other' won't be bound to the Scope since there's one already in there."),
        logger.lines);
  }

  @Test
  public void otherKindsHandTheScopeToTheFlutterPluginWhichAnswersOnce() {
    RecordingResult result = new RecordingResult();
    m2_2 scope = new m2_2();
    // The plugin's call list is static, so it is cleared to make index 0 this test's call.
    SentryFlutterPlugin.calls.clear();
    // With a string first argument and kind 0, the key and the scope reach the plugin's recorded
    // calls, and the result is answered exactly once.
    new SwitchingCallback("tagKey", 0, result).c(scope);
    assertEquals(1, result.answers);
    assertEquals("", result.value);
    assertEquals("tagKey", SentryFlutterPlugin.calls.get(0)[0]);
    assertSame(scope, SentryFlutterPlugin.calls.get(0)[1]);
  }

  @Test
  public void dFillsTheBaggageOnceFromTheScope() {
    m2_2 scope = new m2_2();
    scope.r = new SentryId();
    scope.b = new e0_2();
    scope.b.segment = "vip";
    m_2 holder = new m_2();
    new SwitchingCallback(options(), 0, scope).d(holder);
    // After d, the baggage is read from the holder's U field.
    TraceBaggage baggage = (TraceBaggage) holder.U;
    assertEquals(scope.q.S.toString(), baggage.get("sentry-trace_id"));
    assertEquals("pubkey123", baggage.get("sentry-public_key"));
    assertEquals("app@1.0", baggage.get("sentry-release"));
    assertEquals("prod", baggage.get("sentry-environment"));
    assertEquals(scope.r.toString(), baggage.get("sentry-replay_id"));
    assertEquals("vip", baggage.get("sentry-user_segment"));
    // The filled baggage is left with mutable set to false.
    assertFalse(baggage.mutable);

    String traceId = baggage.get("sentry-trace_id");
    // A new trace id followed by a second d leaves the same baggage object with the old trace id,
    // so an already filled holder is not refilled.
    scope.q.S = new SentryId();
    new SwitchingCallback(options(), 0, scope).d(holder);
    assertSame(baggage, holder.U);
    assertEquals(traceId, baggage.get("sentry-trace_id"));
  }

  @Test
  public void dLeavesOutAnEmptyReplayIdAndAMissingUser() {
    m_2 holder = new m_2();
    // A bare scope yields no replay-id entry and no user-segment entry.
    new SwitchingCallback(options(), 0, new m2_2()).d(holder);
    TraceBaggage baggage = (TraceBaggage) holder.U;
    assertNull(baggage.get("sentry-replay_id"));
    assertNull(baggage.get("sentry-user_segment"));
  }

  @Test
  public void dRejectsAMissingOrInvalidDsn() {
    SentryOptions options = new SentryOptions();
    // d throws IllegalArgumentException both with no DSN at all and with a DSN that has no
    // public-key user part.
    assertThrows(IllegalArgumentException.class,
        () -> new SwitchingCallback(options, 0, new m2_2()).d(new m_2()));
    options.setDsn("https://o1.ingest.example.com/42");
    assertThrows(IllegalArgumentException.class,
        () -> new SwitchingCallback(options, 0, new m2_2()).d(new m_2()));
  }

  /**
   * Reads one JSON token through JsonObjectDeserializer and the reader wrappers and returns
   * whatever g yields.
   */
  private Object next(String token) {
    return new SwitchingCallback(new JsonObjectDeserializer(), 0, new k1_2(new a_2(token))).g();
  }

  @Test
  public void gReadsIntElseDoubleAndPropagatesTheLastFailure() {
    // 5 fits an int, and 1.5 falls back to double. 3000000000 exceeds Integer.MAX_VALUE
    // (2147483647), so it also comes back as a double. x fails both parses, and the
    // NumberFormatException escapes.
    assertEquals(5, next("5"));
    assertEquals(1.5, next("1.5"));
    assertEquals(3.0E9, next("3000000000"));
    assertThrows(NumberFormatException.class, () -> next("x"));
  }
}
