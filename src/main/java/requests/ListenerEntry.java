package requests;

/** A request monitor's entry for one request in flight. */
public final class ListenerEntry {
}
