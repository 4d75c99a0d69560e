/*
 * Drives the sign-up presenter taken from the login screen's sign-up fragment, with a recording
 * view attached in place of the fragment's own view. Each test checks what the presenter reports
 * and what the server started by the SignedIn rule stores. That rule runs the app's Rx schedulers
 * in place, so each register call finishes before its assertions run.
 */
package signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;
import com.selranex.walia.ui.base.view.ErrorDialogListener;
import com.selranex.walia.ui.login.view.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.auth2.AuthRemoteService;
import app.listeners.SignUpFragment;
import app.listeners.SignUpView;
import standin.StandInServer;
import testing.SignedIn;

/** The sign-up screen's presenter: signing up against the stand-in cloud, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class SignUpPresenterTest {
    /**
     * A null e-mail starts the seeded server without signing anyone in, as for a new user; the
     * rule stops the server after each test.
     */
    @Rule
    public final SignedIn session = new SignedIn(StandInServer.SEED, null, null);
    private Presenter<SignUpView, AuthRemoteService> presenter;
    /**
     * Only the callbacks these tests assert are recorded, and its fields keep their default values
     * until the presenter calls them.
     */
    private final RecordingView view = new RecordingView();
    private LoginActivity login;

    @Before
    public void openSignUp() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping the register text shows the sign-up fragment, which is then found by its tag to
        // reach its presenter.
        SignedIn.click(login, R.id.register_text);
        presenter = ((SignUpFragment) login.getSupportFragmentManager().findFragmentByTag("LoginSignUpFragment")).getPresenter();
        // From here the presenter reports to the recorder, while the check box test still acts on
        // the fragment's real views.
        presenter.attachView(view);
    }

    @Test
    public void aNewAccountIsCreatedWithItsConsents() {
        // The last two flags are the consents: as the assertions show, true becomes
        // termsPrivacyAccepted and false commercialAccepted.
        presenter.register("Eva", "Sanz", false, null, "", "eva@example.com", "eva@example.com", "Secret-123", "es", true, false);

        assertTrue(view.signedUp);
        JsonObject account = session.server.standIn.account("email", "eva@example.com");
        // The server keeps the password exactly as sent, so the stored account can be compared
        // with the plain text.
        assertEquals("Secret-123", account.get("password").getAsString());
        assertTrue(account.get("termsPrivacyAccepted").getAsBoolean());
        assertFalse(account.get("commercialAccepted").getAsBoolean());
    }

    @Test
    public void differentEmailsAreRefusedBeforeAnyRequest() {
        // The repeated address differs from the first by one letter, so the presenter reports the
        // matching-emails resource and onSignUpSuccess is not called.
        presenter.register("Eva", "Sanz", false, null, "", "eva@example.com", "eve@example.com", "Secret-123", "es", true, false);

        assertEquals(R.string.sign_up_error_validate_matching_emails, view.repeatEmailError);
        assertFalse(view.signedUp);
    }

    @Test
    public void aPasswordWithoutADigitIsRefused() {
        // validatePassword both returns its verdict and reports the error resource to the view.
        assertFalse(presenter.validatePassword("NoDigitsHere"));
        assertEquals(R.string.sign_up_error_validate_password, view.passwordError);
    }

    @Test
    public void anAddressAlreadyTakenIsShownOnTheForm() {
        // The seeded data already holds this address, so the server answers 409 and the presenter
        // passes that response to showValidationErrors instead of reporting success.
        presenter.register("Ana", "Ruiz", false, null, "", "ana@example.com", "ana@example.com", "Secret-123", "en", true, false);

        assertFalse(view.signedUp);
        assertEquals(Integer.valueOf(409), view.validationError.getStatus());
    }

    @Test
    public void anInstallerSubTypeIsClearedWhenThePrivateTypeIsPicked() {
        // These clicks go through the activity's views, not the presenter: an installer sub-type
        // is checked first, then picking the private type clears it.
        SignedIn.click(login, R.id.installer_check);
        SignedIn.click(login, R.id.self_employer_check);
        SignedIn.click(login, R.id.private_check);

        assertFalse(((CheckBox) login.findViewById(R.id.self_employer_check)).isChecked());
    }

    /**
     * Four callbacks keep a value; every other view method is left empty because no test reads it.
     */
    private static class RecordingView implements SignUpView {
        boolean signedUp;
        int repeatEmailError, passwordError;
        ApiErrorResponse validationError;

        @Override public void showLoading() { }
        @Override public void showApiError(ApiErrorResponse response) { }
        @Override public void showValidationErrors(ApiErrorResponse response) { validationError = response; }
        @Override public void showNameErrorRes(int messageRes) { }
        @Override public void showLastNameErrorRes(int messageRes) { }
        @Override public void showEmailErrorRes(int messageRes) { }
        @Override public void showRepeatEmailErrorRes(int messageRes) { repeatEmailError = messageRes; }
        @Override public void showPasswordErrorRes(int messageRes) { passwordError = messageRes; }
        @Override public void onSignUpSuccess() { signedUp = true; }
        @Override public void setupToolbar() { }
        @Override public void setupInputListeners() { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void hideLoading() { }
        @Override public void showEmptyState() { }
        @Override public void showError(ApiErrorResponse response, Integer title, Integer detail, OnErrorNavigation navigation, ErrorDialogListener listener) { }
        @Override public void clearErrors() { }
        @Override public void onSessionExpired() { }
        @Override public void showMessage(String title, String message) { }
    }
}
