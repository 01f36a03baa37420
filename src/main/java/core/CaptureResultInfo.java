package core;

/** The result of a capture. */
public interface CaptureResultInfo {
}
