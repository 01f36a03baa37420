package cameraconfig;

/** Builds a use-case config; see StageConfigBuilder and OutputConfigBuilder. */
public interface ConfigBuilder {
}
