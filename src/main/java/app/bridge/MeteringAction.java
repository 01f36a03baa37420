package app.bridge;

import java.util.List;

/**
 * A focus-and-metering action: the AF, AE and AWB points (android.graphics.PointF, normalized to
 * 0..1 of the preview) and the time after which the run cancels itself (0 or less: never).
 */
public class MeteringAction {
    public final List afPoints;
    public final List aePoints;
    public final List awbPoints;
    public final long autoCancelDurationMillis;

    public MeteringAction(List afPoints, List aePoints, List awbPoints, long autoCancelDurationMillis) {
        this.afPoints = afPoints;
        this.aePoints = aePoints;
        this.awbPoints = awbPoints;
        this.autoCancelDurationMillis = autoCancelDurationMillis;
    }
}
