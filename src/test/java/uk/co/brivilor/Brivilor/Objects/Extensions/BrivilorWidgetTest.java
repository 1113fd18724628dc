package uk.co.brivilor.Brivilor.Objects.Extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;
import uk.co.brivilor.Brivilor.View.ViewControllers.Home2VC;
import uk.co.brivilor.Brivilor.View.ViewControllers.NewForYouVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.WebviewVC;

/** Job 21: each widget button starts the app on its section. */
@RunWith(RobolectricTestRunner.class)
public class BrivilorWidgetTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void eachButtonOpensItsSection() {
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        int id = shadowOf(AppWidgetManager.getInstance(driver.app)).createWidget(BrivilorWidget.class, R.layout.brivilor_widget);
        View widget = shadowOf(AppWidgetManager.getInstance(driver.app)).getViewFor(id);
        int[] buttons = {R.id.NewButton, R.id.ContactButton, R.id.SearchButton, R.id.HomeButton};
        Class<?>[] sections = {NewForYouVC.class, WebviewVC.class, BrivilorSearchController.class, Home2VC.class};
        for (int i = 0; i < buttons.length; i++) {
            widget.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(driver.app).getNextStartedActivity();
            // The launcher's CLEAR_TOP start ends the screens already open.
            for (ActivityController<? extends Activity> open : driver.activities) open.pause().stop().destroy();
            driver.activities.clear();
            Activity tabs;
            // Under Robolectric the tabs take over a second to come up; holding the bus's lock
            // keeps the activation LaunchScreenVC posts a second after its start until they
            // exist, as they do on a device.
            synchronized (EventBus.getDefault()) {
                tabs = driver.launch(started);
            }
            Class<?> section = sections[i];
            assertTrue(section.getSimpleName(), AppDriver.waitFor(() -> {
                Fragment current = ActiveFragmentManager.getCurrentActiveFragment();
                return section.isInstance(current) && current.isResumed();
            }));
            if (section == WebviewVC.class) {
                WebView page = tabs.findViewById(R.id.webview_WebviewVC);
                assertEquals("https://www.learning-resources.example/contact-us", shadowOf(page).getLastLoadedUrl());
            }
        }
    }
}
