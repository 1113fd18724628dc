/*
 * Logs in through the login screen, skips the opt-in and opens the New For You tab, then works
 * through one list in order. Eight items load, and pull to refresh reloads the same eight. A left
 * swipe on the second row shows its saved-for-later banner, and tapping that row opens ResourceVC
 * with the same title. AppDriver.laidOut gives the list a layout so rows have view holders, and it
 * is called again after changes because rows may be rebound.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;

/** The New For You tab lists `new_for_you`, refreshes, saves on a left swipe and opens a resource. */
@RunWith(RobolectricTestRunner.class)
public class NewForYouVCTest {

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
    public void listsRefreshesSwipeSavesAndTapOpensResource() throws Exception {
        Activity login = driver.launch(null);
        ((EditText) login.findViewById(R.id.email)).setText("Alice");
        ((EditText) login.findViewById(R.id.password)).setText("s3cret!");
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertTrue(AppDriver.waitFor(() -> driver.follow() instanceof TutorialOneVC));
        driver.current().findViewById(R.id.refuseButton).performClick();
        DefaultTabVC tabs = (DefaultTabVC) driver.follow();
        tabs.bottomNavigationView.findViewById(R.id.navigation_newForYou).performClick();
        // idle lets the tab switch finish, so the active fragment read below is New For You rather
        // than Home.
        AppDriver.idle();
        View screen = ActiveFragmentManager.getCurrentActiveFragment().getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView_NFY);
        // The adapter fills only when the server reply arrives, hence the wait on the exact count
        // of eight.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 8));
        assertTrue(AppDriver.visibleTexts(AppDriver.laidOut(list)).containsAll(List.of("Ancient Egypt Lesson Pack (Coming Soon)", "Rainforest Animals Hotspots")));

        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeContainer);
        AppDriver.pull(swipe);
        assertTrue(swipe.isRefreshing());
        // All three must hold together: the spinner off, the layout enabled again and the list
        // back to eight items after the reload.
        assertTrue(AppDriver.waitFor(() -> !swipe.isRefreshing() && swipe.isEnabled() && list.getAdapter().getItemCount() == 8));

        View badge = AppDriver.laidOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_sflBanner_nfy);
        // Row 1 starts without the banner, so the banner showing later can only come from the
        // swipe.
        assertEquals(View.GONE, badge.getVisibility());
        AppDriver.swipeLeft(list, 1);
        // laidOut runs inside the condition, so each poll lays out the list again before it reads
        // row 1's banner.
        assertTrue(AppDriver.waitFor(() -> AppDriver.laidOut(list).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.cv_sflBanner_nfy).getVisibility() == View.VISIBLE));

        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The title is read before the tap so the resource screen can be matched to this exact
        // row.
        String title = ((TextView) row.findViewById(R.id.textView_ResourceTitle)).getText().toString();
        row.performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof ResourceVC
                && ActiveFragmentManager.getCurrentActiveFragment().getView() != null));
        assertTrue(AppDriver.visibleTexts(ActiveFragmentManager.getCurrentActiveFragment().getView()).contains(title));
    }
}
