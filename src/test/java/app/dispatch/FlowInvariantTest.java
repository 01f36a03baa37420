/*
 * Exercises SearchOperation kind 10 over a SafeCollector whose context holds a name and a job,
 * used as a per-element step with a running count. An element equal to the collector's own adds
 * one, a same-key element with another value gives Integer.MIN_VALUE, and an unrelated Job throws.
 */
package app.dispatch;

import static org.junit.Assert.*;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import org.junit.Test;

public class FlowInvariantTest {
    @Test public void emissionsCountOnlyFromTheCollectingTask() {
        CoroutineName name = new CoroutineName("a");
        Job job = JobKt.Job(null);
        SearchOperation check = new SearchOperation(10, new SafeCollector<Object>((value, c) -> Unit.INSTANCE, name.plus(job)));
        // From 0 and from 1, a matching element raises the count by one.
        assertEquals(1, check.invoke(0, job));
        assertEquals(2, check.invoke(1, name));
        // Same key, different value: the count becomes Integer.MIN_VALUE instead of an exception
        // being thrown.
        assertEquals(Integer.MIN_VALUE, check.invoke(1, new CoroutineName("b")));

        // A scoped child of the collector's task is walked up to it.
        ScopeCoroutine<Object> scoped = new ScopeCoroutine<>(job, new Continuation<Object>() {
            @Override public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override public void resumeWith(Object result) {
            }
        });
        assertEquals(1, check.invoke(0, scoped));

        // A Job unrelated to the collector's job throws IllegalStateException carrying the
        // flow-invariant message.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> check.invoke(0, JobKt.Job(null)));
        assertTrue(e.getMessage().startsWith("Flow invariant is violated:\n\t\tEmission from another coroutine is detected."));
    }
}
