package support;

/** A component registrar found by discovery; kind 4 names a registrar class to load lazily. */
public final class ComponentEntry {
    public final int kind;
    public final String registrarClassName;

    public ComponentEntry(int kind, String registrarClassName) {
        this.kind = kind;
        this.registrarClassName = registrarClassName;
    }
}
