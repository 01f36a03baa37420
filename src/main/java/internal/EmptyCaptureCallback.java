package internal;

import core.CaptureCallback;

/** A capture callback that ignores every event. */
public final class EmptyCaptureCallback extends CaptureCallback {
}
