/*
 * Serves two unrelated roles through shared fields, and the constructor picks the role. Built from
 * an ImageSource, it delegates reader calls while holding a lock on primary. It wraps each
 * acquired image in a CloseGuardImage that carries one shared close listener, counts the images it
 * hands out, and routes availability callbacks so that listeners receive this wrapper instead of
 * the raw source. Built empty or from CaptureSettings, it collects surfaces, options, a template,
 * callbacks, a repeating flag and tags, and build turns them into a new CaptureSettings. Each
 * method casts fields to the types its own role stores, so each method fits only one role.
 */
package app.bridge;

import android.util.ArrayMap;
import android.util.Range;
import android.view.Surface;

import core.CaptureCallback;
import core.CaptureResultInfo;
import core.CaptureSettings;
import core.ConfigOption;
import core.FrameRates;
import core.ImageAvailableListener;
import core.ImageSource;
import core.ImmutableOptions;
import core.MutableOptions;
import core.MutableTagBundle;
import core.OptionSet;
import core.TagBundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Fields serve either an image reader wrapper (constructed from an {@link ImageSource})
 * or a capture settings builder (the other constructors).
 */
public final class ImageReaderWrapper implements ImageSource {
    /**
     * Reader role: the lock object that every delegating method synchronizes on. Builder role: the
     * HashSet of surfaces.
     */
    public final Object primary;
    public Object source;
    /**
     * Reader role: raised by each non-null acquire and tested against zero by closeWhenIdle.
     * Builder role: the template, which is -1 when none is given.
     */
    public int count;
    /**
     * Reader role: the source's surface, fetched once at construction and released by close.
     * Builder role: the list of callbacks.
     */
    public final Object secondary;
    /**
     * Reader role: set by closeWhenIdle. Builder role: the repeating flag.
     */
    public boolean flag;
    public Object tags;
    public Object listener;

    public ImageReaderWrapper(ImageSource reader) {
        this.primary = new Object();
        this.count = 0;
        this.flag = false;
        // This single listener instance is attached to every wrapped image that this reader hands
        // out.
        this.listener = new CloseListener(1, this);
        this.source = reader;
        this.secondary = reader.getSurface();
    }

