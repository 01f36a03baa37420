/*
 * Subclasses supply transform and accept; state is created lazily, on first access, from a
 * dispatcher given this instance.
 */
package app.dispatch;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.squareup.wire.ValueDispatcher;

public abstract class Processor {
    public final Lazy state = LazyKt.lazy(new ValueDispatcher(1, this));

    public abstract Object transform(Object object);

    public abstract void accept(Object currentState, Object transformedValue);
}
