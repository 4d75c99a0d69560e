package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selranex.walia.data.network.WaliaApiValues;
import com.selranex.walia.data.network.auth.SignIn;
import com.selranex.walia.data.preferences.PreferenceHelper;
import com.selranex.walia.ui.base.view.BaseActivity;
import com.selranex.walia.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.di.NetworkModule;
import app.dialog.AppDialogs;
import dagger.hilt.android.EntryPointAccessors;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.StandInServer;

/**
 * The set-up that the screen tests share (run them with {@code @Config(application = WaliaApp.class)}): the stand-in
 * servers, the device's key store, the app's background and main schedulers run in place, and an account signed in
 * through the app's own preferences. {@link #openHome()} then chooses the seeded installation as a user does.
 */
public final class SignedIn {
    public static final String HOME = "5f1c2a7e";
    public final StandInServer server;
    public final PreferenceHelper prefs;

    /** The seed's account ana@example.com, signed in. */
    public SignedIn() throws Exception {
        this(StandInServer.SEED, "ana@example.com", "Walia-2024");
    }

    /** A server with the given seed (null for none); signs in when an e-mail is given. */
    public SignedIn(String seed, String email, String password) throws Exception {
        AppDialogs.INSTANCE.setErrorDialog(null); // the app keeps its error dialog across screens; not across tests
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        standin.AndroidKeyStoreProvider.install();
        server = StandInServer.start(0, seed);
        prefs = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), BaseActivity.PreferenceProvider.class)
                .getPreferenceHelper();
        if (email != null) {
            prefs.setAccessToken(NetworkModule.INSTANCE.provideAuthApi(NetworkModule.INSTANCE.provideHeaderClient(prefs))
                    .signIn(new SignIn(email, password, WaliaApiValues.clientId, WaliaApiValues.clientSecretId, "password"))
                    .blockingGet().getAccessToken());
            prefs.setCurrentUserLoggedIn(true);
        }
    }

    /** Opens the main screen and chooses the seeded installation "Home" on the installations tab. */
    public MainActivity openHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(activity, "Home");
        return activity;
    }

    /** Clicks the view that shows this text (or its first clickable parent), then lets the main looper run. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The shown view whose text is this one, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void stop() throws Exception {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
