package hooks;

/** Marks a class that serves as a hook; it declares no methods. */
public interface Hook {
}
