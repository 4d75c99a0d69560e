/*
 * Drives the screen that gives the home's Wi-Fi devices a new network, through the real main
 * screen signed in by the SignedIn rule, and checks the result in the server's state for device
 * 16. One path reaches the screen from the installation's network menu; the other puts it in the
 * tab directly for that single device in Bluetooth configuration mode. Timed steps are advanced
 * with idleFor, each wait giving the screen's delayed steps time to run before anything is read.
 */
package ui.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.data.enums.DeviceConfigurationType;
import com.selranex.walia.ui.base.view.BaseFragment;
import com.selranex.walia.ui.main.MainActivity;
import com.selranex.walia.util.OtherUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import standin.BleDevice;
import testing.SignedIn;

/**
 * Moving the home's Wi-Fi devices to another network, from the installation's network menu: internal Wi-Fi, the
 * network they are on, "change devices wifi"; the stand-in gateway tells them the new network. A single device is
 * also told it over Bluetooth, as troubleshooting opens the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class DeviceChangeWifiTest {
    /**
     * The default rule signs in the seeded account, whose home's device 16 starts on HomeNet, as
     * the last test asserts.
     */
    @Rule
    public final SignedIn session = new SignedIn();
    private MainActivity activity;

    @Before
    public void openHome() {
        activity = session.openHome();
    }

    /** Internal Wi-Fi, the network the devices are on, "change devices wifi", and the new network picked. */
    private void openChangeDevicesWifi() {
        SignedIn.click(activity, R.id.installation_row_navigation_icon_container);
        SignedIn.click(activity, "Installation network");
        RecyclerView internal = activity.findViewById(R.id.internalRecycleView);
        // The internal Wi-Fi entry is last in the list; scrolling there lets the RecyclerView lay
        // it out so find can see it, and 200 ms lets the scroll settle.
        internal.scrollToPosition(internal.getAdapter().getItemCount() - 1);
        SignedIn.idleFor(200);
        SignedIn.click(activity, "Installation internal wifi");
        SignedIn.click(activity, "HomeNet");
        SignedIn.click(activity, "Installation change devices wifi");
        pickNeighbours();
    }

    private void pickNeighbours() {
        // Opens the network picker; the choice is then clicked in the latest dialog it shows.
        SignedIn.click(activity, R.id.deviceChangeWifiSelectNetworkContainer);
        SignedIn.clickInDialog("Neighbours");
    }

    private JsonObject kitchenSocketWifi() {
        // The home is read afresh from the server on each call, so the result reflects what the
        // gateway was told; null when no device has id 16.
        for (com.google.gson.JsonElement d : session.home().getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get("id").getAsString().equals("16")) return d.getAsJsonObject().getAsJsonObject("deviceInfo").getAsJsonObject("wifi");
        }
        return null;
    }

    private JsonObject kitchenSocketInfo() {
        // Same search, returning deviceInfo itself so a test can set its status field.
        for (com.google.gson.JsonElement d : session.home().getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get("id").getAsString().equals("16")) return d.getAsJsonObject().getAsJsonObject("deviceInfo");
        }
        return null;
    }

    @Test
    public void theDevicesMoveToTheChosenNetworkAndItIsRememberedEncrypted() {
        openChangeDevicesWifi();
        SignedIn.type(activity, R.id.wifiPasswordInputText, "next-door-pass");
        // Ticking remember also saves the network to the account, which the last assertions read.
        SignedIn.click(activity, R.id.deviceChangeWifiRememberNetwork);
        SignedIn.click(activity, R.id.deviceChangeWifiProvideNetworkButton);
        // 3000 ms lets the screen's delayed steps finish before the server is read.
        SignedIn.idleFor(3000);

        assertEquals("Neighbours", kitchenSocketWifi().get("ssid").getAsString());
        assertEquals("next-door-pass", kitchenSocketWifi().get("password").getAsString());
        assertNotNull(SignedIn.find(activity, "Device change wifi single device configured toast message"));
        String saved = session.account().getAsJsonArray("wifis").get(0).getAsJsonObject().get("password").getAsString();
        // The saved password must differ from the typed one yet decrypt back to it with the app's
        // decryptPassword.
        assertNotEquals("next-door-pass", saved);
        assertEquals("next-door-pass", OtherUtils.INSTANCE.decryptPassword(saved));
    }

    /** The kitchen socket is the stand-in device in configuration mode; the screen opens for it as troubleshooting does. */
    private JsonObject openForKitchenSocketInConfigurationMode(boolean advertising) {
        // The access point's config starts with only the installation id; the app writes the
        // chosen network into it.
        JsonObject ap = session.server.standIn.state.getAsJsonObject("accessPoint"), config = new JsonObject();
        config.addProperty("installationId", SignedIn.HOME);
        ap.add("config", config);
        ap.addProperty("cleanMac", "24a16081c2d4");
        // A deep copy keeps the access point's device separate from the home's entry for device
        // 16, so changes to one do not show in the other.
        for (com.google.gson.JsonElement d : session.home().getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get("id").getAsString().equals("16")) ap.add("device", d.deepCopy());
        }
        BleDevice.install(RuntimeEnvironment.getApplication());
        // Without advertising, the Bluetooth search finds nothing, which the access-point and
        // unbinding tests rely on.
        if (advertising) BleDevice.advertise();
        SignedIn.click(activity, "Devices"); // the devices tab keeps the home's devices on the phone
        SignedIn.idleFor(1500);
        // The change screen is then put straight into the installations tab's container for device
        // 16 over Bluetooth, and 1000 ms lets it start its search.
        SignedIn.click(activity, "Installations");
        ((BaseFragment) SignedIn.shownInTab(activity)).replaceFragment(R.id.menu_fragment_container,
                DeviceChangeWifiFragment.Companion.newInstance(DeviceConfigurationType.BLE, new ArrayList<>(Arrays.asList("16"))), "DeviceChangeWifiFragment");
        SignedIn.idleFor(1000);
        // Gson's add keeps this same object in the state, so the caller reads from it what the app
        // sent to the access point.
        return config;
    }

    @Test
    public void aDeviceReachedOverBluetoothAsFromTroubleshootingIsToldTheNewNetwork() {
        // Its Bluetooth pairing button is pressed.
        JsonObject config = openForKitchenSocketInConfigurationMode(true);

        pickNeighbours();
        SignedIn.type(activity, R.id.wifiPasswordInputText, "next-door-pass");
        SignedIn.click(activity, R.id.deviceChangeWifiProvideNetworkButton);
        SignedIn.idleFor(1000);

        // After 1000 ms the network has reached the device's config; the further 5000 ms lets the
        // app see the device on the new network.
        assertEquals("Neighbours", config.get("ssid").getAsString());
        assertEquals("next-door-pass", config.get("password").getAsString());
        SignedIn.idleFor(5000);
        assertNotNull(SignedIn.find(activity, "Device change wifi single device configured toast message"));
        assertEquals("Neighbours", kitchenSocketWifi().get("ssid").getAsString());
    }

    @Test
    public void aDeviceStillStartingOnTheNewNetworkIsAwaitedUntilItIsReady() {
        openForKitchenSocketInConfigurationMode(true);
        pickNeighbours();
        SignedIn.type(activity, R.id.wifiPasswordInputText, "next-door-pass");
        SignedIn.click(activity, R.id.deviceChangeWifiProvideNetworkButton);
        SignedIn.idleFor(1000);

        // It has the network, but it is still starting when the app first asks for it.
        kitchenSocketInfo().addProperty("status", "initializing");
        // While the status is initializing the screen has to ask again; once it turns ready, 6000
        // ms is enough for the success toast.
        SignedIn.idleFor(5000);
        kitchenSocketInfo().addProperty("status", "ready");
        SignedIn.idleFor(6000);

        assertNotNull(SignedIn.find(activity, "Device change wifi single device configured toast message"));
    }

    @Test
    public void aDeviceNotFoundOverBluetoothIsToldTheNewNetworkThroughItsAccessPoint() {
        JsonObject config = openForKitchenSocketInConfigurationMode(false);
        // 60000 ms lets the Bluetooth search run out with no device found before the access-point
        // button is pressed.
        SignedIn.idleFor(60000);
        SignedIn.click(activity, R.id.deviceChangeWifiByApnsButton);
        // The phone joins the device's own network and answers the app's network requests, then
        // the same network is chosen and sent as over Bluetooth.
        host.Device.joinWifi("simon_install");
        SignedIn.idle();
        host.Device.answerNetworkRequests();
        SignedIn.idleFor(1000);

        pickNeighbours();
        SignedIn.type(activity, R.id.wifiPasswordInputText, "next-door-pass");
        SignedIn.click(activity, R.id.deviceChangeWifiProvideNetworkButton);
        SignedIn.idleFor(6000);

        assertEquals("next-door-pass", config.get("password").getAsString());
        assertEquals("Neighbours", kitchenSocketWifi().get("ssid").getAsString());
        assertNotNull(SignedIn.find(activity, "Device change wifi single device configured toast message"));
    }

    @Test
    public void aBluetoothSearchThatFindsNoDeviceLetsGoOfTheBluetoothService() {
        openForKitchenSocketInConfigurationMode(false);
        SignedIn.idleFor(60000);

        // Once the search has given up, the application holds no bound service connection.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void aScanRefusedForAnExpiredTokenIsMadeAgainOnceTheTokenIsRenewed() {
        openChangeDevicesWifi();
        // A network only a later scan can return, added just before the access token is dropped.
        session.server.standIn.state.getAsJsonArray("networks").add(JsonParser.parseString("{\"ssid\":\"Cafe\",\"channel\":1,\"signal\":-60}"));
        session.expireToken();

        SignedIn.click(activity, R.id.deviceChangeWifiSelectNetworkContainer);
        // The rescan meets the expired token; Cafe showing when the picker reopens proves the scan
        // was made again after renewal.
        SignedIn.clickInDialog("Scan wifi again button");
        SignedIn.click(activity, R.id.deviceChangeWifiSelectNetworkContainer);

        assertNotNull(SignedIn.inDialog("Cafe"));
    }

    @Test
    public void aNetworkWithoutPasswordCannotBeGiven() {
        openChangeDevicesWifi();
        // With no password typed the provide button stays disabled, and the device is still on
        // HomeNet.
        assertFalse(activity.findViewById(R.id.deviceChangeWifiProvideNetworkButton).isEnabled());
        assertEquals("HomeNet", kitchenSocketWifi().get("ssid").getAsString());
    }
}
