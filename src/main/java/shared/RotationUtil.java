/*
 * Maps the four Surface rotation constants to degrees and rejects every other value.
 */
package shared;

import android.view.Surface;

public final class RotationUtil {
    private RotationUtil() {
    }

    /** Surface.ROTATION_0..ROTATION_270 in degrees. */
    public static int toDegrees(int surfaceRotation) {
        switch (surfaceRotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                // Any other input, such as 4 or -1, fails at once instead of being given a degree
                // value.
                throw new IllegalArgumentException("Unsupported surface rotation: " + surfaceRotation);
        }
    }
}
