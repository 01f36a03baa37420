package transition;

import java.util.ArrayList;
import java.util.List;

/** Runs the effects of a view transition and is told as each one finishes. */
public class TransitionController {
    public final List<TransitionEffect> runningEffects = new ArrayList<>();

    public void onEffectFinished(TransitionEffect effect) {
        runningEffects.remove(effect);
    }
}
