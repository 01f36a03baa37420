package core;

import androidx.lifecycle.LiveData;

/** A package's state data, found by package name. */
public interface StateHolder {
    String getPackageName();

    LiveData getStateData();
}
