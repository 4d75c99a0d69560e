/*
 * Builds SplashActivity with no signed-in session and checks that it launches LoginActivity and
 * finishes itself. An Android key store provider is installed before each test, ahead of building
 * the activity.
 */
package com.selranex.walia.ui.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.login.view.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launcher sends a user who has not signed in to the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class SplashActivityTest {

    @Before
    public void installKeyStore() throws Exception {
        standin.AndroidKeyStoreProvider.install();
    }

    @Test
    public void aSignedOutStartOpensSignIn() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the splash closed itself after handing over, so going back does not
        // return to it.
        assertTrue(activity.isFinishing());
    }
}
