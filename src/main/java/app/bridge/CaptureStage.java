package app.bridge;

import cameraconfig.CameraHandle;
import cameraconfig.ConfigBuilder;
import cameraconfig.OutputConfig;
import core.ConfigOption;
import core.ImmutableOptions;
import core.MutableOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A use-case stage that owns its config: stageConfig is what the stage asks for, currentConfig what
 * is in use once merged with the camera's defaults. Observers are told of each update.
 */
public class CaptureStage {
    public Object currentConfig;
    public Object stageConfig;
    public Object extendedConfig;
    public Object cameraConfig;
    public CameraHandle attachedCamera;
    public final List<Runnable> observers = new ArrayList<>();

    public CaptureStage(OutputConfig stageConfig) {
        this.stageConfig = stageConfig;
        this.currentConfig = stageConfig;
    }

    /** A builder seeded with the config's options. */
    public ConfigBuilder builderFor(Object config) {
        return new OutputConfig.Builder((OutputConfig) config);
    }

    /** The camera the stage is attached to, or null. */
    public synchronized CameraHandle camera() {
        return attachedCamera;
    }

    /**
     * Lays the extended config, then the stage config, over the camera's default config; the
     * later one wins for an option set in both.
     */
    public Object mergeConfigs(Object cameraInfo, Object extended, Object cameraDefaults) {
        MutableOptions merged = MutableOptions.create();
        for (Object config : new Object[] {cameraDefaults, extended, stageConfig}) {
            if (config != null) {
                ImmutableOptions options = ((OutputConfig) config).options;
                for (ConfigOption option : options.listOptions()) {
                    merged.insert(option, options.priorityOf(option), options.valueOf(option));
                }
            }
        }
        return new OutputConfig(ImmutableOptions.copyOf(merged));
    }

    public void notifyUpdated() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
