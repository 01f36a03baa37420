package core;

import androidx.lifecycle.e0_2;

/** A package's state data, found by package name. */
public interface StateHolder {
    String getPackageName();

    e0_2 getStateData();
}
