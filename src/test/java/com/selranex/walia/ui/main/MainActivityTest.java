/*
 * Builds MainActivity with a signed-in session and checks its bottom navigation. On start, the
 * installations tab is selected and its fragment added, and choosing the info tab adds
 * BaseInfoFragment. Posting the calibration start and stop events on the default EventBus hides
 * and then shows the bar. The blocking flag on BaseActivity's companion is static, so the second
 * test sets it before building the activity, and stop clears it after every test to keep later
 * tests out of limited mode.
 */
package com.selranex.walia.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.base.view.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import events.CalibrationStartedEvent;
import events.CalibrationStoppedEvent;
import testing.SignedIn;

/** The main screen's tabs, limited mode and the calibration events that hide the tab bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class MainActivityTest {
    @Rule
    public final SignedIn session = new SignedIn();

    @After
    public void stop() {
        BaseActivity.Companion.setBlocking(false);
    }

    @Test
    public void theTabsOpenTheirScreensAndACalibrationHidesTheBarUntilItEnds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        // Idling lets the first tab's fragment transaction commit before the fragment is looked up
        // by its tag.
        SignedIn.idle();

        assertEquals(R.id.action_installations, tabs.getSelectedItemId());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("BaseInstallationsFragment"));

        tabs.setSelectedItemId(R.id.action_info);
        SignedIn.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("BaseInfoFragment"));

        // Visibility is checked right after each post on the test thread, so the activity must
        // handle these events on the spot.
        EventBus.getDefault().post(new CalibrationStartedEvent());
        assertEquals(View.GONE, tabs.getVisibility());
        EventBus.getDefault().post(new CalibrationStoppedEvent());
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    @Test
    public void limitedModeShowsItsBannerAndStartsOnInstallations() {
        // The flag is set before the build so that the activity's setup already runs in limited
        // mode.
        BaseActivity.Companion.setBlocking(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.limited_mode_layout).getVisibility());
        assertEquals(R.id.action_installations, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }
}
