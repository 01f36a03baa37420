/*
 * Exercises ProxyService under Robolectric: its foreground notification, the close broadcast that
 * stops it, delivery of status changes and the reset to bound ServiceCallback clients, and the
 * network callback that feeds DefaultNetworkMonitor. Most tests start the service through start,
 * and the network test calls the registered callback by hand. DefaultNetworkMonitor keeps listener
 * and defaultNetwork in static fields shared across tests.
 */
package com.zenbefen.zenbefen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import app.broadcast.DefaultNetworkMonitor;
import app.update.ServiceCallback;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class ProxyServiceTest {
    final Context app = RuntimeEnvironment.getApplication();
    final List<String> updates = new ArrayList<>();

    /** Records what the service tells it; a failing one throws on every call. */
    static class Client implements ServiceCallback {
        final IBinder binder = new Binder();
        final List<Integer> statuses = new ArrayList<>();
        int resets;
        final boolean fails;

        Client(boolean fails) {
            this.fails = fails;
        }

        @Override public void onStatusChanged(int status) {
            // Recording comes before the throw, so a failing client's list still shows each
            // delivery that reached it.
            statuses.add(status);
            if (fails) throw new IllegalStateException("client gone");
        }

        @Override public void onReset() {
            resets++;
            if (fails) throw new IllegalStateException("client gone");
        }

        @Override public IBinder asBinder() {
            return binder;
        }
    }

    /**
     * Without this reset, a listener set by one test would keep receiving updates in the next,
     * since the field is static.
     */
    @After public void noListener() {
        DefaultNetworkMonitor.listener = null;
    }

    /**
     * Builds the service with an explicit Intent, runs onCreate, then delivers one start command
     * with flags 0 and start id 1.
     */
    ServiceController<ProxyService> start() {
        return Robolectric.buildService(ProxyService.class, new Intent(app, ProxyService.class)).create().startCommand(0, 1);
    }

    @Test public void startShowsTheOngoingNotification() {
        ProxyService service = start().get();
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("service_v2_ascii", n.getChannelId());
        int flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE;
        assertEquals(flags, n.flags & flags);
        assertEquals("Sample Connect", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Sample Connect", n.tickerText.toString());
        assertEquals(Notification.CATEGORY_SERVICE, n.category);
        assertEquals(Notification.PRIORITY_LOW, n.priority);
        assertFalse(n.extras.getBoolean(Notification.EXTRA_SHOW_WHEN));
        assertEquals(com.sl.wljsq.R.drawable.ic_stat_logo, n.getSmallIcon().getResId());

        ShadowPendingIntent content = shadowOf(n.contentIntent);
        assertTrue(content.isActivityIntent());
        assertEquals(MainActivity.class.getName(), content.getSavedIntent().getComponent().getClassName());
        // The saved intent's flags must equal FLAG_ACTIVITY_REORDER_TO_FRONT exactly, with no
        // other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, content.getSavedIntent().getFlags());

        assertEquals(1, n.actions.length);
        assertEquals("Stop", n.actions[0].title.toString());
        ShadowPendingIntent stop = shadowOf(n.actions[0].actionIntent);
        assertTrue(stop.isBroadcastIntent());
        // The Stop action is an immutable broadcast for this package carrying ACTION_CLOSE, the
        // same intent the next test sends directly.
        assertTrue(stop.isImmutable());
        assertEquals(ProxyService.ACTION_CLOSE, stop.getSavedIntent().getAction());
        assertEquals(app.getPackageName(), stop.getSavedIntent().getPackage());
    }

    @Test public void theCloseBroadcastStopsIt() {
        ProxyService service = start().get();
        assertFalse(shadowOf(service).isStoppedBySelf());
        app.sendBroadcast(new Intent(ProxyService.ACTION_CLOSE).setPackage(app.getPackageName()));
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // service can have stopped itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test public void boundClientsHearEveryStatusAndTheResetThoughOneFails() {
        // The service is created and bound but not started, so both clients are registered before
        // any status is sent, with the failing client registered first.
        ServiceController<ProxyService> controller = Robolectric.buildService(ProxyService.class).create();
        ProxyService.LocalBinder binder = (ProxyService.LocalBinder) controller.get().onBind(new Intent());
        Client failing = new Client(true);
        Client client = new Client(false);
        binder.getBroadcaster().register(failing);
        binder.getBroadcaster().register(client);

        // The start command delivers statuses 1 then 2 to both clients, so the first client's
        // throw does not cut off the second.
        controller.startCommand(0, 1);
        assertEquals(List.of(1, 2), client.statuses);
        assertEquals(List.of(1, 2), failing.statuses);
        // Destroying sends 3 and 0 and one reset to each client, again reaching the working client
        // after the failing one.
        controller.destroy();
        assertEquals(List.of(1, 2, 3, 0), client.statuses);
        assertEquals(List.of(1, 2, 3, 0), failing.statuses);
        assertEquals(1, client.resets);
        assertEquals(1, failing.resets);
    }

    /**
     * Takes the first callback registered on the shadow ConnectivityManager, so the service must
     * already be running.
     */
    ConnectivityManager.NetworkCallback networkCallback() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        return shadowOf(cm).getNetworkCallbacks().iterator().next();
    }

    Network network(String interfaceName) {
        Network network = ShadowNetwork.newInstance(7);
        LinkProperties properties = new LinkProperties();
        properties.setInterfaceName(interfaceName);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setLinkProperties(network, properties);
        return network;
    }

    @Test public void theDefaultNetworkGoesToTheListenerWhileItRuns() throws Exception {
        start();
        // The loopback interface exists on the test host, giving a real name and index to compare
        // with the listener's update.
        NetworkInterface loopback = NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress());
        Network network = network(loopback.getName());
        ConnectivityManager.NetworkCallback callback = networkCallback();

        // With no listener set yet, onAvailable only records the network and reports nothing.
        callback.onAvailable(network);
        assertSame(network, DefaultNetworkMonitor.defaultNetwork);
        assertTrue(updates.isEmpty());

        DefaultNetworkMonitor.listener = (name, index, a, b) -> updates.add(name + " " + index + " " + a + " " + b);
        // The update still names the loopback and its index, though the LinkProperties passed here
        // name no interface.
        callback.onLinkPropertiesChanged(network, new LinkProperties());
        // Losing the network clears defaultNetwork and reports no name, with index -1.
        callback.onLost(network);
        assertNull(DefaultNetworkMonitor.defaultNetwork);
        assertEquals(List.of(loopback.getName() + " " + loopback.getIndex() + " false false", " -1 false false"), updates);
    }
}
