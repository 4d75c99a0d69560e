/*
 * Drives the main screen's Info tab under Robolectric with a signed-in session. Each test checks
 * what an action leaves on the cloud account, in preferences and among the started activities. The
 * SignedIn rule supplies the account JSON, the preferences and the click, type and idle helpers.
 * @Before stores a push token and then opens the home on Info, and each test reads its results
 * back from session.account() or from the activity's shadow.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.login.view.LoginActivity;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.SignedIn;

/** The info tab of the main screen: log out, measurement units and sending logs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class InfoTabTest {
    @Rule
    public final SignedIn session = new SignedIn();
    private MainActivity main;

    @Before
    public void openInfo() {
        // This is set before the home opens. It matches the deviceToken that the logout test puts
        // in the account, so that is the entry expected to disappear.
        session.prefs.setFirebaseToken("token-1");
        main = session.openHome("Info");
    }

    @Test
    public void loggingOutDeletesThePushTokenOnTheCloudAndOpensSignIn() {
        // Seeds one entry carrying token-1 in the account's pushTokens array.
        JsonArray tokens = new JsonArray();
        tokens.add(JsonParser.parseString("{\"deviceToken\": \"token-1\"}"));
        session.account().add("pushTokens", tokens);

        SignedIn.click(main, "Log out");

        // One logout has three effects: the cloud list is emptied, the logged-in flag is cleared
        // and the next started activity is LoginActivity.
        assertTrue(session.pushTokens().isEmpty());
        assertFalse(session.prefs.getCurrentUserLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalDataOpensWithNoLoadingOverTheForm() {
        SignedIn.click(main, "Personal data");

        assertEquals(View.GONE, main.findViewById(R.id.main_spinner).getVisibility());
    }

    @Test
    public void anEditedNameIsStillShownAfterVisitingThePickers() {
        SignedIn.click(main, "Personal data");
        SignedIn.type(main, R.id.name_result_row, "Anna");
        SignedIn.click(main, "Measurement units");
        // Going back from the pickers must return to the form with the typed name still in place.
        SignedIn.back(main);

        assertEquals("Anna", ((TextView) main.findViewById(R.id.name_result_row)).getText().toString());
    }

    @Test
    public void aPickedTemperatureUnitIsSavedOnTheCloud() {
        SignedIn.click(main, "Personal data");
        SignedIn.click(main, "Measurement units");
        SignedIn.click(main, "Temperature");

        // The row reacts to a bare ACTION_UP at (0,0) with zero times. idle then runs the posted
        // work before OK is pressed.
        SignedIn.row(main, "°F").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        SignedIn.idle();
        SignedIn.click(main, "OK");

        JsonObject units = session.account().getAsJsonObject("measureUnits");
        // Only temperature changes here. power still reads powerMetric, which shows the other
        // units were sent unchanged.
        assertEquals("temperatureFahrenheit", units.get("temperature").getAsString());
        assertEquals("powerMetric", units.get("power").getAsString());
    }

    @Test
    public void anIncompleteReportIsRefusedAndACompleteOneIsMailedWithTheGatewayLogs() {
        // InfoFragment lives in BaseInfoFragment's child fragment manager, so it takes two lookups
        // to reach it before it can navigate to SendLogsFragment by name.
        InfoFragment info = (InfoFragment) main.getSupportFragmentManager().findFragmentByTag("BaseInfoFragment")
                .getChildFragmentManager().findFragmentByTag("InfoFragment");
        info.onNavigate("SendLogsFragment");
        SignedIn.idle();

        // With every field empty, sending shows a dialog and starts no activity.
        SignedIn.click(main, R.id.send_logs_button);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        SignedIn.dismissDialog();

        // The same text fills both the free-text fields and timePicker, which is enough for each
        // of them to count as filled.
        for (int id : new int[]{R.id.happenedEditText, R.id.screenEditText, R.id.stepsEditText, R.id.errorsEditText,
                R.id.consequencesEditText, R.id.timePicker}) {
            ((TextView) main.findViewById(id)).setText("9:30");
        }
        SignedIn.click(main, R.id.send_logs_button);

        // The started intent wraps the mail intent under EXTRA_INTENT, as a chooser does.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // The body carries the selected installation's gateway id, SignedIn.HOME, after its label,
        // and the attachments arrive in EXTRA_STREAM.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Gateway ID of the selected installation \n " + SignedIn.HOME));
        assertNotNull(mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }
}
