package user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selranex.walia.data.model.UserInfo;
import com.selranex.walia.data.network.AuthApi;
import com.selranex.walia.data.network.WaliaApiValues;
import com.selranex.walia.data.network.auth.SignIn;
import com.selranex.walia.data.preferences.AppPreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.di.NetworkModule;
import app.installation3.ApiInjector;
import io.realm.Realm;
import standin.StandInServer;

/** The terms screen's consents reach the cloud. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoRepositoryImplTest {
    private StandInServer server;
    private UserInfoRepositoryImpl repository;

    @Before
    public void signIn() throws IOException {
        server = StandInServer.start(0, StandInServer.SEED);
        Context app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        AppPreferenceHelper prefs = new AppPreferenceHelper(app.getSharedPreferences("walia_pref", 0), app.getSharedPreferences("walia_encrypted_pref", 0));
        AuthApi authApi = NetworkModule.INSTANCE.provideAuthApi(NetworkModule.INSTANCE.provideHeaderClient(prefs));
        prefs.setAccessToken(authApi.signIn(new SignIn("ana@example.com", "Walia-2024", WaliaApiValues.clientId, WaliaApiValues.clientSecretId, "password"))
                .blockingGet().getAccessToken());
        repository = UserInfoRepositoryFactory.create(prefs);
        ApiInjector.injectSnsApi(repository, NetworkModule.INSTANCE.provideSnsApi(NetworkModule.INSTANCE.provideAuthClient(prefs)));
    }

    @After
    public void stop() throws IOException {
        server.stop();
    }

    @Test
    public void acceptingTheTermsWithCommunicationsStoresBothConsents() {
        UserInfo info = repository.loadUserInfo(true).blockingGet();

        assertTrue(info.getTermsPrivacyAccepted());
        assertTrue(info.getCommercialAccepted());
        assertTrue(repository.getUserInfo().blockingGet().getCommercialAccepted());
    }

    @Test
    public void acceptingWithoutCommunicationsLeavesThemOff() {
        assertFalse(repository.loadUserInfo(false).blockingGet().getCommercialAccepted());
    }
}
