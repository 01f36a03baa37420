/*
 * Maps an integer id to one of five values, built only when invoke is called, and casts the stored
 * argument to whatever type that branch expects. The caller must pair each id with the matching
 * argument type, or the cast fails with a ClassCastException. The branches wrap a settings value,
 * resolve a proto adapter from a field description, build a share provider authority string, fetch
 * the camera system service, and build an ongoing, low-priority service notification.
 */
package com.squareup.wire

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.Bundle
import app.broadcast.NotificationContext
import camera.ServiceHolder
import com.zenbefen.zenbefen.MainActivity
import com.sl.wljsq.R
import app.dispatch.AdapterRequest
import notify.NotificationActionBuilder
import notify.NotificationBuilder
import share.ContextPair
import util.ContextHolder

/**
 * arg is untyped, and any id other than 0 to 3 falls through to the notification branch.
 */
class ValueDispatcher(val id: Int, val arg: Any?) : Function0<Any?> {


    override fun invoke(): Any? = when (id) {
        0 -> {
            val holder = arg as ProfileSettingsHolder
            ProfileSettingsUser(holder.settings.value)
        }
        1 -> {
            val request = arg as AdapterRequest
            val adapterName = request.adapterName
            val loader = request.classLoader
            val keyAdapterName = request.keyAdapterName
            // A non-empty key adapter name means the field is a map.
            if (keyAdapterName.isNotEmpty()) {
                val keyAdapter = ProtoAdapter.get(keyAdapterName, loader)
                val valueAdapter = ProtoAdapter.get(adapterName, loader)
                ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter)
            } else {
                // A non-repeated field uses the base adapter. A repeated field uses the packed
                // form only when its label is packed, and the plain repeated form otherwise.
                ProtoAdapter.get(adapterName, loader).let { if (!request.label.isRepeated) it else if (request.label.isPacked) it.asPacked() else it.asRepeated() }
            }
        }
        2 -> {
            // Uses the activity's package name when activity is non-null and falls back to the
            // application context otherwise, then appends a fixed suffix.
            val pair = arg as ContextPair
            (pair.activity ?: pair.appContext).packageName + ".flutter.share_provider"
        }
        3 -> {
            val serviceHolder = arg as ServiceHolder
            // The cast assumes the service lookup returns a CameraManager, so a null result throws
            // here.
            serviceHolder.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        }
        else -> {
            val notificationContext = arg as NotificationContext
            val cx = notificationContext.context
            NotificationBuilder(cx, "service_v2_ascii").apply {
                showWhen = false
                // An ongoing event cannot be swiped away by the user.
                setFlag(Notification.FLAG_ONGOING_EVENT, true)
                contentTitle = NotificationBuilder.textUnstyled("Sample Connect")
                notification.tickerText = NotificationBuilder.textUnstyled("Sample Connect")
                // Later updates to this notification do not sound or vibrate again.
                setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                notification.icon = R.drawable.ic_stat_logo
                category = Notification.CATEGORY_SERVICE
                // Tapping the notification brings an existing main activity to the front instead
                // of stacking a new one.
                contentIntent = PendingIntent.getActivity(
                    cx,
                    0,
                    Intent(cx, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    PendingIntent.FLAG_IMMUTABLE
                )
                priority = Notification.PRIORITY_LOW
                val stopText = cx.getText(R.string.stop)
                // setPackage limits the close broadcast to receivers in this application's own
                // package.
                val notificationIntent = Intent("com.zenbefen.app.SERVICE_CLOSE").setPackage(ContextHolder.application().packageName)
                val notificationPendingIntent = PendingIntent.getBroadcast(
                    cx,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                // Adds one stop action, which sends the close broadcast when tapped.
                actions.add(

                    NotificationActionBuilder(
                        null,
                        stopText,
                        notificationPendingIntent,
                        Bundle()
                    ).build()
                )


            }
        }
    }
}
