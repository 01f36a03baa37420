package callbacks;

/** Marks a class that serves as a callback; it declares no methods. */
public interface Callback {
}
