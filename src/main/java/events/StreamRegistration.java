package events;

/** Registers an event stream for its host: the stream's handler sets and clears the host's sink. */
public final class StreamRegistration {
  public final StreamHost host;

  public StreamRegistration(StreamHost host) {
    this.host = host;
  }
}
