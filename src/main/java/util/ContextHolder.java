package util;

import android.net.ConnectivityManager;

import com.zenbefen.zenbefen.Application;

/** The app-wide context, backed by Application.instance once the app has started. */
public final class ContextHolder {
    private ContextHolder() {}

    public static Application application() {
        return Application.instance;
    }

    /** The context used where no activity is at hand. */
    public static Application get() {
        return Application.instance;
    }

    public static ConnectivityManager connectivityManager() {
        return Application.instance.getSystemService(ConnectivityManager.class);
    }
}
