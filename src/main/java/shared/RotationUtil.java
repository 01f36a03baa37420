package shared;

public final class RotationUtil {
    private RotationUtil() {
    }

    /** Surface.ROTATION_0..ROTATION_270 in degrees. */
    public static int toDegrees(int surfaceRotation) {
        switch (surfaceRotation) {
            case 0:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                throw new IllegalArgumentException("Unsupported surface rotation: " + surfaceRotation);
        }
    }
}
