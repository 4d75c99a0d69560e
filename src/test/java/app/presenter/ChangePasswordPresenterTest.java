/*
 * Drives the change-password presenter that the running app built itself. The SignedIn rule signs
 * in, and the setup opens Info, then Personal data, then the password row. It takes the presenter
 * from the fragment shown in the tab and attaches a RecordingView to it. Each test then calls the
 * presenter directly and checks both the view's flags and the account the session's server holds,
 * so a change counts only once it is stored there. The setup's order matters, because the
 * presenter exists only after the password row has opened ChangePasswordFragment.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;
import com.selranex.walia.ui.base.view.ErrorDialogListener;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.UserPasswordSource;
import app.account.ChangePasswordFragment;
import app.account.ProcessView;
import testing.SignedIn;

/** The change password screen's presenter against the stand-in cloud: its rules, and the new password sent as the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class ChangePasswordPresenterTest {
    @Rule
    public final SignedIn session = new SignedIn();
    private final RecordingView view = new RecordingView();
    private ChangePasswordPresenter2<ProcessView, UserPasswordSource> presenter;

    @Before
    public void openChangePassword() {
        MainActivity main = session.openHome("Info");
        SignedIn.click(main, "Personal data");
        SignedIn.click(main, R.id.password_row);
        // The cast relies on the password row having put ChangePasswordFragment in the current
        // tab; any other fragment fails here with ClassCastException.
        presenter = ((ChangePasswordFragment) SignedIn.shownInTab(main)).getPresenter();
        // From here on, the presenter's callbacks during the calls below land on RecordingView's
        // flags.
        presenter.attachView(view);
    }

    @Test
    public void theNewPasswordReplacesTheCurrentOne() {
        // The first argument is the account's seeded current password; reading the stored value
        // afterwards proves the second argument was sent and kept.
        presenter.changePassword("Walia-2024", "New-pass2");

        assertTrue(view.succeeded);
        assertEquals("New-pass2", session.account().get("password").getAsString());
    }

    @Test
    public void aWeakPasswordIsRejected() {
        assertFalse(presenter.validatePassword("weakpass"));
        assertEquals(R.string.sign_up_error_validate_password, view.errorRes);
    }

    @Test
    public void aWeakNewPasswordIsNotSent() {
        presenter.changePassword("Walia-2024", "weakpass");

        // Checking that the old password is still stored shows the weak one never reached the
        // server, not just that the view missed a success callback.
        assertFalse(view.succeeded);
        assertEquals("Walia-2024", session.account().get("password").getAsString());
    }

    @Test
    public void aRepeatThatDiffersFromTheNewPasswordIsRejected() {
        assertFalse(presenter.passwordsMatch("New-pass2", "New-pass3"));
        assertTrue(view.mismatchShown);
    }

    /**
     * Only three callbacks record anything: showLoading sets succeeded, showContent sets
     * mismatchShown, and showCount keeps its argument as errorRes. The assertions therefore pass
     * only if the presenter reports through exactly these methods.
     */
    private static final class RecordingView implements ProcessView {
        boolean succeeded, mismatchShown;
        int errorRes;

        @Override public void showTitle(String string) { }
        @Override public void showContent() { mismatchShown = true; }
        @Override public void showLoading() { succeeded = true; }
        @Override public void showCount(int count) { errorRes = count; }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void hideLoading() { }
        @Override public void showEmptyState() { }
        @Override public void showError(ApiErrorResponse response, Integer titleStringId, Integer detailStringId,
                                        OnErrorNavigation onErrorNavigation, ErrorDialogListener dialogListener) { }
        @Override public void clearErrors() { }
        @Override public void onSessionExpired() { }
        @Override public void showMessage(String title, String message) { }
    }
}
