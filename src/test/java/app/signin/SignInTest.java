/*
 * Runs the real sign-in activity against a server seeded with StandInServer.SEED, typing into the
 * form and clicking the button as a user would. typed builds a fresh LoginActivity and fills both
 * fields. nextStarted drains pending work before reading which activity was launched. The
 * remembered-sign-in test builds three activities one after another, so it checks what survives in
 * storage between screens, not in one activity's memory.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.comunication.view.TermsAndConsActivity;
import com.selranex.walia.ui.login.view.LoginActivity;
import com.selranex.walia.ui.main.MainActivity;
import com.selranex.walia.ui.splash.view.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import testing.SignedIn;

/** The sign-in screen: a refused password says why, a remembered sign-in lasts, terms not accepted are asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class SignInTest {
    @Rule
    public final SignedIn session = new SignedIn(StandInServer.SEED, null, null);

    @Test
    public void aWrongPasswordSaysWhy() {
        LoginActivity login = typed("ana@example.com", "wrong");
        SignedIn.click(login, R.id.sign_in_button);

        // The refusal is found by the dialog's exact text, so changing that wording breaks this
        // test.
        assertNotNull(SignedIn.inDialog("Invalid username and password combination"));
    }

    @Test
    public void aRememberedSignInOpensMainOnTheNextStartAndFillsTheForm() {
        LoginActivity login = typed("ana@example.com", "Walia-2024");
        // Ticking the remember box before signing in is what later lets SplashActivity skip the
        // form and a new LoginActivity fill in the email.
        SignedIn.click(login, R.id.remember_pass_check);
        SignedIn.click(login, R.id.sign_in_button);
        assertEquals(MainActivity.class.getName(), nextStarted(login));

        // A brand-new SplashActivity going straight to MainActivity shows that the sign-in
        // outlived the first activity.
        assertEquals(MainActivity.class.getName(), nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("ana@example.com", ((TextView) again.findViewById(R.id.sign_in_email_input_text)).getText().toString());
    }

    @Test
    public void anAccountThatHasNotAcceptedTheTermsIsAskedToAcceptThem() {
        // This seeded account has not accepted the terms, yet sign-in still lands on MainActivity;
        // only the main screen then sends it on to the terms.
        LoginActivity login = typed("teo@example.com", "Walia-2024");
        SignedIn.click(login, R.id.sign_in_button);
        assertEquals(MainActivity.class.getName(), nextStarted(login));

        assertEquals(TermsAndConsActivity.class.getName(), nextStarted(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void turningThePhoneKeepsOneSignInForm() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // recreate destroys and rebuilds the activity as a rotation does, and idle lets any
        // fragment transactions queued during the rebuild run before the count.
        controller.recreate();
        SignedIn.idle();

        // A count above one would mean the rebuilt activity added a new form on top of the
        // restored one.
        long forms = controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SignInFragment).count();
        assertEquals(1, forms);
    }

    private static LoginActivity typed(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SignedIn.type(login, R.id.sign_in_email_input_text, email);
        SignedIn.type(login, R.id.sign_in_password_input_text, password);
        return login;
    }

    private static String nextStarted(Activity activity) {
        SignedIn.idle();
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // launch rather than the same one again.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
