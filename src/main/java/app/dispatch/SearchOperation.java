package app.dispatch;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import async.ChildLink;
import async.Task;
import async.TaskBase;
import async.TaskKey;

import basics.Tuple2;
import basics.UnitValue;

import context.ContextElement;
import context.ContextKey;

import flowcollect.SafeEmitter;

import flowsupport.ScopedTask;

import functions.Lambda2;

import intrinsics.NullChecks;

import ranges.IntSpan;
import ranges.IntStepRange;

import text.StringRegions;
import text.TextSearch;

/**
 * Selector cases: 0 and 1 set a value by reflection and return UnitValue. 2 and 3 find the next
 * delimiter at or after startIndex and return (index, length) or null. Any higher value checks a
 * flow emission's context.
 */
public final class SearchOperation
implements Lambda2 {
    public final int element;
    public final Object mode;

    public SearchOperation(int selector, Object object) {
        this.element = selector;
        this.mode = object;
    }

    @Override
    public final Object apply(Object object, Object object2) {
        try {
            switch (this.element) {
                case 0: {
                    Method method = (Method)this.mode;
                    NullChecks.checkParameter(object, "builder");
                    // Exceptions from invoke or set propagate unwrapped through rethrowUnchecked.
                    method.invoke(object, object2);
                    break;
                }
                case 1: {
                    Field field = (Field)this.mode;
                    NullChecks.checkParameter(object, "builder");
                    field.set(object, object2);
                    break;
                }
                case 2: {
                    char[] delimiters = (char[])this.mode;
                    CharSequence sequence = (CharSequence)object;
                    int startIndex = (Integer)object2;
                    NullChecks.checkParameter(sequence, "$this$DelimitedRangesSequence");
                    int index = TextSearch.indexOfAnyChar(sequence, delimiters, startIndex, false);
                    if (index < 0) {
                        return null;
                    }
                    // A char delimiter always matches exactly one character.
                    return new Tuple2(index, 1);
                }
                case 3: {
                    List delimiters = (List)this.mode;
                    CharSequence sequence = (CharSequence)object;
                    int startIndex = (Integer)object2;
                    NullChecks.checkParameter(sequence, "$this$DelimitedRangesSequence");
                    Tuple2 match = null;
                    // A single delimiter is searched directly; several are tried position by
                    // position below.
                    if (delimiters.size() == 1) {
                        int size = delimiters.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String delimiter = (String)delimiters.get(0);
                        int index = TextSearch.indexOfDefault(sequence, delimiter, startIndex, false, 4);
                        if (index >= 0) {
                            match = new Tuple2(index, delimiter);
                        }
                    } else {
                        // A negative start is clamped to 0.
                        int index = startIndex < 0 ? 0 : startIndex;
                        IntStepRange indices = new IntSpan(index, sequence.length(), 1);
                        boolean isString = sequence instanceof String;
                        int step = indices.step;
                        int last = indices.last;
                        if (isString) {
                            // The scan runs only when the range is non-empty for its step
                            // direction.
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                search:
                                while (true) {
                                    // Delimiters are tried in list order at each position, so the
                                    // first listed match wins, not the longest.
                                    Iterator iterator = delimiters.iterator();
                                    while (iterator.hasNext()) {
                                        String delimiter = (String)iterator.next();
                                        if (StringRegions.regionMatches(0, index, delimiter.length(), delimiter, (String)sequence, false)) {
                                            match = new Tuple2(index, delimiter);
                                            break search;
                                        }
                                    }
                                    if (index == last) {
                                        break;
                                    }
                                    index += step;
                                }
                            }
                        } else if (step > 0 && index <= last || step < 0 && last <= index) {
                            search:
                            while (true) {
                                Iterator iterator = delimiters.iterator();
                                while (iterator.hasNext()) {
                                    String delimiter = (String)iterator.next();
                                    if (TextSearch.regionMatches(delimiter, 0, sequence, index, delimiter.length(), false)) {
                                        match = new Tuple2(index, delimiter);
                                        break search;
                                    }
                                }
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                        }
                    }
                    if (match != null) {
                        // Gives the start index and the delimiter length; ", " found at 5 gives
                        // (5, 2).
                        return new Tuple2(match.first, ((String)match.second).length());
                    }
                    return null;
                }
                default: {
                    // Counts context elements that match the collector's context and
                    // checks that emissions come from the collecting task.
                    SafeEmitter collector = (SafeEmitter)this.mode;
                    int count = (Integer)object;
                    ContextElement contextElement = (ContextElement)object2;
                    ContextKey key = contextElement.getKey();
                    ContextElement collectElement = collector.collectContext.get(key);
                    // For the task key, the emission's task is walked up through ScopedTask
                    // parents until it reaches the collector's task, a non-scoped task or null.
                    if (key == TaskKey.INSTANCE) {
                        Task collectTask = (Task)collectElement;
                        Task emissionParent = (Task)contextElement;
                        while (true) {
                            if (emissionParent == null) {
                                break;
                            }
                            if (emissionParent == collectTask || !(emissionParent instanceof ScopedTask)) {
                                break;
                            }
                            // A null parent link ends the walk with null, which fails the check
                            // below unless the collector has no task.
                            ChildLink link = (ChildLink)TaskBase.PARENT_HANDLE.get((ScopedTask)emissionParent);
                            if (link != null) {
                                emissionParent = link.getParent();
                                continue;
                            }
                            emissionParent = null;
                        }
                        if (emissionParent != collectTask) {
                            throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParent + ", expected child of " + collectTask
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                        }
                        // The task key is counted only when the collector's context has a task.
                        if (collectTask != null) {
                            count++;
                        }
                    } else if (contextElement != collectElement) {
                        // Any other differing element forces the count to Integer.MIN_VALUE, so it
                        // stays negative through later increments.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
            }
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
