package app.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import testing.SignedIn;

/** The devices tab's "+" and the experiences and bulk changes it leads to, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class, qualifiers = "w400dp-h1600dp")
public class ExperiencesTest {
    private SignedIn session;
    private MainActivity activity;

    @Before
    public void openDevices() throws Exception {
        session = new SignedIn();
        activity = session.openHome();
        SignedIn.click(activity, "Devices");
    }

    @After
    public void stop() throws Exception {
        session.stop();
    }

    /** What the gateway answers (or, with a body, keeps) at this path, as another phone on the home network sees it. */
    private JsonElement gateway(String method, String path, String body) throws Exception {
        Request.Builder request = new Request.Builder().url(session.server.url() + "api/v1/" + path)
                .header("Authorization", okhttp3.Credentials.basic("gateway", "gw-secret-2024"));
        request.method(method, body == null ? null : RequestBody.create(MediaType.parse("application/json"), body));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private JsonObject experienceNamed(String name) throws Exception {
        for (JsonElement e : gateway("GET", "elements", null).getAsJsonObject().getAsJsonArray("experiences")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private void click(View view) {
        view.performClick();
        SignedIn.idle();
    }

    private void click(int id) {
        click(root().findViewById(id));
    }

    /** Clicks this text in the dialog on top. */
    private void clickDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = SignedIn.find(dialog.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        SignedIn.idle();
    }

    private String dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && SignedIn.find(dialog.getWindow().getDecorView(), text) != null ? text : null;
    }

    private void dismissDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        SignedIn.idle();
    }

    /** Toggles the switch of the device row that shows this name. */
    private void toggle(String name) {
        View view = SignedIn.find(root(), name);
        while (view.findViewById(R.id.row_switch) == null) view = (View) view.getParent();
        click(view.findViewById(R.id.row_switch));
    }

    private void type(int id, String text) {
        ((EditText) root().findViewById(id)).setText(text);
        SignedIn.idle();
    }

    private Fragment shown(String tag) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Fragment child = f.getChildFragmentManager().findFragmentByTag(tag);
            if (child != null && child.isVisible()) return child;
        }
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void editTile(String name) {
        View tile = SignedIn.find(root(), name);
        while (tile.findViewById(R.id.row_experience_edit) == null) tile = (View) tile.getParent();
        click(tile.findViewById(R.id.row_experience_edit));
    }

    /** The dashboard again, with what the gateway holds now. */
    private void reload() {
        SignedIn.click(activity, "Info");
        SignedIn.click(activity, "Devices");
    }

    private void openMenu() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        click(R.id.toolbar_action_icon_container);
    }

    @Test
    public void theMenuOffersWhatTheDevicesAllowAndAddsADevice() throws Exception {
        openMenu();
        // No room of the seed has a free master switch and a beacon socket.
        SignedIn.click(activity, activity.getString(R.string.experience_sweet_dreams));
        assertNotNull(dialogShows(activity.getString(R.string.experience_sweet_dreams_unavailable)));
        dismissDialog();
        SignedIn.click(activity, activity.getString(R.string.add));
        assertNotNull(shown("InclusionInfoFragment"));
    }

    @Test
    public void aGoodMorningIsCreatedShownAndEdited() throws Exception {
        openMenu();
        SignedIn.click(activity, activity.getString(R.string.experience_good_morning));
        click(R.id.next_button);
        assertNotNull(dialogShows(activity.getString(R.string.room_required)));
        dismissDialog();
        click(R.id.room_container);
        clickDialog("Living room");
        click(R.id.next_button);
        click(R.id.time_monday_start);
        click(R.id.next_button);
        click(R.id.next_button);
        assertNotNull(dialogShows(activity.getString(R.string.experience_good_morning_at_least_one_dimmer)));
        dismissDialog();
        toggle("Sofa lamp");
        click(R.id.next_button);
        toggle("Ceiling light");
        click(R.id.next_button);
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        JsonObject created = experienceNamed("Good morning 1");
        assertNotNull(created);
        assertEquals("goodMorning", created.get("type").getAsString());
        assertEquals("12", created.getAsJsonArray("steps").get(0).getAsJsonObject().getAsJsonArray("deviceChanges").get(0).getAsJsonObject().get("deviceId").getAsString());
        assertEquals("11", created.getAsJsonArray("steps").get(1).getAsJsonObject().getAsJsonArray("deviceChanges").get(0).getAsJsonObject().get("deviceId").getAsString());
        editTile("Good morning 1");
        type(R.id.name_edit, "Wake up");
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        assertEquals("Wake up", gateway("GET", "experiences/" + created.get("id").getAsString(), null).getAsJsonObject().get("name").getAsString());
        assertNotNull(SignedIn.find(root(), "Wake up"));
    }

    @Test
    public void aCustomExperienceIsCreatedAndEdited() throws Exception {
        openMenu();
        SignedIn.click(activity, activity.getString(R.string.experience_custom));
        click(R.id.FUNCTION_CONTAINER);
        assertNotNull(dialogShows(activity.getString(R.string.room_required)));
        dismissDialog();
        type(R.id.CUSTOM_EXPERIENCE_NAME, "Evening");
        click(R.id.ROOM_CONTAINER);
        clickDialog("Living room");
        click(R.id.FUNCTION_CONTAINER);
        clickDialog(activity.getString(R.string.experience_custom_scheduled));
        clickDialog(activity.getString(R.string.generic_ok));
        click(R.id.seek_pos_start);
        click(R.id.time_friday_start);
        click(R.id.next_button);
        click(R.id.next_button);
        assertNotNull(dialogShows(activity.getString(R.string.experiences_validate_mandatory_device_selection)));
        dismissDialog();
        toggle("Sofa lamp");
        click(R.id.next_button);
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        JsonObject created = experienceNamed("Evening");
        assertNotNull(created);
        assertEquals("scheduler", created.get("subtype").getAsString());
        assertEquals("12", created.getAsJsonArray("steps").get(0).getAsJsonObject().getAsJsonArray("deviceChanges").get(0).getAsJsonObject().get("deviceId").getAsString());

        editTile("Evening");
        type(R.id.name_edit, "Late evening");
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        assertEquals("Late evening", gateway("GET", "experiences/" + created.get("id").getAsString(), null).getAsJsonObject().get("name").getAsString());
        assertNotNull(SignedIn.find(root(), "Late evening"));
    }

    @Test
    public void aSweetDreamsIsCreatedEditedAndDeleted() throws Exception {
        // A free master switch and a socket with a beacon beside the sofa lamp.
        gateway("PATCH", "devices/11", "{\"deviceInfo\":{\"master\":{\"isMaster\":true,\"associations\":[],\"experiences\":[]}}}");
        gateway("PATCH", "devices/16", "{\"roomId\":\"r1\",\"deviceInfo\":{\"master\":{\"isMaster\":true,\"associations\":[],\"experiences\":[\"21\"]}}}");
        reload();
        openMenu();
        SignedIn.click(activity, activity.getString(R.string.experience_sweet_dreams));
        assertNull(dialogShows(activity.getString(R.string.experience_sweet_dreams_unavailable)));
        click(R.id.room_container);
        clickDialog("Living room");
        click(R.id.master_container);
        // The virtual master key comes chosen; the ceiling light's switch is the other trigger.
        clickDialog("Ceiling light");
        clickDialog(activity.getString(R.string.generic_ok));
        toggle("Sofa lamp");
        click(R.id.next_button);
        click(R.id.next_button);
        click(R.id.next_button);
        assertNotNull(dialogShows(activity.getString(R.string.experiences_validate_mandatory_device_selection)));
        dismissDialog();
        toggle("Kitchen socket");
        click(R.id.next_button);
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        JsonObject created = null;
        for (JsonElement e : gateway("GET", "elements", null).getAsJsonObject().getAsJsonArray("experiences")) {
            if ("sweetDreams".equals(e.getAsJsonObject().get("type").getAsString())) created = e.getAsJsonObject();
        }
        assertNotNull(created);
        String name = created.get("name").getAsString(), path = "experiences/" + created.get("id").getAsString();
        assertEquals(3, created.getAsJsonArray("steps").size());
        assertNotNull(SignedIn.find(root(), name));

        editTile(name);
        type(R.id.name_edit, "Bedtime");
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        JsonObject edited = gateway("GET", path, null).getAsJsonObject();
        assertEquals("Bedtime", edited.get("name").getAsString());
        assertTrue(edited.get("enabled").getAsBoolean());

        editTile("Bedtime");
        click(R.id.remove_experience);
        clickDialog(activity.getString(R.string.generic_yes));
        assertNull(experienceNamed("Bedtime"));
        assertNull(SignedIn.find(root(), "Bedtime"));
    }

    @Test
    public void aBulkChangeIsAppliedToTheChosenDevicesAndFollowed() throws Exception {
        // The status polls run on a timer thread: their answers reach the screen through the main looper.
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(
                scheduler -> io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper()));
        openMenu();
        SignedIn.click(activity, activity.getString(R.string.config_block_input));
        // Nothing to apply until devices are chosen.
        assertFalse(root().findViewById(R.id.next_button).isEnabled());
        click(R.id.bulk_changes_rooms_layout);
        SignedIn.click(activity, "Living room");
        click(R.id.toolbar_navigation_icon_container);
        click(R.id.bulk_changes_devices_layout);
        SignedIn.click(activity, "Ceiling light");
        click(R.id.toolbar_navigation_icon_container);
        click(R.id.config_switch);
        click(R.id.next_button);
        assertTrue(gateway("GET", "devices/11", null).getAsJsonObject().getAsJsonObject("deviceConfigs").getAsJsonObject("blocked").get("state").getAsBoolean());
        // The status is asked for every 5 s until the gateway is done.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Thread.sleep(5500);
        SignedIn.idle();
        assertEquals(activity.getString(R.string.summary_massive_changes_completed),
                ((android.widget.TextView) root().findViewById(R.id.summary_status_text_view)).getText().toString());
    }
}
