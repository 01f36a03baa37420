// Stands in for the lifecycle library's Observer (an AAR, which Maven puts on no class path): what observes a LiveData.
package androidx.lifecycle;

public interface Observer {
}
