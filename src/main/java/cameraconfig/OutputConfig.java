package cameraconfig;

import android.util.Size;

import app.bridge.StageConfigBuilder;
import core.ConfigOption;
import core.ImmutableOptions;
import core.MutableOptions;

/** The output options of a use case: target rotation (a Surface.ROTATION_* value) and resolution. */
public final class OutputConfig {
    public static final ConfigOption ROTATION_OPTION = new ConfigOption("output.targetRotation");
    public static final ConfigOption RESOLUTION_OPTION = new ConfigOption("output.targetResolution");

    public final ImmutableOptions options;

    public OutputConfig(ImmutableOptions options) {
        this.options = options;
    }

    public int rotationOr(int dflt) {
        return (Integer) options.retrieve(ROTATION_OPTION, dflt);
    }

    public Object option(ConfigOption option, Object dflt) {
        return options.retrieve(option, dflt);
    }

    /** The one builder object that serves as ConfigBuilder, StageConfigBuilder and OutputConfigBuilder. */
    public static final class Builder implements StageConfigBuilder, OutputConfigBuilder {
        private final MutableOptions options;

        public Builder(OutputConfig config) {
            this.options = MutableOptions.from(config.options);
        }

        @Override
        public void setRotation(int rotation) {
            options.insertOption(ROTATION_OPTION, rotation);
        }

        @Override
        public void setResolution(Size resolution) {
            options.insertOption(RESOLUTION_OPTION, resolution);
        }

        @Override
        public Object config() {
            return new OutputConfig(ImmutableOptions.copyOf(options));
        }
    }
}
