/*
 * Opens the seeded home's installation menu and walks the network, Z-Wave, Zigbee, health,
 * maintenance, troubleshooting and consumption screens, checking the text shown and the entries
 * added to the home's logs array. Where the app waits on a timed poll, the tests call the
 * presenter method the poll would call and then idle the looper. The last tests drive connectivity
 * through shadowed WifiManager and ConnectivityManager, calling the registered network callbacks
 * themselves, and then read the connection mode the app stores in prefs.
 */
package ui.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import testing.SignedIn;

/** The gateway's network screens under the installation menu of the seeded home, and the connection mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class NetworkScreensTest {
    @Rule
    public final SignedIn session = new SignedIn();
    private MainActivity activity;

    /** Chooses the home and opens its installation menu, as the row's arrow does. */
    private void openMenu() {
        activity = session.openHome();
        SignedIn.click(activity, R.id.installation_row_navigation_icon_container);
    }

    /** The Z-Wave menu under the installation's network. */
    private void openZwave() {
        openMenu();
        click("Installation network");
        click("Installation network internal zwave");
    }

    /** Clicks the view showing this text on the screen or in the dialog on top of it, and lets lists lay out. */
    private void click(String text) {
        SignedIn.tap(activity, text);
        // Settling after each tap makes sure list rows exist before the next text is searched for.
        settle();
    }

    /** Lets the main looper run for a few frames, so lists lay out their rows. */
    private static void settle() {
        SignedIn.idleFor(200);
    }

    private boolean shows(String text) {
        return SignedIn.find(activity, text) != null;
    }

    private void back() {
        SignedIn.back(activity);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> type) {
        // The first fragment of the activity is taken as the tab's host; the first of its children
        // with the wanted type is returned, and an AssertionError naming the type fails the test
        // if none is shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    private boolean logged(String message) {
        for (JsonElement log : session.home().getAsJsonArray("logs")) {
            // A log entry counts only when its message matches the text exactly.
            if (message.equals(log.getAsJsonObject().get("message").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void theNetworkMenuShowsEthernetWifiAndTheInternalWifiDevices() {
        openMenu();
        click("Installation network");
        assertTrue(shows("Installation network internal zwave") && shows("Installation network internal zigbee"));

        RecyclerView internal = activity.findViewById(R.id.internalRecycleView);
        // Scrolling to the last item lays out the internal Wi-Fi entry so it can be found and
        // tapped.
        internal.scrollToPosition(internal.getAdapter().getItemCount() - 1);
        settle();
        click("Installation internal wifi");
        click("Kitchen socket");
        assertTrue(shows("24a16081c2d4") && shows("HomeNet"));
        // Two backs go from the device detail back to the network menu.
        back();
        back();
        click("Installation ethernet");
        assertTrue(shows("192.168.1.40"));
        back();
        click("Installation wifi");
        assertTrue(shows(activity.getString(R.string.installation_change_wifi)));
    }

    @Test
    public void theZwaveMenuSendsTheNifAndStartsLearnModeAndTheZigbeeMenuOpens() {
        openZwave();

        click(activity.getString(R.string.installation_send_nif));
        // Learn mode is started on the presenter directly, while the NIF was sent from its button;
        // both then appear in the logs.
        shown(ZwaveMenuFragment.class).presenter.startLearnMode();
        SignedIn.idle();
        assertTrue(logged("Node information frame sent"));
        assertTrue(logged("Learn mode started"));

        back();
        click("Installation network internal zigbee");
        click(activity.getString(R.string.installation_remove_nodes));
        // shown throws when the screen is absent, so this call is itself the check.
        shown(ExclusionProcessFragment.class);
    }

    @Test
    public void aHealthCheckRunsAndItsReportListsTheZwaveDevices() {
        openZwave();
        click("Installation network health");
        NetworkHealthCheckFragment screen = shown(NetworkHealthCheckFragment.class);

        // The start button is clicked on the health screen's own view, and the confirmation is
        // then accepted.
        SignedIn.click(screen.requireView().findViewById(R.id.start_network_health_check_button));
        click(activity.getString(R.string.general_accept));
        screen.presenter.setHealthCheckRunning(false); // the poll's tick
        SignedIn.idle();
        // Once the check is no longer running, the report entry is clicked and the report lists
        // the Z-Wave devices.
        click(activity.getString(R.string.installation_network_health_report));

        shown(NetworkReportFragment.class);
        assertTrue(shows("Ceiling light"));
    }

    /**
     * Starts a maintenance from the Z-Wave menu and confirms it; the status in the home's state
     * must already be inProgress before the screen is returned.
     */
    private NetworkMaintenanceFragment startMaintenance() {
        openZwave();
        click("Installation maintenance");
        click(activity.getString(R.string.installation_maintenance_button));
        click(activity.getString(R.string.general_accept));
        assertEquals("inProgress", session.home().getAsJsonObject("maintenance").get("maintenanceProcessStatus").getAsString());
        return shown(NetworkMaintenanceFragment.class);
    }

    private void runsToItsEnd(NetworkMaintenanceFragment screen) {
        // One tick is given per node, so with nodesTotal at 3 there are three calls, after which
        // the finished log and the completed text are expected.
        int nodes = session.home().getAsJsonObject("maintenance").get("nodesTotal").getAsInt();
        for (int i = 0; i < nodes; i++) {
            screen.presenter.setPickerEnabled(false); // the poll's ticks
            SignedIn.idle();
        }
        assertTrue(logged("Network maintenance finished"));
        assertTrue(shows(activity.getString(R.string.installation_maintenance_completed)));
    }

    @Test
    public void aMaintenanceRunsNodeByNodeToItsEnd() {
        NetworkMaintenanceFragment screen = startMaintenance();
        runsToItsEnd(screen);
    }

    @Test
    public void aMaintenanceAfterACancelledOneEndsCompleted() {
        NetworkMaintenanceFragment screen = startMaintenance();
        screen.presenter.onPickerDismissed(); // the cancel the user confirms
        SignedIn.idle();
        screen.presenter.setPickerEnabled(false); // the poll's tick
        SignedIn.idle();
        // Accepting closes the cancelled run's result, so the same screen can start a new
        // maintenance.
        click(activity.getString(R.string.general_accept));

        click(activity.getString(R.string.installation_maintenance_button));
        click(activity.getString(R.string.general_accept));
        runsToItsEnd(screen);
    }

    @Test
    public void aSecondMaintenanceIsRefusedWhileOneRuns() {
        NetworkMaintenanceFragment screen = startMaintenance();
        // Clearing the picker while a run is in progress must not start another run.
        screen.presenter.onPickerCleared();
        SignedIn.idle();

        int started = 0;
        for (JsonElement log : session.home().getAsJsonArray("logs")) {
            // Exact matches are counted, so a single started message proves the second start was
            // refused.
            if (log.getAsJsonObject().get("message").getAsString().equals("Network maintenance started")) started++;
        }
        assertEquals(1, started);
        assertTrue(shows(activity.getString(R.string.installation_maintenance_checking)));
    }

    @Test
    public void aDownGatewayOffersItsTroubleshootingSteps() {
        // A down status makes the menu show its troubleshooting entry.
        session.home().getAsJsonObject("info").addProperty("status", "down");
        openMenu();
        SignedIn.click(activity, R.id.installation_troubleshooting);
        click(activity.getString(R.string.troubleshooting_installation_power_title));
        assertTrue(shows(activity.getString(R.string.troubleshooting_installation_power_body)));
    }

    @Test
    public void theConsumptionDashboardOpensOnTheUrlTheCloudGives() {
        openMenu();
        RecyclerView menu = activity.findViewById(R.id.installation_menu_list);
        // The statistics entry is the menu's last, so the list is scrolled to lay it out.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        SignedIn.idle();
        click(activity.getString(R.string.menu_statistics));
        WebView web = shown(ConsumptionFragment.class).requireView().findViewById(R.id.web_view);
        // The web view loads the URL the cloud gives, which ends with /dashboards/ followed by the
        // home's id.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/dashboards/" + SignedIn.HOME));
    }

    /** Tells every network callback registered since the last call that this network is available. */
    private static void answer(ConnectivityManager cm, Network network, Set<ConnectivityManager.NetworkCallback> told) {
        // Three rounds tell callbacks registered while earlier ones handled onAvailable: round one
        // tells A, A registers B during idle, and round two tells B.
        for (int round = 0; round < 3; round++) {
            List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>(shadowOf(cm).getNetworkCallbacks());
            for (ConnectivityManager.NetworkCallback callback : callbacks) {
                // add returns false for a callback already in the set, so none is told twice
                // within one call.
                if (told.add(callback)) callback.onAvailable(network);
            }
            SignedIn.idle();
        }
    }

    private static Network joinWifi(String ssid, boolean internet) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The network id comes from the SSID's hash, so joining the same SSID again gives an equal
        // Network.
        Network network = ShadowNetwork.newInstance(ssid.hashCode());
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // INTERNET is always added, but VALIDATED only when internet is true; the unvalidated case
        // stands for a device's own access point.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (internet) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        // A fresh set per join means every callback registered at that moment is told of the new
        // network, including ones told of earlier networks.
        answer(cm, network, new HashSet<>());
        return network;
    }

    @Test
    public void theConnectionModeFollowsTheNetworkAndTheGatewaysHardwareToken() {
        activity = session.openHome();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // On the home's Wi-Fi the gateway answers with its own hardware token: the app talks to it on the LAN.
        Network homeWifi = joinWifi("HomeNet", true);
        assertEquals(AppConnectionMode.LAN, session.prefs.getConnectionMode());

        // A Wi-Fi device's access point (no internet) switches to APNS; losing the network goes offline.
        joinWifi("install_Acme_hub", false);
        assertEquals(AppConnectionMode.APNS, session.prefs.getConnectionMode());
        // The list is copied before onLost is sent, so callbacks that unregister while handling it
        // do not break the loop.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) callback.onLost(homeWifi);
        SignedIn.idle();
        assertEquals(AppConnectionMode.OFFLINE, session.prefs.getConnectionMode());
    }

    @Test
    public void onTheGatewaysOwnWifiWithoutValidationTheAppReachesItOnTheLanUntilTheWifiIsLost() {
        // currentNetwork and mode are set before the home opens, so the app reads them when it
        // starts.
        session.home().getAsJsonObject("info").addProperty("currentNetwork", "HomeNet");
        session.home().getAsJsonObject("info").addProperty("mode", "managed");
        activity = session.openHome();
        host.Device.joinWifi("HomeNet");
        SignedIn.idle();
        host.Device.answerNetworkRequests();
        SignedIn.idle();
        assertEquals(AppConnectionMode.LAN, session.prefs.getConnectionMode());

        // Taking the phone off HomeNet must drop the mode to OFFLINE.
        host.Device.joinWifi("");
        SignedIn.idle();
        assertEquals(AppConnectionMode.OFFLINE, session.prefs.getConnectionMode());
    }

    @Test
    public void anApsGatewaySyncsItsTimeAndAForeignHardwareTokenKeepsTheCloud() {
        session.home().getAsJsonObject("info").addProperty("mode", "aps");
        activity = session.openHome();
        joinWifi("HomeNet", true);
        assertEquals(AppConnectionMode.APS, session.prefs.getConnectionMode());
        // In aps mode the app also sends the time, which the home's state then holds.
        assertTrue(session.home().has("time"));

        // Another gateway answers on this network: its token is not the home's, so the app stays on the cloud.
        session.home().getAsJsonObject("info").addProperty("hardwareToken", "hw-other");
        // Joining another network makes the app check the gateway's token again.
        joinWifi("OtherNet", true);
        assertEquals(AppConnectionMode.WAN, session.prefs.getConnectionMode());
    }
}
