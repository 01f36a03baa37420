package core;

import android.util.Range;

public final class FrameRates {
    /** Stands for "no frame rate asked for". */
    public static final Range<Integer> UNSPECIFIED = new Range<>(0, 0);

    private FrameRates() {
    }
}
