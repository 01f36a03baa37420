package app.bridge;

/** The dynamic range under the name the processor callbacks use. */
public class RenderSpec extends DynamicRange {
}
