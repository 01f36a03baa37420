package options;

import android.hardware.camera2.CaptureRequest;

import core.ConfigOption;
import core.ImmutableOptions;

/** Capture request options, keyed by CaptureRequest keys. */
public final class CaptureRequestConfig extends ImmutableOptions {
    public CaptureRequestConfig(ImmutableOptions options) {
        super(options);
    }

    /** The option for a request key; the same key always gives an equal option. */
    public static ConfigOption optionFor(CaptureRequest.Key key) {
        return new ConfigOption("camera2.captureRequest.option." + key.getName());
    }
}
