/*
 * Loads emoji metadata on a background thread, and separately lists the component registrar names
 * declared in a discovery service's manifest metadata. load builds a pool of at most one thread,
 * whose thread may exit after 15 idle seconds. It hands the initializer, the callback and that
 * pool to a kind-0 TaskRunner, which creates the font configuration, gives the pool to its loader
 * and shuts the pool down once the load reports. getComponentRegistrars reads the service's
 * metadata bundle, keeps the keys carrying the registrar prefix and value, and wraps each stripped
 * name in a ComponentEntry.
 */
package emojicompat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import discovery.DiscoveryOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import support.ComponentEntry;
import support.LoadCallback;

public final class EmojiInitializer implements MetadataLoader {

    public final Context context;

    @Override
    public void load(LoadCallback loadCallback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Core size 0 and maximum 1 keep all work on a single thread, and the unbounded deque
        // queues anything submitted while that thread is busy.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // With core timeout allowed, the one thread ends after 15 idle seconds even before
        // shutdown is called.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new TaskRunner(this, loadCallback, threadPoolExecutor, 0));
    }

    /**
     * The discovery options are not stored, and the context is kept exactly as passed, unlike the
     * one-argument constructor.
     */
    public EmojiInitializer(Context context, DiscoveryOptions discoveryOptions) {
        this.context = context;
    }

    public ArrayList getComponentRegistrars() {
        List registrarNames;
        ArrayList registrars = new ArrayList();
        BaseBundle baseBundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, MlKitComponentDiscoveryService.class), PackageManager.GET_META_DATA);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", String.valueOf(MlKitComponentDiscoveryService.class) + " has no service info.");
                } else {
                    baseBundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        // A missing PackageManager, service info or package, or a null metaData bundle, all end
        // here with an empty list rather than an exception.
        if (baseBundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            registrarNames = Collections.emptyList();
        } else {
            ArrayList names = new ArrayList();
            for (String key : baseBundle.keySet()) {
                Object value = baseBundle.get(key);
                // The key needs the registrar prefix and the value must equal the registrar class
                // name; substring(31) removes that 31-character prefix, so
                // "com.google.firebase.components:a.B" yields "a.B".
                if ("com.google.firebase.components.ComponentRegistrar".equals(value) && key.startsWith("com.google.firebase.components:")) {
                    names.add(key.substring(31));
                }
            }
            registrarNames = names;
        }
        for (String name : (List<String>) registrarNames) {
            registrars.add(new ComponentEntry(4, name));
        }
        return registrars;
    }

    /**
     * Stores the application context, so the instance does not hold on to a shorter-lived context
     * passed by the caller.
     */
    public EmojiInitializer(Context context) {
        this.context = context.getApplicationContext();
    }
}
