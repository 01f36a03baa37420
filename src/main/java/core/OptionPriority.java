package core;

/** Strongest first: a value set at a stronger priority is not replaced by a weaker one. */
public enum OptionPriority {
    HIGH_PRIORITY_REQUIRED,
    OPTIONAL
}
