/*
 * Checks which member of a ContextPair supplies the package name that ValueDispatcher kind 2
 * suffixes with .flutter.share_provider.
 */
package com.squareup.wire;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import share.ContextPair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ValueDispatcher case 2: the share provider's authority. */
@RunWith(RobolectricTestRunner.class)
public class ShareAuthorityTest {
  @Test public void authorityComesFromTheActivityElseTheApplication() {
    Context app = RuntimeEnvironment.getApplication();
    // With a null activity, the application's package name is used.
    assertEquals(app.getPackageName() + ".flutter.share_provider", new ValueDispatcher(2, new ContextPair(null, app)).invoke());
    // This anonymous Activity reports a package name unlike the application's, so the next
    // assertion shows that the activity is preferred whenever one is present.
    Activity activity = new Activity() {
      @Override public String getPackageName() {
        return "org.example.shared";
      }
    };
    assertEquals("org.example.shared.flutter.share_provider", new ValueDispatcher(2, new ContextPair(activity, app)).invoke());
  }
}
