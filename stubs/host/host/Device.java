// Stands in for the phone's screen and fingers: starts the launcher activity that the manifest names, follows each
// activity it starts, and does the steps (walia.steps, one a line):
//   type:<view id>=<text>   set the text of an EditText
//   click:<view id|text>    click the view with that id name, or the first shown view with that text (scrolled in
//                           as a finger would; one of no size or off the window is refused; a field is tapped)
//   swipe:<text>            swipe open the row that holds that text (a swipe row: its hidden actions show)
//   back                    press back
//   wait:<ms>               let the app run that long
//   ble                     press the Wi-Fi device's Bluetooth pairing button (it advertises to a scan)
//   wifi:<ssid>             the phone joins this Wi-Fi network (as in its settings); Wi-Fi requests then get it;
//                           a home network has the Internet, a set-up access point (its name has "install") not
//   wifi:                   the phone leaves its Wi-Fi network
//   allow                   the user allows the permissions the app asked for last
// After the start and after each step it prints the activity, its fragments and the texts shown (dialogs included)
// and writes a PNG of the window to target/screens/<n>.png.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = standin.PlayLocationSettings.class,
        instrumentedPackages = "com.google.android.gms.location")
public class Device {
    private final Deque<Activity> activities = new ArrayDeque<>();
    private int shot;

    @Test
    public void run() throws Exception {
        standin.AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        standin.BleDevice.install(app);
        // A phone creates the providers that the manifest names as the app's process starts; Robolectric only when
        // one is asked for.
        for (android.content.pm.ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher);
        settle(1500);
        show("start");
        for (String step : System.getProperty("walia.steps", "").split("\n")) {
            if (step.isEmpty()) continue;
            act(step);
            settle(step.startsWith("wait:") ? Long.parseLong(step.substring(5)) : 1500);
            show(step);
        }
    }

