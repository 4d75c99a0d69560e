/*
 * Checks the terms screen's two exits with a signed-in session. Accepting needs the checkbox
 * ticked first and then launches SplashActivity. Logging out launches LoginActivity. Both actions
 * start a request whose answer comes back to the main thread later, so nextStarted polls for the
 * launch instead of reading it once.
 */
package com.selranex.walia.ui.comunication.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.login.view.LoginActivity;
import com.selranex.walia.ui.splash.view.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.SignedIn;

/** The terms screen the cloud's 445 opens: accepting restarts the app, logging out goes to sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class TermsAndConsActivityTest {
    @Rule
    public final SignedIn session = new SignedIn();

    @Test
    public void acceptingTheTermsRestartsTheApp() throws Exception {
        TermsAndConsActivity activity = Robolectric.buildActivity(TermsAndConsActivity.class).setup().get();
        // The accept button starts disabled; the checkbox click below is what enables it.
        assertFalse(activity.findViewById(R.id.accept_button).isEnabled());

        activity.findViewById(R.id.terms_and_cons_checkbox).performClick();
        activity.findViewById(R.id.accept_button).performClick();

        assertEquals(SplashActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void loggingOutOpensSignIn() throws Exception {
        TermsAndConsActivity activity = Robolectric.buildActivity(TermsAndConsActivity.class).setup().get();

        activity.findViewById(R.id.logout_button).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** Lets the request run and its answer reach the main thread. */
    private static Intent nextStarted(TermsAndConsActivity activity) throws InterruptedException {
        // There are up to 100 rounds of 50 ms of idling plus 50 ms of sleep, about 10 seconds in
        // all before the test gives up.
        for (int i = 0; i < 100; i++) {
            SignedIn.idleFor(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component is skipped, because the assertions need a class name.
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no screen was started");
    }
}
