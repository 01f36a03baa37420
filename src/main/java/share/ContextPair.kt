package share

import android.app.Activity
import android.content.Context

/** The contexts a share works with: the current activity, if any, and the application's. */
class ContextPair(val activity: Activity?, val appContext: Context)
