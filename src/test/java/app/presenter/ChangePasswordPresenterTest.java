package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.data.network.LocalHosts;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;
import com.selranex.walia.ui.base.view.ErrorDialogListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import account.UserPasswordRepository;
import account.UserPasswordSource;
import account.UserPreferencesFactory;
import app.account.ProcessView;
import app.di.NetworkModule;
import app.installation3.ApiInjector;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import testing.SignedIn;

/** Change password against the stand-in cloud: the presenter's rules, and the new password sent as the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class ChangePasswordPresenterTest {
    private static final String AUTH = "https://auth.cloud-service.example";
    @Rule
    public final SignedIn session = new SignedIn();
    private final RecordingView view = new RecordingView();
    private ChangePasswordPresenter<ProcessView, UserPasswordSource> presenter;

    @Before
    public void signedIn() throws Exception {
        UserPasswordRepository repository = UserPreferencesFactory.create(session.prefs);
        ApiInjector.injectAuthApi(repository, NetworkModule.INSTANCE.provideAuthApi(NetworkModule.INSTANCE.provideHeaderClient(session.prefs)));
        presenter = new ChangePasswordPresenter<>(repository);
        presenter.attachView(view);
    }

    @Test
    public void theNewPasswordReplacesTheCurrentOne() throws IOException {
        presenter.changePassword("Walia-2024", "New-pass2");

        assertTrue(view.succeeded);
        assertEquals(200, tokenResponse("ana@example.com", "New-pass2").code());
        assertEquals(400, tokenResponse("ana@example.com", "Walia-2024").code());
    }

    @Test
    public void aWeakPasswordIsRejected() {
        assertFalse(presenter.validatePassword("weakpass"));
        assertEquals(R.string.sign_up_error_validate_password, view.errorRes);
    }

    @Test
    public void aRepeatThatDiffersFromTheNewPasswordIsRejected() {
        assertFalse(presenter.passwordsMatch("New-pass2", "New-pass3"));
        assertTrue(view.mismatchShown);
    }

    private Response tokenResponse(String email, String password) throws IOException {
        String grant = "{\"grant_type\": \"password\", \"username\": \"" + email + "\", \"password\": \"" + password + "\"}";
        return new OkHttpClient().newCall(new Request.Builder().url(LocalHosts.INSTANCE.baseUrl("auth", AUTH) + "oauth/v2/token")
                .post(RequestBody.create(MediaType.get("application/json"), grant)).build()).execute();
    }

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
