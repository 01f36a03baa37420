/*
 * Queries content providers for the emoji-font load action and takes the first one, in the package
 * manager's order, whose app carries the system flag. That provider's authority and package,
 * together with a fixed query, make the font request behind the returned config.
 */
package fontconfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

import emojicompat.EmojiCompatConfig;
import emojicompat.FontRequestLoader;

/** Builds the emoji config from the device's system emoji font provider. */
public final class EmojiConfigFactory {
    private static final String ACTION_LOAD_EMOJI_FONT = "androidx.content.action.LOAD_EMOJI_FONT";
    private static final String EMOJI_QUERY = "emojicompat-emoji-font";

    private EmojiConfigFactory() {
    }

    /** Returns null when no system app provides the emoji font. */
    public static EmojiCompatConfig create(Context context) {
        for (ResolveInfo info : context.getPackageManager()
                .queryIntentContentProviders(new Intent(ACTION_LOAD_EMOJI_FONT), 0)) {
            ProviderInfo provider = info.providerInfo;
            // Entries without provider or application info are skipped, as are providers from apps
            // not flagged as system apps.
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                FontRequest request = new FontRequest(provider.authority, provider.packageName, EMOJI_QUERY);
                return new EmojiCompatConfig(new FontRequestLoader(context, request));
            }
        }
        return null;
    }
}
