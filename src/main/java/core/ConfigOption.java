package core;

/** The key of one option; two options with the same id are the same option. */
public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ConfigOption && id.equals(((ConfigOption) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
