package com.selranex.walia.ui.comunication.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selranex.walia.R;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.data.network.WaliaApiValues;
import com.selranex.walia.data.network.auth.SignIn;
import com.selranex.walia.data.preferences.PreferenceHelper;
import com.selranex.walia.ui.base.view.BaseActivity;
import com.selranex.walia.ui.login.view.LoginActivity;
import com.selranex.walia.ui.splash.view.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.di.NetworkModule;
import dagger.hilt.android.EntryPointAccessors;
import standin.StandInServer;

/** The terms screen the cloud's 445 opens: accepting restarts the app, logging out goes to sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class TermsAndConsActivityTest {
    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        standin.AndroidKeyStoreProvider.install();
        server = StandInServer.start(0, StandInServer.SEED);
        PreferenceHelper prefs = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), BaseActivity.PreferenceProvider.class)
                .getPreferenceHelper();
        prefs.setAccessToken(NetworkModule.INSTANCE.provideAuthApi(NetworkModule.INSTANCE.provideHeaderClient(prefs))
                .signIn(new SignIn("ana@example.com", "Walia-2024", WaliaApiValues.clientId, WaliaApiValues.clientSecretId, "password"))
                .blockingGet().getAccessToken());
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    @Test
    public void acceptingTheTermsRestartsTheApp() throws Exception {
        TermsAndConsActivity activity = Robolectric.buildActivity(TermsAndConsActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.accept_button).isEnabled());

        activity.findViewById(R.id.terms_and_cons_checkbox).performClick();
        activity.findViewById(R.id.accept_button).performClick();

        assertEquals(SplashActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void loggingOutOpensSignIn() throws Exception {
        TermsAndConsActivity activity = Robolectric.buildActivity(TermsAndConsActivity.class).setup().get();

        activity.findViewById(R.id.logout_button).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** Lets the request run and its answer reach the main thread. */
    private static Intent nextStarted(TermsAndConsActivity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no screen was started");
    }
}
