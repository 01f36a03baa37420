package concurrent;

import futures.Completer;

/** The completer a CompleterCallback is handed. */
public class ResultCompleter extends Completer {
}
