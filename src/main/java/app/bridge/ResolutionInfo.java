package app.bridge;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

/** A resolution with its crop rectangle and rotation; equal when all three are. */
public final class ResolutionInfo {
    public final Size resolution;
    public final Rect cropRect;
    public final int rotationDegrees;

    public ResolutionInfo(Size resolution, Rect cropRect, int rotationDegrees) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ResolutionInfo)) {
            return false;
        }
        ResolutionInfo other = (ResolutionInfo) obj;
        return resolution.equals(other.resolution) && cropRect.equals(other.cropRect)
            && rotationDegrees == other.rotationDegrees;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resolution, cropRect, rotationDegrees);
    }

    @Override
    public String toString() {
        return "ResolutionInfo{resolution=" + resolution + ", cropRect=" + cropRect
            + ", rotationDegrees=" + rotationDegrees + "}";
    }
}
