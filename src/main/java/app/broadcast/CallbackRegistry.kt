package app.broadcast

import android.os.IInterface
import android.os.RemoteCallbackList
import kotlinx.coroutines.sync.Mutex

/** The registered callbacks and the lock that keeps their broadcasts apart. */
open class CallbackRegistry {
    val mutex = Mutex()
    val callbacks = RemoteCallbackList<IInterface>()
}
