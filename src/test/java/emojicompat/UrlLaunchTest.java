/*
 * Runs TaskRunner kind 15 three times with a RecordingResult, a UrlLauncher and a URL. The first
 * run has no activity, the second has an attached activity, and the third has activity resolution
 * checked so that nothing can handle the intent. Each run checks the intent that was started, or
 * the error, and that the result was answered once.
 */
package emojicompat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.bridge.RecordingResult;
import launcher.UrlLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TaskRunner kind 15: the URL launcher's open-in-browser task. */
@RunWith(RobolectricTestRunner.class)
public class UrlLaunchTest {
  @Test public void opensTheUrlInABrowsableActivity() {
    RecordingResult result = new RecordingResult();
    // No activity is set, so the intent starts from the application and carries
    // FLAG_ACTIVITY_NEW_TASK.
    new TaskRunner(result, new UrlLauncher(), "https://example.com/a?b=1", 15).run();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("https://example.com/a?b=1", started.getDataString());
    assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    assertEquals("success", result.kind);
    assertEquals(Boolean.TRUE, result.value);

    UrlLauncher launcher = new UrlLauncher();
    launcher.activity = Robolectric.buildActivity(Activity.class).setup().get();
    result = new RecordingResult();
    // With an activity, the intent starts from it and the new-task flag stays clear.
    new TaskRunner(result, launcher, "https://example.com/", 15).run();
    started = shadowOf(launcher.activity).getNextStartedActivity();
    assertEquals("https://example.com/", started.getDataString());
    assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    assertEquals(1, result.answers);

    // From here startActivity throws when no activity resolves the intent, and the launcher
    // answers with an error instead.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    result = new RecordingResult();
    new TaskRunner(result, new UrlLauncher(), "https://example.com/", 15).run();
    assertEquals("error", result.kind);
    assertEquals(1, result.answers);
  }
}
