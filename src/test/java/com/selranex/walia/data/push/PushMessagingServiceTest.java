/*
 * Runs PushMessagingService as Robolectric sets it up, with a signed-in session, and checks both
 * of its outputs. onMessageReceived must post a notification whose tap launches SplashActivity.
 * onNewToken must deliver the token to the session's server. The token test starts MainActivity
 * and idles first, so the app is fully started before the token arrives, and idles again so the
 * send finishes before pushTokens is read.
 */
package com.selranex.walia.data.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.selranex.walia.WaliaApp;
import com.selranex.walia.ui.main.MainActivity;
import com.selranex.walia.ui.splash.view.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import testing.SignedIn;

/** Push messages: each becomes a notification that opens the app, and a new token reaches the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WaliaApp.class)
public class PushMessagingServiceTest {
    @Rule
    public final SignedIn session = new SignedIn();
    private PushMessagingService service;

    @Before
    public void start() {
        service = Robolectric.setupService(PushMessagingService.class);
    }

    @Test
    public void aMessageBecomesANotificationThatOpensTheApp() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Smoke alarm");
        data.put("body", "Smoke detected in the kitchen");
        // The message carries only data entries, so the notification's title has to come from the
        // title entry.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) relies on this message's notification being the first one posted in the test.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Smoke alarm", notification.extras.getString(Notification.EXTRA_TITLE));
        // The pending intent is unwrapped to the Intent it saved, showing that a tap opens
        // SplashActivity, not MainActivity directly.
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsSentToTheCloud() {
        Robolectric.buildActivity(MainActivity.class).setup();
        SignedIn.idle();

        service.onNewToken("token-2");
        SignedIn.idle();

        assertTrue(session.pushTokens().contains("token-2"));
    }
}
