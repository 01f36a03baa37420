/*
 * Tests ImageReaderWrapper in two roles: as a counting wrapper around an ImageSource, and as a
 * builder of CaptureSettings. FakeSource hands out queued CountingImage objects and records its
 * listener, executor and close calls, so each test can check what reached the inner reader. The
 * tests cover open-image counting, close-when-idle, listener forwarding, CloseGuardImage in holder
 * mode, callback de-duplication, option priorities, and the copies made by build and by the
 * settings constructor.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.util.Range;
import android.view.Surface;

import core.CaptureCallback;
import core.CaptureSettings;
import core.ConfigOption;
import core.FrameRates;
import core.ImageAvailableListener;
import core.ImageSource;
import core.MutableOptions;
import core.OptionPriority;
import core.TagBundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageReaderWrapperTest {

    /**
     * Counts close calls so a test can show whether an inner image was closed once or several
     * times.
     */
    static final class CountingImage implements CameraImage {
        int closes;

        @Override public void close() {
            closes++;
        }
    }

    /** The inner reader: hands out queued images (null when empty) and records its calls. */
    static final class FakeSource implements ImageSource {
        /**
         * poll returns null once the deque is empty, which is how the tests get a null image from
         * either acquire call.
         */
        final ArrayDeque<CameraImage> images = new ArrayDeque<>();
        /**
         * A real Surface, so tests can check isValid after closing. The fake's close only counts,
         * so any release of this surface comes from the wrapper.
         */
        final Surface surface = new Surface(new SurfaceTexture(0));
        ImageAvailableListener listener;
        Executor executor;
        int closes;

        @Override public CameraImage acquireLatestImage() {
            return images.poll();
        }

        @Override public CameraImage acquireNextImage() {
            return images.poll();
        }

        @Override public void setListener(ImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override public void clearListener() {
            listener = null;
        }

        @Override public void close() {
            closes++;
        }

        /**
         * These fixed values (format 35, 640 by 480, 4 images) are matched in the pass-through
         * test.
         */
        @Override public int getImageFormat() {
            return 35;
        }

        @Override public int getWidth() {
            return 640;
        }

        @Override public int getHeight() {
            return 480;
        }

        @Override public int getMaxImages() {
            return 4;
        }

        @Override public Surface getSurface() {
            return surface;
        }
    }

    /**
     * Equal by name, so a new Callback("a") counts as a duplicate of an earlier one. The builder
     * test depends on this.
     */
    static final class Callback extends CaptureCallback {
        final String name;

        Callback(String name) {
            this.name = name;
        }

        @Override public boolean equals(Object obj) {
            return obj instanceof Callback && ((Callback) obj).name.equals(name);
        }

        @Override public int hashCode() {
            return name.hashCode();
        }
    }

    @Test
    public void imagesAreCountedAndReachTheInnerImageOnceWhileNullPassesThrough() {
        FakeSource source = new FakeSource();
        ImageReaderWrapper wrapper = new ImageReaderWrapper(source);
        CountingImage first = new CountingImage();
        CountingImage second = new CountingImage();
        source.images.add(first);
        source.images.add(second);

        // Two queued images give a count of 2. Both acquire calls then return null on the empty
        // queue, and the count stays 2, so null images are not counted.
        CameraImage latest = wrapper.acquireLatestImage();
        CameraImage next = wrapper.acquireNextImage();
        assertTrue(latest instanceof CloseGuardImage);
        assertEquals(2, wrapper.count);
        assertNull(wrapper.acquireLatestImage());
        assertNull(wrapper.acquireNextImage());
        assertEquals(2, wrapper.count);

        // The second close on the same guard reaches the inner image only once and lowers the
        // count only once.
        latest.close();
        latest.close();
        assertEquals(1, first.closes);
        assertEquals(1, wrapper.count);
        next.close();
        assertEquals(1, second.closes);
        assertEquals(0, wrapper.count);
        // Closing every image still never closes the reader itself.
        assertEquals(0, source.closes);
    }

    @Test
    public void closeWhenIdleClosesAtOnceOrWhenTheLastImageCloses() {
        FakeSource idle = new FakeSource();
        ImageReaderWrapper idleWrapper = new ImageReaderWrapper(idle);
        // The listener is set directly on the fake so the test can see closeWhenIdle clear it.
        idle.listener = s -> { };
        // No image is open, so the reader closes at once: listener cleared, one close, surface
        // released.
        idleWrapper.closeWhenIdle();
        assertNull(idle.listener);
        assertEquals(1, idle.closes);
        assertFalse(idle.surface.isValid());

        FakeSource busy = new FakeSource();
        ImageReaderWrapper busyWrapper = new ImageReaderWrapper(busy);
        busy.images.add(new CountingImage());
        busy.images.add(new CountingImage());
        CameraImage a = busyWrapper.acquireNextImage();
        CameraImage b = busyWrapper.acquireNextImage();
        // Two images are still open, so the close waits until the count drops to zero.
        busyWrapper.closeWhenIdle();
        a.close();
        assertEquals(0, busy.closes);
        assertTrue(busy.surface.isValid());
        b.close();
        // Closing the last image again does not close the reader a second time.
        b.close();
        assertEquals(1, busy.closes);
        assertFalse(busy.surface.isValid());
    }

    @Test
    public void listenerReceivesTheWrapperAndTheOtherCallsPassThrough() {
        FakeSource source = new FakeSource();
        ImageReaderWrapper wrapper = new ImageReaderWrapper(source);
        List<ImageSource> seen = new ArrayList<>();
        Executor direct = Runnable::run;
        // The executor reaches the inner source unchanged.
        wrapper.setListener(seen::add, direct);
        assertSame(direct, source.executor);
        // The inner source fires with itself, yet the user's listener receives the wrapper.
        source.listener.onImageAvailable(source);
        assertEquals(List.of(wrapper), seen);

        assertEquals(640, wrapper.getWidth());
        assertEquals(480, wrapper.getHeight());
        assertEquals(35, wrapper.getImageFormat());
        assertEquals(4, wrapper.getMaxImages());
        assertSame(source.surface, wrapper.getSurface());
        wrapper.clearListener();
        assertNull(source.listener);
    }

    @Test
    public void closeGuardInHolderModePassesEveryCloseOnAndTellsTheHolder() {
        CountingImage inner = new CountingImage();
        List<CameraImage> told = new ArrayList<>();
        ImageHolder holder = told::add;
        // With a holder, repeat closes are not blocked. Each close reaches the inner image, and
        // the holder is told with the guard itself each time.
        CloseGuardImage image = new CloseGuardImage(inner, holder);
        image.close();
        image.close();
        assertEquals(2, inner.closes);
        assertEquals(List.of(image, image), told);
    }

    @Test
    public void builderSkipsDuplicateCallbacksKeepsPrioritiesAndReadsTheFrameRate() {
        ImageReaderWrapper builder = new ImageReaderWrapper();
        builder.addCallback(new Callback("a"));
        // "a" ends up once even though it was added twice, and order of first addition is kept.
        builder.addAllCallbacks(List.of(new Callback("a"), new Callback("b")));
        assertEquals(List.of(new Callback("a"), new Callback("b")), builder.secondary);

        // With no frame-rate option set, the shared UNSPECIFIED value comes back.
        assertSame(FrameRates.UNSPECIFIED, builder.getFrameRateRange());
        ConfigOption mode = new ConfigOption("mode");
        MutableOptions options = MutableOptions.create();
        options.insertOptionWithPriority(mode, OptionPriority.HIGH_PRIORITY_REQUIRED, 1);
        options.insertOption(CaptureSettings.FRAME_RATE_OPTION, new Range<>(15, 30));
        builder.addOptions(options);
        MutableOptions weaker = MutableOptions.create();
        weaker.insertOption(mode, 2);
        // A later default-priority value for the same option does not replace the
        // HIGH_PRIORITY_REQUIRED value of 1.
        builder.addOptions(weaker);
        MutableOptions held = (MutableOptions) builder.source;
        assertEquals(1, held.valueOf(mode));
        assertEquals(OptionPriority.HIGH_PRIORITY_REQUIRED, held.priorityOf(mode));
        assertEquals(new Range<>(15, 30), builder.getFrameRateRange());
    }

    @Test
    public void buildCopiesEverythingAndTheSettingsConstructorCopiesItBack() {
        ImageReaderWrapper builder = new ImageReaderWrapper();
        Surface surface = new Surface(new SurfaceTexture(0));
        ConfigOption option = new ConfigOption("option");
        ((Set) builder.primary).add(surface);
        ((MutableOptions) builder.source).insertOption(option, "v");
        builder.count = 3;
        builder.flag = true;
        builder.addCallback(new Callback("a"));
        ((TagBundle) builder.tags).tags.put("tag", 7);

        // The edits that follow must not show up in settings, which proves build copied the
        // surfaces, options, callbacks and tags.
        CaptureSettings settings = builder.build();
        ((Set) builder.primary).clear();
        ((MutableOptions) builder.source).insertOption(option, "changed");
        builder.addCallback(new Callback("b"));
        ((TagBundle) builder.tags).tags.put("tag", 8);
        assertEquals(List.of(surface), new ArrayList<>(settings.surfaces));
        assertEquals("v", settings.options.valueOf(option));
        // The builder's count becomes the template, flag becomes repeating, and no result was set,
        // so result is null.
        assertEquals(3, settings.template);
        assertEquals(List.of(new Callback("a")), new ArrayList<>(settings.callbacks));
        assertTrue(settings.repeating);
        assertEquals(7, settings.tags.tags.get("tag"));
        assertNull(settings.result);

        // The settings constructor copies every field back. Its tag bundle is a separate copy,
        // since a put on the copy leaves the settings' value at 7.
        ImageReaderWrapper copy = new ImageReaderWrapper(settings);
        assertEquals(Set.of(surface), copy.primary);
        assertEquals("v", ((MutableOptions) copy.source).valueOf(option));
        assertEquals(3, copy.count);
        assertEquals(List.of(new Callback("a")), copy.secondary);
        assertTrue(copy.flag);
        assertEquals(7, ((TagBundle) copy.tags).tags.get("tag"));
        ((TagBundle) copy.tags).tags.put("tag", 9);
        assertEquals(7, settings.tags.tags.get("tag"));
    }
}
