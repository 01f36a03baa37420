package launcher;

import android.app.Activity;

import plugin.PluginCompanion;

/** The URL-launching plugin: opens links from the activity it is attached to, if any. */
public final class UrlLauncher {
  public static final PluginCompanion COMPANION = new PluginCompanion();

  // The attached activity, or null while the plugin has none.
  public Activity activity;
}
