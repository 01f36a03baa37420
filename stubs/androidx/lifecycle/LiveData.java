// Stands in for the lifecycle library's LiveData (an AAR, which Maven puts on no class path): observeForever adds an observer; adding one already present changes nothing.
package androidx.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public class LiveData {
    public final Set<Observer> observers = new LinkedHashSet<>();

    public void observeForever(Observer observer) {
        observers.add(observer);
    }
}
