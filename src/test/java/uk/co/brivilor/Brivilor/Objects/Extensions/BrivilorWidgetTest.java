/*
 * Checks the home-screen widget. Each of its four buttons must bring the app up on its own
 * section, and a widget start inside the running app must act on each reply once. startFrom clicks
 * a widget button, takes the activity start it caused from the shadow application, and closes
 * every open screen as the launcher's CLEAR_TOP would. It then launches the taken intent through
 * AppDriver. An EventBus subscriber counts widget activation events, and settle gives late replies
 * time to arrive before exact counts are checked.
 */
package uk.co.brivilor.Brivilor.Objects.Extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;
import uk.co.brivilor.Brivilor.View.ViewControllers.Home2VC;
import uk.co.brivilor.Brivilor.View.ViewControllers.NewForYouVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVCTest;
import uk.co.brivilor.Brivilor.View.ViewControllers.WebviewVC;

/** Each widget button starts the app on its section, and a start in the running app sets up nothing twice. */
@RunWith(RobolectricTestRunner.class)
public class BrivilorWidgetTest {

    private AppDriver driver;
    /**
     * Filled by onEvent only while this test object is registered on the bus, which happens in the
     * first test.
     */
    private final List<NotificationCentre.Name> activations = new ArrayList<>();

    @Subscribe
    public void onEvent(NotificationEvent event) {
        // Only events whose name ends in ActivationFromWidget are counted, so other notifications
        // on the bus leave the count alone.
        if (event.neName.name().endsWith("ActivationFromWidget")) activations.add(event.neName);
    }

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /** Taps the widget's button and starts what it asks for; returns the newest activity. */
    private Activity startFrom(View widget, int button) {
        // The click fires the button's pending intent, and the shadow application records the
        // activity start, which is taken here instead of being run.
        widget.findViewById(button).performClick();
        Intent started = shadowOf(driver.app).getNextStartedActivity();
        // The launcher's CLEAR_TOP start ends the screens already open.
        for (ActivityController<? extends Activity> open : driver.activities) open.pause().stop().destroy();
        // Emptied so that after the launch the driver tracks only the new screen.
        driver.activities.clear();
        // Under Robolectric the tabs take over a second to come up; holding the bus's lock
        // keeps the activation LaunchScreenVC posts a second after its start until they
        // exist, as they do on a device.
        synchronized (EventBus.getDefault()) {
            return driver.launch(started);
        }
    }

    private View widget() {
        // Builds a widget from the provider class with the widget layout, then returns the view
        // shown for its id.
        int id = shadowOf(AppWidgetManager.getInstance(driver.app)).createWidget(BrivilorWidget.class, R.layout.brivilor_widget);
        return shadowOf(AppWidgetManager.getInstance(driver.app)).getViewFor(id);
    }

    @Test
    public void eachButtonOpensItsSection() throws Exception {
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        View widget = widget();
        // Registered after the widget is built, so only activations caused by the clicks below are
        // counted.
        EventBus.getDefault().register(this);
        // Paired by index: New opens NewForYouVC, Contact opens WebviewVC, Search opens the search
        // controller and Home opens Home2VC.
        int[] buttons = {R.id.NewButton, R.id.ContactButton, R.id.SearchButton, R.id.HomeButton};
        Class<?>[] sections = {NewForYouVC.class, WebviewVC.class, BrivilorSearchController.class, Home2VC.class};
        for (int i = 0; i < buttons.length; i++) {
            Activity tabs = startFrom(widget, buttons[i]);
            Class<?> section = sections[i];
            // Waits until the active fragment is the expected class and resumed; the class's
            // simple name is the failure message.
            assertTrue(section.getSimpleName(), AppDriver.waitFor(() -> {
                Fragment current = ActiveFragmentManager.getCurrentActiveFragment();
                return section.isInstance(current) && current.isResumed();
            }));
            // The Contact button must also load the contact page into the web view.
            if (section == WebviewVC.class) {
                WebView page = tabs.findViewById(R.id.webview_WebviewVC);
                assertEquals("https://www.learning-resources.example/contact-us", shadowOf(page).getLastLoadedUrl());
            }
        }
        settle();
        // Four buttons, so four activations; a fifth would mean some start posted twice.
        assertEquals(4, activations.size()); // each start posts its activation once
    }

    /** Lets replies still on their way come in (a second parser's would come right after the first's). */
    private static void settle() throws InterruptedException {
        // Fifty rounds of running the main looper, each followed by a 20 ms sleep, give background
        // replies about a second to arrive.
        for (int i = 0; i < 50; i++) {
            AppDriver.idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aWidgetStartInTheRunningAppActsOnEachReplyOnce() throws Exception {
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        // Launching first means the widget start lands in an app that is already running, where
        // duplicate set-up would show as doubled handling.
        driver.launch(null);
        startFrom(widget(), R.id.SearchButton);
        View search = ResourceVCTest.screen(BrivilorSearchController.class);
        EditText field = search.findViewById(R.id.editText_ResourcesSearch);
        RecyclerView results = search.findViewById(R.id.recyclerView_searchControllerVC);
        // The search field is used as the sign that the screen is ready for input.
        assertTrue(AppDriver.waitFor(field::isEnabled));
        field.setText("wordsearch");
        // Sends the keyboard's search action, as pressing search on the keyboard does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // First waits for at least two rows. After settle the count must be exactly 2, so a reply
        // handled twice would show as extra rows.
        assertTrue(AppDriver.waitFor(() -> field.isEnabled() && results.getAdapter() != null && results.getAdapter().getItemCount() >= 2));
        settle();
        assertEquals(2, results.getAdapter().getItemCount());

        for (int i = 0; i < 2; i++) {
            View row = AppDriver.row(results, i).itemView;
            // Opens only the row showing the wordsearch title, whichever of the two positions it
            // is in.
            if (AppDriver.visibleTexts(row).contains("Times Tables Wordsearch")) row.findViewById(R.id.cardView_Resources).performClick();
        }
        RecyclerView versions = ResourceVCTest.screen(ResourceVC.class).findViewById(R.id.recyclerView_DownloadTypes);
        // The resource screen lists three download versions for this resource.
        assertTrue(AppDriver.waitFor(() -> versions.getAdapter() != null && versions.getAdapter().getItemCount() == 3));
        // Tapping the first version starts a download through the system DownloadManager.
        AppDriver.row(versions, 0).itemView.findViewById(R.id.altcard_CV).performClick();
        DownloadManager dm = (DownloadManager) driver.app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The same pattern as the search: wait for a request, let late work finish, then require
        // exactly one request, so a doubled handler would show as two.
        assertTrue(AppDriver.waitFor(() -> shadowOf(dm).getRequestCount() > 0));
        settle();
        assertEquals(1, shadowOf(dm).getRequestCount());
    }
}
