/*
 * Signs in, opens the More tab and its Recommended card, and checks the recommended list: ten
 * items, a tap that opens ResourceVC, and a left swipe that marks a row saved and makes it appear
 * under Saved For Later. openRecommended is called a second time because the resource screen
 * replaced the list, and it returns the new RecyclerView. A second test holds the server's monitor
 * so that replies wait. It leaves the screen with its back button and checks that the pending
 * recommended request was cancelled.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.AsyncTaskManager;
import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.AsyncTaskObject;
import uk.co.brivilor.Brivilor.R;

/** More → Recommended lists `recommended_resources`; a tap opens the resource, a swipe saves it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedResourcesTest {

    private AppDriver driver;
    private DefaultTabVC tabs;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        tabs = (DefaultTabVC) driver.launch(null);
        // The result is not asserted; the wait only lets Home appear before any tab is clicked.
        AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof Home2VC);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /**
     * Every call goes through More again, so it works from whichever screen is current; the list
     * it returns may still be empty, and callers wait on its count.
     */
    private RecyclerView openRecommended() {
        tabs.findViewById(R.id.navigation_more).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof MoreVC));
        ActiveFragmentManager.getCurrentActiveFragment().getView().findViewById(R.id.cv_recommendedResources).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof RecommendedResources));
        return ActiveFragmentManager.getCurrentActiveFragment().getView().findViewById(R.id.recyclerView_RecommendedResources);
    }

    @Test
    public void listsOpensAndSaves() throws Exception {
        RecyclerView list = openRecommended();
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10));
        AppDriver.row(list, 0).itemView.findViewById(R.id.cardView_NFY).performClick();
        // Only the fragment type is waited for, since nothing is read from the resource screen.
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof ResourceVC));

        RecyclerView again = openRecommended();
        assertTrue(AppDriver.waitFor(() -> again.getAdapter().getItemCount() == 10));
        // The title of row 1 is kept so that Saved For Later can be checked for it at the end.
        String title = ((TextView) AppDriver.row(again, 1).itemView.findViewById(R.id.textView_ResourceTitle)).getText().toString();
        assertEquals(View.GONE, AppDriver.row(again, 1).itemView.findViewById(R.id.cv_sflBanner_nfy).getVisibility());
        AppDriver.swipeLeft(again, 1);
        // A single idle and no polling: the banner is checked once, after the pending work has
        // run.
        AppDriver.idle();
        assertEquals(View.VISIBLE, AppDriver.row(again, 1).itemView.findViewById(R.id.cv_sflBanner_nfy).getVisibility());

        // The brivilorCares tab shows SavedForLaterVC; its list loads from the server, so it is
        // polled until the title appears.
        tabs.findViewById(R.id.navigation_brivilorCares).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof SavedForLaterVC
                && AppDriver.visibleTexts(ActiveFragmentManager.getCurrentActiveFragment().getView()).contains(title)));
    }

    @Test
    public void leavingCancelsItsOwnRequest() {
        synchronized (driver.server) { // the replies wait, so the request is still running
            openRecommended();
            // The image button leaves Recommended and returns to MoreVC while the request is still
            // waiting on the held monitor.
            ActiveFragmentManager.getCurrentActiveFragment().getView().findViewById(R.id.imageButton_RecommendedResources).performClick();
            AppDriver.idle();
            assertTrue(ActiveFragmentManager.getCurrentActiveFragment() instanceof MoreVC);
            // any keeps an empty loop from passing: at least one RECOMMENDED_RESOURCES task must
            // be found, and each one found must be cancelled.
            boolean any = false;
            for (AsyncTaskObject task : AsyncTaskManager.getTaskList())
                if (task.getFunction() == APIFunction.RECOMMENDED_RESOURCES) {
                    any = true;
                    assertTrue(task.getTask().isCancelled());
                }
            assertTrue(any);
        }
    }
}
