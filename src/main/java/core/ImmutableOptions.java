package core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Options that no longer change; MutableOptions adds the inserts. */
public class ImmutableOptions implements OptionSet {
    final Map<ConfigOption, Object> values;
    final Map<ConfigOption, OptionPriority> priorities;

    ImmutableOptions(Map<ConfigOption, Object> values, Map<ConfigOption, OptionPriority> priorities) {
        this.values = values;
        this.priorities = priorities;
    }

    /** Options read through the source's maps. */
    protected ImmutableOptions(ImmutableOptions source) {
        this(source.values, source.priorities);
    }

    /** A snapshot: later inserts into the source do not reach it. */
    public static ImmutableOptions copyOf(MutableOptions options) {
        return new ImmutableOptions(new LinkedHashMap<>(options.values), new LinkedHashMap<>(options.priorities));
    }

    @Override
    public Set<ConfigOption> listOptions() {
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Object valueOf(ConfigOption option) {
        return values.get(option);
    }

    @Override
    public OptionPriority priorityOf(ConfigOption option) {
        return priorities.get(option);
    }

    /** The option's value, or dflt when it is not set. */
    public Object retrieve(ConfigOption option, Object dflt) {
        return values.containsKey(option) ? values.get(option) : dflt;
    }
}
