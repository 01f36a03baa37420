package launcher;

import android.app.Activity;

/** The URL-launching plugin: opens links from the activity it is attached to, if any. */
public final class UrlLauncher {
  // The attached activity, or null while the plugin has none.
  public Activity activity;
}
