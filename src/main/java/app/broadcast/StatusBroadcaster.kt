package app.broadcast

import app.update.ServiceCallback
import kotlinx.coroutines.runBlocking

/** The service's bound clients' callbacks. */
class StatusBroadcaster : CallbackRegistry() {
    fun register(callback: ServiceCallback) = callbacks.register(callback)

    /** Runs [block] for every registered callback and returns when all have been called. */
    fun forEachCallback(block: (ServiceCallback) -> Unit) {
        runBlocking { broadcastToItems { block(it as ServiceCallback) } }
    }
}
