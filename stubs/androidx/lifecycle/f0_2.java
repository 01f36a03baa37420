// Stands in for an obfuscated lifecycle observer type (an Observer of state data).
package androidx.lifecycle;

public interface f0_2 {
}
