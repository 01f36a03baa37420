package com.zenbefen.zenbefen

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.os.Binder
import android.os.IBinder
import app.broadcast.NotificationContext
import app.broadcast.StatusBroadcaster
import app.dispatch.LambdaDispatcher
import app.dispatch.ReflectiveDispatcher
import com.squareup.wire.ValueDispatcher
import notify.NotificationBuilder
import status.ServiceStatus
import util.ContextHolder

/**
 * The proxy service, started by an intent: shows the ongoing notification until the close broadcast
 * comes, tells bound clients its status and hands default-network changes on.
 */
class ProxyService : Service() {
    private val broadcaster = StatusBroadcaster()
    private val notification by lazy { ValueDispatcher(4, NotificationContext(this)).invoke() as NotificationBuilder }

    private var status = ServiceStatus.STOPPED
        set(value) {
            field = value
            ReflectiveDispatcher(9, broadcaster).invoke(value)
        }

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = stopSelf()
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            LambdaDispatcher(5).invoke(network)
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            LambdaDispatcher(5).invoke(network)
        }

        override fun onLost(network: Network) {
            LambdaDispatcher(5).invoke(null)
        }
    }

    /** What bound clients get: the broadcaster to register their callbacks with. */
    inner class LocalBinder : Binder() {
        val broadcaster get() = this@ProxyService.broadcaster
    }

    override fun onBind(intent: Intent): IBinder = LocalBinder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (status == ServiceStatus.STOPPED) {
            status = ServiceStatus.STARTING
            registerReceiver(closeReceiver, IntentFilter(ACTION_CLOSE), RECEIVER_NOT_EXPORTED)
            startForeground(NOTIFICATION_ID, notification.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            ContextHolder.connectivityManager().registerDefaultNetworkCallback(networkCallback)
            status = ServiceStatus.STARTED
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        if (status == ServiceStatus.STARTED) {
            status = ServiceStatus.STOPPING
            ContextHolder.connectivityManager().unregisterNetworkCallback(networkCallback)
            unregisterReceiver(closeReceiver)
            stopForeground(STOP_FOREGROUND_REMOVE)
            status = ServiceStatus.STOPPED
        }
        // The run is over: clients drop what they hold of it.
        broadcaster.forEachCallback { LambdaDispatcher(4).invoke(it) }
        broadcaster.callbacks.kill()
        super.onDestroy()
    }

    companion object {
        const val ACTION_CLOSE = "com.zenbefen.app.SERVICE_CLOSE"
        const val NOTIFICATION_ID = 1
    }
}
