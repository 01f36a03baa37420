/*
 * Collects notification settings in public fields, then build passes them to a platform
 * Notification.Builder tied to the context and channel id. Flags, small icon and ticker text live
 * on a plain Notification object, and setFlag edits its flags bit by bit. build reads the icon and
 * ticker from that object into the builder, then ORs the stored flags onto the finished
 * notification.
 */
package notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

/** Collects a notification's settings, then builds it with android.app.Notification.Builder. */
public final class NotificationBuilder {
    private final Context context;
    private final String channelId;
    public boolean showWhen = true;
    public CharSequence contentTitle;
    /** Holds what is set on the notification directly: flags, icon and ticker text. */
    public final Notification notification = new Notification();
    public String category;
    public PendingIntent contentIntent;
    public int priority;
    public final ArrayList<Notification.Action> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Touches only the mask's bits: flags 0b0101 with mask 0b0100 and on false gives 0b0001.
     */
    public void setFlag(int mask, boolean on) {
        if (on) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    /** The text as given: the platform's builder cuts long text itself. */
    public static CharSequence textUnstyled(CharSequence text) {
        return text;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setShowWhen(showWhen)
                .setContentTitle(contentTitle)
                .setTicker(notification.tickerText)
                .setSmallIcon(notification.icon)
                .setCategory(category)
                .setContentIntent(contentIntent)
                .setPriority(priority);
        // Actions are added in list order.
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        Notification built = builder.build();
        // OR rather than assignment, so flags the builder set from its own settings stay set and
        // the stored ones are added.
        built.flags |= notification.flags;
        return built;
    }
}
