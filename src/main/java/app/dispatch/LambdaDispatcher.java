package app.dispatch;

import android.net.LinkProperties;
import android.net.Network;

import com.zenbefen.core.libbox.InterfaceUpdateListener;
import com.zenbefen.zenbefen.Application;
import com.squareup.wire.r0_2;
import com.squareup.wire.u_2;

import java.net.NetworkInterface;

import async.CopyableStateElement;

import basics.UnitValue;

import context.ContextElement;

import functions.Lambda1;

import futures.VoidResults;

import intrinsics.NullChecks;

import random.RandomSource;

import util.ContextHolder;

import app.broadcast.DefaultNetworkMonitor;
import app.update.ServiceCallback;

/**
 * Behaviour is picked by element: 0 to 4 are fixed cases, and any other value handles a
 * default-network change.
 */
public final class LambdaDispatcher
implements Lambda1 {
    public final int element;

    public LambdaDispatcher(int selector) {
        this.element = selector;
    }

    /**
     * Always selects case 0; the source argument is not kept.
     */
    public LambdaDispatcher(r0_2 source) {
        this.element = 0;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (element) {
                case 0: {
                    NullChecks.checkParameter(object, "builder");
                    return ((com.squareup.wire.r_2)((u_2)object)).b(null);
                }
                case 1: {
                    NullChecks.checkParameter(object, "it");
                    return RandomSource.DEFAULT.nextInt() + 65536;
                }
                case 2: {
                    ContextElement contextElement = (ContextElement)object;
                    // Elements that are not a CopyableStateElement give null rather than an
                    // exception.
                    return contextElement instanceof CopyableStateElement ? (CopyableStateElement)contextElement : null;
                }
                case 3: {
                    return VoidResults.DEFAULT;
                }
                case 4: {
                    ((ServiceCallback)object).onReset();
                    return UnitValue.INSTANCE;
                }
                default: {
                    Network network = (Network)object;
                    // The network is recorded before the listener check, so it is kept even when
                    // no listener is registered.
                    DefaultNetworkMonitor.defaultNetwork = network;
                    InterfaceUpdateListener listener = DefaultNetworkMonitor.listener;
                    if (listener != null) {
                        if (network != null) {
                            Application application = Application.instance;
                            LinkProperties linkProperties = ContextHolder.connectivityManager().getLinkProperties(network);
                            if (linkProperties != null) {
                                String interfaceName = linkProperties.getInterfaceName();
                                // The interface may not be visible yet, so the lookup is retried a few times.
                                for (int attempt = 0; attempt < 10; attempt++) {
                                    int index;
                                    try {
                                        // getByName gives null for an absent interface, so that
                                        // failure also lands in the catch. After 10 failed tries,
                                        // about one second, no update is sent.
                                        index = NetworkInterface.getByName(interfaceName).getIndex();
                                    } catch (Exception e) {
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
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, including InterruptedException from the sleep, leave invoke
            // unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
