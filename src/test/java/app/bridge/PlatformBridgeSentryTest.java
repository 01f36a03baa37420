/*
 * Tests PlatformBridge in its Sentry role through three entry points: createSentryException
 * turning a Throwable and its frames into a SentryException, serializeValue writing values as JSON
 * through a JsonValueWriter while logging to a RecordingLogger, and create returning a p2_2 sender
 * for the options' cache dir. Tests that check logs read the logger's lines and errors, so message
 * wording and order are part of what is asserted.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.sentry.HubAdapter;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.p2_2;
import io.sentry.protocol.Mechanism;
import io.sentry.protocol.SentryException;
import io.sentry.protocol.SentryStackFrame;

import json.JsonValueWriter;

import java.io.StringWriter;
import java.net.InetAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CompletionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlatformBridgeSentryTest {

  /**
   * Gives the sender test a real cache dir that JUnit deletes after each test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * JUnit makes a new test instance per test, so lines and errors start empty in each.
   */
  private final RecordingLogger logger = new RecordingLogger();

  /**
   * Nested type, used to show the exception type keeps the outer class name while the module is
   * the package.
   */
  static class Inner extends RuntimeException {}

  enum Color { RED }

  /**
   * Test type for the reflection serializer: the transient and static fields are expected not to
   * appear in the JSON, and toString is what a nested Node is written as.
   */
  static class Node {
    String name;
    Node next;
    transient int skipped = 9;
    static int shared = 1;

    Node(String name) {
      this.name = name;
    }

    @Override public String toString() {
      return "node " + name;
    }
  }

  /**
   * Serializes one value and returns the written text.
   */
  private String json(PlatformBridge bridge, Object value) {
    StringWriter out = new StringWriter();
    bridge.serializeValue(new JsonValueWriter(out, 10), logger, value);
    return out.toString();
  }

  @Test
  public void createSentryExceptionSplitsTheClassNameAndKeepsTheParts() {
    Mechanism mechanism = new Mechanism();
    SentryStackFrame frame = new SentryStackFrame();
    SentryException exception = PlatformBridge.createSentryException(
        new IllegalStateException("x"), mechanism, 7L, List.of(frame), true);
    assertEquals("IllegalStateException", exception.getType());
    assertEquals("java.lang", exception.getModule());
    assertEquals("x", exception.getValue());
    assertEquals(Long.valueOf(7), exception.getThreadId());
    assertSame(mechanism, exception.getMechanism());
    assertEquals(List.of(frame), exception.getStacktrace().getFrames());
    assertEquals(Boolean.TRUE, exception.getStacktrace().getSnapshot());
  }

  @Test
  public void createSentryExceptionLeavesStackAndSnapshotUnsetUnlessGiven() {
    // A false snapshot flag leaves the snapshot unset (null) rather than false.
    SentryException nested = PlatformBridge.createSentryException(
        new Inner(), null, null, List.of(new SentryStackFrame()), false);
    assertEquals("PlatformBridgeSentryTest$Inner", nested.getType());
    assertEquals("app.bridge", nested.getModule());
    assertNull(nested.getStacktrace().getSnapshot());

    // A CompletionException with a null cause has a null message, so the value is null, and an
    // empty frame list gives no stacktrace at all.
    SentryException empty = PlatformBridge.createSentryException(
        new CompletionException((Throwable) null), null, null, List.of(), true);
    assertEquals("CompletionException", empty.getType());
    assertEquals("java.util.concurrent", empty.getModule());
    assertNull(empty.getValue());
    assertNull(empty.getStacktrace());
  }

  @Test
  public void serializeValueWritesEachKnownType() throws Exception {
    // Insertion order is kept so the expected JSON string can be compared as a whole.
    Map<Object, Object> map = new LinkedHashMap<>();
    map.put("s", "a\"b");
    map.put("c", 'c');
    map.put("b", true);
    map.put("n", 1.5);
    // A non-String key is expected to be left out of the output entirely.
    map.put(1, "dropped");
    map.put("d", new Date(0));
    map.put("tz", TimeZone.getTimeZone("Europe/Berlin"));
    map.put("lvl", SentryLevel.WARNING);
    map.put("list", Arrays.asList(1, null, "x"));
    map.put("arr", new String[] {"p"});
    map.put("ints", new int[] {5, 6});
    map.put("loc", Locale.GERMANY);
    map.put("aia", new AtomicIntegerArray(new int[] {3, 4}));
    map.put("ab", new AtomicBoolean(false));
    map.put("uri", URI.create("https://example.com/a?b=1"));
    // Expected in its toString form, host name, slash, then address.
    map.put("ip", InetAddress.getByAddress("host", new byte[] {127, 0, 0, 1}));
    map.put("uuid", new UUID(0, 1));
    map.put("cur", Currency.getInstance("USD"));
    // A UTC Calendar at time zero, expected as an object of its fields with a zero-based month.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.setTimeInMillis(0);
    map.put("cal", calendar);
    map.put("enum", Color.RED);
    map.put("nested", Map.of("k", List.of()));
    // Dates are expected in ISO-8601 UTC with milliseconds, levels in lower case, enums by name,
    // and atomic arrays and primitive arrays as JSON arrays.
    assertEquals("{\"s\":\"a\\\"b\",\"c\":\"c\",\"b\":true,\"n\":1.5,\"d\":\"1970-01-01T00:00:00.000Z\","
        + "\"tz\":\"Europe/Berlin\",\"lvl\":\"warning\",\"list\":[1,null,\"x\"],\"arr\":[\"p\"],\"ints\":[5,6],"
        + "\"loc\":\"de_DE\",\"aia\":[3,4],\"ab\":false,\"uri\":\"https://example.com/a?b=1\","
        + "\"ip\":\"host/127.0.0.1\",\"uuid\":\"00000000-0000-0000-0000-000000000001\",\"cur\":\"USD\","
        + "\"cal\":{\"month\":0,\"year\":1970,\"dayOfMonth\":1,\"hourOfDay\":0,\"minute\":0,\"second\":0},"
        + "\"enum\":\"RED\",\"nested\":{\"k\":[]}}",
        json(new PlatformBridge(10), map));
  }

  @Test
  public void serializeValueHandlesNullDeepNestingAndNonFiniteNumbers() {
    PlatformBridge bridge = new PlatformBridge(10);
    assertEquals("null", json(bridge, null));
    // Map.of(1, 2) gives "{}" because its only key is not a String.
    assertEquals("{}", json(bridge, Map.of(1, 2)));
    Object deep = "end";
    // Even i wraps in a list and odd i in a map, so after 20 rounds the outermost is a map and ten
    // map-list pairs surround "end", all of which must be written intact.
    for (int i = 0; i < 20; i++) {
      deep = i % 2 == 0 ? List.of(deep) : Map.of("k", deep);
    }
    assertEquals("{\"k\":[".repeat(10) + "\"end\"" + "]}".repeat(10), json(bridge, deep));
    // NaN is not logged and replaced; the writer's IllegalArgumentException propagates to the
    // caller.
    assertThrows(IllegalArgumentException.class, () -> json(bridge, Double.NaN));
  }

  @Test
  public void unknownObjectsGoThroughTheReflectionSerializer() {
    Node cyclic = new Node("a");
    // Cycles back to itself; the expected output writes the nested Node as its toString "node a",
    // so the cycle ends after one level and no error is logged.
    cyclic.next = cyclic;
    assertEquals("{\"name\":\"a\",\"next\":\"node a\"}", json(new PlatformBridge(10), cyclic));

    Node first = new Node("b");
    first.next = new Node("c");
    assertEquals("{\"name\":\"b\",\"next\":\"node c\"}", json(new PlatformBridge(1), first));
    assertEquals(List.of(), logger.errors);
  }

  @Test
  public void unknownObjectThatCannotBeSerializedIsLoggedAndWrittenAsPlaceholder() {
    // With a null second argument, serializing a Node fails with a NullPointerException, which is
    // logged with a fixed message and written as the "[OBJECT]" string instead.
    assertEquals("\"[OBJECT]\"", json(new PlatformBridge(1, null), new Node("a")));
    assertEquals(List.of("ERROR Failed serializing unknown object."), logger.lines);
    assertTrue(logger.errors.get(0) instanceof NullPointerException);
  }

  /**
   * Debug is switched on so DEBUG lines reach the RecordingLogger; cacheDir may be null for the
   * tests that need it missing.
   */
  private SentryOptions options(String cacheDir) {
    SentryOptions options = new SentryOptions();
    options.setLogger(logger);
    options.setDebug(true);
    options.setCacheDirPath(cacheDir);
    return options;
  }

  @Test
  public void fRejectsAMissingHubOrOptions() {
    SentryOptions options = options(null);
    PlatformBridge bridge = new PlatformBridge(0, new io.sentry.android.core.m_2(options));
    assertEquals("Hub is required",
        assertThrows(IllegalArgumentException.class, () -> bridge.create(null, options)).getMessage());
    assertEquals("SentryOptions is required",
        assertThrows(IllegalArgumentException.class, () -> bridge.create(HubAdapter.getInstance(), null)).getMessage());
  }

  @Test
  public void fWithoutACacheDirLogsTheErrorAndGivesNull() {
    SentryOptions options = options(null);
    // A missing cache dir gives null and one logged error, not an exception.
    assertNull(new PlatformBridge(0, new io.sentry.android.core.m_2(options)).create(HubAdapter.getInstance(), options));
    assertEquals(List.of("ERROR No cache dir path is defined in options."), logger.lines);
  }

  @Test
  public void fGivesASenderForTheCacheDir() throws Exception {
    String dir = folder.getRoot().getPath();
    SentryOptions options = options(dir);
    p2_2 sender = new PlatformBridge(0, new io.sentry.android.core.m_2(options)).create(HubAdapter.getInstance(), options);
    // send processes the dir; the expected log starts with "Started", includes "Processing dir."
    // and ends with "Finished", all naming the dir.
    sender.send();
    assertEquals("DEBUG Started processing cached files from " + dir, logger.lines.get(0));
    assertTrue(logger.lines.contains("DEBUG Processing dir. " + dir));
    assertEquals("DEBUG Finished processing cached files from " + dir, logger.lines.get(logger.lines.size() - 1));
  }
}
