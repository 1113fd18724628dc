/*
 * Signs in, opens the Saved For Later tab and takes one list through search, a folder change, a
 * swipe removal, a refresh and the in-app review request. chooseFolder opens the folder dialog,
 * finds the row whose adapter item equals the name and clicks it. reviewAsked scans Robolectric's
 * captured log for the PlayCore tag. The order matters: the swipe's removal must reach the server
 * before the refresh, and the two new saves must finish before the switch to All Resources can
 * show five.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.AsyncTaskManager;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.R;

/** Saved For Later lists a folder's saved resources; find, switch folder, swipe, refresh, review. */
@RunWith(RobolectricTestRunner.class)
public class SavedForLaterVCTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    private static boolean reviewAsked() {
        // Robolectric's ShadowLog keeps the log output, so the review request is detected by a
        // PlayCore log line that mentions requestInAppReview.
        return ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("requestInAppReview"));
    }

    @Test
    public void savedListPerFolder() throws Exception {
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        DefaultTabVC tabs = (DefaultTabVC) driver.launch(null);
        AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof Home2VC);
        tabs.findViewById(R.id.navigation_brivilorCares).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof SavedForLaterVC));
        SavedForLaterVC sfl = (SavedForLaterVC) ActiveFragmentManager.getCurrentActiveFragment();
        RecyclerView list = sfl.getView().findViewById(R.id.recyclerView_SFL);
        // Four items in the first folder shown; the header line states the same count.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));
        assertTrue(AppDriver.visibleTexts(sfl.getView()).contains("4 Resources Found For You!"));

        // find by title, then clear the search: every item is back
        EditText search = sfl.getView().findViewById(R.id.editText_ResourcesSearch);
        search.setText("Place");
        // Filtering happens at once, with no wait, and only one of the four titles matches.
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("");
        assertEquals(4, list.getAdapter().getItemCount());

        // switch to the folder "Maths" (1202, 1211)
        chooseFolder(sfl, "Maths");
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 2));

        // swipe removes one; the refreshed folder no longer has it
        AppDriver.swipeLeft(list, 0);
        // Checked without waiting: the row leaves the adapter before any server reply.
        assertEquals(1, list.getAdapter().getItemCount());
        SwipeRefreshLayout pull = sfl.getView().findViewById(R.id.swipeContainer_SFL);
        // An empty task list means no request is pending, so the refresh below reads the server's
        // state after the removal.
        assertTrue(AppDriver.waitFor(() -> AsyncTaskManager.getTaskList().isEmpty())); // the removal has reached the server
        // onRefresh is called directly rather than pulling the layout; the wait ends when the
        // spinner stops.
        sfl.onRefresh();
        assertTrue(AppDriver.waitFor(() -> !pull.isRefreshing()));
        assertEquals(1, list.getAdapter().getItemCount());
        // Before the two saves below, no review request has been logged.
        assertFalse(reviewAsked());

        // five saved in all: the in-app review flow is asked for
        new TWS().saveForLater(1201, 31);
        // Both saves go through TWS, not the UI. The four items at the start, less the swiped one,
        // plus these two make five.
        new TWS().saveForLater(1203, 0);
        assertTrue(AppDriver.waitFor(() -> AsyncTaskManager.getTaskList().isEmpty()));
        chooseFolder(sfl, "All Resources");
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 5));
        // Checked only after the list shows five, so the total that leads to the request has
        // loaded.
        assertTrue(reviewAsked());
    }

    private static void chooseFolder(SavedForLaterVC sfl, String name) {
        sfl.getView().findViewById(R.id.imageButton_SFL).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog folders = ShadowDialog.getLatestDialog();
        ListView names = folders.findViewById(R.id.lv_resources);
        int i = 0;
        while (!name.equals(names.getAdapter().getItem(i))) i++;
        // Clicking that position selects the folder, and the dialog must then be closed.
        names.performItemClick(null, i, i);
        assertFalse(folders.isShowing());
    }
}
