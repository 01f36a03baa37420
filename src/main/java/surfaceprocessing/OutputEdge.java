package surfaceprocessing;

/** An edge of the processing graph that carries frames to or from a node. */
public final class OutputEdge {
}
