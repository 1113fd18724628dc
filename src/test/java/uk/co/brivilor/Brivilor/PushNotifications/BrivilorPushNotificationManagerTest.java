/*
 * Checks that a push message posts a notification and that tapping it opens the right screen.
 * receiveAndTap delivers a data map straight to the messaging service, reads back the notification
 * with id 1, and runs NotificationHandler with the intent the notification would send. It then
 * polls until the expected fragment is active. The last part closes every screen and starts the
 * app with push data as launch extras, which must open the recommended resources list.
 */
package uk.co.brivilor.Brivilor.PushNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;
import uk.co.brivilor.Brivilor.View.ViewControllers.RecommendedResources;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.WebviewVC;

/** A push posts a notification whose tap opens a resource, a search or a URL; a launch carrying the push data opens the recommended list. */
@RunWith(RobolectricTestRunner.class)
public class BrivilorPushNotificationManagerTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /**
     * Builds the two data keys the service reads: the action name and its parameter, such as a
     * resource ID, search words or a URL.
     */
    private static Map<String, String> data(String functionType, String parameters) {
        Map<String, String> data = new HashMap<>();
        data.put("function_Type", functionType);
        data.put("data_Parameters", parameters);
        return data;
    }

    /** Delivers the message, checks the notification, and taps it. */
    private void receiveAndTap(BrivilorPushNotificationManager service, Map<String, String> data, Class<?> opens) {
        // The title passed here is the one the posted notification's content title is checked
        // against.
        service.onMessageReceived(new RemoteMessage(data, "Brivilor", "Something new"));
        NotificationManager manager = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up under id 1, the id each push in this test is expected to be posted under.
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("Brivilor", shadowOf(shown).getContentTitle());
        // The saved intent is what tapping the notification would send.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        // NotificationHandler is built as an intent service and handleIntent runs it on the test
        // thread, so the tap is handled without a worker thread.
        Robolectric.buildIntentService(NotificationHandler.class, tapped).create().handleIntent();
        assertTrue(opens.getSimpleName(), AppDriver.waitFor(() -> opens.isInstance(ActiveFragmentManager.getCurrentActiveFragment())));
    }

    @Test
    public void notificationTapsAndPushLaunchOpenTheirTargets() {
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        Activity tabs = driver.launch(null);
        // The service is created but never started, and messages are handed to onMessageReceived
        // directly.
        BrivilorPushNotificationManager service = Robolectric.buildService(BrivilorPushNotificationManager.class).create().get();

        receiveAndTap(service, data("Resource", "1201"), ResourceVC.class);
        receiveAndTap(service, data("Search", "colouring"), BrivilorSearchController.class);
        // The search push must also fill the search field with its words, not only open the search
        // screen.
        assertTrue(AppDriver.waitFor(() -> "colouring".equals(((EditText) tabs.findViewById(R.id.editText_ResourcesSearch)).getText().toString())));
        receiveAndTap(service, data("OpenURL", "https://www.resources.example/news"), WebviewVC.class);
        // Runs the main looper so the web view receives its load before the URL is read.
        AppDriver.idle();
        assertEquals("https://www.resources.example/news", shadowOf((WebView) tabs.findViewById(R.id.webview_WebviewVC)).getLastLoadedUrl());
        // a second page over the first shows its own address
        receiveAndTap(service, data("OpenURL", "https://www.resources.example/events"), WebviewVC.class);
        AppDriver.idle();
        assertEquals("https://www.resources.example/events", shadowOf((WebView) tabs.findViewById(R.id.webview_WebviewVC)).getLastLoadedUrl());

        // A launch from a notification the system showed carries the data as extras.
        for (ActivityController<? extends Activity> open : driver.activities) open.pause().stop().destroy();
        driver.activities.clear();
        Intent launch = new Intent();
        // "Resources" opens the recommended list, while "Resource" above opens one resource by ID.
        launch.putExtra("function_Type", "Resources");
        // Under Robolectric the tabs take over a second to come up; holding the bus's lock keeps
        // the activation LaunchScreenVC posts a second after its start until they exist.
        synchronized (EventBus.getDefault()) {
            driver.launch(launch);
        }
        // Polls until the launch has opened the recommended resources list.
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof RecommendedResources));
    }
}
