// Stands in for Material Components' com.google.android.material.behavior.SwipeDismissBehavior (an AAR, which Maven puts on no class path).
package com.google.android.material.behavior;

import android.view.View;

/** Lets a view be dismissed by a swipe in the allowed direction. */
public class SwipeDismissBehavior<V extends View> {
    // 0 start to end, 1 end to start, 2 (Material's default) either way. Package-private in
    // Material; public here so the code that reads it compiles.
    public int swipeDirection = 2;

    /** Whether the view may be dismissed; every view may unless a subclass says otherwise. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
