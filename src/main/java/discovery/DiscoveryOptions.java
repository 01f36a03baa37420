package discovery;

/** Options for component discovery; none are set yet. */
public final class DiscoveryOptions {
}
