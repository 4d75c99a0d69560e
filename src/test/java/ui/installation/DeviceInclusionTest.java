/*
 * Drives the add-device and remove-device screens of a signed-in session under Robolectric, then
 * checks the shown text, the local Realm store and the session's home and account JSON. Setup
 * signs in, sends RxJava's computation scheduler to a TestScheduler, installs BleDevice, and opens
 * the home, its Devices tab and the Add entry. Each test then opens an inclusion, security,
 * product list or exclusion screen through open. Time moves only through waitSeconds, which
 * advances the shared clock and idles the main looper, so timers and polling fire in a fixed
 * order. Some tests put the main-thread scheduler on the main Looper so results arrive after
 * layout.
 */
package ui.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.data.enums.InclusionTechType;
import com.selranex.walia.data.network.installationprocess.ApiNetwork;
import com.selranex.walia.ui.base.view.BaseFragment;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.database.InstallationRepository;
import app.experience.DeviceDetailFragment;
import io.realm.Realm;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.BleDevice;
import testing.SignedIn;

/**
 * Adding devices to the seeded home and removing them, from the devices tab's "+", against the stand-in gateway (its
 * nearby devices with their pairing button pressed) and the stand-in Bluetooth device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class DeviceInclusionTest {
    /**
     * Once setup installs it, nothing scheduled on the computation scheduler runs until
     * waitSeconds advances this clock.
     */
    private final TestScheduler clock = new TestScheduler();
    private SignedIn session;
    private MainActivity activity;

    @Before
    public void openAddDevice() throws Exception {
        // A fresh session per test; several tests edit its home JSON (devices, maintenance,
        // replace) before or while a screen runs and expect the flow to see the change.
        session = new SignedIn();
        // Installed before the home opens, so every timer the screens create on the computation
        // scheduler uses the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        BleDevice.install(RuntimeEnvironment.getApplication());
        activity = session.openHome();
        SignedIn.click(activity, "Devices");
        // The idle after this click lets the result lay out before the "Add" text is looked up.
        activity.findViewById(R.id.toolbar_action_icon_container).performClick();
        SignedIn.idle();
        SignedIn.click(activity, "Add");
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, including failed ones.
        session.stop();
    }

    /** Opens a screen from the one shown, as its own navigation does. */
    private void open(Fragment screen) {
        // Replaces through the innermost resumed BaseFragment, so the new screen lands in that
        // fragment's menu_fragment_container and SignedIn.back can return from it; the idle lets
        // the transaction commit before any lookup.
        find(BaseFragment.class, activity.getSupportFragmentManager())
                .replaceFragment(R.id.menu_fragment_container, screen, screen.getClass().getSimpleName());
        SignedIn.idle();
    }

    private void waitSeconds(int seconds) {
        // Advances one second at a time with an idle after each step, so the callbacks of each
        // tick run on the main looper before the next tick; waitSeconds(5) is five advances and
        // five idles, and waitSeconds(480) is 480 of each.
        for (int s = 0; s < seconds; s++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            SignedIn.idle();
        }
    }

    private static <T extends Fragment> T find(Class<T> type, FragmentManager manager) {
        // The innermost shown screen of that type.
        for (Fragment f : manager.getFragments()) {
            // Children are searched first, so a nested match wins over its parent; with no match
            // anywhere the method returns null.
            T inner = find(type, f.getChildFragmentManager());
            if (inner != null) return inner;
            // Only resumed fragments count, so screens left behind on the back stack are skipped.
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        }
        return null;
    }

    private boolean installed(String deviceId) {
        // Compares ids instead of testing for null, because the repository still returns an object
        // for a removed device, as the force-delete test's empty-id check shows.
        return deviceId.equals(new InstallationRepository(Realm.getDefaultInstance()).findDevice(SignedIn.HOME, deviceId).getId());
    }

    private String shownText(int id) {
        View view = activity.findViewById(id);
        // Null when no view has that id in the activity; any view found is cast to TextView.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @Test
    public void theDevicesListShowsTheDevicesByRoomAndLeadsToADevicesDetail() {
        // The list arrives after the screen is laid out, as from a real network.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        open(InstallationDevicesFragment.Factory.newInstance());
        // The room name appears as a heading once the list has loaded.
        assertNotNull(SignedIn.find(activity.getWindow().getDecorView(), "Kitchen"));

        // Tapping a device row opens its detail, which shows the same name.
        SignedIn.click(activity, "Kitchen socket");
        assertEquals("Kitchen socket", shownText(R.id.io_detail_device_name));
    }

    @Test
    public void aProductListRowShowsOnTheScreenAndATapOnItStartsItsInclusion() {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as the phone creates it (host.Device)
        open(InclusionProductListFragment.Factory.newInstance(false));
        // The row must be visible on screen, not merely present in the view tree.
        assertTrue(SignedIn.find(activity, "Product 1000X034-X3X").getGlobalVisibleRect(new android.graphics.Rect()));

        SignedIn.click(activity, "Product 1000X034-X3X");
        assertEquals("Scanning", shownText(R.id.processStatus));
    }

    @Test
    public void aSecurityLevelSwitchedOnIsKeptByTheGateway() {
        open(InclusionSecurityFragment.Factory.create());
        activity.findViewById(R.id.enabled_switch).performClick();
        // toolbar_right_text saves the choice; the screen is then rebuilt, so a checked switch
        // proves the level was read back rather than left on the old view.
        activity.findViewById(R.id.toolbar_right_text).performClick();
        SignedIn.idle();

        open(InclusionSecurityFragment.Factory.create());
        assertTrue(((android.widget.CompoundButton) activity.findViewById(R.id.enabled_switch)).isChecked());
    }

    @Test
    public void theSecurityLevelsAreListedOnceWhenTheScreenIsShownAgain() {
        open(InclusionSecurityFragment.Factory.create());
        // Going to another screen and back rebuilds the security screen's views; a count of 4
        // shows the levels were not appended to the earlier list.
        open(InclusionInfoFragment.Companion.newInstance(false, false, null));
        SignedIn.back(activity);

        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.recyclerViewSecurityLevels)).getAdapter().getItemCount());
    }

    @Test
    public void aZigbeeDeviceWithItsButtonPressedJoinsThroughTheGatewayAndItsDetailOpens() {
        open(InclusionProcessFragment.Companion.newInstance(InclusionTechType.ZIGBEE, false, null));
        // Scanning is shown at once, before any tick.
        assertEquals("Scanning", shownText(R.id.processStatus));

        // Within five ticks the nearby Zigbee device joins as device 18 and its detail opens.
        waitSeconds(5);

        DeviceDetailFragment detail = find(DeviceDetailFragment.class, activity.getSupportFragmentManager());
        assertNotNull(detail);
        assertEquals("Garden switch", shownText(R.id.io_detail_device_name));
        assertTrue(installed("18"));
    }

    @Test
    public void aBluetoothDeviceGetsTheTokenAndTheNetworkTheUserSavesAndJoins() {
        // Advertising before the process opens lets a single tick reach the network choice.
        BleDevice.advertise();
        open(InclusionProcessFragment.Companion.newInstance(InclusionTechType.BLE, false, null));
        waitSeconds(1);
        assertEquals("Choose the device's Wi-Fi network", shownText(R.id.processTitle));

        // Selects the network through the screen's own callback instead of tapping a list row.
        find(InclusionProcessFragment.class, activity.getSupportFragmentManager()).onNetworkSelected(new ApiNetwork(6, "HomeNet", -48, ""), null);
        ((TextView) activity.findViewById(R.id.wifiPasswordInput)).setText("home-wifi-pass");
        // Ticking the save box makes the account keep the network; its stored password must
        // decrypt to the typed one yet differ from it.
        activity.findViewById(R.id.wifiSaveCheckbox).performClick();
        activity.findViewById(R.id.provideNetworkButton).performClick();
        SignedIn.idle();
        waitSeconds(5);

        String saved = session.account().getAsJsonArray("wifis").get(0).getAsJsonObject().get("password").getAsString();
        assertEquals("home-wifi-pass", com.selranex.walia.util.OtherUtils.INSTANCE.decryptPassword(saved));
        assertNotEquals("home-wifi-pass", saved);

        assertNotNull(find(DeviceDetailFragment.class, activity.getSupportFragmentManager()));
        assertEquals("Desk socket", shownText(R.id.io_detail_device_name));
        assertTrue(installed("19"));
    }

    @Test
    public void aWifiDeviceReachedThroughItsAccessPointGetsTheNetworkTheUserGivesAndJoins() {
        open(InclusionProcessFragment.Companion.newInstance(InclusionTechType.APNS, false, null));
        giveHomeNetThroughTheAccessPoint();

        assertEquals("Desk socket", shownText(R.id.io_detail_device_name));
    }

    @Test
    public void aWifiDeviceReplacingAnotherThroughItsAccessPointTakesItsPlace() {
        // Counting first shows the replacement of device 16 adds no entry: the new socket takes
        // the Kitchen socket's name and the count stays the same.
        int devices = session.home().getAsJsonArray("devices").size();
        open(InclusionProcessFragment.Companion.newReplaceInstance(InclusionTechType.APNS, false, null, true, "16"));
        giveHomeNetThroughTheAccessPoint();

        assertEquals("Kitchen socket", shownText(R.id.io_detail_device_name));
        assertEquals(devices, session.home().getAsJsonArray("devices").size());
    }

    private void giveHomeNetThroughTheAccessPoint() {
        // The phone joins the device's access point and answers its network requests; only then
        // does the network choice appear.
        host.Device.joinWifi("simon_install");
        SignedIn.idle();
        host.Device.answerNetworkRequests();
        SignedIn.idle();
        assertEquals("Choose the device's Wi-Fi network", shownText(R.id.processTitle));

        InclusionProcessFragment screen = find(InclusionProcessFragment.class, activity.getSupportFragmentManager());
        screen.onNetworkSelected(new ApiNetwork(6, "HomeNet", -48, ""), null);
        ((TextView) activity.findViewById(R.id.wifiPasswordInput)).setText("home-wifi-pass");
        activity.findViewById(R.id.provideNetworkButton).performClick();
        SignedIn.idle();
        waitSeconds(5);
    }

    @Test
    public void aChosenProductNotFoundInTimeEndsOnTheFailedInclusionScreen() {
        // A chosen product reference with no matching device nearby; 480 one-second ticks carry
        // the process to the failed-inclusion screen.
        open(InclusionProcessFragment.Companion.newInstance(InclusionTechType.ZWAVE, false, "10002041"));
        waitSeconds(480);

        assertEquals("Inclusion failed title", shownText(R.id.info_title));
    }

    @Test
    public void aDeviceOfAnotherReferenceThanTheChosenProductIsRefused() {
        // With the same reference over Zigbee, the device that joins has another reference and is
        // refused within five ticks.
        open(InclusionProcessFragment.Companion.newInstance(InclusionTechType.ZIGBEE, false, "10002041"));
        waitSeconds(5);

        assertEquals("Inclusion process wrong reference error", shownText(R.id.processBody));
    }

    @Test
    public void noInclusionStartsWhileANetworkMaintenanceKeepsTheControllerBusy() {
        com.google.gson.JsonObject maintenance = new com.google.gson.JsonObject();
        // Maintenance marked in progress before the screen opens stops the process from starting,
        // with no ticks needed.
        maintenance.addProperty("maintenanceProcessStatus", "inProgress");
        session.home().add("maintenance", maintenance);
        open(InclusionProcessFragment.Companion.newInstance(InclusionTechType.ZIGBEE, false, null));

        assertEquals("Inclusion process controller busy error", shownText(R.id.processBody));
    }

    @Test
    public void replacingADeviceTheGatewayDoesNotKnowFailsToStart() {
        // Device 99 is one the gateway does not know, so the replace fails to start, with no
        // ticks.
        open(InclusionProcessFragment.Companion.newReplaceInstance(InclusionTechType.ZWAVE, false, null, true, "99"));

        assertEquals("Replace process error title", shownText(R.id.processTitle));
        assertEquals("Replace process start failed error", shownText(R.id.processBody));
    }

    @Test
    public void replacingADeviceGivesANearbyOneItsPlace() {
        open(InclusionProcessFragment.Companion.newReplaceInstance(InclusionTechType.ZWAVE, false, null, true, "12"));

        waitSeconds(5);

        assertEquals("Sofa lamp", shownText(R.id.io_detail_device_name));
    }

    @Test
    public void aDeviceTheGatewayIncludedInsteadOfReplacingIsTheWrongDevice() {
        open(InclusionProcessFragment.Companion.newReplaceInstance(InclusionTechType.ZWAVE, false, null, true, "12"));
        // Edits the running replace job to report device 12 as included rather than replaced;
        // after the ticks a dialog names it the wrong device.
        com.google.gson.JsonObject run = session.home().getAsJsonObject("replace");
        run.addProperty("details", "included");
        run.addProperty("status", true);
        run.getAsJsonArray("deviceIds").add("12");
        waitSeconds(5);

        // The dialog's whole text tree is searched, since its message view has no id used here.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Replace wrong device"));
    }

    @Test
    public void aZwaveExclusionTellsWhichNearbyDeviceLeftTheInstallation() {
        // After three ticks a dialog lists the removed devices and the retry button offers another
        // exclusion.
        open(ExclusionProcessFragment.Companion.newInstance("zwave", ExclusionProcessFragment.ExclusionType.REMOVE_NODE));

        waitSeconds(3);

        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("These devices were removed:"));
        assertEquals("Device exclusion button", shownText(R.id.retryButton));
    }

    @Test
    public void aSleepingDeviceTheGatewayCannotRemoveIsDeletedByForce() {
        openForceDeleteOfTheSleepingMotionSensor();

        // horizontal_button_1 confirms the force delete, after which the device is gone from both
        // the home JSON and the local store.
        activity.findViewById(R.id.horizontal_button_1).performClick();
        SignedIn.idle();

        assertTrue(session.home().getAsJsonArray("devices").toString().indexOf("Hall motion sensor") < 0);
        assertEquals("", new InstallationRepository(Realm.getDefaultInstance()).findDevice(SignedIn.HOME, "15").getId());
    }

    @Test
    public void aRemovalRefusedForAnExpiredTokenIsSentAgainOnceTheTokenIsRenewed() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        open(InstallationDevicesFragment.Factory.newInstance());
        // Expiring the token after the list has loaded gets the first removal refused; the device
        // is gone only if the request is sent again after renewal.
        session.expireToken();

        SignedIn.near(activity, "Hall motion sensor", R.id.installation_device_exclude).performClick();
        SignedIn.idle();

        assertTrue(session.home().getAsJsonArray("devices").toString().indexOf("Hall motion sensor") < 0);
    }

    @Test
    public void aForceDeleteRefusedForAnExpiredTokenIsSentAgainOnceTheTokenIsRenewed() {
        openForceDeleteOfTheSleepingMotionSensor();
        // Expired after the force-delete screen is shown, so only the confirming request meets the
        // refused token.
        session.expireToken();

        activity.findViewById(R.id.horizontal_button_1).performClick();
        SignedIn.idle();

        assertTrue(session.home().getAsJsonArray("devices").toString().indexOf("Hall motion sensor") < 0);
    }

    /** The installation's devices, where the sleeping motion sensor's removal failed and its force delete is offered. */
    private void openForceDeleteOfTheSleepingMotionSensor() {
        for (com.google.gson.JsonElement d : session.home().getAsJsonArray("devices")) {
            // Marking device 15 as sleeping makes its removal fail, and noAccessButton on that
            // failure leads to the force-delete screen.
            if (d.getAsJsonObject().get("id").getAsString().equals("15")) d.getAsJsonObject().getAsJsonObject("deviceInfo").addProperty("status", "sleeping");
        }
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        open(InstallationDevicesFragment.Factory.newInstance());
        SignedIn.near(activity, "Hall motion sensor", R.id.installation_device_exclude).performClick();
        SignedIn.idle();
        activity.findViewById(R.id.noAccessButton).performClick();
        SignedIn.idle();
        assertEquals("Force delete", shownText(R.id.info_title));
    }

    private static String texts(View view) {
        // Each TextView adds its text and a newline, other views that hold no children add
        // nothing, and groups join their children in order, so a contains check finds a line
        // anywhere in the tree.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
