package uk.co.brivilor.Brivilor.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.ResourceTypeFilter.ResourceTypeFilter;
import uk.co.brivilor.Brivilor.Search.SearchAreaFilter.SearchAreaFilter;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;

/** Job 8: the filter drawer narrows a search by resource type and search area; Clear filters undoes it. */
@RunWith(RobolectricTestRunner.class)
public class SearchControllerMenuTest {

    private AppDriver driver;
    private DefaultTabVC tabs;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        tabs = (DefaultTabVC) driver.launch(null);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    private DrawerLayout drawer;

    /** Runs the drawer's slide to its end, doing the draw passes Robolectric leaves out. */
    private void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private Fragment menuPage() {
        return tabs.getSupportFragmentManager().findFragmentById(R.id.menuContent);
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 2000);
    }

    private static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void typeAndAreaNarrowTheSearchAndClearFiltersRestoresIt() {
        tabs.findViewById(R.id.navigation_resources).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof BrivilorSearchController));
        BrivilorSearchController search = (BrivilorSearchController) ActiveFragmentManager.getCurrentActiveFragment();
        View root = search.getView();
        EditText field = root.findViewById(R.id.editText_ResourcesSearch);
        assertTrue(AppDriver.waitFor(field::isEnabled));
        field.setText("for");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = root.findViewById(R.id.recyclerView_searchControllerVC);
        assertTrue(AppDriver.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 30));

        TextView count = root.findViewById(R.id.resourcesFoundTextView);
        drawer = root.findViewById(R.id.drawerLayout);
        root.findViewById(R.id.filterButton_searchControllerVC).performClick();
        assertTrue(AppDriver.waitFor(() -> menuPage() instanceof SearchControllerMenu));
        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        ListView menu = menuPage().getView().findViewById(R.id.listViewFilters);
        assertEquals("Resource Types (0)", menu.getAdapter().getItem(0));

        menu.performItemClick(null, 0, 0);
        assertTrue(AppDriver.waitFor(() -> menuPage() instanceof ResourceTypeFilter && ((ResourceTypeFilter) menuPage()).returnedResourceID("Activity Sheets") != null));
        tapRow(((ResourceTypeFilter) menuPage()).getListView(), "Activity Sheets");
        assertTrue(AppDriver.waitFor(() -> count.getText().toString().equals("Resources Found = 5")));

        root.findViewById(R.id.backSymbolButton).performClick();
        assertTrue(AppDriver.waitFor(() -> menuPage() instanceof SearchControllerMenu));
        menu = menuPage().getView().findViewById(R.id.listViewFilters);
        assertEquals("Resource Types (1)", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 1, 1);
        assertTrue(AppDriver.waitFor(() -> menuPage() instanceof SearchAreaFilter));
        RecyclerView areas = menuPage().getView().findViewById(R.id.searchAreasRecyclerView);
        assertTrue(AppDriver.waitFor(() -> areas.getAdapter() != null));
        layout(areas);
        for (int i = 0; i < areas.getAdapter().getItemCount(); i++) {
            View row = areas.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.searchAreaTextView)).getText().toString().equals("Maths"))
                row.findViewById(R.id.searchAreaContainer).performClick();
        }
        assertTrue(AppDriver.waitFor(() -> count.getText().toString().equals("Resources Found = 2")));

        root.findViewById(R.id.filterSearchButton_resourcesVC).performClick();
        settle();
        assertTrue(AppDriver.waitFor(() -> results.getAdapter().getItemCount() == 2));

        root.findViewById(R.id.filterButton_searchControllerVC).performClick();
        assertTrue(AppDriver.waitFor(() -> menuPage() instanceof SearchControllerMenu));
        settle();
        menu = menuPage().getView().findViewById(R.id.listViewFilters);
        assertEquals("Search Areas (1)", menu.getAdapter().getItem(1));
        menuPage().getView().findViewById(R.id.clearFiltersButton).performClick();
        assertTrue(AppDriver.waitFor(() -> count.getText().toString().equals("Resources Found = 30")));
        assertEquals("Resource Types (0)", menu.getAdapter().getItem(0));
        root.findViewById(R.id.filterSearchButton_resourcesVC).performClick();
        settle();
        assertTrue(AppDriver.waitFor(() -> results.getAdapter().getItemCount() == 30));
    }
}
