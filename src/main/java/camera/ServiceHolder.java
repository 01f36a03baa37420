package camera;

import android.content.Context;

/** Holds the context camera services are taken from. */
public final class ServiceHolder {
    public final Context context;

    public ServiceHolder(Context context) {
        this.context = context;
    }
}
