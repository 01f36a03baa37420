/*
 * Supplies one-argument callbacks chosen by kind: reading a field from a message builder, drawing
 * a random number, filtering context elements, returning a fixed void result, resetting a service
 * callback, or publishing a new default network. The default case writes the network into
 * DefaultNetworkMonitor's static state. If a listener is registered there, it also resolves the
 * network's interface name to an index and reports both. Any throwable from a case, checked or
 * not, leaves invoke unwrapped.
 */
package app.dispatch;

import android.net.LinkProperties;
import android.net.Network;

import com.zenbefen.core.libbox.InterfaceUpdateListener;
import com.squareup.wire.KotlinConstructorBuilder;
import com.squareup.wire.Message;
import com.squareup.wire.WireField;

import java.net.NetworkInterface;

import kotlinx.coroutines.CopyableThreadContextElement;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext.Element;

import kotlin.jvm.functions.Function1;

import futures.VoidResults;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import util.ContextHolder;

import app.broadcast.DefaultNetworkMonitor;
import app.update.ServiceCallback;

/**
 * Behaviour is picked by kind: 0 to 4 are fixed cases, and any other value handles a
 * default-network change.
 */
public final class LambdaDispatcher
implements Function1 {
    public final int kind;
    /**
     * Only case 0 reads this; it is null when the instance is built from a selector.
     */
    public final WireField field;

    public LambdaDispatcher(int selector) {
        this.kind = selector;
        this.field = null;
    }

    /**
     * Always selects case 0, which gets this field from a Kotlin message's constructor builder.
     */
    public LambdaDispatcher(WireField source) {
        this.kind = 0;
        this.field = source;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (kind) {
                case 0: {
                    Intrinsics.checkNotNullParameter(object, "builder");
                    return ((KotlinConstructorBuilder)((Message.Builder)object)).get(field);
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(object, "it");
                    // The argument only passes the null check; nextInt spans the whole int range,
                    // so the sum wraps to negative for draws above Integer.MAX_VALUE minus 65536.
                    return Random.Default.nextInt() + 65536;
                }
                case 2: {
                    Element contextElement = (Element)object;
                    // Elements that are not a CopyableThreadContextElement give null rather than an
                    // exception.
                    return contextElement instanceof CopyableThreadContextElement ? (CopyableThreadContextElement)contextElement : null;
                }
                case 3: {
                    // The argument is ignored.
                    return VoidResults.DEFAULT;
                }
                case 4: {
                    ((ServiceCallback)object).onReset();
                    return Unit.INSTANCE;
                }
                default: {
                    Network network = (Network)object;
                    // The network is stored before the listener check, so it is recorded even when
                    // no listener is registered.
                    DefaultNetworkMonitor.defaultNetwork = network;
                    InterfaceUpdateListener listener = DefaultNetworkMonitor.listener;
                    if (listener != null) {
                        if (network != null) {
                            LinkProperties linkProperties = ContextHolder.connectivityManager().getLinkProperties(network);
                            // If the system has no link properties for the network, the listener
                            // is not called at all.
                            if (linkProperties != null) {
                                String interfaceName = linkProperties.getInterfaceName();
                                // The interface may not be visible yet, so the lookup is retried a few times.
                                for (int attempt = 0; attempt < 10; attempt++) {
                                    int index;
                                    try {
                                        // getByName returns null for an unknown name, so getIndex
                                        // throws and that also counts as a failed attempt; ten
                                        // failures, about one second of sleeping, end the loop
                                        // without notifying the listener.
                                        index = NetworkInterface.getByName(interfaceName).getIndex();
                                    } catch (Exception e) {
                                        // An InterruptedException from this sleep is not caught
                                        // here and leaves invoke through the outer handler.
                                        Thread.sleep(100L);
                                        continue;
                                    }
                                    listener.updateDefaultInterface(interfaceName, index, false, false);
                                    break;
                                }
                            }
                        } else {
                            // A lost default network is reported as an empty name with index -1.
                            listener.updateDefaultInterface("", -1, false, false);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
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
