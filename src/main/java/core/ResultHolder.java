package core;

import futures.Completer;

/** Holds the completer of a list future. */
public final class ResultHolder {
    public final Completer future;

    public ResultHolder(Completer future) {
        this.future = future;
    }
}
