package concurrent;

/** Hands the completer to the work that completes it and returns a label for that work. */
public interface CompleterCallback {
    Object attach(ResultCompleter completer);
}
