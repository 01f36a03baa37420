package plugin;

/** The app object that a plugin's channel belongs to. */
public final class PluginHost {
}
