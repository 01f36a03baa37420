package app.bridge;

/** The dynamic range a renderer is initialized for; it is passed on as a token. */
public class DynamicRange {
}
