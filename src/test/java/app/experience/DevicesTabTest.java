package app.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.database.InstallationRepository;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import testing.SignedIn;

/** The devices tab of the seeded home against the stand-in gateway, on a screen tall enough to show every tile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class, qualifiers = "w400dp-h1600dp")
public class DevicesTabTest {
    private SignedIn session;
    private MainActivity activity;

    @Before
    public void openDevices() throws Exception {
        session = new SignedIn();
        activity = session.openHome();
        SignedIn.click(activity, "Devices");
        // The tab asks for the elements a second after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @After
    public void stop() throws Exception {
        session.stop();
    }

    /** What the gateway answers (or, with a body, keeps) at this path, as another phone on the home network sees it. */
    private JsonObject gateway(String method, String path, String body) throws Exception {
        Request.Builder request = new Request.Builder().url(session.server.url() + "api/v1/" + path)
                .header("Authorization", okhttp3.Credentials.basic("gateway", "gw-secret-2024"));
        request.method(method, body == null ? null : RequestBody.create(MediaType.parse("application/json"), body));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private void clickDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = SignedIn.find(dialog.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        SignedIn.idle();
    }

    /** The view with this id inside the tile that shows this name. */
    private View inTile(String name, int id) {
        View view = SignedIn.find(root(), name);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view.findViewById(id);
    }

    private void click(View view) {
        view.performClick();
        SignedIn.idle();
    }

    private void type(int id, String text) {
        ((EditText) root().findViewById(id)).setText(text);
        SignedIn.idle();
    }

    @Test
    public void theDashboardGroupsByRoomOrTypeShowsIssuesRefreshesAndTellsOfADownInstallation() throws Exception {
        for (String shown : new String[]{"Bedroom", "Kitchen", "Living room", "Good night", "Sofa lamp", "Kitchen socket"}) {
            assertNotNull(shown, SignedIn.find(root(), shown));
        }
        // The motion sensor's pending update raises the banner.
        assertEquals(View.VISIBLE, root().findViewById(R.id.devicesWithIssuesLayout).getVisibility());

        SignedIn.click(activity, activity.getString(R.string.picker_filter_title));
        clickDialog(activity.getString(R.string.picker_filter_device_type));
        assertNotNull(SignedIn.find(root(), "Switches"));
        assertNull(SignedIn.find(root(), "Bedroom"));

        // Renamed elsewhere: the next poll (every 5 s) shows it.
        gateway("PATCH", "devices/11", "{\"name\":\"Hall light\"}");
        Thread.sleep(5500);
        SignedIn.idle();
        assertNotNull(SignedIn.find(root(), "Hall light"));

        new InstallationRepository(Realm.getDefaultInstance()).setInstallationStatus(SignedIn.HOME, "down");
        SignedIn.click(activity, "Info");
        SignedIn.click(activity, "Devices");
        assertNotNull(SignedIn.find(root(), activity.getString(R.string.devices_experiences_installation_inaccessible)));
    }

    @Test
    public void tappingTilesChangesTheDevicesAndTheTilesShowIt() throws Exception {
        // A morning experience is switched off and one started by its tile runs: they show when the tab opens again.
        String empty = "\"roomId\":\"r1\",\"binarySensorTriggers\":[],\"multilevelSensorTriggers\":[],\"startWeekdays\":[],\"stopWeekdays\":[],";
        String morning = gateway("POST", "experiences", "{\"name\":\"Wake up\",\"type\":\"goodMorning\",\"subtype\":\"default\",\"enabled\":true,"
                + empty + "\"deviceTriggers\":[],\"steps\":[]}").get("id").getAsString();
        gateway("POST", "experiences", "{\"name\":\"Socket on\",\"type\":\"custom\",\"subtype\":\"on\",\"enabled\":true," + empty
                + "\"deviceTriggers\":[\"experience_master_key_virtual\"],\"steps\":[{\"delay\":0,\"deviceChanges\":[{\"deviceId\":\"16\","
                + "\"changes\":{\"socket\":{\"default\":{\"state\":true}}}}]}]}");
        SignedIn.click(activity, "Info");
        SignedIn.click(activity, "Devices");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        SignedIn.click(activity, "Ceiling light");
        assertTrue(gateway("GET", "devices/11", null).getAsJsonObject("switch").getAsJsonObject("default").get("state").getAsBoolean());
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.simon_blue), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) inTile("Ceiling light", R.id.io_device_icon)).getColorFilter());
        SignedIn.click(activity, "Kitchen socket");
        assertFalse(gateway("GET", "devices/16", null).getAsJsonObject("socket").getAsJsonObject("default").get("state").getAsBoolean());

        click(inTile("Living room blind", R.id.io_details_blind_down_control));
        assertEquals("close", gateway("GET", "devices/13", null).getAsJsonObject("multilevel").getAsJsonObject("blinds").get("action").getAsString());

        SignedIn.click(activity, "Wake up");
        assertFalse(gateway("GET", "experiences/" + morning, null).get("enabled").getAsBoolean());
        SignedIn.click(activity, "Socket on");
        assertTrue(gateway("GET", "devices/16", null).getAsJsonObject("socket").getAsJsonObject("default").get("state").getAsBoolean());
        // Dragging a fifth of the dimmer's width to the right raises its level by 20.
        View dimmer = inTile("Sofa lamp", R.id.dimmerTouchView);
        float x = dimmer.getWidth() / 5f + 1;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            dimmer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 0 : x, 5, 0));
        }
        SignedIn.idle();
        assertEquals(80, gateway("GET", "devices/12", null).getAsJsonObject("multilevel").getAsJsonObject("default").get("level").getAsInt());

        click(root().findViewById(R.id.thermostat_set_point_increase));
        // The set point is sent once the taps stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(21.5, gateway("GET", "devices/14", null).getAsJsonObject("thermostat").getAsJsonObject("default")
                .getAsJsonArray("modes").get(0).getAsJsonObject().getAsJsonObject("setPoint").get("value").getAsDouble(), 0.01);
        assertEquals("5", ((TextView) root().findViewById(R.id.thermostat_set_point_decimal)).getText().toString());
    }

    @Test
    public void devicesWithIssuesAreUpdatedAllAtOnceAndADeviceThatWokeUpIsChecked() throws Exception {
        SignedIn.click(activity, activity.getString(R.string.devices_with_issues_banner));
        assertNotNull(SignedIn.find(root(), "Hall motion sensor"));
        click(root().findViewById(R.id.update_all));
        SignedIn.click(activity, activity.getString(R.string.troubleshooting_update_all_button));
        JsonObject upgrade = gateway("GET", "devices/15", null).getAsJsonObject("deviceInfo").getAsJsonObject("upgradeDetails");
        assertFalse(upgrade.get("upgradeAvailable").getAsBoolean());
        assertEquals("1.0.3", upgrade.get("firmwareVersion").getAsString());

        // A device that needs waking up is checked every 3 s; once it answers, its troubleshooting screen closes, and
        // the list, with no issue left, closes too.
        gateway("PATCH", "devices/15", "{\"deviceInfo\":{\"status\":\"needsWakeup\"}}");
        SignedIn.click(activity, "Info");
        SignedIn.click(activity, "Devices");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        SignedIn.click(activity, activity.getString(R.string.devices_with_issues_banner));
        assertEquals(View.VISIBLE, root().findViewById(R.id.pending_sync_title).getVisibility());
        SignedIn.click(activity, "Hall motion sensor");
        assertTrue(shown() instanceof app.selection.TroubleshootingGenericFragment);
        gateway("PATCH", "devices/15", "{\"deviceInfo\":{\"status\":\"ready\"}}");
        Thread.sleep(3500);
        SignedIn.idle();
        assertTrue(shown() instanceof VellaNiaFragment);
    }

    private androidx.fragment.app.Fragment shown() {
        return activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentById(R.id.menu_fragment_container);
    }

    @Test
    public void theDetailSavesANameRefusesAnEmptyOneAndMakesARoom() throws Exception {
        click(inTile("Ceiling light", R.id.io_device_edit_icon));
        type(R.id.io_detail_device_name_edition, "");
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        assertEquals(View.VISIBLE, root().findViewById(R.id.io_detail_device_name_error).getVisibility());

        type(R.id.io_detail_device_name_edition, "Hall light");
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        assertEquals("Hall light", gateway("GET", "devices/11", null).get("name").getAsString());

        click(root().findViewById(R.id.io_detail_device_room_edition));
        click(root().findViewById(R.id.toolbar_action_icon_container));
        type(R.id.new_room_name, "Kitchen");
        SignedIn.click(activity, activity.getString(R.string.add));
        assertNotNull(SignedIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.room_same_name_error)));
        ShadowDialog.getLatestDialog().dismiss();
        type(R.id.new_room_name, "Office");
        SignedIn.click(activity, activity.getString(R.string.add));
        assertNotNull(SignedIn.find(root(), "Office"));
    }

    @Test
    public void theDetailOpensTheDeviceInfoAndItsConsumptionDashboard() throws Exception {
        click(inTile("Ceiling light", R.id.io_device_edit_icon));
        click(root().findViewById(R.id.io_detail_device_info));
        assertEquals("1.4.2", ((TextView) root().findViewById(R.id.deviceInfoFirmware)).getText().toString());
        assertEquals("10002034", ((TextView) root().findViewById(R.id.deviceInfoReference)).getText().toString());

        activity.onBackPressed();
        SignedIn.idle();
        click(root().findViewById(R.id.io_detail_device_consumption));
        WebView web = root().findViewById(R.id.web_view);
        assertEquals(session.server.url() + "dashboards/" + SignedIn.HOME + "/11", shadowOf(web).getLastLoadedUrl());
    }
}