    private void act(String step) {
        Activity activity = activities.peek();
        if (step.equals("back")) {
            // onBackPressed is called straight on the top activity, so a dialog shown over it
            // never gets the press first, unlike Android, where the back key goes to the dialog's
            // window.
            activity.onBackPressed();
        } else if (step.startsWith("type:")) {
            String[] idAndText = step.substring(5).split("=", 2);
            EditText edit = (EditText) find(root(), idAndText[0]);
            if (edit == null) throw new AssertionError("no field " + idAndText[0]);
            edit.setText(idAndText[1]);
        } else if (step.startsWith("click:")) {
            View view = find(root(), step.substring(6));
            if (view == null) throw new AssertionError("nothing shown to click: " + step.substring(6));
            // A finger reaches only what shows: a scrolling parent brings the view in, one of no size or off the
            // window is refused.
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            if (!view.getGlobalVisibleRect(new android.graphics.Rect())) throw new AssertionError("no size or off the screen: " + step.substring(6));
            View touched = view;
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            // Text with nothing clickable around it (a row that selects on touch) and a field get a finger's tap.
            if (view.isClickable() && !(view instanceof EditText)) view.performClick(); else tap(touched);
        } else if (step.startsWith("swipe:")) {
            swipe(step.substring(6));
        } else if (step.equals("ble")) {
            standin.BleDevice.advertise();
        } else if (step.startsWith("wifi:")) {
            joinWifi(step.substring(5));
        } else if (step.equals("allow")) {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked == null) throw new AssertionError("no permission was asked for");
            // The system's permission dialog covers the activity while it is shown.
            controllers.get(activity).pause();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // PERMISSION_GRANTED is 0 for each.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            controllers.get(activity).resume();
        } else if (!step.startsWith("wait:")) {
            throw new AssertionError("unknown step " + step);
        }
    }

    /**
     * A finger's swipe on the row that holds this text opens the row's swipe layout, if the row lets it swipe; on a
     * number picker it drags the wheel up by one row, slowly, so that the next value comes to the middle.
     */
    private void swipe(String text) {
        View view = find(root(), text);
        if (view == null || !view.getGlobalVisibleRect(new android.graphics.Rect())) throw new AssertionError("no row shown with " + text);
        if (view instanceof android.widget.NumberPicker) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The first move only passes the touch slop; the three after it carry the wheel one row (a third of it).
            float x = at[0] + view.getWidth() / 2f, center = at[1] + view.getHeight() / 2f, row = view.getHeight() / 3f;
            float start = center - 1 - android.view.ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            float[] ys = {center, start, start - row / 3, start - row * 2 / 3, start - row, start - row};
            long now = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i < ys.length; i++) {
                int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == ys.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                touch(view, now, now + i * 400L, action, x, ys[i]);
            }
            return;
        }
        while (!(view instanceof com.daimajia.swipe.SwipeLayout) && view.getParent() instanceof View) view = (View) view.getParent();
        if (!(view instanceof com.daimajia.swipe.SwipeLayout) || !((com.daimajia.swipe.SwipeLayout) view).isSwipeEnabled()) {
            throw new AssertionError("the row with " + text + " doesn't swipe");
        }
        ((com.daimajia.swipe.SwipeLayout) view).open(false);
    }

    private void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) touch(view, now, now, action, x, y);
    }

    /** A finger's touch event at this point of the window, as the window hands it on. */
    private static void touch(View view, long down, long at, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, at, action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    private static final java.util.Set<android.net.ConnectivityManager.NetworkCallback> answered = new java.util.HashSet<>();
    private static android.net.Network wifiNetwork;

    /**
     * The phone joins this Wi-Fi network: the Wi-Fi manager reports it, the network-state broadcast goes out, and
     * from now on every network callback gets it as available (as the system answers a Wi-Fi request while on Wi-Fi).
     */
    public static void joinWifi(String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (ssid.isEmpty()) {
            // No network named: the phone leaves its Wi-Fi, the state broadcast says so and each network callback loses it.
            shadowOf(wifi).setConnectionInfo(org.robolectric.shadows.ShadowWifiInfo.newInstance());
            app.sendBroadcast(new Intent(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO,
                    org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                            android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.DISCONNECTED)));
            // onLost goes to every registered callback, including ones never told of the network,
            // whereas Android reports the loss only to callbacks that had it.
            if (wifiNetwork != null) for (android.net.ConnectivityManager.NetworkCallback callback : new java.util.ArrayList<>(shadowOf(cm).getNetworkCallbacks())) callback.onLost(wifiNetwork);
            wifiNetwork = null;
            return;
        }
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setConnectionInfo(info);
        android.net.NetworkInfo state = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        if (wifiNetwork == null) wifiNetwork = org.robolectric.shadows.ShadowNetwork.newInstance(100);
        android.net.NetworkCapabilities wifiTransport = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifiTransport).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        // A home network reaches the Internet; a set-up access point (install_..., ..._install) reaches only its device.
        if (!ssid.contains("install")) shadowOf(wifiTransport).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(wifiNetwork, wifiTransport);
        answered.clear();
        app.sendBroadcast(new Intent(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO, state));
        answerNetworkRequests();
    }

    /** Once the phone is on Wi-Fi, each network callback not yet told is told that the Wi-Fi network is available. */
    public static void answerNetworkRequests() {
        if (wifiNetwork == null) return;
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        for (android.net.ConnectivityManager.NetworkCallback callback : new java.util.ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            // Every registered callback is told, whatever its NetworkRequest asked for, so even a
            // request needing the Internet gets a set-up access point; Android calls only the
            // callbacks whose request the network satisfies.
            if (answered.add(callback)) callback.onAvailable(wifiNetwork);
        }
    }

    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Only the new activity is driven through its lifecycle; the one below stays resumed,
        // unlike Android, which pauses and stops an activity that another covers.
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        activities.push(controller.get());
    }

    /** Lets the app's threads and the main looper run for about this long, opening the activities it starts. */
    private void settle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            answerNetworkRequests();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only intents that name a component are opened, at most one per 50 ms step; an
            // implicit intent is dropped here, where Android would resolve it to a matching app.
            if (started != null && started.getComponent() != null) open(started);
            while (activities.size() > 1 && activities.peek().isFinishing()) activities.pop();
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return activities.peek().getWindow().getDecorView();
    }

    private View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // A view of no size (an empty twin of the one shown) is passed over for the next that matches.
        boolean sized = view.getWidth() > 0 && view.getHeight() > 0;
        if (sized && view.getId() > 0 && key.equals(name(view))) return view;
        if (sized && view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(String step) throws Exception {
        Activity activity = activities.peek();
        StringBuilder out = new StringBuilder("== " + step + "\nscreen: " + activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), out);
        out.append('\n');
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        View decor = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + (shot++) + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println(out + "picture: " + png);
    }

    private static void fragments(List<Fragment> list, StringBuilder out) {
        for (Fragment fragment : list) {
            if (!fragment.isVisible()) continue;
            out.append(' ').append(fragment.getClass().getSimpleName());
            fragments(fragment.getChildFragmentManager().getFragments(), out);
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || view instanceof EditText)) {
            out.append("  ").append(view instanceof EditText ? "field " : "").append(view.getId() > 0 ? "[" + name(view) + "] " : "")
                    .append('"').append(((TextView) view).getText()).append("\"\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
