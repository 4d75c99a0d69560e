/*
 * Tests WifiNetworkConnector against Robolectric's ConnectivityManager shadow: each test answers
 * the NetworkCallbacks that the connector registered by hand, playing the system's part. The
 * events list collects what the connector reports through its ConnectionCallback. Before each
 * test, network 77 is given the Wi-Fi transport. The first test expects two requests, one to reach
 * the network and a second one that binds, with "bond" reported only after both are answered. The
 * second test sets no SSID and expects a network offered twice on the first request to end the
 * attempt and unregister its callback.
 */
package wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WifiNetworkConnectorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
    /**
     * The same Network object is given capabilities and handed to every onAvailable call.
     */
    private final Network network = ShadowNetwork.newInstance(77);
    private final List<String> events = new ArrayList<>();
    private final WifiNetworkConnector connector = new WifiNetworkConnector(context, new ConnectionCallback() {
        @Override
        public void onBond() {
            events.add("bond");
        }

        @Override
        public void onAttemptFailed() {
            events.add("attempt failed");
        }
    });

    @Before
    public void offerWifiNetwork() {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Makes network 77 report Wi-Fi transport, as the system would for a Wi-Fi network.
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
    }

    @Test
    public void bindsToTheInstallationAccessPoint() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("simon_install");
        // The Wi-Fi info now names the same SSID that the test asks to connect to.
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(info);

        connector.connect("simon_install", null);
        // Snapshot of the callbacks that connect registered, taken before any of them is answered.
        Set<NetworkCallback> connectRequest = new HashSet<>(shadowOf(connectivity).getNetworkCallbacks());
        connectRequest.forEach(callback -> callback.onAvailable(network));
        Set<NetworkCallback> bindRequest = new HashSet<>(shadowOf(connectivity).getNetworkCallbacks());
        // Leaves only the callbacks registered in response to the first onAvailable, that is, the
        // bind request.
        bindRequest.removeAll(connectRequest);
        bindRequest.forEach(callback -> callback.onAvailable(network));
        // Runs whatever the callbacks posted to the main looper before the events are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("bond"), events);
        assertEquals(network, connectivity.getBoundNetworkForProcess());
    }

    @Test
    public void reportsAFailedAttemptWhenAnotherNetworkComesUpTwice() {
        connector.connect("simon_install", null);
        NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();

        callback.onAvailable(network);
        // A single onAvailable reports nothing yet.
        assertTrue(events.isEmpty());
        callback.onAvailable(network);

        assertEquals(List.of("attempt failed"), events);
        // Besides reporting the failure, the connector has unregistered its callback.
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
    }
}
