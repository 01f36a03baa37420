package cameraconfig;

import android.util.Size;

/** Sets the output options of a config. */
public interface OutputConfigBuilder {
    void setRotation(int rotation);

    void setResolution(Size resolution);
}
