/*
 * Checks the filter drawer of the search tab. The user narrows a "for" search by resource type and
 * search area, and Clear filters brings all results back. The menu and each filter page are
 * fragments in menuContent, which page() returns. openMenu, choose and back go between them and
 * wait for each change, while settle runs the drawer's slide to its end. The drawer's count
 * follows every change, but the results list only changes when the filter search button is
 * pressed.
 */
package uk.co.brivilor.Brivilor.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.ResourceTypeFilter.ResourceTypeFilter;
import uk.co.brivilor.Brivilor.Search.SearchAreaFilter.SearchAreaFilter;

/** The filter drawer narrows a search by resource type and search area; Clear filters undoes it. */
@RunWith(RobolectricTestRunner.class)
public class SearchControllerMenuTest {

    private AppDriver driver;
    private SearchTab tab;
    /**
     * The drawer and the count view are set at the start of the test, before settle and choose use
     * them.
     */
    private DrawerLayout drawer;
    private TextView count;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        tab = new SearchTab(driver);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /** Runs the drawer's slide to its end, doing the draw passes Robolectric leaves out. */
    private void settle() {
        for (int i = 0; i < 50; i++) {
            // Advances the main looper clock by 20 ms, and computeScroll moves the drawer one
            // step, about a second over 50 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private Fragment page() {
        return tab.tabs.getSupportFragmentManager().findFragmentById(R.id.menuContent);
    }

    private ListView openMenu() {
        // The filter button slides the drawer in from the end side and shows the menu page.
        tab.search.getView().findViewById(R.id.filterButton_searchControllerVC).performClick();
        assertTrue(AppDriver.waitFor(() -> page() instanceof SearchControllerMenu));
        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        return page().getView().findViewById(R.id.listViewFilters);
    }

    /** Taps the menu's row {@code item}, then the row named {@code name} on the page it opens, and waits for the drawer's count. */
    private void choose(int item, String name, int found) {
        ListView menu = page().getView().findViewById(R.id.listViewFilters);
        // Row 0 opens the resource-type page; any other row opens the search-area page.
        menu.performItemClick(null, item, item);
        if (item == 0) {
            // Waits until the type page has loaded and knows the named type, so that the row
            // exists before it is tapped.
            assertTrue(AppDriver.waitFor(() -> page() instanceof ResourceTypeFilter && ((ResourceTypeFilter) page()).returnedResourceID(name) != null));
            ListView types = ((ResourceTypeFilter) page()).getListView();
            for (int i = 0; i < types.getCount(); i++)
                if (name.equals(types.getItemAtPosition(i))) types.performItemClick(types.getAdapter().getView(i, null, types), i, i);
        } else {
            assertTrue(AppDriver.waitFor(() -> page() instanceof SearchAreaFilter));
            RecyclerView areas = page().getView().findViewById(R.id.searchAreasRecyclerView);
            assertTrue(AppDriver.waitFor(() -> areas.getAdapter() != null));
            // Lays the area list out so that every position has a view holder to tap.
            SearchTab.layout(areas);
            for (int i = 0; i < areas.getAdapter().getItemCount(); i++) {
                View row = areas.findViewHolderForAdapterPosition(i).itemView;
                if (AppDriver.visibleTexts(row).contains(name)) row.findViewById(R.id.searchAreaContainer).performClick();
            }
        }
        // The drawer's count is updated by a later reply, so the test polls for the exact text.
        assertTrue(AppDriver.waitFor(() -> count.getText().toString().equals("Resources Found = " + found)));
    }

    /** Goes back from a filter page to the menu, which then no longer holds the page's events. */
    private ListView back() {
        // Kept so the test can check that this filter page has left the bus once it is gone.
        Fragment filter = page();
        tab.search.getView().findViewById(R.id.backSymbolButton).performClick();
        assertTrue(AppDriver.waitFor(() -> page() instanceof SearchControllerMenu));
        assertFalse(EventBus.getDefault().isRegistered(filter));
        return page().getView().findViewById(R.id.listViewFilters);
    }

    @Test
    public void typeAndAreaNarrowTheSearchAndClearFiltersRestoresIt() {
        View root = tab.search.getView();
        drawer = root.findViewById(R.id.drawerLayout);
        count = root.findViewById(R.id.resourcesFoundTextView);
        tab.type("for");
        assertTrue(tab.shows(30));

        ListView menu = openMenu();
        // The number in brackets is how many filters of that kind are chosen.
        assertEquals("Resource Types (0)", menu.getAdapter().getItem(0));
        // Activity Sheets alone narrows the 30 results to 5.
        choose(0, "Activity Sheets", 5);
        // the results behind the drawer stay until the drawer closes
        assertEquals(30, tab.results.getAdapter().getItemCount());

        menu = back();
        assertEquals("Resource Types (1)", menu.getAdapter().getItem(0));
        // Adding the Maths area to the type gives 2.
        choose(1, "Maths", 2);
        back();
        // The filter search button applies the filters and closes the drawer, and only then does
        // the list drop to 2 rows.
        root.findViewById(R.id.filterSearchButton_resourcesVC).performClick();
        settle();
        assertTrue(tab.shows(2));

        menu = openMenu();
        assertEquals("Search Areas (1)", menu.getAdapter().getItem(1));
        // a row ticked on an earlier visit to its page is unticked, and its filter dropped, by a tap
        choose(0, "Activity Sheets", 9);
        assertEquals("Resource Types (0)", back().getAdapter().getItem(0));
        // With both filters dropped, the count returns to the unfiltered 30.
        choose(1, "Maths", 30);
        assertEquals("Search Areas (0)", back().getAdapter().getItem(1));
        choose(1, "Maths", 9);
        back();
        // Ticking both filters again gives 2, as before, whatever order they are chosen in.
        choose(0, "Activity Sheets", 2);
        menu = back();
        // Clear filters drops both filters, resets the count to 30 and sets the menu labels back
        // to zero.
        page().getView().findViewById(R.id.clearFiltersButton).performClick();
        assertTrue(AppDriver.waitFor(() -> count.getText().toString().equals("Resources Found = 30")));
        assertEquals("Resource Types (0)", menu.getAdapter().getItem(0));
        root.findViewById(R.id.filterSearchButton_resourcesVC).performClick();
        settle();
        assertTrue(tab.shows(30));
    }
}