    /**
     * Each entry goes through addCallback, so callbacks already present by equals are skipped, and
     * so are repeats within the collection.
     */
    public final void addAllCallbacks(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            addCallback((CaptureCallback) it.next());
        }
    }

    @Override
    public final CameraImage acquireLatestImage() {
        synchronized (this.primary) {
            CameraImage image = ((ImageSource) this.source).acquireLatestImage();
            ForwardingImage wrapped = null;
            // A null from the source is returned as null, and count is left unchanged.
            if (image != null) {
                this.count++;
                wrapped = new CloseGuardImage(image);
                wrapped.addCloseListener((CloseListener) this.listener);
            }
            return wrapped;
        }
    }

    public final void addCallback(CaptureCallback callback) {
        List list = (List) this.secondary;
        if (list.contains(callback)) {
            return;
        }
        list.add(callback);
    }

    @Override
    public final void setListener(ImageAvailableListener availableListener, Executor executor) {
        // Wrapping the listener in a kind-1 SwitchingCallback makes it receive this wrapper, so it
        // acquires through the counting, guarded path rather than from the raw source.
        synchronized (this.primary) {
            ((ImageSource) this.source).setListener(new SwitchingCallback(this, 1, availableListener), executor);
        }
    }

    @Override
    public final void close() {
        synchronized (this.primary) {
            // Releases the surface captured at construction, not a fresh getSurface result, before
            // closing the source.
            Surface surface = (Surface) this.secondary;
            if (surface != null) {
                surface.release();
            }
            ((ImageSource) this.source).close();
        }
    }

    public final void addOptions(OptionSet options) {
        Iterator it = options.listOptions().iterator();
        while (it.hasNext()) {
            ConfigOption option = (ConfigOption) it.next();
            ((MutableOptions) this.source).retrieve(option, null);
            // The value is reinserted with the priority it had in the incoming set.
            Object value = options.valueOf(option);
            ((MutableOptions) this.source).insert(option, options.priorityOf(option), value);
        }
    }

    public final CaptureSettings build() {
        HashSet surfaces = (HashSet) this.primary;
        // Surfaces come out of the HashSet in no fixed order, and duplicates have already
        // collapsed.
        ArrayList surfaceList = new ArrayList<>(surfaces);
        ImmutableOptions options = ImmutableOptions.copyOf((MutableOptions) this.source);
        int template = this.count;
        ArrayList callbacks = (ArrayList) this.secondary;
        ArrayList callbackList = new ArrayList<>(callbacks);
        boolean repeating = this.flag;
        TagBundle tagBundle = (MutableTagBundle) this.tags;
        // Tags are copied key by key into a new ArrayMap instead of passing the builder's map on.
        ArrayMap map = new ArrayMap<>();
        for (String key : tagBundle.tags.keySet()) {
            map.put(key, tagBundle.tags.get(key));
        }
        TagBundle copy = new TagBundle(map);
        CaptureResultInfo result = (CaptureResultInfo) this.listener;
        return new CaptureSettings(surfaceList, options, template, callbackList, repeating, copy, result);
    }

    @Override
    public final int getImageFormat() {
        synchronized (this.primary) {
            return ((ImageSource) this.source).getImageFormat();
        }
    }

    public final Range getFrameRateRange() {
        // Passes FrameRates.UNSPECIFIED as the default argument to retrieve.
        return (Range) ((MutableOptions) this.source).retrieve(CaptureSettings.FRAME_RATE_OPTION, FrameRates.UNSPECIFIED);
    }

    @Override
    public final int getHeight() {
        synchronized (this.primary) {
            return ((ImageSource) this.source).getHeight();
        }
    }

    @Override
    public final Surface getSurface() {
        synchronized (this.primary) {
            return ((ImageSource) this.source).getSurface();
        }
    }

    @Override
    public final int getWidth() {
        synchronized (this.primary) {
            return ((ImageSource) this.source).getWidth();
        }
    }

    @Override
    public final void clearListener() {
        synchronized (this.primary) {
            ((ImageSource) this.source).clearListener();
        }
    }

    @Override
    public final int getMaxImages() {
        synchronized (this.primary) {
            return ((ImageSource) this.source).getMaxImages();
        }
    }

    @Override
    public final CameraImage acquireNextImage() {
        synchronized (this.primary) {
            CameraImage image = ((ImageSource) this.source).acquireNextImage();
            ForwardingImage wrapped = null;
            if (image != null) {
                this.count++;
                wrapped = new CloseGuardImage(image);
                wrapped.addCloseListener((CloseListener) this.listener);
            }
            return wrapped;
        }
    }

    // Stops delivering images and closes right away when none are still open.
    public final void closeWhenIdle() {
        synchronized (this.primary) {
            // Holding primary means no acquire can run between clearing the listener, testing
            // count and closing.
            this.flag = true;
            ((ImageSource) this.source).clearListener();
            if (this.count == 0) {
                close();
            }
        }
    }

    /**
     * Empty builder: the template starts at -1, every collection starts empty, and listener stays
     * unset.
     */
    public ImageReaderWrapper() {
        this.primary = new HashSet();
        this.source = MutableOptions.create();
        this.count = -1;
        this.secondary = new ArrayList();
        this.flag = false;
        this.tags = MutableTagBundle.create();
    }

    /**
     * The defaults above are then overwritten from settings. Surfaces go into a set, so duplicates
     * collapse, and tags are copied into a new ArrayMap inside a MutableTagBundle.
     */
    public ImageReaderWrapper(CaptureSettings settings) {
        this.primary = new HashSet();
        this.source = MutableOptions.create();
        this.count = -1;
        this.secondary = new ArrayList();
        this.flag = false;
        this.tags = MutableTagBundle.create();
        ((Set) this.primary).addAll(settings.surfaces);
        this.source = MutableOptions.from(settings.options);
        this.count = settings.template;
        ((List) this.secondary).addAll(settings.callbacks);
        this.flag = settings.repeating;
        TagBundle bundle = settings.tags;
        ArrayMap arrayMap = new ArrayMap();
        for (String key : bundle.tags.keySet()) {
            arrayMap.put(key, bundle.tags.get(key));
        }
        this.tags = new MutableTagBundle(arrayMap);
    }
}
