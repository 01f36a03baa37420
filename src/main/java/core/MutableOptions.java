package core;

import java.util.LinkedHashMap;

public final class MutableOptions extends ImmutableOptions {
    private MutableOptions() {
        super(new LinkedHashMap<>(), new LinkedHashMap<>());
    }

    public static MutableOptions create() {
        return new MutableOptions();
    }

    /** A mutable copy that keeps each option's priority. */
    public static MutableOptions from(OptionSet source) {
        MutableOptions options = new MutableOptions();
        for (ConfigOption option : source.listOptions()) {
            options.insert(option, source.priorityOf(option), source.valueOf(option));
        }
        return options;
    }

    /** A value held at a stronger priority is kept; otherwise the new one replaces it. */
    public void insert(ConfigOption option, OptionPriority priority, Object value) {
        OptionPriority held = priorities.get(option);
        if (held != null && held.compareTo(priority) < 0) {
            return;
        }
        values.put(option, value);
        priorities.put(option, priority);
    }

    /** Inserts at the weakest priority. */
    public void insertOption(ConfigOption option, Object value) {
        insert(option, OptionPriority.OPTIONAL, value);
    }

    public void insertOptionWithPriority(ConfigOption option, OptionPriority priority, Object value) {
        insert(option, priority, value);
    }
}
