/*
 * Checks where the launch activity routes. With no stored user, launch returns LoginVC. After
 * signIn has stored a user, it returns DefaultTabVC with the Home fragment active and the home
 * item selected in the bottom navigation.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;

/** The start routes to login without a saved user, to the tabs with Home with one. */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreenVCTest {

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
    public void withoutSavedUserOpensLogin() {
        assertEquals(LoginVC.class, driver.launch(null).getClass());
    }

    @Test
    public void withSavedUserOpensTabsOnHome() {
        // signIn stores a user with this id before launch, so the start-up check finds one and
        // skips the login screen.
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        Activity tabs = driver.launch(null);
        assertEquals(DefaultTabVC.class, tabs.getClass());
        // The Home fragment is attached after the activity has started, so it is polled for.
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof Home2VC));
        assertEquals(R.id.navigation_home, ((DefaultTabVC) tabs).bottomNavigationView.getSelectedItemId());
    }
}
