package plugin;

/** The companion object of a Kotlin plugin class. */
public final class PluginCompanion {
}
