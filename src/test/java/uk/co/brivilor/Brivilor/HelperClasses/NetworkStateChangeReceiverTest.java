/*
 * Drives the whole app through AppDriver to check how it reacts when the network goes away and
 * comes back. It signs in, starts the tabs with the network off so the start-up calls fail, then
 * checks the banner and the New For You retry button. After the network returns, it waits until
 * the folders, New For You and cards start-up calls have succeeded and the retry button is hidden.
 * A new AppDriver is built for each test and closed after it.
 */
package uk.co.brivilor.Brivilor.HelperClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.AppStaticVariableManager;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.NewForYouVC;

/** Losing the connection shows the offline states; getting it back retries the failed start-up calls. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateChangeReceiverTest {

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
    public void offlineStartShowsRetryAndReconnectRetriesStartupCalls() {
        // Stores signed-in credentials, so the launch below opens the tabs screen, which is cast
        // to DefaultTabVC further on.
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        driver.setNetwork(false); // the start-up calls fail
        Activity tabs = driver.launch(null);
        driver.setNetwork(false); // the connection is lost with the tabs shown
        View decor = tabs.getWindow().getDecorView();
        // The banner is updated by a broadcast, so the test polls for its text rather than
        // checking at once.
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(decor).contains("No Connection.")));
        assertEquals(View.VISIBLE, decor.findViewById(R.id.no_connection_Rel_Layout).getVisibility());

        ((DefaultTabVC) tabs).bottomNavigationView.setSelectedItemId(R.id.navigation_newForYou);
        AppDriver.idle();
        View retry = decor.findViewById(R.id.noConnectionButton_NFYVC);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertTrue(ActiveFragmentManager.getCurrentActiveFragment() instanceof NewForYouVC);
        // The folders start-up call failed while offline, so its success flag is still false.
        assertFalse(AppStaticVariableManager.isInitFoldsCallSuccess());

        driver.setNetwork(true);
        // Checked without waiting, so the message must be on screen by the time setNetwork(true)
        // returns.
        assertTrue(AppDriver.visibleTexts(decor).contains("Connection Established."));
        // All three start-up success flags must turn true, which shows that reconnecting sends the
        // failed calls again.
        assertTrue(AppDriver.waitFor(() -> AppStaticVariableManager.isInitFoldsCallSuccess()
                && AppStaticVariableManager.isInitNFYCallSuccess() && AppStaticVariableManager.isInitCardsCallSuccess()));
        // The retry button hides once the New For You data has loaded.
        assertTrue(AppDriver.waitFor(() -> retry.getVisibility() == View.GONE));
    }
}
