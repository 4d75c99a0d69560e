/*
 * Walks the menu behind the devices tab's toolbar action through creating, editing and deleting
 * Good morning, custom, Sweet Dreams and sensor experiences, and through a bulk configuration
 * change. Tests act through views and dialogs via SignedIn and check the outcome on the gateway,
 * mostly by experience name through experienceNamed or by device id. The helpers share the one
 * activity field. openMenu waits for the tab's delayed load before tapping the action.
 * startSweetDreamsInTheLivingRoom chains reload, openMenu and the room and master choices. rename
 * goes through editTile to a tile's edit screen. The Sweet Dreams tests first patch devices 11 and
 * 16 so the living room has a free master switch and a socket holding an association.
 */
package app.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowDialog;

import app.dialog.DeviceIconResolver;
import testing.SignedIn;

/** The devices tab's "+" and the experiences and bulk changes it leads to, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class, qualifiers = "w400dp-h1600dp")
public class ExperiencesTest {
    /**
     * Each test gets a fresh signed-in session; its gateway and token are reached through this
     * field.
     */
    @Rule
    public final SignedIn session = new SignedIn();
    private MainActivity activity;

    @Before
    public void openDevices() {
        // No idle follows here; openMenu does the waiting before the first tap.
        activity = session.openHome("Devices");
    }

    private JsonObject experienceNamed(String name) throws Exception {
        // Fetches all elements and scans their experiences for an exact name. The first match is
        // returned, and null means none, which the deletion test asserts.
        for (JsonElement e : session.gateway("GET", "elements", null).getAsJsonArray("experiences")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private void click(int id) {
        SignedIn.click(activity, id);
    }

    /** Toggles the switch of the device row that shows this name. */
    private void toggle(String name) {
        // The switch is found beside the row's name text, so the right device is toggled even when
        // several rows are listed.
        SignedIn.click(SignedIn.near(activity, name, R.id.row_switch));
    }

    private Fragment shown(String tag) {
        // Flows open inside a tab's container, so each top-level fragment's child manager is
        // searched first, and a match there counts only if it is visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Fragment child = f.getChildFragmentManager().findFragmentByTag(tag);
            if (child != null && child.isVisible()) return child;
        }
        // Failing that, the activity's own manager is asked; its answer may be a fragment that is
        // not visible, or null.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void editTile(String name) {
        // The edit control is found beside the tile's name, opening that experience's edit screen.
        SignedIn.click(SignedIn.near(activity, name, R.id.row_experience_edit));
    }

    /** Renames the experience of this tile through its edit screen. */
    private void rename(String name, String to) {
        editTile(name);
        SignedIn.type(activity, R.id.name_edit, to);
        // OK saves the new name straight from the edit screen; tests then read the name back from
        // the gateway.
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
    }

    /** The id of the first device the experience changes at this step. */
    private static String deviceOfStep(JsonObject experience, int step) {
        // Returns deviceChanges[0] of steps[step]; it throws if that step or its changes are
        // missing.
        return experience.getAsJsonArray("steps").get(step).getAsJsonObject().getAsJsonArray("deviceChanges").get(0).getAsJsonObject().get("deviceId").getAsString();
    }

    /** The dashboard again, with what the gateway holds now. */
    private void reload() {
        // The wait for the tab's load is left to openMenu or to the caller.
        SignedIn.click(activity, "Info");
        SignedIn.click(activity, "Devices");
    }

    private void openMenu() {
        // 1500 ms covers the tab's one-second delay before it asks for the elements, so the menu's
        // choices reflect the devices.
        SignedIn.idleFor(1500);
        click(R.id.toolbar_action_icon_container);
    }

    /** A Sweet Dreams in the living room, its master switch chosen, on the devices to switch off. */
    private void startSweetDreamsInTheLivingRoom() {
        reload();
        openMenu();
        SignedIn.click(activity, activity.getString(R.string.experience_sweet_dreams));
        // Reload first so devices patched just before are read. With a free master and a beacon
        // socket present, the unavailable dialog must not appear.
        assertNull(SignedIn.inDialog(activity.getString(R.string.experience_sweet_dreams_unavailable)));
        click(R.id.room_container);
        SignedIn.clickInDialog("Living room");
        click(R.id.master_container);
        // The virtual master key comes chosen; the ceiling light's switch is the other trigger.
        SignedIn.clickInDialog("Ceiling light");
        // OK confirms the master dialog with the light's switch added beside the master key that
        // comes chosen.
        SignedIn.clickInDialog(activity.getString(R.string.generic_ok));
    }

    @Test
    public void theMenuOffersWhatTheDevicesAllowAndAddsADevice() throws Exception {
        openMenu();
        // No room of the seed has a free master switch and a beacon socket.
        SignedIn.click(activity, activity.getString(R.string.experience_sweet_dreams));
        // Sweet Dreams is refused with the unavailable dialog; Add then opens the inclusion
        // screen.
        assertNotNull(SignedIn.inDialog(activity.getString(R.string.experience_sweet_dreams_unavailable)));
        SignedIn.dismissDialog();
        SignedIn.click(activity, activity.getString(R.string.add));
        assertNotNull(shown("InclusionInfoFragment"));
    }

    @Test
    public void aGoodMorningIsCreatedShownAndEdited() throws Exception {
        openMenu();
        SignedIn.click(activity, activity.getString(R.string.experience_good_morning));
        click(R.id.next_button);
        // Next with no room chosen is refused with the room-required dialog.
        assertNotNull(SignedIn.inDialog(activity.getString(R.string.room_required)));
        SignedIn.dismissDialog();
        // A height above 0 shows the room row is laid out, so the click that follows lands on it.
        assertTrue(activity.findViewById(R.id.room_container).getHeight() > 0);
        click(R.id.room_container);
        SignedIn.clickInDialog("Living room");
        click(R.id.next_button);
        click(R.id.time_monday_start);
        click(R.id.next_button);
        click(R.id.next_button);
        // Next with no dimmer chosen is refused.
        assertNotNull(SignedIn.inDialog(activity.getString(R.string.experience_good_morning_at_least_one_dimmer)));
        SignedIn.dismissDialog();
        // The devices are listed under their room's name.
        assertEquals("Living room", ((android.widget.TextView) activity.findViewById(R.id.header_title)).getText().toString());
        toggle("Sofa lamp");
        click(R.id.next_button);
        toggle("Ceiling light");
        click(R.id.next_button);
        // The sofa lamp (device 12) fills step 0 and the ceiling light (device 11) step 1; OK
        // saves under the default name Good morning 1.
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        JsonObject created = experienceNamed("Good morning 1");
        assertNotNull(created);
        assertEquals("goodMorning", created.get("type").getAsString());
        assertEquals("12", deviceOfStep(created, 0));
        assertEquals("11", deviceOfStep(created, 1));
        rename("Good morning 1", "Wake up");
        assertEquals("Wake up", session.gateway("GET", "experiences/" + created.get("id").getAsString(), null).get("name").getAsString());
        assertNotNull(SignedIn.find(activity, "Wake up"));

        // Its devices are changed from its summary through the flow's device lists.
        editTile("Wake up");
        toggle("Ceiling light");
        click(R.id.add_other_devices);
        toggle("Kitchen socket");
        click(R.id.next_button);
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        // Unticking the light and adding the kitchen socket changes step 1's device to 16 on the
        // gateway.
        assertEquals("16", deviceOfStep(session.gateway("GET", "experiences/" + created.get("id").getAsString(), null), 1));
    }

    @Test
    public void aCustomExperienceIsCreatedAndEdited() throws Exception {
        openMenu();
        SignedIn.click(activity, activity.getString(R.string.experience_custom));
        click(R.id.FUNCTION_CONTAINER);
        // The function row also needs a room first, and is refused before one is chosen.
        assertNotNull(SignedIn.inDialog(activity.getString(R.string.room_required)));
        SignedIn.dismissDialog();
        SignedIn.type(activity, R.id.CUSTOM_EXPERIENCE_NAME, "Evening");
        click(R.id.ADD_ICON_CONTAINER);
        android.widget.GridView icons = ShadowDialog.getLatestDialog().findViewById(R.id.icon_picker_grid_view);
        // The icon grid has 5 columns. Child 1 is chosen, and the stored icon must be the
        // resolver's experience icon at index 1, so the grid's order must follow that list.
        assertEquals(5, icons.getNumColumns());
        SignedIn.click(icons.getChildAt(1));
        click(R.id.ROOM_CONTAINER);
        SignedIn.clickInDialog("Living room");
        click(R.id.FUNCTION_CONTAINER);
        SignedIn.clickInDialog(activity.getString(R.string.experience_custom_scheduled));
        SignedIn.clickInDialog(activity.getString(R.string.generic_ok));
        // The scheduled function gets a start position and a Friday start time before the device
        // list.
        click(R.id.seek_pos_start);
        click(R.id.time_friday_start);
        click(R.id.next_button);
        click(R.id.next_button);
        // The second Next with no device chosen is refused with the mandatory selection dialog.
        assertNotNull(SignedIn.inDialog(activity.getString(R.string.experiences_validate_mandatory_device_selection)));
        SignedIn.dismissDialog();
        toggle("Sofa lamp");
        click(R.id.next_button);
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        JsonObject created = experienceNamed("Evening");
        assertNotNull(created);
        // Choosing the scheduled function stores the subtype scheduler; the sofa lamp is step 0's
        // device.
        assertEquals("scheduler", created.get("subtype").getAsString());
        assertEquals(DeviceIconResolver.INSTANCE.getExperienceIcons().get(1).getIconId(), created.get("icon").getAsString());
        assertEquals("12", deviceOfStep(created, 0));

        rename("Evening", "Late evening");
        assertEquals("Late evening", session.gateway("GET", "experiences/" + created.get("id").getAsString(), null).get("name").getAsString());
        // The new name reaches both the gateway and the tile.
        assertNotNull(SignedIn.find(activity, "Late evening"));
    }

    @Test
    public void aSweetDreamsIsCreatedEditedAndDeleted() throws Exception {
        // A free master switch and a socket with a beacon and an association beside the sofa lamp.
        session.gateway("PATCH", "devices/11", "{\"deviceInfo\":{\"master\":{\"isMaster\":true,\"associations\":[],\"experiences\":[]}}}");
        session.gateway("PATCH", "devices/16", "{\"roomId\":\"r1\",\"deviceInfo\":{\"master\":{\"isMaster\":false,\"associations\":[\"12\"],\"experiences\":[]}}}");
        startSweetDreamsInTheLivingRoom();
        toggle("Sofa lamp");
        click(R.id.next_button);
        click(R.id.next_button);
        click(R.id.next_button);
        // With only the sofa lamp chosen, the third Next is refused until a socket is chosen.
        assertNotNull(SignedIn.inDialog(activity.getString(R.string.experiences_validate_mandatory_device_selection)));
        SignedIn.dismissDialog();
        toggle("Kitchen socket");
        click(R.id.next_button);
        // 120' is the wake-up delay in minutes; it is stored as 120 × 60 = 7200 s on step 2, the
        // last of three steps.
        assertEquals("120'", ((android.widget.TextView) activity.findViewById(R.id.wake_up_text)).getText().toString());
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        JsonObject created = null;
        // The experience is found by type because its name is generated; if several match, the
        // last one is kept.
        for (JsonElement e : session.gateway("GET", "elements", null).getAsJsonArray("experiences")) {
            if ("sweetDreams".equals(e.getAsJsonObject().get("type").getAsString())) created = e.getAsJsonObject();
        }
        assertNotNull(created);
        String name = created.get("name").getAsString(), path = "experiences/" + created.get("id").getAsString();
        assertEquals(3, created.getAsJsonArray("steps").size());
        assertEquals(7200, created.getAsJsonArray("steps").get(2).getAsJsonObject().get("delay").getAsInt());
        assertNotNull(SignedIn.find(activity, name));

        rename(name, "Bedtime");
        JsonObject edited = session.gateway("GET", path, null);
        assertEquals("Bedtime", edited.get("name").getAsString());
        // Renaming leaves the experience enabled.
        assertTrue(edited.get("enabled").getAsBoolean());

        editTile("Bedtime");
        click(R.id.remove_experience);
        SignedIn.clickInDialog(activity.getString(R.string.generic_yes));
        assertNull(experienceNamed("Bedtime"));
        // Removing it, confirmed with yes, deletes it from the gateway and its tile from the tab.
        assertNull(SignedIn.find(activity, "Bedtime"));
    }

    @Test
    public void aSweetDreamsRefusedForAnExpiredTokenIsCreatedOnceTheTokenIsRenewed() throws Exception {
        session.gateway("PATCH", "devices/11", "{\"deviceInfo\":{\"master\":{\"isMaster\":true,\"associations\":[],\"experiences\":[]}}}");
        session.gateway("PATCH", "devices/16", "{\"roomId\":\"r1\",\"deviceInfo\":{\"master\":{\"isMaster\":false,\"associations\":[\"12\"],\"experiences\":[]}}}");
        startSweetDreamsInTheLivingRoom();
        toggle("Sofa lamp");
        click(R.id.next_button);
        click(R.id.next_button);
        toggle("Kitchen socket");
        click(R.id.next_button);
        // The token is expired just before OK, and 3 s of idle lets the refused create be renewed
        // and repeated.
        session.expireToken();
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        SignedIn.idleFor(3000);
        boolean created = false;
        for (JsonElement e : session.gateway("GET", "elements", null).getAsJsonArray("experiences")) {
            // The OR over all experiences makes any sweetDreams count as created.
            created |= "sweetDreams".equals(e.getAsJsonObject().get("type").getAsString());
        }
        assertTrue(created);
    }

    @Test
    public void aSensorExperiencesTriggersAreAddedFromItsSummary() throws Exception {
        // A sensor experience in room r3: one binary trigger on device 15's sensor 1, empty start
        // and stop times, and one step turning device 16 on.
        JsonObject sensor = session.gateway("POST", "experiences", "{\"name\":\"Night path\",\"type\":\"custom\",\"subtype\":\"sensor\","
                + "\"roomId\":\"r3\",\"enabled\":true,\"deviceTriggers\":[],\"multilevelSensorTriggers\":[],\"binarySensorTriggers\":"
                + "[{\"deviceId\":\"15\",\"sensorId\":\"1\",\"delay\":0,\"value\":true}],\"startTime\":\"\",\"stopTime\":\"\","
                + "\"steps\":[{\"delay\":0,\"deviceChanges\":[{\"deviceId\":\"16\",\"changes\":{\"socket\":{\"default\":{\"state\":true}}}}]}]}");
        reload();
        SignedIn.idleFor(1500);
        editTile("Night path");
        // No schedule: no times shown.
        assertEquals("", ((android.widget.TextView) activity.findViewById(R.id.time_start_schedule)).getText().toString());
        click(R.id.add_sensor_triggers);
        View list = shown("ExperienceListFragment").requireView().findViewById(R.id.recyclerview);
        // Switching on the first row of the sensor list adds a trigger beside the existing one, so
        // the gateway then holds 2.
        SignedIn.click(((android.view.ViewGroup) list).getChildAt(0).findViewById(R.id.row_switch));
        click(R.id.doneBtn);
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        assertEquals(2, session.gateway("GET", "experiences/" + sensor.get("id").getAsString(), null).getAsJsonArray("binarySensorTriggers").size());
    }

    @Test
    public void cancelLeavesAFlowFromItsFirstScreens() {
        openMenu();
        SignedIn.click(activity, activity.getString(R.string.experience_good_morning));
        click(R.id.room_container);
        SignedIn.clickInDialog("Living room");
        click(R.id.next_button);
        SignedIn.back(activity);
        // Back from the time screen asks to confirm; yes leaves the flow, back to the
        // create-new-element screen.
        SignedIn.clickInDialog(activity.getString(R.string.generic_yes));
        assertNull(shown("CreateGoodMorningExperienceSelectTimeFragment"));
        assertNotNull(shown("CreateNewElementFragment"));
    }

    @Test
    public void aBulkChangeIsAppliedToTheChosenDevicesAndFollowed() throws Exception {
        // The status polls run on a timer thread: their answers reach the screen through the main looper.
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(
                scheduler -> io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper()));
        openMenu();
        SignedIn.click(activity, activity.getString(R.string.config_block_input));
        // Nothing to apply until devices are chosen.
        assertFalse(activity.findViewById(R.id.next_button).isEnabled());
        click(R.id.bulk_changes_rooms_layout);
        // The room is chosen in its list and the toolbar's navigation icon returns to the summary;
        // devices are chosen the same way.
        SignedIn.click(activity, "Living room");
        click(R.id.toolbar_navigation_icon_container);
        click(R.id.bulk_changes_devices_layout);
        SignedIn.click(activity, "Ceiling light");
        click(R.id.toolbar_navigation_icon_container);
        click(R.id.config_switch);
        click(R.id.next_button);
        // Switching the config on and applying blocks device 11 on the gateway.
        assertTrue(session.gateway("GET", "devices/11", null).getAsJsonObject("deviceConfigs").getAsJsonObject("blocked").get("state").getAsBoolean());
        // The status is asked for every 5 s until the gateway is done.
        SignedIn.idleFor(100);
        // idleFor(100) starts the polling; 5.5 s of real time passes one 5 s poll, and idle draws
        // the completed status.
        Thread.sleep(5500);
        SignedIn.idle();
        assertEquals(activity.getString(R.string.summary_massive_changes_completed),
                ((android.widget.TextView) activity.findViewById(R.id.summary_status_text_view)).getText().toString());
    }

    @Test
    public void sweetDreamsOffersOnlySocketsWithABeaconAsCourtesyLight() throws Exception {
        session.gateway("PATCH", "devices/11", "{\"deviceInfo\":{\"master\":{\"isMaster\":true,\"associations\":[],\"experiences\":[]}}}");
        // Two sockets holding an association: the kitchen socket has a beacon, the motion sensor made a socket none.
        session.gateway("PATCH", "devices/15", "{\"name\":\"Desk socket\",\"deviceInfo\":{\"type\":\"socket\"},\"socket\":{\"default\":{\"state\":false}}}");
        // Both sockets are moved to the living room and hold an association with device 12.
        for (String socket : new String[]{"16", "15"}) {
            session.gateway("PATCH", "devices/" + socket, "{\"roomId\":\"r1\",\"deviceInfo\":{\"master\":{\"isMaster\":false,\"associations\":[\"12\"],\"experiences\":[]}}}");
        }
        startSweetDreamsInTheLivingRoom();
        // The devices to switch off list both sockets; the courtesy light, two steps on, only the one with a beacon.
        assertNotNull(SignedIn.find(activity, "Desk socket"));
        toggle("Sofa lamp");
        click(R.id.next_button);
        click(R.id.next_button);
        // Desk socket was listed two screens back, so its absence here comes from the
        // courtesy-light filter, not from its room.
        assertNotNull(SignedIn.find(activity, "Kitchen socket"));
        assertNull(SignedIn.find(activity, "Desk socket"));
    }

    @Test
    public void aDeviceWithNoRoomIsChosenUnderTheDefaultRoomAndStaysWhenTheRoomsAreChosenAgain() throws Exception {
        // With its room cleared, the ceiling light is listed under the default room.
        session.gateway("PATCH", "devices/11", "{\"roomId\":null}");
        reload();
        openMenu();
        SignedIn.click(activity, activity.getString(R.string.config_block_input));
        click(R.id.bulk_changes_rooms_layout);
        SignedIn.click(activity, activity.getString(R.string.default_room));
        click(R.id.toolbar_navigation_icon_container);
        click(R.id.bulk_changes_devices_layout);
        SignedIn.click(activity, "Ceiling light");
        click(R.id.toolbar_navigation_icon_container);
        // Reopening the rooms and going back without a change must keep the light chosen.
        click(R.id.bulk_changes_rooms_layout);
        click(R.id.toolbar_navigation_icon_container);
        // The ceiling light is still chosen, so there is something to apply.
        assertTrue(activity.findViewById(R.id.next_button).isEnabled());
    }
}
