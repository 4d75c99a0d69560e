/*
 * Each test builds LoginActivity under Robolectric and takes the presenter from the fragment
 * tagged LoginSignInFragment. It then attaches a RecordingView, so every call the presenter makes
 * on its view becomes a flag or a stored error. The tests call login or submitUsername and check
 * those flags together with what PreferenceHelper holds afterwards. The SignedIn rule, built from
 * StandInServer.SEED, provides the prefs that the assertions read.
 */
package ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selranex.walia.WaliaApp;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.ApiOAuthErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;
import com.selranex.walia.data.preferences.PreferenceHelper;
import com.selranex.walia.ui.base.view.ErrorDialogListener;
import com.selranex.walia.ui.login.view.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.auth.AuthRepository;
import app.signin.LoginView;
import app.signin.SignInFragment;
import standin.StandInServer;
import testing.SignedIn;

/** The sign-in screen's presenter: signing in and recovering the password against the stand-in sign-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class LoginPresenterTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule and
     * preferences; openSignIn reads prefs from it before anything else runs.
     */
    @Rule
    public final SignedIn session = new SignedIn(StandInServer.SEED, null, null);
    private PreferenceHelper prefs;
    private LoginPresenter<LoginView, AuthRepository> presenter;
    /**
     * This is a fresh recorder per test instance, so flags never carry over from one test to the
     * next.
     */
    private final RecordingView view = new RecordingView();

    @Before
    public void openSignIn() {
        prefs = session.prefs;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets the work queued during setup run before the fragment and its presenter are read.
        SignedIn.idle();
        // If no fragment has that tag, this line throws a NullPointerException rather than failing
        // an assertion; a fragment of another type fails the cast.
        presenter = ((SignInFragment) login.getSupportFragmentManager().findFragmentByTag("LoginSignInFragment")).getPresenter();
        // From here the presenter's view calls reach RecordingView, which is what the assertions
        // inspect.
        presenter.attachView(view);
    }

    @Test
    public void signingInStoresTheSessionAndTheUserThenFinishes() {
        presenter.login("ana@example.com", "Walia-2024");

        assertTrue(view.loggedIn);
        assertTrue(prefs.getCurrentUserLoggedIn());
        assertEquals("ana@example.com", prefs.getUsernameLogged());
        assertEquals("101", prefs.getUserIdLogged());
        // This proves only that the token is not exactly the bare "Bearer " prefix; a null token
        // would throw here instead.
        assertFalse(prefs.getAccessToken().equals("Bearer "));
    }

    @Test
    public void aWrongPasswordIsShownAndLeavesTheUserSignedOut() {
        presenter.login("ana@example.com", "wrong");

        assertFalse(view.loggedIn);
        // If neither showError overload ran, view.error is null and this line throws rather than
        // failing the assertion.
        assertEquals(Integer.valueOf(400), view.error.getStatus());
        assertFalse(prefs.getCurrentUserLoggedIn());
    }

    @Test
    public void anInvalidEmailIsRefusedBeforeAnyRequest() {
        presenter.login("ana-at-example", "Walia-2024");

        assertTrue(view.invalidEmail);
        // A null error shows that neither showError overload ran, so the address was refused
        // without a server answer being reported.
        assertNull(view.error);
        assertFalse(view.loggedIn);
    }

    @Test
    public void aPasswordRecoveryMailIsRequestedForAKnownAddress() {
        presenter.submitUsername("ana@example.com");

        assertTrue(view.recoveryMailSent);
    }

    @Test
    public void aRecoveryForAnUnknownAddressIsRefused() {
        presenter.submitUsername("nobody@example.com");

        assertFalse(view.recoveryMailSent);
        // The unknown address comes back through showOAuthError, not through either showError.
        assertTrue(view.oauthError);
    }

    /**
     * Records only the callbacks the tests check and ignores the rest; both showError overloads
     * write the same field, so it holds whichever ran last.
     */
    private static class RecordingView implements LoginView {
        boolean loggedIn, invalidEmail, recoveryMailSent, oauthError;
        ApiErrorResponse error;

        @Override public void showInvalidEmail() { invalidEmail = true; }
        @Override public void hideEmailError() { }
        @Override public void showError(ApiErrorResponse error) { this.error = error; }
        @Override public void showOAuthError(ApiOAuthErrorResponse response) { oauthError = true; }
        /**
         * The recovery test expects the presenter to report a requested mail through this
         * callback, which is why it sets recoveryMailSent.
         */
        @Override public void showSignUpSuccess() { recoveryMailSent = true; }
        @Override public void onLoginSuccess() { loggedIn = true; }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void hideLoading() { }
        @Override public void showEmptyState() { }
        @Override public void showError(ApiErrorResponse response, Integer title, Integer detail, OnErrorNavigation navigation, ErrorDialogListener listener) { error = response; }
        @Override public void clearErrors() { }
        @Override public void onSessionExpired() { }
        @Override public void showMessage(String title, String message) { }
    }
}
