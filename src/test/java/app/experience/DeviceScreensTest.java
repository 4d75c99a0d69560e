/*
 * Drives a signed-in MainActivity under Robolectric through one device's screens: detail, advanced
 * configurations, associations, slats calibration and weekly programs. It checks both what the
 * views show and what is stored afterwards. Before each test, openDevices opens the home on its
 * Devices tab through the SignedIn rule and settles. A test reaches a screen either by tapping a
 * link on a tile's detail (detail) or by pushing a fragment straight into the tab host's child
 * container (open). Stored state is read back in two ways: from the local Realm store, mapped by
 * DeviceMapper (device), or through session.gateway requests. The tests call settle, SignedIn.idle
 * or idleFor between actions, so that posted work and timers deliver their results before the
 * asserts run.
 */
package app.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.data.enums.MagnitudeId;
import com.selranex.walia.data.enums.ScaleId;
import com.selranex.walia.data.model.DeviceInfoGroupModel;
import com.selranex.walia.data.model.DeviceModel;
import com.selranex.walia.data.model.scheduler.SchedulerInfo;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.database.InstallationRepository;
import app.dialog.DeviceMapper;
import io.realm.Realm;
import testing.SignedIn;

/** A device's screens under its detail, from the devices tab of the seeded home against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class DeviceScreensTest {
    /**
     * The rule supplies each test's signed-in session; tests reach its gateway, preferences and
     * home data, and expire its token, through this field.
     */
    @Rule
    public final SignedIn session = new SignedIn();
    /**
     * Set by openDevices before every test; all helpers find their views and fragments through
     * this activity.
     */
    private MainActivity activity;

    @Before
    public void openDevices() {
        activity = session.openHome("Devices");
        // Settling after the tab opens lets its first loads finish, so detail can find the tiles
        // by their text.
        settle();
    }

    /** Lets the screens' timers and the main looper run for a while, as a user waits. */
    private static void settle() {
        // Each of the 20 rounds idles 50 ms and then sleeps 50 ms of real time. That gives roughly
        // 1 s of idled looper time and 1 s of wall time, so both posted main-thread work and work
        // on other threads get to run.
        for (int t = 0; t < 20; t++) {
            SignedIn.idleFor(50);
            // An interrupt becomes an AssertionError, so the test fails instead of asserting
            // against a screen that has not settled.
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    private DeviceModel device(String id) {
        // Reads the device for the signed-in home from the default Realm and maps it to the model
        // the screens are built from. Tests call this again after a save to see what the app
        // stored locally.
        return DeviceMapper.INSTANCE.mapDevice(new InstallationRepository(Realm.getDefaultInstance()).findDevice(SignedIn.HOME, id));
    }

    /** Opens the device's detail from its tile's edit icon, then the detail's link with this text. */
    private void detail(String device, String link) {
        // The edit icon is found beside the tile's name text; the settle that follows lets the
        // detail load before its link is tapped by text.
        SignedIn.near(activity, device, R.id.io_device_edit_icon).performClick();
        settle();
        SignedIn.tap(activity, link);
    }

    /** Opens a screen as the detail of a device lower in the list (not laid out on this small window) does. */
    private <T extends Fragment> T open(T fragment) {
        // Fragment 0 of the activity's manager is taken as the tab host. The screen replaces
        // whatever is in its menu_fragment_container and goes on the back stack, so back returns
        // to the previous screen.
        activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().beginTransaction()
                .replace(R.id.menu_fragment_container, fragment).addToBackStack(null).commit();
        // The commit is asynchronous; idling runs it, so the fragment's views exist when the
        // caller looks them up. The same instance that was passed in is returned, so tests can
        // reach its view.
        SignedIn.idle();
        return fragment;
    }

    private void openAdvanced(String device) {
        // Builds the screen from the device as currently stored. Calling this again after a save
        // therefore shows the saved values, which the slider test relies on.
        open(AdvancedConfigurationsFragment.AdvancedConfigurationsFactory.newInstance(device(device)));
    }

    @Test
    public void aSwitchsSchedulersOpenWithNoLoadingOverThem() {
        open(DeviceDetailFragment.Companion.newInstanceForDevice(device("11"), true, false));
        SignedIn.click(activity, R.id.io_detail_device_schedulers);

        // The screen counts as not covered only if the activity's main_spinner is GONE after the
        // schedulers link is clicked.
        assertEquals(View.GONE, activity.findViewById(R.id.main_spinner).getVisibility());
    }

    @Test
    public void aTurnedTwoKeySwitchsDetailShowsItsKeysIcon() {
        DeviceModel device = device("18");
        // These setters change only this in-memory model, which the detail is built from; the
        // stored copy of device 18 is left as it was.
        device.getDeviceInfoModel().setType("switch");
        device.getDeviceInfoModel().setSerieId("s200");
        device.getDeviceInfoModel().setSubtype("custom");
        device.getDeviceInfoModel().setGroup(new DeviceInfoGroupModel(true, "g1", 2, 0, "top-left_anticlockwise"));
        open(DeviceDetailFragment.Companion.newInstanceForDevice(device, true, false));

        ImageView icon = activity.findViewById(R.id.channel_icon);
        // Visibility alone would pass with an empty image, so the drawable is checked too.
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void aSliderConfigIsShownChangedAndStoredByTheGateway() {
        openAdvanced("12");
        // Finding the label first proves the slider configuration rendered before its bar is read;
        // 10 is the value the gateway reports for it.
        assertNotNull(SignedIn.find(activity, "Minimum level"));
        SeekBar bar = activity.findViewById(R.id.io_detail_advanced_seek_bar);
        assertEquals(10, bar.getProgress());

        // Progress is set directly on the bar, and OK then sends it.
        bar.setProgress(25);
        SignedIn.click(activity, activity.getString(R.string.generic_ok));

        openAdvanced("12");
        // A new screen instance reads the value back, so 25 shows the value was stored, not just
        // kept by the old bar.
        assertEquals(25, ((SeekBar) activity.findViewById(R.id.io_detail_advanced_seek_bar)).getProgress());
    }

    @Test
    public void aConfigValueAskedAgainWithAnExpiredTokenIsShownOnceTheTokenIsRenewed() {
        // A configuration the device has not reported yet: the screen asks for it again 5 s later.
        JsonObject lock = JsonParser.parseString("{\"id\":\"9\",\"type\":\"switch\",\"defaultName\":\"Child lock\","
                + "\"switch\":{\"valueTrue\":\"on\",\"valueFalse\":\"off\"}}").getAsJsonObject();
        // The config goes into the home data served for device 12's configs. The same JsonObject
        // is kept, so later edits to it are what the gateway serves next.
        session.home().getAsJsonObject("configs").getAsJsonArray("12").add(lock);
        openAdvanced("12");

        // Meanwhile the device reports it, and the cloud forgets the app's access token but knows its refresh token.
        lock.addProperty("value", "on");
        // The value was absent on the first load, which makes the screen ask again. That retry,
        // 5000 ms later, meets the expired token, so the switch is checked only if the token is
        // renewed and the request repeated.
        session.expireToken();
        SignedIn.idleFor(5000);

        assertTrue(((CompoundButton) activity.findViewById(R.id.config_switch)).isChecked());
    }

    @Test
    public void anOptionTheDeviceReportsLateIsNotSentBackAsTheUsersChoice() {
        JsonObject mode = JsonParser.parseString("{\"id\":\"9\",\"type\":\"switchList\",\"defaultName\":\"Night mode\","
                + "\"switchList\":{\"valueFalse\":\"off\",\"list\":[{\"value\":\"soft\",\"defaultName\":\"Soft\"},"
                + "{\"value\":\"deep\",\"defaultName\":\"Deep\"}]}}").getAsJsonObject();
        session.home().getAsJsonObject("configs").getAsJsonArray("12").add(mode);
        openAdvanced("12");
        // After the 5 s retry the screen sees "deep", the second of the two list entries, so
        // option2Check is checked.
        mode.addProperty("value", "deep");
        SignedIn.idleFor(5000);
        assertTrue(((CompoundButton) activity.findViewById(R.id.option2Check)).isChecked());

        // The device is turned to another mode at the wall; the user, having changed nothing here, taps OK.
        mode.addProperty("value", "off");
        SignedIn.click(activity, activity.getString(R.string.generic_ok));

        // If the screen sent back the late-reported "deep" as the user's choice on OK, the
        // gateway's object would read "deep" instead of "off".
        assertEquals("off", mode.get("value").getAsString());
    }

    @Test
    public void aTemperatureOutOfRangeIsHeldToTheMaximumInTheUsersScale() {
        // The user's temperature scale is set to Fahrenheit before the screen opens, so every
        // shown value is in °F; startsWith leaves the unit and decimals free.
        session.prefs.setUserScaleForMagnitude(MagnitudeId.TEMPERATURE, ScaleId.FAHRENHEIT);
        detail("Thermostat", "Device configurations");
        TextView value = activity.findViewById(R.id.NA_CONFIG_MODULE_VALUE_LABEL);
        assertTrue(value.getText().toString().startsWith("82"));

        activity.findViewById(R.id.NA_CONFING_MODULE_PICKER_RL).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_input_text)).setText("100");
        dialog.findViewById(R.id.ok_button).performClick();
        // The entered 100 °F is out of range, so the label is held to 86 °F, which is (86 − 32) ×
        // 5 / 9 = 30 °C, the top of the range.
        assertTrue(value.getText().toString().startsWith("86"));
        SignedIn.click(activity, activity.getString(R.string.generic_ok));


        SignedIn.tap(activity, "Device configurations");
        // Reopening the screen reads the saved value; seeing 86 again, not 100, shows the held
        // value was the one stored.
        assertTrue(((TextView) activity.findViewById(R.id.NA_CONFIG_MODULE_VALUE_LABEL)).getText().toString().startsWith("86"));
    }

    @Test
    public void anEmptiedTemperatureFieldLeavesTheValueAsItWas() {
        detail("Thermostat", "Device configurations");
        TextView value = activity.findViewById(R.id.NA_CONFIG_MODULE_VALUE_LABEL);
        String shown = value.getText().toString();

        activity.findViewById(R.id.NA_CONFING_MODULE_PICKER_RL).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_input_text)).setText("");
        dialog.findViewById(R.id.ok_button).performClick();
        // An empty entry is not parsed as a value, so the label must keep exactly the text it had
        // before the dialog.
        assertEquals(shown, value.getText().toString());
    }

    @Test
    public void theSlatsCalibrationRunsItsStepsAgainstTheGatewayWithTheTabBarHidden() throws Exception {
        // The device starts as not calibrated on the gateway, so the final check can tell that the
        // screen set the flag.
        session.gateway("PATCH", "devices/17", "{\"multilevel\":{\"slats\":{\"slatsCalibrated\":false}}}");
        openAdvanced("17");
        SignedIn.click(activity, "Calibrate slats");
        View tabs = activity.findViewById(R.id.bottom_navigation);
        // The bottom tab bar is GONE while the calibration flow runs; the flow's two stacked
        // buttons are read as next and tilt.
        assertEquals(View.GONE, tabs.getVisibility());
        TextView next = activity.findViewById(R.id.stacked_button_2), tilt = activity.findViewById(R.id.stacked_button_1);

        // Five taps on next step through the opening screens; idle lets the last step change draw.
        for (int step = 1; step <= 5; step++) next.performClick();
        SignedIn.idle();
        assertEquals(activity.getString(R.string.slats_calibration_tilt), tilt.getText().toString());
        next.performClick();
        // A further next with no tilt leaves the flow on the tilt step, and the flag is still
        // false, so this step needs a tilt first.
        assertEquals(activity.getString(R.string.slats_calibration_tilt), tilt.getText().toString());
        assertFalse(slatsCalibrated());

        tilt.performClick();
        next.performClick();
        // Tilt then next advances; next now carries the done label.
        assertEquals(activity.getString(R.string.slats_calibration_done), next.getText().toString());
        tilt.performClick();
        next.performClick();
        SignedIn.idle();
        assertNotNull(SignedIn.find(activity, "Calibrate slats"));
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The last tilt and next end the flow: the advanced screen is back, the tab bar is visible
        // again, and the gateway has slatsCalibrated true.
        assertTrue(slatsCalibrated());
    }

    private boolean slatsCalibrated() throws Exception {
        // Reads the flag from the gateway rather than Realm, so it reflects what the screen sent.
        return session.gateway("GET", "devices/17", null).getAsJsonObject("multilevel").getAsJsonObject("slats").get("slatsCalibrated").getAsBoolean();
    }

    @Test
    public void aSwitchGetsASlaveAssociatedAndApplyStaysOffUntilTheChoiceDiffers() {
        open(AssociationFragment.Companion.newInstance(device("11"), null));
        View apply = activity.findViewById(R.id.next_button);
        // The parent of the name text is the row, so the switch found belongs to the kitchen
        // socket.
        View row = (View) SignedIn.find(activity, "Kitchen socket").getParent();
        CompoundButton slave = row.findViewById(R.id.sw_device_leader);

        slave.performClick();
        slave.performClick();
        // Two taps bring the choice back to where it started; apply stays disabled because nothing
        // differs yet.
        assertFalse(apply.isEnabled());
        slave.performClick();
        apply.performClick();
        settle();

        // The third tap makes the choice differ and apply saves it. Device 16 is then device 11's
        // first association in the local store, and the tab no longer shows the association
        // screen.
        assertEquals("16", device("11").getDeviceInfoModel().getMaster().getAssociations().get(0));
        assertFalse(SignedIn.shownInTab(activity) instanceof AssociationFragment);
    }

    /** From the thermostat's weekly program to a new time block on Monday with Comfort from 08:00. */
    private void newComfortBlockFromEight() {
        // Taps the new weekly program link on the thermostat's detail; child 0 of the day list is
        // Monday.
        detail("Thermostat", activity.getString(R.string.device_scheduler_new));
        RecyclerView days = activity.findViewById(R.id.scheduler_actions_list);
        SignedIn.click(days.getChildAt(0).findViewById(R.id.scheduler_day_container));
        SignedIn.click(activity, R.id.scheduler_add_new_time_block);
        SignedIn.click(activity, R.id.edit_scheduler_time_block_value_id);
        SignedIn.tap(activity, activity.getString(R.string.scheduler_value_comfort));
        // Only the start hour is set here; each caller picks the end, and that choice is where the
        // stored case and the refused case part.
        pickTime(R.id.time_start_schedule_header, 8);
    }

    private void pickTime(int field, int hour) {
        SignedIn.click(activity, field);
        // The time picker lives on the latest dialog's window. Only its hour wheel is set before
        // the button confirms, so the minutes stay as the picker had them.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) sheet.findViewById(R.id.time_hour_picker)).setValue(hour);
        SignedIn.click(sheet.findViewById(R.id.time_picker_button));
    }

    @Test
    public void aWeeklyProgramGetsATimeBlockIsStoredReloadedAndDeleted() {
        newComfortBlockFromEight();
        // An end of 10 gives an 08:00 to 10:00 block. OK keeps the block, back leaves the day, the
        // second OK saves the program, and settle lets the request complete.
        pickTime(R.id.time_end_schedule_header, 10);
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        SignedIn.back(activity);
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        settle();

        ArrayList<SchedulerInfo> stored = device("14").getSchedulers();
        // Device 14 is the thermostat; the local store then holds exactly one program for it.
        assertEquals(1, stored.size());
        SignedIn.tap(activity, activity.getString(R.string.device_detail_schedulers));
        SignedIn.tap(activity, "Mon");
        assertNotNull(SignedIn.find(activity, "08:00"));
        // The delete control beside the Comfort row removes the block. Back and OK then save the
        // program without it.
        SignedIn.near(activity, activity.getString(R.string.scheduler_value_comfort), R.id.scheduler_action_delete_container).performClick();
        SignedIn.back(activity);
        SignedIn.click(activity, activity.getString(R.string.generic_ok));
        settle();

        SignedIn.tap(activity, activity.getString(R.string.device_detail_schedulers));
        SignedIn.tap(activity, "Mon");
        // After reopening the program, 08:00 is absent, which proves the deletion was saved and
        // not only drawn.
        assertNull(SignedIn.find(activity, "08:00"));
        SignedIn.back(activity);
        activity.findViewById(R.id.delete_scheduler_button).performClick();
        SignedIn.tap(activity, activity.getString(R.string.general_accept));
        settle();
        // Deleting the whole program, confirmed with accept, leaves the thermostat with no
        // programs in the local store.
        assertEquals(0, device("14").getSchedulers().size());
    }

    @Test
    public void aTimeBlockEndingBeforeItStartsIsRefused() {
        newComfortBlockFromEight();
        pickTime(R.id.time_end_schedule_header, 7);
        SignedIn.click(activity, activity.getString(R.string.generic_ok));

        // An end of 07:00 is before the 08:00 start, so OK shows the invalid-interval dialog
        // instead of saving.
        assertNotNull(SignedIn.inDialog(activity.getString(R.string.thermostat_scheduler_invalid_time_interval)));
    }

    @Test
    public void anAntifreezeAlarmClearedWhileTheDetailWasPausedIsGoneWhenItResumes() throws Exception {
        // %s is filled with true or false to raise or clear binary sensor 1, the antifreeze alarm,
        // on the thermostat.
        String alarm = "{\"deviceInfo\":{\"sensors\":{\"binary\":[{\"id\":\"1\",\"type\":\"antifreezeAlarm\",\"value\":%s,\"seen\":false}]}}}";
        session.gateway("PATCH", "devices/14", String.format(alarm, true));
        DeviceDetailFragment detail = open(DeviceDetailFragment.Companion.newInstanceForDevice(device("14"), true, false));
        settle();
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.antifreeze_alarm_issue).getVisibility());

        // The alarm is cleared only on the gateway, so the detail keeps showing it until it loads
        // again.
        session.gateway("PATCH", "devices/14", String.format(alarm, false));
        // Paused and resumed without a stop, as under a dialog activity.
        FragmentManager manager = detail.getParentFragmentManager();
        manager.beginTransaction().setMaxLifecycle(detail, Lifecycle.State.STARTED).commitNow();
        // Capping the fragment at STARTED pauses it, and raising the cap to RESUMED resumes it;
        // commitNow applies each change at once. For the alarm to be GONE afterwards, the detail
        // has to reload on resume, not only on start.
        manager.beginTransaction().setMaxLifecycle(detail, Lifecycle.State.RESUMED).commitNow();
        settle();
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.antifreeze_alarm_issue).getVisibility());
    }
}
