package app.broadcast

import android.net.Network
import com.zenbefen.core.libbox.InterfaceUpdateListener

/** The last default network seen, and the core's listener for its interface. */
object DefaultNetworkMonitor {
    @JvmField
    var defaultNetwork: Network? = null

    @JvmField
    var listener: InterfaceUpdateListener? = null
}
