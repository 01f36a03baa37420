package app.dispatch;

import com.squareup.wire.r0_2;
import com.squareup.wire.r_2;
import com.squareup.wire.u_2;

import java.util.LinkedHashMap;

import async.ThreadStateElement;

import context.CombinedExecContext;
import context.ContextElement;
import context.EmptyContext;
import context.ExecContext;
import context.Interceptor;
import context.InterceptorKey;

import flowsupport.ThreadStateHolder;

import functions.Lambda2;

import intrinsics.NullChecks;

/**
 * Fold steps picked by element: acc is the running value and element the next item.
 */
public final class FoldOperation
implements Lambda2 {
    public final int element;

    public FoldOperation(int selector) {
        this.element = selector;
    }

    /**
     * Always selects case 0; the source argument is not kept.
     */
    public FoldOperation(r0_2 source) {
        this.element = 0;
    }

    @Override
    public final Object apply(Object acc, Object element) {
        switch (this.element) {
            case 0: {
                u_2 builder = (u_2)acc;
                NullChecks.checkParameter(builder, "builder");
                LinkedHashMap extensions = ((r_2)builder).e;
                throw null;
            }
            case 1: {
                Boolean flag = (Boolean)acc;
                flag.booleanValue();
                return flag;
            }
            case 2: {
                return ((ExecContext)acc).plus((ContextElement)element);
            }
            case 3: {
                return ((ExecContext)acc).plus((ContextElement)element);
            }
            case 4: {
                int count = (Integer)acc;
                return count + 1;
            }
            case 5: {
                String text = (String)acc;
                ContextElement contextElement = (ContextElement)element;
                NullChecks.checkParameter(text, "acc");
                NullChecks.checkParameter(contextElement, "element");
                // The separator goes only between items: "" then a gives "a", then b gives "a, b".
                return text.length() == 0 ? contextElement.toString() : text + ", " + contextElement;
            }
            case 6: {
                ExecContext accContext = (ExecContext)acc;
                ContextElement contextElement = (ContextElement)element;
                // result starts as the bare element, which is what is returned when acc holds
                // nothing but this key.
                ExecContext result = contextElement;
                NullChecks.checkParameter(accContext, "acc");
                NullChecks.checkParameter(result, "element");
                // Any existing entry with the same key is dropped first, so the new element
                // replaces it.
                ExecContext remaining = accContext.minusKey(contextElement.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                // Adds the element while keeping any interceptor at the end.
                if (remaining != empty) {
                    InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                    Interceptor interceptor = (Interceptor)remaining.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedExecContext(contextElement, remaining);
                    } else {
                        ExecContext left = remaining.minusKey(interceptorKey);
                        if (left == empty) {
                            // When only the interceptor remains, the result is the interceptor
                            // combined with the new element alone.
                            result = new CombinedExecContext(interceptor, result);
                        } else {
                            result = new CombinedExecContext(interceptor, new CombinedExecContext(contextElement, left));
                        }
                    }
                }
                return result;
            }
            case 7: {
                ContextElement contextElement = (ContextElement)element;
                if (contextElement instanceof ThreadStateElement) {
                    Integer count = acc instanceof Integer ? (Integer)acc : null;
                    // Only ThreadStateElements change acc. From 0, the first one replaces acc with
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
                ThreadStateElement found = (ThreadStateElement)acc;
                ContextElement contextElement = (ContextElement)element;
                // The first ThreadStateElement found is kept, and later ones are ignored.
                if (found == null) {
                    found = contextElement instanceof ThreadStateElement ? (ThreadStateElement)contextElement : null;
                }
                return found;
            }
            default: {
                ThreadStateHolder state = (ThreadStateHolder)acc;
                return state;
            }
        }
    }
}
