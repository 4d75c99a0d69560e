/*
 * Checks the app-version check that LoginActivity runs on start, against a server seeded with
 * StandInServer.SEED. A check that passes stores its time in the preferences and starts no other
 * screen. A second start shortly after keeps that same time, showing the check is skipped within
 * the day. When the server marks android version 3.0.0 with status 442, the screen opens
 * CommunicationActivity and the stored time is 0, so the next start checks again.
 */
package com.selranex.walia.ui.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.comunication.view.CommunicationActivity;
import com.selranex.walia.ui.login.view.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import testing.SignedIn;

/** The version check of the sign-in and main screens: once a day, and the cloud's verdicts that stop the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class BaseCheckVersionActivityTest {
    @Rule
    public final SignedIn session = new SignedIn(StandInServer.SEED, null, null);

    @Test
    public void anUpToDateAppIsCheckedOnceADay() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SignedIn.idle();
        // A time above zero is the proof that a check ran and passed.
        long checked = session.prefs.getLastCheckAppVersionTimeStamp();

        assertTrue(checked > 0);
        assertNull(shadowOf(login).getNextStartedActivity());
        // The short sleep ensures that a second check would store a later time than checked, so an
        // unchanged value shows that no check ran.
        Thread.sleep(5);
        Robolectric.buildActivity(LoginActivity.class).setup();
        SignedIn.idle();
        assertEquals(checked, session.prefs.getLastCheckAppVersionTimeStamp());
    }

    @Test
    public void aVersionTheCloudNoLongerSupportsOpensTheUpdateScreen() {
        // The entry is loaded before the activity is built, so the very first check already sees
        // it.
        session.server.standIn.load("{\"appVersions\": [{\"mobileOS\": \"android\", \"appVersion\": \"3.0.0\", \"status\": 442}]}");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SignedIn.idle();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CommunicationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0L, session.prefs.getLastCheckAppVersionTimeStamp());
    }
}
