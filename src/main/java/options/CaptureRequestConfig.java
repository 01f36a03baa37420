package options;

import android.hardware.camera2.CaptureRequest;

import core.ConfigOption;
import core.OptionPriority;
import core.OptionSet;

import java.util.Set;

/** Capture request options, keyed by CaptureRequest keys. */
public final class CaptureRequestConfig implements OptionSet {
    private final OptionSet options;

    public CaptureRequestConfig(OptionSet options) {
        this.options = options;
    }

    /** The option for a request key; the same key always gives an equal option. */
    public static ConfigOption optionFor(CaptureRequest.Key key) {
        return new ConfigOption("camera2.captureRequest.option." + key.getName());
    }

    @Override
    public Set<ConfigOption> listOptions() {
        return options.listOptions();
    }

    @Override
    public Object valueOf(ConfigOption option) {
        return options.valueOf(option);
    }

    @Override
    public OptionPriority priorityOf(ConfigOption option) {
        return options.priorityOf(option);
    }
}
