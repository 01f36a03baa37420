/*
 * Loads emoji metadata from a downloadable font: load queues one task on executor, and that task
 * fetches the font from its provider, reads the whole file into a buffer, builds a MetadataRepo
 * from it and reports to the callback. executor has to be set before load is called, and it is
 * read under lock.
 */
package emojicompat;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

import app.bridge.MetadataRepo;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

import support.LoadCallback;

/**
 * Fetches the emoji font from a font provider and reads its emoji metadata on {@link #executor},
 * which the loading task sets.
 */
public final class FontRequestLoader implements MetadataLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    private final Context context;
    private final FontRequest request;

    public FontRequestLoader(Context context, FontRequest request) {
        // Keeps the application context, so the loader does not hold on to a shorter-lived context
        // passed in.
        this.context = context.getApplicationContext();
        this.request = request;
    }

    @Override
    public void load(LoadCallback loadCallback) {
        Runnable task = () -> {
            try {
                // Any throwable raised on the way, including the exceptions thrown by fetchFont's
                // checks, goes to onFailed.
                loadCallback.onLoaded(MetadataRepo.create(fetchFont()));
            } catch (Throwable error) {
                loadCallback.onFailed(error);
            }
        };
        synchronized (lock) {
            executor.execute(task);
        }
    }

    /** Asks the provider for the font and reads its file. */
    private ByteBuffer fetchFont() throws Exception {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first font of the result is used; any others are ignored.
        FontsContract.FontInfo font = fonts[0];
        if (font.getResultCode() != FontsContract.Columns.RESULT_CODE_OK) {
            throw new RuntimeException("fetchFonts result is not OK. (" + font.getResultCode() + ")");
        }
        try (InputStream in = context.getContentResolver().openInputStream(font.getUri())) {
            // The stream is read to its end, and the try block closes it whether or not the read
            // succeeds.
            return ByteBuffer.wrap(in.readAllBytes());
        }
    }
}
