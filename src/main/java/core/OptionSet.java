package core;

import java.util.Set;

/** Read view of a set of options, each with a value and the priority it was set with. */
public interface OptionSet {
    Set<ConfigOption> listOptions();

    Object valueOf(ConfigOption option);

    OptionPriority priorityOf(ConfigOption option);
}
