package app.bridge;

import cameraconfig.ConfigBuilder;

/** A config builder as a use-case stage sees it. */
public interface StageConfigBuilder extends ConfigBuilder {
    /** Builds a new config from the current settings on each call. */
    Object config();
}
