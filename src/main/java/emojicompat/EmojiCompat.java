package emojicompat;

import app.bridge.MetadataRepo;

import support.LoadCallback;

/**
 * The process-wide emoji support. {@link #init} only sets it up; {@link #load} starts loading the
 * metadata through the config's loader.
 */
public final class EmojiCompat {
    public static volatile EmojiCompat sInstance;

    private static final Object INSTANCE_LOCK = new Object();

    private static final int LOAD_STATE_DEFAULT = 0;
    private static final int LOAD_STATE_LOADING = 1;
    private static final int LOAD_STATE_SUCCEEDED = 2;
    private static final int LOAD_STATE_FAILED = 3;

    private final EmojiCompatConfig config;
    private final Object lock = new Object();
    private int loadState = LOAD_STATE_DEFAULT;

    private EmojiCompat(EmojiCompatConfig config) {
        this.config = config;
    }

    /** Sets up the instance once; later calls return the existing one. */
    public static EmojiCompat init(EmojiCompatConfig config) {
        synchronized (INSTANCE_LOCK) {
            if (sInstance == null) {
                sInstance = new EmojiCompat(config);
            }
            return sInstance;
        }
    }

    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    /** Starts loading unless the metadata is loading or loaded; after a failure it tries again. */
    public void load() {
        synchronized (lock) {
            if (loadState == LOAD_STATE_LOADING || loadState == LOAD_STATE_SUCCEEDED) {
                return;
            }
            loadState = LOAD_STATE_LOADING;
        }
        config.metadataLoader.load(new LoadCallback() {
            @Override
            public void onLoaded(MetadataRepo repo) {
                synchronized (lock) {
                    loadState = LOAD_STATE_SUCCEEDED;
                }
            }

            @Override
            public void onFailed(Throwable error) {
                synchronized (lock) {
                    loadState = LOAD_STATE_FAILED;
                }
            }
        });
    }
}
