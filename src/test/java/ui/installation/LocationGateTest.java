/*
 * Shows the location permission dialog on the signed-in main screen with callbacks that append
 * granted or denied to outcome, and presses its accept button in @Before so the activity makes its
 * permission request. Each test reads that request from the activity's shadow, sets the
 * application's permissions to match, and then passes the answer to
 * main.onRequestPermissionsResult as the system would. outcome then shows which callback ran and
 * how often.
 */
package ui.installation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.base.view.LifecycleCallbacks;
import com.selranex.walia.ui.base.view.LocationPermissionFragment;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testing.SignedIn;

/** The location gate the installations tab shows before the set-up wizard: the permission, then the location settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class, shadows = standin.PlayLocationSettings.class,
        instrumentedPackages = "com.google.android.gms.location")
public class LocationGateTest {
    @Rule
    public final SignedIn session = new SignedIn();
    private MainActivity main;
    /**
     * One entry is added per callback call, so its toString reads "[granted]" after a single
     * grant.
     */
    private final List<String> outcome = new ArrayList<>();

    @Before
    public void showGate() throws Exception {
        main = session.openHome();
        LocationPermissionFragment gate = new LocationPermissionFragment(new LifecycleCallbacks() {
            // Here onStart counts as passing the gate and onStop as closing it.
            @Override public void onStart() { outcome.add("granted"); }
            @Override public void onStop() { outcome.add("denied"); }
        });
        gate.show(main.getSupportFragmentManager(), "RequireLocationPermissionsDialog");
        SignedIn.idle();
        // Accepting makes the activity request the permission, which each test then reads with
        // getLastRequestedPermission.
        gate.requireView().findViewById(R.id.accept_permissions).performClick();
        SignedIn.idle();
    }

    @Test
    public void aDeniedPermissionIsAskedAgainAndCancellingClosesTheGate() {
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The shadow application is denied the permission first, so any later check also sees it
        // denied, and then the result is delivered.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        SignedIn.idle();
        // Cancel in the denied dialog closes the gate, which calls onStop exactly once.
        ShadowDialog.getLatestDialog().findViewById(R.id.denied_permissions_cancel).performClick();
        SignedIn.idle();
        assertEquals("[denied]", outcome.toString());
    }

    @Test
    public void aGrantedPermissionWithLocationOnPassesTheGate() {
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and zero is PERMISSION_GRANTED, so every requested
        // permission is reported as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        SignedIn.idle();
        assertEquals("[granted]", outcome.toString());
    }
}
