package ui.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.model.InstallationUser;
import com.selranex.walia.data.network.LocalHosts;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;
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

import app.database.InstallationRepository;
import app.di.NetworkModule;
import app.di.PreferenceModule;
import app.installation.InstallationListingApi;
import app.installation.UserInstallationsApi;
import app.installation2.InstallationsPresenter;
import app.installation2.LinkUserPresenter;
import app.installation3.ApiInjector;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandInServer;

/** The installations tab's jobs through its presenters and repositories, against the stand-in cloud. */
@RunWith(RobolectricTestRunner.class)
public class InstallationsJobsTest {
    private StandInServer server;
    private PreferenceHelper prefs;

    @Before
    public void signedInWithAnInstallation() throws Exception {
        standin.AndroidKeyStoreProvider.install();
        server = StandInServer.start(0, null);
        server.standIn.addAccount("eva@example.com", "secret-1");
        server.standIn.load("{\"installations\": [{\"info\": {\"id\": \"h1\", \"name\": \"Home\", \"username\": \"gw\","
                + " \"password\": \"cGFzcw==\"}, \"users\": [{\"email\": \"eva@example.com\", \"role\": \"ADMIN\"}]}]}");
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        PreferenceModule module = new PreferenceModule();
        prefs = module.providePreferenceHelper(module.providePreferences(app), module.provideEncryptedPreferences(app));
        prefs.setAccessToken(signIn("eva@example.com", "secret-1"));
    }

    @After
    public void stop() throws IOException {
        server.stop();
    }

    @Test
    public void theAccountsInstallationsAreListedAndStored() throws InterruptedException {
        UserInstallationsApi repository = new UserInstallationsApi(prefs);
        ApiInjector.injectSnsApi(repository, NetworkModule.INSTANCE.provideSnsApi(NetworkModule.INSTANCE.provideAuthClient(prefs)));
        InstallationsPresenter<InstallationListView, InstallationListingApi> presenter = new InstallationsPresenter<>(repository);
        ListView view = new ListView();
        presenter.attachView(view);

        presenter.setInstallationLoaded(true);
        for (int i = 0; i < 200 && view.shown == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, view.shown.size());
        assertEquals("h1", view.shown.get(0).getId());
        assertEquals("Home", new InstallationRepository(Realm.getDefaultInstance()).getInstallations().get(0).getName());
    }

    @Test
    public void anInvitationToAMalformedEmailIsRefused() {
        LinkUserPresenter<InstallationUserView, app.installation.InstallationUserApi> presenter =
                new LinkUserPresenter<>(new app.installation.InstallationUserRepository(prefs));
        UserView view = new UserView();
        presenter.attachView(view);

        presenter.showSecurityEdit("h1", "eva.example.com", "ADMIN", null);

        assertTrue(view.refused);
    }

    private static String signIn(String email, String password) throws IOException {
        String grant = "{\"grant_type\": \"password\", \"username\": \"" + email + "\", \"password\": \"" + password + "\"}";
        Request request = new Request.Builder().url(LocalHosts.INSTANCE.baseUrl("auth", "https://auth.cloud-service.example") + "oauth/v2/token")
                .post(RequestBody.create(MediaType.get("application/json"), grant)).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().get("access_token").getAsString();
    }

    private static class ListView extends Quiet implements InstallationListView {
        ArrayList<Installation> shown;

        @Override
        public void showInstallations(ArrayList<Installation> installations) {
            shown = installations;
        }
    }

    private static class UserView extends Quiet implements InstallationUserView {
        boolean refused;

        @Override
        public void showInstallationUser(InstallationUser installationUser) {
        }

        @Override
        public void hideInstallationUser() {
            refused = true;
        }
    }

    /** A screen that shows nothing but what the test reads. */
    private static class Quiet {
        public void showProgress() {
        }

        public void hideProgress() {
        }

        public void hideLoading() {
        }

        public void showEmptyState() {
        }

        public void showError(ApiErrorResponse response, Integer titleStringId, Integer detailStringId,
                              OnErrorNavigation onErrorNavigation, ErrorDialogListener dialogListener) {
        }

        public void clearErrors() {
        }

        public void onSessionExpired() {
        }

        public void showMessage(String title, String message) {
        }
    }
}
