package core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** One capture request: its surfaces, options, template, callbacks and tags. It does not change. */
public final class CaptureSettings {
    public static final ConfigOption FRAME_RATE_OPTION = new ConfigOption("captureSettings.frameRate");

    public final Collection surfaces;
    public final ImmutableOptions options;
    public final int template;
    public final Collection callbacks;
    public final boolean repeating;
    public final TagBundle tags;
    public final CaptureResultInfo result;

    public CaptureSettings(List surfaces, ImmutableOptions options, int template, List callbacks,
            boolean repeating, TagBundle tags, CaptureResultInfo result) {
        this.surfaces = Collections.unmodifiableList(surfaces);
        this.options = options;
        this.template = template;
        this.callbacks = Collections.unmodifiableList(callbacks);
        this.repeating = repeating;
        this.tags = tags;
        this.result = result;
    }
}
