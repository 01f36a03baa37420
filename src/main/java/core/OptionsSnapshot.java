package core;

public final class OptionsSnapshot {
    private OptionsSnapshot() {
    }

    /** Same as ImmutableOptions.copyOf. */
    public static ImmutableOptions from(MutableOptions options) {
        return ImmutableOptions.copyOf(options);
    }
}
