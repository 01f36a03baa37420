/*
 * Starts a FlutterEngine under Robolectric and sends method calls straight to its DartExecutor,
 * checking which system channels answer and with what.
 */
package app.bridge;

import static org.junit.Assert.*;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The system channels that the engine creates at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SystemChannelsTest {
  @Test public void engineStartCreatesTheSystemChannels() {
    FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
    DartExecutor dart = engine.getDartExecutor();

    // setInitialRoute succeeds with a null value and is answered exactly once.
    RecordingResult route = RecordingResult.send(dart, "flutter/navigation", "setInitialRoute", "/home");
    assertEquals("success", route.kind);
    assertNull(route.value);
    assertEquals(1, route.answers);

    // getKeyboardState answers with an empty map, and any other keyboard method is notImplemented.
    RecordingResult keys = RecordingResult.send(dart, "flutter/keyboard", "getKeyboardState", null);
    assertEquals("success", keys.kind);
    assertEquals(new HashMap<>(), keys.value);
    assertEquals("notImplemented", RecordingResult.send(dart, "flutter/keyboard", "other", null).kind);

    // On platform_views_2, create answers notImplemented.
    assertEquals("notImplemented", RecordingResult.send(dart, "flutter/platform_views_2", "create", null).kind);
  }
}
