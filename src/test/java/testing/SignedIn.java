package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranex.walia.R;
import com.selranex.walia.data.network.WaliaApiValues;
import com.selranex.walia.data.network.auth.SignIn;
import com.selranex.walia.data.preferences.PreferenceHelper;
import com.selranex.walia.ui.base.view.BaseActivity;
import com.selranex.walia.ui.main.MainActivity;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.di.NetworkModule;
import app.dialog.AppDialogs;
import dagger.hilt.android.EntryPointAccessors;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandInServer;

/**
 * The set-up that the screen tests share (run them with {@code @Config(application = WaliaApp.class)}): the stand-in
 * servers, the device's key store, the app's background and main schedulers run in place, and an account signed in
 * through the app's own preferences. {@link #openHome()} then chooses the seeded installation as a user does.
 * As a {@code @Rule} field ({@code @Rule public final SignedIn session = new SignedIn();}) it stops after each test.
 */
public final class SignedIn implements TestRule {
    public static final String HOME = "5f1c2a7e";
    public final StandInServer server;
    public final PreferenceHelper prefs;
    private final String email;
    private org.robolectric.android.controller.ActivityController<MainActivity> home;

    /** The seed's account ana@example.com, signed in. */
    public SignedIn() {
        this(StandInServer.SEED, "ana@example.com", "Walia-2024");
    }

    /** A server with the given seed (null for none); signs in when an e-mail is given. */
    public SignedIn(String seed, String email, String password) {
        this.email = email;
        AppDialogs.INSTANCE.setErrorDialog(null); // the app keeps its error dialog across screens; not across tests
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            standin.AndroidKeyStoreProvider.install();
            server = StandInServer.start(0, seed);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = home.get();
        idle();
        click(activity, "Home");
        return activity;
    }

    /** Opens the main screen on the seeded installation, then this tab. */
    public MainActivity openHome(String tab) {
        MainActivity activity = openHome();
        click(activity, tab);
        return activity;
    }

    /** What the gateway answers (or, with a body, keeps) at this path, as another phone on the home network sees it. */
    public JsonObject gateway(String method, String path, String body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + "api/v1/" + path)
                .header("Authorization", okhttp3.Credentials.basic("gateway", "gw-secret-2024"));
        request.method(method, body == null ? null : RequestBody.create(MediaType.parse("application/json"), body));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The seeded installation as the stand-in cloud and gateway hold it. */
    public JsonObject home() {
        return server.standIn.installation(HOME);
    }

    /** The signed-in account as the stand-in cloud holds it. */
    public JsonObject account() {
        return server.standIn.account("email", email);
    }

    /** The cloud forgets the app's access token; the app holds a refresh token it still knows. */
    public void expireToken() {
        server.standIn.state.getAsJsonObject("refreshTokens").addProperty("refresh-1", account().get("id").getAsString());
        prefs.setRefreshToken("refresh-1");
        server.standIn.state.getAsJsonObject("tokens").remove(prefs.getAccessToken().substring("Bearer ".length()));
    }

    /** The push tokens the cloud holds for the signed-in account. */
    public List<String> pushTokens() {
        List<String> tokens = new ArrayList<>();
        for (JsonElement t : account().getAsJsonArray("pushTokens")) tokens.add(t.getAsJsonObject().get("deviceToken").getAsString());
        return tokens;
    }

    /** Clicks the view that shows this text (or its first clickable parent), then lets the main looper run. */
    public static void click(Activity activity, String text) {
        click(clickable(find(activity, text), text));
    }

    /** Clicks the view with this id, then lets the main looper run. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Clicks what shows this text, in the dialog over the screen if that shows it, else on the screen. */
    public static void tap(Activity activity, String text) {
        View view = inDialog(text);
        click(clickable(view != null ? view : find(activity, text), text));
    }

    /** Clicks this text in the dialog on top. */
    public static void clickInDialog(String text) {
        click(clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text), text));
    }

    private static View clickable(View view, String text) {
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    /** Puts this text in the field with this id, then lets the main looper run. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    /** The view that shows this text in the dialog shown on top, or null. */
    public static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
    }

    public static void dismissDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    /** The view with this id in the row or tile (the closest parent holding one) of the view that shows this text. */
    public static View near(Activity activity, String text, int id) {
        View view = find(activity, text);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view.findViewById(id);
    }

    /** The list row that shows this text. */
    public static View row(Activity activity, String text) {
        View row = find(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The screen shown in the current tab of the main screen. */
    public static Fragment shownInTab(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentById(R.id.menu_fragment_container);
    }

    public static void back(Activity activity) {
        activity.onBackPressed();
        idle();
    }

    /** The shown view on this screen whose text is this one, or null. */
    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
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

    /** Lets the main looper run what falls due in this many milliseconds. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Closes the main screen opened by {@link #openHome()}, so that no timer of its screens runs into the next test. */
    public void stop() throws Exception {
        if (home != null) home.pause().stop().destroy();
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    test.evaluate();
                } finally {
                    stop();
                }
            }
        };
    }
}
