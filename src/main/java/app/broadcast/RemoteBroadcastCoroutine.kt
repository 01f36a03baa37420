package app.broadcast

import android.os.IInterface
import kotlinx.coroutines.sync.withLock

/** Broadcasts to the registered callbacks while holding [CallbackRegistry.mutex]. */
suspend fun CallbackRegistry.broadcastToItems(sink: (IInterface) -> Unit) {
    // The lock keeps broadcasts from overlapping, since RemoteCallbackList allows only one open
    // broadcast.
    mutex.withLock {
        val n = callbacks.beginBroadcast()
        try {
            for (i in 0 until n) {
                try {
                    sink(callbacks.getBroadcastItem(i))
                } catch (_: Exception) {
                    /* a failing callback does not stop the broadcast */
                }
            }
        } finally {
            // Every beginBroadcast needs a matching finishBroadcast, even when sink throws, or the
            // next beginBroadcast fails.
            callbacks.finishBroadcast()
        }
    }
}

/** Returns [pattern] unchanged; the elements of [entities] can only be null, so any element fails. */
suspend fun <T> collectMatches(
    entities: List<Nothing?>,
    pattern: T,
    out: ArrayList<Match>
): T {
    for (e in entities) {
        e!!
    }
    return pattern
}
