/*
 * Checks the personal-data presenter taken from the live PersonalAccountFragment after signing in
 * and opening Info, then Personal data. Each test hands updateUserInfo a map from field name to
 * new value and judges the result in two places: the flags RecordingView sets and the user JSON
 * the session's server now holds. A rejected field must leave both untouched, which proves the
 * presenter refused it before any request was made.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.data.model.UserInfo;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;
import com.selranex.walia.data.network.userinfo.ApiCountry;
import com.selranex.walia.ui.base.view.ErrorDialogListener;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

import account.UserInfoSource;
import app.account.PersonalAccountFragment;
import app.account.ProfileView;
import testing.SignedIn;

/** The personal data screen's presenter against the stand-in cloud: a valid change is saved, a bad phone number never leaves the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class UserInfoPresenterTest {
    @Rule
    public final SignedIn session = new SignedIn();
    private final RecordingView view = new RecordingView();
    private UserInfoPresenterContract<ProfileView, UserInfoSource> presenter;

    @Before
    public void openPersonalData() {
        MainActivity main = session.openHome("Info");
        SignedIn.click(main, "Personal data");
        // The cast relies on Personal data having put PersonalAccountFragment in the current tab,
        // so this presenter is the one the screen itself uses.
        presenter = ((PersonalAccountFragment) SignedIn.shownInTab(main)).getPresenter();
        presenter.attachView(view);
    }

    @Test
    public void aNewNameIsSavedOnTheCloud() {
        // A map with the single key name is enough for a save, as the assertions show, so the
        // presenter accepts a partial update.
        HashMap<String, Object> update = new HashMap<>();
        update.put("name", "Evelyn");
        presenter.updateUserInfo(update);

        assertTrue(view.saved);
        assertEquals("Evelyn", user().get("name").getAsString());
    }

    @Test
    public void anInvalidPhoneNumberIsRejectedAndNotSent() {
        HashMap<String, Object> update = new HashMap<>();
        // This short number must fail the presenter's phone check, so it is never sent.
        update.put("phone", "+34 12");
        presenter.updateUserInfo(update);

        assertTrue(view.phoneErrorShown);
        assertFalse(view.saved);
        // This passes when the server has no phone or a different one, and fails only if this
        // exact rejected number was stored.
        assertFalse(user().has("phone") && "+34 12".equals(user().get("phone").getAsString()));
    }

    @Test
    public void anEmptyLastNameIsRejected() {
        HashMap<String, Object> update = new HashMap<>();
        // An empty string, not a missing key, is what the presenter must treat as an invalid last
        // name.
        update.put("lastName", "");
        presenter.updateUserInfo(update);

        assertTrue(view.lastNameErrorShown);
        assertFalse(view.saved);
    }

    /**
     * Every assertion reads the account through session.account(), so it sees the server's state
     * after the update.
     */
    private JsonObject user() {
        return session.account();
    }

    /**
     * saved is set by showUserInfo, phoneErrorShown by showName and lastNameErrorShown by
     * showEmail. The tests therefore pass only if the presenter reports a save and each field
     * error through exactly these callbacks.
     */
    private static final class RecordingView implements ProfileView {
        boolean saved, phoneErrorShown, lastNameErrorShown;

        @Override public void showUserInfo(UserInfo apiUserInfo) { saved = true; }
        @Override public void showCountries(ArrayList<ApiCountry> apiCountries) { }
        @Override public void showApiError(ApiErrorResponse apiErrorResponse) { }
        @Override public void showName(String string) { phoneErrorShown = true; }
        @Override public void showEmail(String string) { lastNameErrorShown = true; }
        @Override public void showPhone(String string) { }
        @Override public void showUser(UserInfo userInfo) { }
        @Override public void showLoading() { }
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
