package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;

/** Job 6: the New For You tab lists `new_for_you`, refreshes, saves on a left swipe and opens a resource. */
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

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        return list;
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
        AppDriver.idle();
        View screen = ActiveFragmentManager.getCurrentActiveFragment().getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView_NFY);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 8));
        assertTrue(AppDriver.visibleTexts(laidOut(list)).containsAll(List.of("Ancient Egypt Lesson Pack (Coming Soon)", "Rainforest Animals Hotspots")));

        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeContainer);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(swipe.isRefreshing());
        assertTrue(AppDriver.waitFor(() -> !swipe.isRefreshing() && swipe.isEnabled() && list.getAdapter().getItemCount() == 8));

        // What ItemTouchHelper does once a row has been swiped left.
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++)
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        View badge = laidOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_sflBanner_nfy);
        assertEquals(View.GONE, badge.getVisibility());
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        assertTrue(AppDriver.waitFor(() -> laidOut(list).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.cv_sflBanner_nfy).getVisibility() == View.VISIBLE));

        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String title = ((TextView) row.findViewById(R.id.textView_ResourceTitle)).getText().toString();
        row.performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof ResourceVC
                && ActiveFragmentManager.getCurrentActiveFragment().getView() != null));
        assertTrue(AppDriver.visibleTexts(ActiveFragmentManager.getCurrentActiveFragment().getView()).contains(title));
    }
}
