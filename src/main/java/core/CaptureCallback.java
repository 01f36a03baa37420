package core;

/** Receives the events of a capture request; the base reacts to none of them. */
public abstract class CaptureCallback {
}
