package concurrent;

import futures.Completer;

/** Hands the completer to the work that completes it and returns a label for that work. */
public interface CompleterCallback {
    Object attach(Completer completer);
}
