package app.broadcast

import android.content.Context

/** What the service notification is built for: the service's own context. */
class NotificationContext(val context: Context)
