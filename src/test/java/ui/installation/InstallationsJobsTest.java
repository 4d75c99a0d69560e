/*
 * Drives the main screen's installations tab under Robolectric, signed in through the SignedIn
 * rule with the seeded home opened in @Before. Each test taps through the real screens and then
 * checks either what is shown or the home's JSON state that the session holds (info, users,
 * rooms), which the app's requests change. The helpers shown(), info(), users() and rooms() read
 * that state after each step. openMenu and addNew are the shared ways in, so a test must open the
 * menu before it clicks any of the menu's entries. A small content provider supplies one contact
 * for the invitation test.
 */
package ui.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.database.InstallationRepository;
import io.realm.Realm;
import testing.SignedIn;

/** The installations tab: the list, the installation menu and the screens under it, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class, qualifiers = "w360dp-h1000dp")
public class InstallationsJobsTest {
    @Rule
    public final SignedIn session = new SignedIn();
    private MainActivity main;

    @Before
    public void openHome() {
        // Every test starts on the main screen with the seeded home chosen, and the first test
        // relies on that choice already being stored in prefs.
        main = session.openHome();
    }

    @Test
    public void choosingHomeStoresItAndAnAccountWithoutInstallationsIsLedToTheWizard() throws Exception {
        assertEquals(SignedIn.HOME, session.prefs.getCurrentInstallation());
        assertEquals("192.168.1.40", session.prefs.getCurrentInstallationLanIp());

        // With an empty users array for the home, the add button is expected to lead into the
        // set-up wizard.
        session.home().add("users", new JsonArray());
        SignedIn.click(main, "Installations");
        addNew();

        // The activity's fragment manager holds the wizard under the tag
        // BaseInstallationConfigProcessFragment.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("BaseInstallationConfigProcessFragment") instanceof InstallationConfigFragment);
    }

    @Test
    public void theMenuRenamesAndReiconsTheInstallationButRefusesAnEmptyName() {
        // An empty name must show the error and leave the name in the home's info unchanged.
        openMenu();
        TextView name = main.findViewById(R.id.installation_detail_name_edition);
        name.setText("");
        SignedIn.click(main, "OK");
        assertEquals(View.VISIBLE, main.findViewById(R.id.installation_name_error).getVisibility());
        assertEquals("Home", info().get("name").getAsString());

        // A height above zero shows the row was laid out in the tall window the qualifiers give;
        // clicking an unmeasured view would not land.
        assertTrue(main.findViewById(R.id.installation_device_container).getHeight() > 0);
        // The row opens a selection list, and a touch-up on its item at adapter position 1 picks
        // that icon.
        SignedIn.click(main, R.id.installation_device_container);
        ((androidx.recyclerview.widget.RecyclerView) shown().requireView().findViewById(R.id.SelectItemRV))
                .findViewHolderForAdapterPosition(1).itemView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Idling lets the icon pick be applied before the name field is typed into.
        SignedIn.idle();
        SignedIn.type(main, R.id.installation_detail_name_edition, "Casa");
        SignedIn.click(main, "OK");

        assertEquals("Casa", info().get("name").getAsString());
        // The test checks only that the icon is no longer house, so it does not depend on which
        // icon sits at position 1.
        assertFalse("house".equals(info().get("icon").getAsString()));
    }

    @Test
    public void theInfoScreenChecksTheStatusAndShowsTheAdvancedInfo() {
        // Setting the status to down before the menu opens gives the status check a down gateway
        // to report.
        info().addProperty("status", "down");
        openMenu();
        SignedIn.click(main, "Installation info");
        SignedIn.click(main, "Check status");

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The check's result is stored in the local Realm database, read here through
        // InstallationRepository.
        assertEquals("down", new InstallationRepository(Realm.getDefaultInstance()).getInstallation(SignedIn.HOME).getStatus());
        SignedIn.dismissDialog();
        SignedIn.click(main, "Installation advanced info");
        // The advanced info screen shows the home's id.
        assertEquals(SignedIn.HOME, ((TextView) main.findViewById(R.id.installation_id)).getText().toString());
    }

    @Test
    public void anAdminInvitesByEmailRefusingAMalformedOneAndRemovesTheUser() {
        openInvitation();

        // An address without an at sign is refused: the error shows and the users list keeps its
        // single entry.
        SignedIn.type(main, R.id.add_email_input_text, "new.example.com");
        SignedIn.click(main, "Add new user");
        assertEquals(View.VISIBLE, main.findViewById(R.id.add_email_error_text).getVisibility());
        assertEquals(1, users().size());

        SignedIn.type(main, R.id.add_email_input_text, "new@example.com");
        SignedIn.click(main, "Add new user");
        // A well-formed address adds a user, taking the count from 1 to 2, and the tab returns to
        // ManageUsersFragment.
        assertEquals(2, users().size());
        assertTrue(shown() instanceof ManageUsersFragment);

        // The delete icon of that user's row, once the dialog is accepted, takes the count back to
        // 1.
        SignedIn.click(SignedIn.row(main, "Nora Vidal").findViewById(R.id.userDeleteIcon));
        SignedIn.clickInDialog("Accept");
        assertEquals(1, users().size());
    }

    @Test
    public void aContactsEmailFillsTheInvitation() {
        // The permission is granted and the provider is registered under the contacts authority
        // before the invitation opens, so the picker can query it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        openInvitation();

        SignedIn.click(main, "Installation contacts");
        // Tapping the only contact copies its e-mail into the invitation's field.
        SignedIn.click(main, "Nora Vidal");

        assertEquals("new@example.com", ((TextView) shown().requireView().findViewById(R.id.add_email_input_text)).getText().toString());
    }

    @Test
    public void theLastAdminPromotesAUserAndLeaves() {
        // A second user with role USER gives the admin someone to promote.
        session.home().getAsJsonArray("users")
                .add(JsonParser.parseString("{\"email\": \"new@example.com\", \"role\": \"USER\"}"));
        openMenu();
        ((InstallationMenuFragment) shown()).onRetry();
        // The menu's retry is called after the users array changed, so that it asks for its data
        // again.
        SignedIn.idle();

        // Switching that user's row on and pressing the button promotes that user and makes the
        // current admin leave.
        SignedIn.row(main, "Nora Vidal").findViewById(R.id.user_switch).performClick();
        main.findViewById(R.id.user_button).performClick();
        SignedIn.idle();

        // Only the promoted user remains, now with role ADMIN.
        assertEquals(1, users().size());
        assertEquals("new@example.com", users().get(0).getAsJsonObject().get("email").getAsString());
        assertEquals("ADMIN", users().get(0).getAsJsonObject().get("role").getAsString());
    }

    @Test
    public void roomsAreAddedRenamedAndDeletedButABlankNameIsRefused() {
        openMenu();
        SignedIn.click(main, "Installation rooms");
        // The toolbar action opens the form for a new room.
        SignedIn.click(main, R.id.toolbar_action_icon_container);
        // A finger's tap on the field reads its clear mark.
        main.findViewById(R.id.new_room_name).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        SignedIn.type(main, R.id.new_room_name, "Garage");
        SignedIn.click(main, "Add");
        // rooms() joins the names with commas, so contains checks whether a name is present.
        assertTrue(rooms().contains("Garage"));

        // A name made only of spaces is refused, so Bedroom keeps its name.
        renameRoom("  ");
        assertTrue(rooms().contains("Bedroom"));

        renameRoom("Master");
        assertTrue(rooms().contains("Master") && !rooms().contains("Bedroom"));

        // After the delete is confirmed, one room is removed and three are left.
        SignedIn.click(main, R.id.installation_room_delete_icon);
        SignedIn.clickInDialog("Accept");
        assertEquals(3, session.home().getAsJsonArray("rooms").size());
    }

    @Test
    public void theResetMenuUnlinksRebootsAndRestoresThroughTheirScreens() {
        openMenu();
        SignedIn.click(main, "Installation reset");
        SignedIn.click(main, "Installation reset reboot installation");
        SignedIn.click(main, "Yes");
        // The reboot, once confirmed, leaves a Gateway rebooted message in the home's state.
        assertTrue(session.home().toString().contains("Gateway rebooted"));

        openMenu();
        SignedIn.click(main, "Installation reset");
        SignedIn.click(main, "Unlink installation button");
        SignedIn.click(main, "Yes");
        // Unlinking, once confirmed, hands over to the set-up wizard.
        assertTrue(shown() instanceof InstallationConfigFragment);

        // Going back to the reset screen lets the restore entry be tried from the same place.
        backTo(InstallationResetFragment.class);
        SignedIn.click(main, "Installation reset restore default values");
        assertTrue(shown() instanceof InstallationConfigFragment);
    }

    @Test
    public void theChosenNotificationsAreSavedOnTheCloud() {
        openMenu();
        SignedIn.click(main, "Menu notifications");
        ((android.widget.CompoundButton) SignedIn.row(main, "Notifications critical").findViewById(R.id.switchToggle)).setChecked(true);
        SignedIn.idle();
        SignedIn.click(main, "OK");

        JsonObject ana = users().get(0).getAsJsonObject();
        assertEquals("[\"critical\"]", ana.getAsJsonObject("notificationSettings").get("push").toString());
    }

    /**
     * The backup screen is placed straight into the tab's menu container under the
     * SelectRestoreFragment tag, and idling lets its list load.
     */
    @Test
    public void theBackupScreenListsTheStoredInstallationsBackups() {
        ((InstallationsMenuFragment) main.getSupportFragmentManager().findFragmentByTag("BaseInstallationsFragment"))
                .replaceFragment(R.id.menu_fragment_container, InstallationSelectBackupFragment.Companion.create(), "SelectRestoreFragment");
        SignedIn.idle();

        // find returns null when no view shows the text, so this asserts that a backup with five
        // devices is listed.
        assertTrue(SignedIn.find(main, "5 devices") != null);
    }

    private void openMenu() {
        // The arrow on the home's row opens that installation's menu.
        SignedIn.click(main, R.id.installation_row_navigation_icon_container);
    }

    /** The add button of the screen, which opens its next screen after a while. */
    private void addNew() {
        main.findViewById(R.id.add_new_element_image).performClick();
        // Running the looper for 2000 ms lets the delayed next screen open before the test goes
        // on.
        SignedIn.idleFor(2000);
    }

    /** The invitation screen under the menu's users. */
    private void openInvitation() {
        openMenu();
        SignedIn.click(main, "Installation users");
        addNew();
    }

    /** Types this name in the room's edit dialog and confirms it. */
    private void renameRoom(String name) {
        // The edit dialog is the latest dialog shown; its field is set directly and then its OK
        // button is clicked.
        SignedIn.click(main, R.id.installation_room_edit_icon);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input_text)).setText(name);
        SignedIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_button));
    }

    /** Goes back in the installations tab to the screen of this class. */
    private void backTo(Class<? extends Fragment> screen) {
        while (!screen.isInstance(shown())) shown().getParentFragmentManager().popBackStackImmediate();
        // The loop pops the tab's child back stack until the wanted screen is on top, so that
        // screen must be on the stack; idling afterwards attaches its views before the next click.
        SignedIn.idle();
    }


    /** The screen shown in the installations tab. */
    private Fragment shown() {
        // The child manager lists fragments in the order they were added, so the last one is the
        // newest screen; an empty list would throw.
        List<Fragment> fragments = main.getSupportFragmentManager().findFragmentByTag("BaseInstallationsFragment")
                .getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private JsonObject info() {
        // This returns the live info object, so a property added here changes what the app later
        // reads, as the status test does.
        return session.home().getAsJsonObject("info");
    }

    private JsonArray users() {
        return session.home().getAsJsonArray("users");
    }

    private String rooms() {
        // For rooms named Kitchen and Garage the result is "Kitchen,Garage,"; contains matches
        // substrings, so a check for Master would also match a longer name that begins with
        // Master.
        StringBuilder names = new StringBuilder();
        for (JsonElement room : session.home().getAsJsonArray("rooms")) {
            names.append(room.getAsJsonObject().get("name").getAsString()).append(',');
        }
        return names.toString();
    }

    /** The phone's contacts: one person with an e-mail address. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query ignores its URI, projection and selection and returns the same single
            // row, with the contacts contract column names the picker reads, where data1 holds the
            // e-mail.
            MatrixCursor cursor = new MatrixCursor(new String[]{"contact_id", "display_name", "data1"});
            cursor.addRow(new Object[]{1, "Nora Vidal", "new@example.com"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
