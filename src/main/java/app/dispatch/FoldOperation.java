/*
 * Supplies two-argument fold steps chosen by kind, each taking the running value and the next item
 * and returning the new running value. Most cases fold coroutine context elements: building a
 * context, counting elements, joining them into text, or finding thread-bound elements. Case 0
 * instead stores one value on a message builder. Both fields are final, so one instance can serve
 * any number of folds.
 */
package app.dispatch;

import com.squareup.wire.WireField;
import com.squareup.wire.KotlinConstructorBuilder;
import com.squareup.wire.Message;

import kotlinx.coroutines.ThreadContextElement;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fold steps picked by kind: acc is the running value and element the next item.
 */
public final class FoldOperation
implements Function2 {
    /**
     * Chooses the branch of invoke; values outside 0 to 8 fall to the default case, which returns
     * acc unchanged.
     */
    public final int kind;
    /**
     * Only case 0 reads this; it is null when the instance is built from a selector.
     */
    public final WireField field;

    public FoldOperation(int selector) {
        this.kind = selector;
        this.field = null;
    }

    /**
     * Always selects case 0, which sets this field on a Kotlin message's constructor builder.
     */
    public FoldOperation(WireField source) {
        this.kind = 0;
        this.field = source;
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        switch (this.kind) {
            case 0: {
                // The builder must be a KotlinConstructorBuilder, otherwise the cast below throws
                // ClassCastException; the step returns Unit, not the builder.
                Message.Builder builder = (Message.Builder)acc;
                Intrinsics.checkNotNullParameter(builder, "builder");
                ((KotlinConstructorBuilder)builder).set(field, element);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Boolean flag = (Boolean)acc;
                // The value is unboxed only for its null check, which throws NullPointerException
                // on a null acc; the same Boolean is returned, so this step never changes acc.
                flag.booleanValue();
                return flag;
            }
            case 2: {
                // Uses CoroutineContext.plus, so an element whose key is already in acc replaces
                // the old one.
                return ((CoroutineContext)acc).plus((Element)element);
            }
            case 3: {
                return ((CoroutineContext)acc).plus((Element)element);
            }
            case 4: {
                // The element is ignored, so folding a context of three elements from 0 gives 3.
                int count = (Integer)acc;
                return count + 1;
            }
            case 5: {
                String text = (String)acc;
                Element contextElement = (Element)element;
                Intrinsics.checkNotNullParameter(text, "acc");
                Intrinsics.checkNotNullParameter(contextElement, "element");
                // Joins elements with a comma and a space: from an empty string, A gives "A", then
                // B gives "A, B".
                return text.length() == 0 ? contextElement.toString() : text + ", " + contextElement;
            }
            case 6: {
                CoroutineContext accContext = (CoroutineContext)acc;
                Element contextElement = (Element)element;
                CoroutineContext result = contextElement;
                Intrinsics.checkNotNullParameter(accContext, "acc");
                Intrinsics.checkNotNullParameter(result, "element");
                // Removing the element's key first means an element with the same key is replaced
                // rather than duplicated; if nothing else is left, the result is the element
                // alone.
                CoroutineContext remaining = accContext.minusKey(contextElement.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // Adds the element while keeping any interceptor at the end.
                if (remaining != empty) {
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    ContinuationInterceptor interceptor = remaining.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(remaining, contextElement);
                    } else {
                        CoroutineContext left = remaining.minusKey(interceptorKey);
                        if (left == empty) {
                            result = new CombinedContext(result, interceptor);
                        } else {
                            result = new CombinedContext(new CombinedContext(left, contextElement), interceptor);
                        }
                    }
                }
                return result;
            }
            case 7: {
                Element contextElement = (Element)element;
                if (contextElement instanceof ThreadContextElement) {
                    Integer count = acc instanceof Integer ? (Integer)acc : null;
                    // Only ThreadContextElements change acc. From 0, the first one replaces acc with
                    // itself, and later ones count up: 0, then E, then 2, then 3. A non-Integer
                    // acc counts as 1.
                    int value = count != null ? count : 1;
                    if (value == 0) {
                        acc = contextElement;
                    } else {
                        acc = value + 1;
                    }
                }
                return acc;
            }
            case 8: {
                ThreadContextElement found = (ThreadContextElement)acc;
                Element contextElement = (Element)element;
                // The first ThreadContextElement found is kept, and later ones are ignored.
                if (found == null) {
                    found = contextElement instanceof ThreadContextElement ? (ThreadContextElement)contextElement : null;
                }
                return found;
            }
            default: {
                return acc;
            }
        }
    }
}
