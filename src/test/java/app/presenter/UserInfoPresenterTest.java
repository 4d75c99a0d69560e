package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranex.walia.data.model.UserInfo;
import com.selranex.walia.data.network.LocalHosts;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;
import com.selranex.walia.data.network.userinfo.ApiCountry;
import com.selranex.walia.data.preferences.PreferenceHelper;
import com.selranex.walia.ui.base.view.ErrorDialogListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import account.UserInfoRepository;
import account.UserInfoRepositoryFactory;
import account.UserInfoSource;
import app.account.ProfileView;
import app.di.NetworkModule;
import app.di.PreferenceModule;
import app.installation3.ApiInjector;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandInServer;

/** Personal data against the stand-in cloud: a valid change is saved, a bad phone number never leaves the phone. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoPresenterTest {
    private static final String AUTH = "https://auth.cloud-service.example", SNS = "https://sns.cloud-service.example";
    private StandInServer server;
    private String token;
    private final RecordingView view = new RecordingView();
    private UserInfoPresenter<ProfileView, UserInfoSource> presenter;

    @Before
    public void signedIn() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        standin.AndroidKeyStoreProvider.install();
        server = StandInServer.start(0, null);
        server.standIn.addAccount("eva@example.com", "Secret-11");
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        PreferenceModule module = new PreferenceModule();
        PreferenceHelper prefs = module.providePreferenceHelper(module.providePreferences(app), module.provideEncryptedPreferences(app));
        String grant = "{\"grant_type\": \"password\", \"username\": \"eva@example.com\", \"password\": \"Secret-11\"}";
        token = JsonParser.parseString(call("POST", LocalHosts.INSTANCE.baseUrl("auth", AUTH) + "oauth/v2/token", null, grant))
                .getAsJsonObject().get("access_token").getAsString();
        prefs.setAccessToken(token);
        UserInfoRepository repository = UserInfoRepositoryFactory.create(prefs);
        ApiInjector.injectSnsApi(repository, NetworkModule.INSTANCE.provideSnsApi(NetworkModule.INSTANCE.provideAuthClient(prefs)));
        presenter = new UserInfoPresenter<>(repository);
        presenter.attachView(view);
    }

    @After
    public void stop() throws IOException {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aNewNameIsSavedOnTheCloud() throws IOException {
        HashMap<String, Object> update = new HashMap<>();
        update.put("name", "Evelyn");
        presenter.updateUserInfo(update);

        assertTrue(view.saved);
        assertEquals("Evelyn", user().get("name").getAsString());
    }

    @Test
    public void anInvalidPhoneNumberIsRejectedAndNotSent() throws IOException {
        HashMap<String, Object> update = new HashMap<>();
        update.put("phone", "+34 12");
        presenter.updateUserInfo(update);

        assertTrue(view.phoneErrorShown);
        assertFalse(view.saved);
        assertFalse(user().has("phone") && "+34 12".equals(user().get("phone").getAsString()));
    }

    @Test
    public void anEmptyLastNameIsRejected() {
        HashMap<String, Object> update = new HashMap<>();
        update.put("lastName", "");
        presenter.updateUserInfo(update);

        assertTrue(view.lastNameErrorShown);
        assertFalse(view.saved);
    }

    private JsonObject user() throws IOException {
        return JsonParser.parseString(call("GET", LocalHosts.INSTANCE.baseUrl("sns", SNS) + "api/v1/users", "Bearer " + token, null))
                .getAsJsonObject();
    }

    private static String call(String method, String url, String authorization, String body) throws IOException {
        Request.Builder request = new Request.Builder().url(url)
                .method(method, body == null ? null : RequestBody.create(MediaType.get("application/json"), body));
        if (authorization != null) request.header("Authorization", authorization);
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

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
