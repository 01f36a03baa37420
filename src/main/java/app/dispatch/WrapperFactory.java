/*
 * Two shared instances pick how a buffered source is read: WRAPPING (type 0) decompresses it
 * through a GzipSource, while PASSTHROUGH, like any other type, returns the source unchanged.
 */
package app.dispatch;

import shared.SourceWrapper;

import okio.BufferedSource;
import okio.GzipSource;
import okio.Source;

public final class WrapperFactory
extends SourceWrapper {
    public static final WrapperFactory WRAPPING;
    public static final WrapperFactory PASSTHROUGH;
    public final int type;

    @Override
    public final Source wrap(BufferedSource source) {
        switch (type) {
            case 0: {
                return new GzipSource(source);
            }
            default: {
                return source;
            }
        }
    }

    static {
        WRAPPING = new WrapperFactory(0);
        PASSTHROUGH = new WrapperFactory(1);
    }

    public WrapperFactory(int type) {
        this.type = type;
    }
}
