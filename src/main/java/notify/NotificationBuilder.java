package notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

/** Collects a notification's settings, then builds it with android.app.Notification.Builder. */
public final class NotificationBuilder {
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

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

    public void setFlag(int mask, boolean on) {
        if (on) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    /** The text cut to 5 KiB characters, as the platform keeps no more; null stays null. */
    public static CharSequence textUnstyled(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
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
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
