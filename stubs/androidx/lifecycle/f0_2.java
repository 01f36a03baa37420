package androidx.lifecycle;

/** Stands in for an obfuscated lifecycle observer type (an Observer of state data). */
public interface f0_2 {
}
