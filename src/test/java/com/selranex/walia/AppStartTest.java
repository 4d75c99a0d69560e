package com.selranex.walia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.data.preferences.PreferenceHelper;
import com.selranex.walia.ui.base.view.BaseActivity;
import com.selranex.walia.ui.comunication.view.CommunicationActivity;
import com.selranex.walia.ui.login.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.connection.ConnectionPresenter;
import app.installation3.SessionRepository;
import dagger.hilt.android.EntryPointAccessors;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import standin.AndroidKeyStoreProvider;

/** The app starts with its component: screens get their presenters, and the presenters their session, from it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final MockWebServer sns = new MockWebServer();

    @Before
    public void startDevice() throws Exception {
        AndroidKeyStoreProvider.install();
        sns.start();
        System.setProperty("walia.local.sns", String.valueOf(sns.getPort()));
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopDevice() throws Exception {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        System.clearProperty("walia.local.sns");
        sns.shutdown();
    }

    @Test
    public void anUnsupportedAppVersionOpensTheUpdateScreen() {
        sns.enqueue(new MockResponse().setResponseCode(442).setBody("{}"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertTrue(login.getCheckVersionPresenter() instanceof ConnectionPresenter);

        login.getCheckVersionPresenter().checkAppVersion();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CommunicationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void theAppVersionIsCheckedOncePerDay() {
        sns.enqueue(new MockResponse().setBody("{}"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();

        login.getCheckVersionPresenter().checkAppVersion();
        login.getCheckVersionPresenter().checkAppVersion();

        assertEquals(1, sns.getRequestCount());
    }

    @Test
    public void clearingTheSessionLogsOutAndForgetsTheInstallation() {
        PreferenceHelper preferences = EntryPointAccessors.fromApplication(
                RuntimeEnvironment.getApplication(), BaseActivity.PreferenceProvider.class).getPreferenceHelper();
        SessionRepository session = new SessionRepository(preferences);
        session.setLoggedIn(true);
        session.setCurrentInstallationId("5f1c2a7e");
        session.setConnectionMode(AppConnectionMode.LAN);
        assertTrue(new SessionRepository(preferences).isLoggedIn());

        session.clearSession();

        assertFalse(session.isLoggedIn());
        assertEquals("", session.getCurrentInstallationId());
        assertEquals(AppConnectionMode.WAN, session.getConnectionMode());
    }
}
