package app.bridge;

import java.util.List;

/** The focus-and-metering action under the name the focus control uses. */
public class MeteringAction extends ModuleHolder {
    public MeteringAction(List afPoints, List aePoints, List awbPoints, long autoCancelDurationMillis) {
        super(afPoints, aePoints, awbPoints, autoCancelDurationMillis);
    }
}
