package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;
import com.selranex.walia.data.preferences.AppPreferenceHelper;
import com.selranex.walia.ui.base.view.ErrorDialogListener;
import com.selranex.walia.ui.splash.view.SplashView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.settings.AppSettings;
import data.settings.PreferenceStoreFactory;
import io.realm.Realm;

/** The start: the version code and push token are stored, and the next screen follows the sign-in state. */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {
    private AppPreferenceHelper prefs;
    private SplashPresenter<SplashView, AppSettings> presenter;
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        prefs = new AppPreferenceHelper(app.getSharedPreferences("walia_pref", 0), app.getSharedPreferences("walia_encrypted_pref", 0));
        presenter = new SplashPresenter<>(PreferenceStoreFactory.create(prefs));
        presenter.attachView(view);
    }

    @Test
    public void startingStoresTheVersionAndPushTokenThenOpensTheNextScreen() {
        presenter.saveFirebaseToken("push-1");
        presenter.onStart(7);

        assertTrue(view.nextScreenOpened);
        assertEquals(7, prefs.getAppVersionCode());
        assertEquals("push-1", prefs.getFirebaseToken());
    }

    @Test
    public void onlyASignedInUserCountsAsSignedIn() {
        assertFalse(presenter.isLoggedIn());
        prefs.setCurrentUserLoggedIn(true);
        assertTrue(presenter.isLoggedIn());
    }

    private static class RecordingView implements SplashView {
        boolean nextScreenOpened;

        @Override public void showLoading() { }
        @Override public void openNextScreen() { nextScreenOpened = true; }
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
