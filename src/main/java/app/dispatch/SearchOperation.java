/*
 * Supplies two-argument steps chosen by kind: two write a value into a builder by reflection, two
 * locate the next delimiter for splitting text, and the default checks one element of an
 * emission's coroutine context against a flow collector's context. A delimiter search returns a
 * pair of the match index and the delimiter length, or null when nothing is found from startIndex
 * on, so a caller can cut the text into ranges. The context check is a fold step: it takes a
 * running count, returns an updated one, and throws when an emission comes from a task outside the
 * collector's. Exceptions from reflection leave invoke unwrapped.
 */
package app.dispatch;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlinx.coroutines.Job;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlinx.coroutines.flow.internal.SafeCollector;

import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntProgression;

import kotlin.text.StringsKt;

/**
 * Selector cases: 0 and 1 set a value by reflection and return Unit. 2 and 3 find the next
 * delimiter at or after startIndex and return (index, length) or null. Any higher value checks a
 * flow emission's context.
 */
public final class SearchOperation
implements Function2 {
    public final int kind;
    /**
     * Holds what the selected case works on: a Method, a Field, a char array, a list of delimiter
     * strings, or a SafeCollector.
     */
    public final Object target;

    public SearchOperation(int selector, Object target) {
        this.kind = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        try {
            switch (this.kind) {
                case 0: {
                    Method method = (Method)this.target;
                    Intrinsics.checkNotNullParameter(object, "builder");
                    // The value is passed as the setter's single argument; cases 0 and 1 end at
                    // the Unit return after the switch.
                    method.invoke(object, object2);
                    break;
                }
                case 1: {
                    Field field = (Field)this.target;
                    Intrinsics.checkNotNullParameter(object, "builder");
                    field.set(object, object2);
                    break;
                }
                case 2: {
                    char[] delimiters = (char[])this.target;
                    CharSequence sequence = (CharSequence)object;
                    int startIndex = (Integer)object2;
                    Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                    // The search is case-sensitive, and each match is one character long, so with
                    // the delimiter ',' the text "a,b" gives (1, 1) from 0 and null from 2.
                    int index = StringsKt.indexOfAny(sequence, delimiters, startIndex, false);
                    if (index < 0) {
                        return null;
                    }
                    return new Pair(index, 1);
                }
                case 3: {
                    List delimiters = (List)this.target;
                    CharSequence sequence = (CharSequence)object;
                    int startIndex = (Integer)object2;
                    Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                    Pair match = null;
                    if (delimiters.size() == 1) {
                        int size = delimiters.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String delimiter = (String)delimiters.get(0);
                        // A single delimiter is found with a plain substring search.
                        int index = StringsKt.indexOf(sequence, delimiter, startIndex, false);
                        if (index >= 0) {
                            match = new Pair(index, delimiter);
                        }
                    } else {
                        // A negative startIndex is treated as 0; a startIndex past the end leaves
                        // the scan empty and returns null.
                        int index = startIndex < 0 ? 0 : startIndex;
                        // The range runs to sequence.length() inclusive, one past the last
                        // character, so an empty delimiter can still match at the end.
                        IntProgression indices = new IntProgression(index, sequence.length(), 1);
                        boolean isString = sequence instanceof String;
                        int step = indices.getStep();
                        int last = indices.getLast();
                        if (isString) {
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                search:
                                while (true) {
                                    Iterator iterator = delimiters.iterator();
                                    while (iterator.hasNext()) {
                                        String delimiter = (String)iterator.next();
                                        // At each position the delimiters are tried in list order,
                                        // and the first that matches wins rather than the longest:
                                        // in "a--b" with "-" listed before "--", the result from 0
                                        // is (1, 1).
                                        if (StringsKt.regionMatches(delimiter, 0, (String)sequence, index, delimiter.length(), false)) {
                                            match = new Pair(index, delimiter);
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
                            // Same scan for a sequence that is not a String, using the
                            // CharSequence form of regionMatches.
                            search:
                            while (true) {
                                Iterator iterator = delimiters.iterator();
                                while (iterator.hasNext()) {
                                    String delimiter = (String)iterator.next();
                                    if (StringsKt.regionMatches(delimiter, 0, sequence, index, delimiter.length(), false)) {
                                        match = new Pair(index, delimiter);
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
                        // Turns (index, delimiter) into (index, delimiter length).
                        return new Pair(match.getFirst(), ((String)match.getSecond()).length());
                    }
                    return null;
                }
                default: {
                    // Counts context elements that match the collector's context and
                    // checks that emissions come from the collecting task.
                    SafeCollector collector = (SafeCollector)this.target;
                    int count = (Integer)object;
                    Element contextElement = (Element)object2;
                    Key key = contextElement.getKey();
                    // Null when the collector's context has no element of this key.
                    Element collectElement = collector.collectContext.get(key);
                    // For the Job key, the emission's task is walked up through ScopeCoroutine
                    // parents until it reaches the collector's task, a non-scoped task or null.
                    if (key == Job.Key) {
                        Job collectTask = (Job)collectElement;
                        Job emissionParent = (Job)contextElement;
                        while (true) {
                            if (emissionParent == null) {
                                break;
                            }
                            if (emissionParent == collectTask || !(emissionParent instanceof ScopeCoroutine)) {
                                break;
                            }
                            emissionParent = emissionParent.getParent();
                        }
                        // If the collector's context has no task, any emission with a task fails
                        // this check, while two absent tasks pass without being counted.
                        if (emissionParent != collectTask) {
                            throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParent + ", expected child of " + collectTask
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                        }
                        // The Job key is counted only when the collector's context has a task.
                        if (collectTask != null) {
                            count++;
                        }
                    } else if (contextElement != collectElement) {
                        // Any other element that differs from the collector's, including one the
                        // collector lacks, sets the count to Integer.MIN_VALUE, and later
                        // increments keep it far below any real count.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    // Example: from 0, an emission context whose task and dispatcher both match
                    // the collector's gives 2.
                    return count;
                }
            }
            return Unit.INSTANCE;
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
