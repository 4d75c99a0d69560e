/*
 * Checks the devices tab of a signed-in home as a user sees it. Tiles group by room or type, react
 * to taps and drags, show thermostat readings and modes, flag devices with issues and open each
 * device's detail. The tall-screen qualifier keeps every tile laid out, so helpers can find tiles
 * by their text. Each test acts through views and then reads the gateway with session.gateway, or
 * edits the gateway first to mimic changes made elsewhere. Tests wait with idleFor or real
 * Thread.sleep so the tab's polls and delayed sends can pick those changes up. Several tests
 * expire the session's token before acting, to check that a refused request is made again after
 * renewal.
 */
package app.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.database.InstallationRepository;
import io.realm.Realm;
import testing.SignedIn;

/** The devices tab of the seeded home against the stand-in gateway, on a screen tall enough to show every tile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class, qualifiers = "w400dp-h1600dp")
public class DevicesTabTest {
    /**
     * Each test gets a fresh signed-in session through this rule; its gateway and token are
     * reached through the field.
     */
    @Rule
    public final SignedIn session = new SignedIn();
    /**
     * Set by openDevices and used by every helper and test to find views.
     */
    private MainActivity activity;

    @Before
    public void openDevices() {
        activity = session.openHome("Devices");
        // The tab asks for the elements a second after it shows.
        SignedIn.idleFor(1500);
    }

    /** The view with this id inside the tile that shows this name. */
    private View inTile(String name, int id) {
        // Controls with no text of their own are reached through the name shown on their tile.
        return SignedIn.near(activity, name, id);
    }

    /** The dashboard again, with what the gateway holds now. */
    private void reload() {
        // Leaving for Info and coming back rebuilds the tab from the gateway. 1500 ms covers the
        // one-second delay before the tab asks for the elements.
        SignedIn.click(activity, "Info");
        SignedIn.click(activity, "Devices");
        SignedIn.idleFor(1500);
    }

    @Test
    public void theDashboardGroupsByRoomOrTypeShowsIssuesRefreshesAndTellsOfADownInstallation() throws Exception {
        for (String shown : new String[]{"Bedroom", "Kitchen", "Living room", "Good night", "Sofa lamp", "Kitchen socket"}) {
            // The shown text doubles as the assertion message, so a failure names the missing tile
            // or room.
            assertNotNull(shown, SignedIn.find(activity, shown));
        }
        // The motion sensor's pending update raises the banner.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.devicesWithIssuesLayout).getVisibility());

        SignedIn.click(activity, activity.getString(R.string.picker_filter_title));
        SignedIn.clickInDialog(activity.getString(R.string.picker_filter_device_type));
        // With the filter set to device type, type headers such as Switches replace room headers
        // such as Bedroom.
        assertNotNull(SignedIn.find(activity, "Switches"));
        assertNull(SignedIn.find(activity, "Bedroom"));

        // Renamed elsewhere: the next poll (every 5 s) shows it.
        session.gateway("PATCH", "devices/11", "{\"name\":\"Hall light\"}");
        // This is real time, not idled time: 5.5 s passes one 5 s poll with margin, and idle then
        // draws its answer.
        Thread.sleep(5500);
        SignedIn.idle();
        assertNotNull(SignedIn.find(activity, "Hall light"));

        // The installation is marked down in the local store only; leaving the tab and coming back
        // makes it show the inaccessible message.
        new InstallationRepository(Realm.getDefaultInstance()).setInstallationStatus(SignedIn.HOME, "down");
        SignedIn.click(activity, "Info");
        SignedIn.click(activity, "Devices");
        assertNotNull(SignedIn.find(activity, activity.getString(R.string.devices_experiences_installation_inaccessible)));
    }

    @Test
    public void tappingTilesChangesTheDevicesAndTheTilesShowIt() throws Exception {
        // A morning experience is switched off and one started by its tile runs: they show when the tab opens again.
        String empty = "\"roomId\":\"r1\",\"binarySensorTriggers\":[],\"multilevelSensorTriggers\":[],\"startWeekdays\":[],\"stopWeekdays\":[],";
        // empty holds the fields both new experiences share: a room and no triggers or weekdays.
        // The morning experience's id is kept so its enabled flag can be read back.
        String morning = session.gateway("POST", "experiences", "{\"name\":\"Wake up\",\"type\":\"goodMorning\",\"subtype\":\"default\",\"enabled\":true,"
                + empty + "\"deviceTriggers\":[],\"steps\":[]}").get("id").getAsString();
        // The custom experience is triggered by the virtual master key, and its one step turns
        // device 16's socket on with no delay.
        session.gateway("POST", "experiences", "{\"name\":\"Socket on\",\"type\":\"custom\",\"subtype\":\"on\",\"enabled\":true," + empty
                + "\"deviceTriggers\":[\"experience_master_key_virtual\"],\"steps\":[{\"delay\":0,\"deviceChanges\":[{\"deviceId\":\"16\","
                + "\"changes\":{\"socket\":{\"default\":{\"state\":true}}}}]}]}");
        reload();
        SignedIn.click(activity, "Ceiling light");
        assertTrue(session.gateway("GET", "devices/11", null).getAsJsonObject("switch").getAsJsonObject("default").get("state").getAsBoolean());
        // Turning light 11 on also tints its icon with the blue color applied in SRC_ATOP mode;
        // the two filters are compared with equals.
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.simon_blue), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) inTile("Ceiling light", R.id.io_device_icon)).getColorFilter());
        SignedIn.click(activity, "Kitchen socket");
        // Tapping the kitchen socket's tile leaves device 16 off on the gateway.
        assertFalse(session.gateway("GET", "devices/16", null).getAsJsonObject("socket").getAsJsonObject("default").get("state").getAsBoolean());

        SignedIn.click(inTile("Living room blind", R.id.io_details_blind_down_control));
        // The blind's down control sends the action close to device 13.
        assertEquals("close", session.gateway("GET", "devices/13", null).getAsJsonObject("multilevel").getAsJsonObject("blinds").get("action").getAsString());

        SignedIn.click(activity, "Wake up");
        // Tapping Wake up disables it on the gateway; tapping Socket on runs its step and turns
        // device 16 back on.
        assertFalse(session.gateway("GET", "experiences/" + morning, null).get("enabled").getAsBoolean());
        SignedIn.click(activity, "Socket on");
        assertTrue(session.gateway("GET", "devices/16", null).getAsJsonObject("socket").getAsJsonObject("default").get("state").getAsBoolean());
        // Dragging a fifth of the dimmer's width to the right raises its level by 20.
        View dimmer = inTile("Sofa lamp", R.id.dimmerTouchView);
        // DOWN is at x = 0 and MOVE and UP are at a fifth of the width plus 1 px, so the drag
        // spans just over 20%. The lamp ends at level 80, 20 above where it started.
        float x = dimmer.getWidth() / 5f + 1;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            dimmer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 0 : x, 5, 0));
        }
        SignedIn.idle();
        assertEquals(80, session.gateway("GET", "devices/12", null).getAsJsonObject("multilevel").getAsJsonObject("default").get("level").getAsInt());

        SignedIn.click(activity, R.id.thermostat_set_point_increase);
        // The set point is sent once the taps stop.
        SignedIn.idleFor(3000);
        // The one tap is sent only after 3 s with no further taps. 21.5 is 0.5 above 21.0, and the
        // decimal label shows 5.
        assertEquals(21.5, session.gateway("GET", "devices/14", null).getAsJsonObject("thermostat").getAsJsonObject("default")
                .getAsJsonArray("modes").get(0).getAsJsonObject().getAsJsonObject("setPoint").get("value").getAsDouble(), 0.01);
        assertEquals("5", ((TextView) activity.findViewById(R.id.thermostat_set_point_decimal)).getText().toString());
    }

    @Test
    public void aSetPointRefusedForAnExpiredTokenIsSentAgainOnceTheTokenIsRenewed() throws Exception {
        session.expireToken();

        SignedIn.click(activity, R.id.thermostat_set_point_increase);
        SignedIn.idleFor(3000);
        // This is the same tap as above but refused first; 21.5 appears only if the set point is
        // sent again after the token is renewed.
        assertEquals(21.5, session.gateway("GET", "devices/14", null).getAsJsonObject("thermostat").getAsJsonObject("default")
                .getAsJsonArray("modes").get(0).getAsJsonObject().getAsJsonObject("setPoint").get("value").getAsDouble(), 0.01);
    }

    @Test
    public void aBlindsCommandRefusedForAnExpiredTokenIsSentAgainOnceTheTokenIsRenewed() throws Exception {
        session.expireToken();

        SignedIn.click(inTile("Living room blind", R.id.io_details_blind_down_control));
        // The blind's close must reach the gateway despite the expired token, so the refused
        // command is sent again after renewal.
        assertEquals("close", session.gateway("GET", "devices/13", null).getAsJsonObject("multilevel").getAsJsonObject("blinds").get("action").getAsString());
    }

    @Test
    public void afterASetPointIsSentTheOtherTilesTakeTapsAgain() throws Exception {
        SignedIn.click(activity, R.id.thermostat_set_point_increase);
        SignedIn.idleFor(3000);
        // The tiles are drawn again at the next poll (every 5 s).
        Thread.sleep(5500);
        SignedIn.idle();
        SignedIn.click(activity, "Ceiling light");
        assertTrue(session.gateway("GET", "devices/11", null).getAsJsonObject("switch").getAsJsonObject("default").get("state").getAsBoolean());
    }

    @Test
    public void aThermostatReadingJustUnderAWholeDegreeShowsTheNextDegree() throws Exception {
        // 21.96 °C with precision 1 rounds to 22.0. The whole-degree label reads 22 and the
        // decimal 0, not 21 with a carried 10.
        session.gateway("PATCH", "devices/14", "{\"deviceInfo\":{\"sensors\":{\"multilevel\":[{\"id\":\"1\",\"type\":\"temperature\","
                + "\"magnitude\":\"temperature\",\"value\":21.96,\"precision\":1,\"unit\":\"temperatureCelsius\"}]}}}");
        reload();
        assertEquals("22", ((TextView) activity.findViewById(R.id.thermostat_switch_button)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.thermostat_temperature_decimal)).getText().toString());
    }

    @Test
    public void aThermostatInAModeWithoutIconShowsTheModesName() throws Exception {
        // The mode furnace has no icon on the tile, so the mode label is shown with the raw mode
        // text.
        session.gateway("PATCH", "devices/14", "{\"thermostat\":{\"default\":{\"mode\":\"furnace\"}}}");
        reload();
        TextView mode = (TextView) inTile("Thermostat", R.id.thermostat_mode_label);
        assertEquals(View.VISIBLE, mode.getVisibility());
        assertEquals("furnace", mode.getText().toString());
    }

    @Test
    public void devicesWithIssuesAreUpdatedAllAtOnceAndADeviceThatWokeUpIsChecked() throws Exception {
        SignedIn.click(activity, activity.getString(R.string.devices_with_issues_banner));
        assertNotNull(SignedIn.find(activity, "Hall motion sensor"));
        SignedIn.click(activity, R.id.update_all);
        SignedIn.click(activity, activity.getString(R.string.troubleshooting_update_all_button));
        JsonObject upgrade = session.gateway("GET", "devices/15", null).getAsJsonObject("deviceInfo").getAsJsonObject("upgradeDetails");
        assertFalse(upgrade.get("upgradeAvailable").getAsBoolean());
        // Update all, once confirmed, updates the motion sensor, device 15: no upgrade is left and
        // its firmware reads 1.0.3.
        assertEquals("1.0.3", upgrade.get("firmwareVersion").getAsString());

        // A device that needs waking up is checked every 3 s; once it answers, its troubleshooting screen closes, and
        // the list, with no issue left, closes too.
        session.gateway("PATCH", "devices/15", "{\"deviceInfo\":{\"status\":\"needsWakeup\"}}");
        reload();
        SignedIn.click(activity, activity.getString(R.string.devices_with_issues_banner));
        // A device whose status is needsWakeup shows under the pending sync title of the issues
        // list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pending_sync_title).getVisibility());
        SignedIn.click(activity, "Hall motion sensor");
        assertTrue(SignedIn.shownInTab(activity) instanceof app.selection.TroubleshootingGenericFragment);
        session.gateway("PATCH", "devices/15", "{\"deviceInfo\":{\"status\":\"ready\"}}");
        Thread.sleep(3500);
        SignedIn.idle();
        // After the 3.5 s real wait and idle, the check has seen ready. Troubleshooting and the
        // now empty issues list have both closed, leaving VellaNiaFragment in the tab.
        assertTrue(SignedIn.shownInTab(activity) instanceof VellaNiaFragment);
    }

    @Test
    public void aDevicesUpdateScreenClosesOnceTheDeviceReportsUpdatingAndItEndsOnTheNewFirmware() throws Exception {
        SignedIn.click(activity, activity.getString(R.string.devices_with_issues_banner));
        SignedIn.click(activity, "Hall motion sensor");
        SignedIn.click(activity, activity.getString(R.string.general_update));
        assertTrue(SignedIn.shownInTab(activity) instanceof app.selection.TroubleshootingGenericFragment);
        // The device is checked every 3 s.
        Thread.sleep(3500);
        SignedIn.idle();
        // Once the device reports it is updating, the next 3 s check closes the troubleshooting
        // screen; the gateway then holds firmware 1.0.3.
        assertFalse(SignedIn.shownInTab(activity) instanceof app.selection.TroubleshootingGenericFragment);
        assertEquals("1.0.3", session.gateway("GET", "devices/15", null).getAsJsonObject("deviceInfo").getAsJsonObject("upgradeDetails")
                .get("firmwareVersion").getAsString());
    }

    @Test
    public void theDetailSavesANameRefusesAnEmptyOneAndMakesARoom() throws Exception {
        SignedIn.click(inTile("Ceiling light", R.id.io_device_edit_icon));
        SignedIn.type(activity, R.id.io_detail_device_name_edition, "");
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        // An empty name is not saved; OK shows the name error instead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.io_detail_device_name_error).getVisibility());

        SignedIn.type(activity, R.id.io_detail_device_name_edition, "Hall light");
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        assertEquals("Hall light", session.gateway("GET", "devices/11", null).get("name").getAsString());

        SignedIn.click(activity, R.id.io_detail_device_room_edition);
        SignedIn.click(activity, R.id.toolbar_action_icon_container);
        SignedIn.type(activity, R.id.new_room_name, "Kitchen");
        SignedIn.click(activity, activity.getString(R.string.add));
        // Kitchen is already a room, so adding it again raises the same-name dialog; after
        // dismissing it, the new room Office is added.
        assertNotNull(SignedIn.inDialog(activity.getString(R.string.room_same_name_error)));
        SignedIn.dismissDialog();
        SignedIn.type(activity, R.id.new_room_name, "Office");
        SignedIn.click(activity, activity.getString(R.string.add));
        assertNotNull(SignedIn.find(activity, "Office"));
    }

    @Test
    public void theDetailOpensTheDeviceInfoAndItsConsumptionDashboard() throws Exception {
        SignedIn.click(inTile("Ceiling light", R.id.io_device_edit_icon));
        SignedIn.click(activity, R.id.io_detail_device_info);
        assertEquals("1.4.2", ((TextView) activity.findViewById(R.id.deviceInfoFirmware)).getText().toString());
        // Firmware and reference are read from device 11 as the gateway holds it.
        assertEquals("10002034", ((TextView) activity.findViewById(R.id.deviceInfoReference)).getText().toString());

        SignedIn.back(activity);
        SignedIn.click(activity, R.id.io_detail_device_consumption);
        WebView web = activity.findViewById(R.id.web_view);
        // The consumption page loads the server URL, then dashboards/, the home id and device 11.
        assertEquals(session.server.url() + "dashboards/" + SignedIn.HOME + "/11", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aDetailsLoadRefusedForAnExpiredTokenIsMadeAgainOnceTheTokenIsRenewed() throws Exception {
        // A light's detail loads the device alone, a blind's with a dependent association all the elements.
        session.gateway("PATCH", "devices/13", "{\"deviceInfo\":{\"master\":{\"isMaster\":true,\"associations\":[\"11\"]}}}");
        reload();
        // For each device, open its detail, wait 0.5 s for the first load, change its firmware on
        // the gateway and expire the token. The 5 s reload must renew the token for the new
        // firmware to show. The two backs leave the info screen, then the detail.
        for (String[] device : new String[][]{{"Ceiling light", "11", "1.4.3"}, {"Living room blind", "13", "2.0.2"}}) {
            SignedIn.click(inTile(device[0], R.id.io_device_edit_icon));
            Thread.sleep(500);
            SignedIn.idle();
            session.gateway("PATCH", "devices/" + device[1], "{\"deviceInfo\":{\"upgradeDetails\":{\"firmwareVersion\":\"" + device[2] + "\"}}}");
            session.expireToken();

            // The detail loads the device again every 5 s.
            Thread.sleep(5000);
            SignedIn.idle();
            SignedIn.click(activity, R.id.io_detail_device_info);
            assertEquals(device[2], ((TextView) activity.findViewById(R.id.deviceInfoFirmware)).getText().toString());
            SignedIn.back(activity);
            SignedIn.back(activity);
        }
    }
}
