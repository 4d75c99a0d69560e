/*
 * Opens InstallationConfigFragment directly at a chosen sub-process and step, either for a new
 * account with no installation (openWelcome) or for the seeded home (openHome), and walks the
 * wizard by clicking through its screens. Phone Wi-Fi changes go through host.Device, and each
 * join is followed by answering network requests so the app's connection on that network
 * completes. Results are read back from the server's state under session.server.standIn and from
 * which step fragment the wizard's child manager holds. The session is created inside each test
 * and stopped in @After, and openHome routes RxJava's computation scheduler to a TestScheduler so
 * the reset poll runs only when time is advanced.
 */
package ui.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.google.gson.JsonObject;
import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId;
import com.selranex.walia.data.enums.InstallationConfigSubProcessId;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import host.Device;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.StandInServer;
import testing.SignedIn;

/** The gateway set-up wizard, opened as the app opens it, against the stand-in gateway and cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class SetupWizardTest {
    private SignedIn session;
    private MainActivity main;
    /**
     * Time on this scheduler moves only through advanceTimeBy, and only after openHome has
     * installed it.
     */
    private final TestScheduler time = new TestScheduler();

    @After
    public void stop() throws Exception {
        // Every test assigns session in its opener, and it is stopped here after the test.
        session.stop();
    }

    /** The wizard at its welcome, opened for an account that has no installation yet. */
    private void openWelcome() {
        // A session for a new account that has no installation, built with the given e-mail and
        // password.
        session = new SignedIn(StandInServer.SEED, "new@example.com", "Walia-2024");
        // Location is granted before the activity is built, so the wizard need not ask for it
        // first.
        grantLocation();
        // The activity is built directly rather than through openHome, because there is no home to
        // choose.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.idle();
        openWizard(InstallationConfigSubProcessId.INITIAL, InstallationConfigProcessStepsId.WELCOME);
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void openWizard(InstallationConfigSubProcessId subProcess, InstallationConfigProcessStepsId step) {
        main.replaceFragment(InstallationConfigFragment.Companion.create(subProcess, step), "BaseInstallationConfigProcessFragment");
        SignedIn.idle();
    }

    /** The phone joins the new gateway's access point and the wizard's first step is taken. */
    private void setUpGateway() {
        // The phone joins the gateway's access point before the first step; requests are answered
        // after the click so the app's request for that network is met.
        joinWifi("install_Simon_iO");
        SignedIn.click(main, "Set up my gateway");
        Device.answerNetworkRequests();
        SignedIn.idle();
    }

    /** Chooses this Wi-Fi from the gateway's list, sends it with this password and follows the gateway onto it. */
    private void sendWifi(String ssid, String password) {
        click(R.id.select_wifi_container);
        // The SSID is picked from the list dialog the gateway's networks fill.
        SignedIn.clickInDialog(ssid);
        type(R.id.wifi_password_input_text, password);
        click(R.id.send_wifi_ssid_and_pass_data);
        // The phone then follows the gateway onto the same Wi-Fi.
        joinWifi(ssid);
    }

    /** The phone joins this Wi-Fi and the app's requests for it are answered. */
    private static void joinWifi(String ssid) {
        Device.joinWifi(ssid);
        SignedIn.idle();
        Device.answerNetworkRequests();
        SignedIn.idle();
    }

    private void type(int id, String text) {
        SignedIn.type(main, id, text);
    }

    private void click(int id) {
        SignedIn.click(main, id);
    }

    @Test
    public void aNewGatewayJoinsTheHomeWifiAndIsLinkedToTheUserAsItsAdmin() throws Exception {
        openWelcome();
        setUpGateway();

        // A password shorter than 8 characters can't be sent.
        type(R.id.wifi_password_input_text, "short");
        // With a five-character password the send button stays disabled.
        assertFalse(main.findViewById(R.id.send_wifi_ssid_and_pass_data).isEnabled());
        sendWifi("HomeNet", "home-wifi-pass");

        // After set-up, the gateway is found in the server's state by its id, with the Wi-Fi sent
        // and the user as its admin.
        JsonObject gateway = session.server.standIn.installation("b827eb56cd78");
        assertEquals("HomeNet", gateway.getAsJsonObject("info").getAsJsonObject("wifi").get("ssid").getAsString());
        assertEquals("ADMIN", gateway.getAsJsonArray("users").get(0).getAsJsonObject().get("role").getAsString());
        assertTrue(gateway.get("configured").getAsBoolean());
        // The installation needs a name.
        click(R.id.next_button);
        // Next with an empty name shows the name error and stays on the step.
        assertEquals(View.VISIBLE, main.findViewById(R.id.name_error).getVisibility());
        type(R.id.installation_name_row, "Beach");
        click(R.id.next_button);
        // A valid name is saved to the gateway's info and the wizard moves on to its info step.
        assertEquals("Beach", gateway.getAsJsonObject("info").get("name").getAsString());
        assertTrue(child("InstallationConfigProcessInfoFragment"));
        // Accept goes on to add devices to the new installation.
        SignedIn.click(main, main.getString(R.string.config_process_accept));
        assertTrue(shown("InclusionInfoFragment"));
    }

    @Test
    public void aGatewayOnEthernetSkipsTheWifi() throws Exception {
        openWelcome();
        // Giving the fresh gateway an ethIp before the first step means set-up finishes without
        // asking for Wi-Fi and goes to the detail step.
        JsonObject fresh = session.server.standIn.state.getAsJsonObject("setupGateway");
        fresh.getAsJsonObject("info").addProperty("ethIp", "192.168.1.50");
        setUpGateway();
        assertEquals("ADMIN", fresh.getAsJsonArray("users").get(0).getAsJsonObject().get("role").getAsString());
        assertTrue(fresh.get("configured").getAsBoolean());
        assertTrue(child("InstallationDetailFragment"));
    }

    @Test
    public void aGatewayConfiguredByAnotherAccountOnlyLinksTheUser() throws Exception {
        openWelcome();
        // The gateway loaded here is already configured with another admin, so the user is only
        // linked, as the second user with role USER.
        session.server.standIn.load("{\"setupGateway\": {\"configured\": true, \"users\": [{\"email\": \"ana@example.com\", \"role\": \"ADMIN\"}]}}");
        setUpGateway();

        JsonObject gateway = session.server.standIn.installation("b827eb56cd78");
        assertEquals("USER", gateway.getAsJsonArray("users").get(1).getAsJsonObject().get("role").getAsString());
        assertTrue(child("InstallationConfigProcessInfoFragment"));
    }

    @Test
    public void aVirtualInstallationNeedsANameAndIsCreatedOnTheCloud() throws Exception {
        openWelcome();
        SignedIn.click(main, "Virtual installation");
        click(R.id.create_virtual_installation_button);
        // Creating without a name shows the name error.
        assertEquals(View.VISIBLE, main.findViewById(R.id.textViewNameError).getVisibility());

        type(R.id.installation_name_row, "Cabin");
        click(R.id.create_virtual_installation_button);

        // The new installation is the second entry of the server's installations array, with mode
        // virtual.
        JsonObject created = session.server.standIn.state.getAsJsonArray("installations").get(1).getAsJsonObject();
        assertEquals("Cabin", created.getAsJsonObject("info").get("name").getAsString());
        assertEquals("virtual", created.getAsJsonObject("info").get("mode").getAsString());
        assertTrue(child("InstallationConfigProcessInfoFragment"));
    }

    @Test
    public void aNewGatewayIsRestoredFromTheChosenBackup() throws Exception {
        // The wizard opens on the seeded home at the backup choice of a restore.
        openHome(InstallationConfigSubProcessId.NEW_HUB_WITH_RESTORE, InstallationConfigProcessStepsId.SELECT_RESTORE);
        // Nothing chosen: next does nothing.
        click(R.id.select_back_up_next_button);
        assertTrue(child("SelectRestoreFragment"));

        // Ticking the check box chooses the backup, and next then restores it, recorded in the
        // home as restoredFrom.
        click(R.id.check_box);
        click(R.id.select_back_up_next_button);

        JsonObject home = session.home();
        assertEquals("bk-0501", home.getAsJsonObject("restoredFrom").get("backupId").getAsString());
        assertTrue(child("InstallationConfigProcessInfoFragment"));
    }

    @Test
    public void theGatewayMovesToAnotherWifi() throws Exception {
        openHome(InstallationConfigSubProcessId.CHANGE_WIFI, InstallationConfigProcessStepsId.INIT_CHANGE_WIFI_SCREEN);
        // Sending a new Wi-Fi changes both the gateway's Wi-Fi setting and its current network.
        sendWifi("Neighbours", "next-door-pass");

        JsonObject info = session.home().getAsJsonObject("info");
        assertEquals("Neighbours", info.getAsJsonObject("wifi").get("ssid").getAsString());
        assertEquals("Neighbours", info.get("currentNetwork").getAsString());
        assertTrue(child("InstallationConfigProcessInfoFragment"));
        // Stored as re-read, for the gateway's Wi-Fi screen.
        assertEquals("Neighbours", new app.database.InstallationRepository(io.realm.Realm.getDefaultInstance()).getInstallation(SignedIn.HOME).getCurrentNetwork());
    }

    @Test
    public void aResetEmptiesTheGatewayAndTellsTheCloud() throws Exception {
        openHome(InstallationConfigSubProcessId.RESET_INSTALLATION, InstallationConfigProcessStepsId.INIT_RESET_INSTALLATION_SCREEN);
        SignedIn.click(main, main.getString(R.string.config_process_yes));
        // The reset is confirmed only once the poll has run.
        waitForResetPoll();

        JsonObject home = session.home();
        // Devices are emptied, the reset is marked done, exactly one reset is recorded, and one
        // user is kept.
        assertEquals(0, home.getAsJsonArray("devices").size());
        assertTrue(home.getAsJsonObject("reset").get("done").getAsBoolean());
        assertEquals(1, home.getAsJsonArray("resets").size());
        assertEquals(1, home.getAsJsonArray("users").size());
    }

    @Test
    public void theLastAdminLeavingResetsTheGatewayAndUnlinksEveryone() throws Exception {
        openHome(InstallationConfigSubProcessId.UNLINK_INSTALLATION_WITH_RESET, InstallationConfigProcessStepsId.INIT_UNLINK_INSTALLATION);
        SignedIn.click(main, main.getString(R.string.config_process_yes));
        waitForResetPoll();

        JsonObject home = session.home();
        assertEquals(0, home.getAsJsonArray("devices").size());
        // Unlinking with reset empties both the devices and the users.
        assertEquals(0, home.getAsJsonArray("users").size());
    }

    private void openHome(InstallationConfigSubProcessId subProcess, InstallationConfigProcessStepsId step) {
        session = new SignedIn();
        grantLocation();
        // The handler is set before the home opens, so computation work started by this activity
        // runs on time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        main = session.openHome();
        openWizard(subProcess, step);
    }

    /** The gateway's reset state is asked for two seconds after the reset starts. */
    private void waitForResetPoll() {
        // Two seconds reach the poll's delay; the state is read only after idling lets the answer
        // be handled.
        time.advanceTimeBy(2, TimeUnit.SECONDS);
        SignedIn.idle();
    }

    /** Whether the screen with this tag is shown in one of the activity's screens. */
    private boolean shown(String tag) {
        // Each top-level fragment's children are searched, then the activity's own manager, so
        // screens placed by either are found.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.getChildFragmentManager().findFragmentByTag(tag) != null) return true;
        return main.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /** Whether the wizard shows the step screen with this tag. */
    private boolean child(String tag) {
        // The wizard must be in the activity under its tag; otherwise the call on its child
        // manager fails.
        return main.getSupportFragmentManager().findFragmentByTag("BaseInstallationConfigProcessFragment")
                .getChildFragmentManager().findFragmentByTag(tag) != null;
    }
}
