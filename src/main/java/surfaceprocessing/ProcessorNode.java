package surfaceprocessing;

import java.util.LinkedHashMap;
import java.util.Map;

/** A node that feeds the frames of its input edge to output edges, one per output config. */
public class ProcessorNode {
    public OutputEdge input;
    public final Map<Object, OutputEdge> outputs = new LinkedHashMap<>();

    /** Sends the entry's output edge (keyed by its output config) the frames of the input edge. */
    public void sendOutput(OutputEdge input, Map.Entry entry) {
        this.input = input;
        outputs.put(entry.getKey(), (OutputEdge) entry.getValue());
    }
}
