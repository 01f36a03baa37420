/*
 * Tests PlatformBridge, a class whose constructors give it different roles. It can act as an image
 * reader proxy over an ImageReaderDelegate, a plane proxy over an Image.Plane, a future callback
 * that owns an image, a resolution info value, or a use-case list. The fakes return fixed sizes,
 * formats and a timestamp so each pass-through can be matched. FakeImage throws on a second close,
 * so double closing surfaces as an exception.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.util.Size;
import android.view.Surface;

import cameraimpl.UseCase;
import core.ImageAvailableListener;
import core.ImageSource;
import core.TagBundle;
import imageinfo.BasicImageInfo;
import proxies.ImageInfoProxy;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeCameraTest {

    static final class FakeImage implements ImageProxy {
        /**
         * Timestamp 123 and a non-empty tag bundle let the test see the timestamp kept and the
         * tags replaced.
         */
        final ImageInfoProxy info = new ImageInfoProxy(new BasicImageInfo(null, new TagBundle(Map.of("k", "x")), 123L));
        int closes;

        @Override public int getWidth() {
            return 640;
        }

        @Override public int getHeight() {
            return 480;
        }

        @Override public ImageInfoProxy getImageInfo() {
            return info;
        }

        @Override public void close() {
            closes++;
            // A second close throws, so any double close in the code under test shows up as a
            // failure.
            if (closes > 1) {
                throw new IllegalStateException("closed twice");
            }
        }
    }

    static final class FakeDelegate implements ImageReaderDelegate {
        final Surface surface = new Surface(new SurfaceTexture(0));
        ImageProxy image;
        ImageAvailableListener listener;
        boolean closed;

        @Override public ImageProxy acquireLatestImage() {
            return image;
        }

        @Override public ImageProxy acquireNextImage() {
            return image;
        }

        @Override public void close() {
            closed = true;
        }

        @Override public void clearOnImageAvailableListener() {
            listener = null;
        }

        @Override public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
            this.listener = listener;
        }

        @Override public int getWidth() {
            return 640;
        }

        @Override public int getHeight() {
            return 480;
        }

        @Override public Surface getSurface() {
            return surface;
        }

        @Override public int getImageFormat() {
            return 256;
        }

        @Override public int getMaxImages() {
            return 2;
        }
    }

    static class Preview implements UseCase {
    }

    static class WidePreview extends Preview {
    }

    static class Analysis implements UseCase {
    }

    @Test
    public void readerProxyRetagsImagesAndForwardsToTheDelegate() {
        FakeDelegate delegate = new FakeDelegate();
        PlatformBridge bridge = new PlatformBridge(0, delegate);
        // With no delegate image, the proxy returns null instead of wrapping it.
        assertNull(bridge.acquireLatestImage());
        FakeImage inner = new FakeImage();
        delegate.image = inner;
        for (ImageProxy image : List.of(bridge.acquireLatestImage(), bridge.acquireNextImage())) {
            assertEquals(640, image.getWidth());
            assertEquals(480, image.getHeight());
            assertEquals(123L, image.getImageInfo().getTimestamp());
            // Wrapped images keep the inner timestamp but carry TagBundle.EMPTY in place of the
            // inner tags.
            assertSame(TagBundle.EMPTY, image.getImageInfo().info.tags);
        }
        // Closing a wrapped image closes the inner image exactly once.
        bridge.acquireLatestImage().close();
        assertEquals(1, inner.closes);

        List<ImageSource> seen = new ArrayList<>();
        bridge.setOnImageAvailableListener(seen::add, Runnable::run);
        // The delegate fires with null, yet the user's listener receives the bridge.
        delegate.listener.onImageAvailable(null);
        assertEquals(List.of(bridge), seen);
        bridge.clearOnImageAvailableListener();
        assertNull(delegate.listener);

        assertEquals(640, bridge.getWidth());
        assertEquals(480, bridge.getHeight());
        assertEquals(256, bridge.getImageFormat());
        assertEquals(2, bridge.getMaxImages());
        assertSame(delegate.surface, bridge.getSurface());
        bridge.close();
        assertTrue(delegate.closed);
    }

    @Test
    public void planeProxyReadsThePlane() {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        Image.Plane plane = new Image.Plane() {
            @Override public int getRowStride() {
                return 1280;
            }

            @Override public int getPixelStride() {
                return 2;
            }

            @Override public ByteBuffer getBuffer() {
                return buffer;
            }
        };
        PlatformBridge bridge = new PlatformBridge(0, plane);
        assertEquals(2, bridge.getPixelStride());
        assertEquals(1280, bridge.getRowStride());
        assertSame(buffer, bridge.getBuffer());
    }

    @Test
    public void failedFutureClosesTheImageAndRethrowsACloseError() {
        FakeImage image = new FakeImage();
        PlatformBridge bridge = new PlatformBridge(0, image);
        // A success leaves the image open, and a failure closes it.
        bridge.onSuccess("value");
        assertEquals(0, image.closes);
        bridge.onFailure(new RuntimeException());
        assertEquals(1, image.closes);
        // A second failure closes the image again, and FakeImage's exception comes back out of
        // onFailure instead of being swallowed.
        assertThrows(IllegalStateException.class, () -> bridge.onFailure(new RuntimeException()));
    }

    @Test
    public void resolutionInfoBridgesCompareByTheirInfo() {
        // Compared by size, crop and rotation: a and b match, while c differs only in rotation
        // (180 against 90).
        PlatformBridge a = new PlatformBridge(new Size(1920, 1080), new Rect(0, 0, 1920, 1080), 90);
        PlatformBridge b = new PlatformBridge(new Size(1920, 1080), new Rect(0, 0, 1920, 1080), 90);
        PlatformBridge c = new PlatformBridge(new Size(1920, 1080), new Rect(0, 0, 1920, 1080), 180);
        assertEquals(a, a);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, c);
        // A bridge is not equal to its own state object, though its toString is the state's.
        assertFalse(a.equals(a.state));
        assertEquals(a.state.toString(), a.toString());
        assertTrue(a.toString().contains("rotationDegrees=90"));
    }

    @Test
    public void useCaseLookupsMatchSubclassesExceptGetUseCase() {
        Preview preview = new Preview();
        WidePreview wide = new WidePreview();
        List<UseCase> list = new ArrayList<>(List.of(preview, wide));
        PlatformBridge bridge = new PlatformBridge(list);
        // Clearing the caller's list after construction leaves the bridge's use cases intact, so
        // the bridge keeps its own list.
        list.clear();

        assertTrue(bridge.containsUseCase(Preview.class));
        assertFalse(bridge.containsUseCase(Analysis.class));
        // getUseCase matches the exact class: Preview gives preview rather than wide, and
        // UseCase.class gives null. containsUseCase and getAllUseCases also match subclasses.
        assertSame(preview, bridge.getUseCase(Preview.class));
        assertSame(wide, bridge.getUseCase(WidePreview.class));
        assertNull(bridge.getUseCase(UseCase.class));
        assertEquals(List.of(preview, wide), bridge.getAllUseCases(Preview.class));
        assertEquals(List.of(), bridge.getAllUseCases(Analysis.class));
        // Simple class names are joined with " | ", and an empty list gives an empty string.
        assertEquals("Preview | WidePreview", PlatformBridge.describeUseCases(bridge));
        assertEquals("", PlatformBridge.describeUseCases(new PlatformBridge(List.of())));
    }
}
