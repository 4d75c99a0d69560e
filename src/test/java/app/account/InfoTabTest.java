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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.login.view.LoginActivity;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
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
    private SignedIn session;
    private MainActivity main;

    @Before
    public void openInfo() throws Exception {
        session = new SignedIn();
        session.prefs.setFirebaseToken("token-1");
        main = session.openHome();
        SignedIn.click(main, "Info");
    }

    @After
    public void stop() throws Exception {
        session.stop();
    }

    @Test
    public void loggingOutDeletesThePushTokenOnTheCloudAndOpensSignIn() {
        JsonArray tokens = new JsonArray();
        tokens.add(JsonParser.parseString("{\"deviceToken\": \"token-1\"}"));
        session.server.standIn.account("email", "ana@example.com").add("pushTokens", tokens);

        SignedIn.click(main, "Log out");

        assertEquals("", pushTokens());
        assertFalse(session.prefs.getCurrentUserLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPickedTemperatureUnitIsSavedOnTheCloud() {
        SignedIn.click(main, "Personal data");
        SignedIn.click(main, "Measurement units");
        SignedIn.click(main, "Temperature");

        View row = SignedIn.find(main.getWindow().getDecorView(), "°F");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        SignedIn.idle();
        SignedIn.click(main, "OK");

        JsonObject units = session.server.standIn.account("email", "ana@example.com").getAsJsonObject("measureUnits");
        assertEquals("temperatureFahrenheit", units.get("temperature").getAsString());
        assertEquals("powerMetric", units.get("power").getAsString());
    }

    @Test
    public void anIncompleteReportIsRefusedAndACompleteOneIsMailedWithTheGatewayLogs() {
        InfoFragment info = (InfoFragment) main.getSupportFragmentManager().findFragmentByTag("BaseInfoFragment")
                .getChildFragmentManager().findFragmentByTag("InfoFragment");
        info.onNavigate("SendLogsFragment");
        SignedIn.idle();

        main.findViewById(R.id.send_logs_button).performClick();
        SignedIn.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        for (int id : new int[]{R.id.happenedEditText, R.id.screenEditText, R.id.stepsEditText, R.id.errorsEditText,
                R.id.consequencesEditText, R.id.timePicker}) {
            ((TextView) main.findViewById(id)).setText("9:30");
        }
        main.findViewById(R.id.send_logs_button).performClick();
        SignedIn.idle();

        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Gateway ID of the selected installation \n " + SignedIn.HOME));
        assertNotNull(mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    private String pushTokens() {
        StringBuilder tokens = new StringBuilder();
        for (JsonElement t : session.server.standIn.account("email", "ana@example.com").getAsJsonArray("pushTokens")) {
            tokens.append(t.getAsJsonObject().get("deviceToken").getAsString()).append(' ');
        }
        return tokens.toString();
    }
}
