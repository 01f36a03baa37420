package shared;

import okio.BufferedSource;
import okio.Source;

/** Turns a received source into the source its content is read from. */
public abstract class SourceWrapper {
    public abstract Source wrap(BufferedSource source);
}
