/*
 * Holds the four parts of one notification action and turns them into a platform
 * Notification.Action each time build is called.
 */
package notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

/** One notification action: its icon (may be null), title, intent and extras. */
public final class NotificationActionBuilder {
    private final Icon icon;
    private final CharSequence title;
    private final PendingIntent intent;
    private final Bundle extras;

    public NotificationActionBuilder(Icon icon, CharSequence title, PendingIntent intent, Bundle extras) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
        this.extras = extras;
    }

    public Notification.Action build() {
        // The stored extras bundle is added to the new action's own extras, and each call makes a
        // fresh Action from the same four parts.
        return new Notification.Action.Builder(icon, title, intent).addExtras(extras).build();
    }
}
