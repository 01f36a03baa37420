// Stands in for an obfuscated lifecycle state-data holder (a LiveData): j adds an observer; adding one already present changes nothing.
package androidx.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public class e0_2 {
    public final Set<f0_2> observers = new LinkedHashSet<>();

    public void j(f0_2 observer) {
        observers.add(observer);
    }
}
