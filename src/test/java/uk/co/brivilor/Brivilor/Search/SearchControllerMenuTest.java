package uk.co.brivilor.Brivilor.Search;

import static org.junit.Assert.assertEquals;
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

/** Job 8: the filter drawer narrows a search by resource type and search area; Clear filters undoes it. */
@RunWith(RobolectricTestRunner.class)
public class SearchControllerMenuTest {

    private AppDriver driver;
    private SearchTab tab;
    private DrawerLayout drawer;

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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private Fragment page() {
        return tab.tabs.getSupportFragmentManager().findFragmentById(R.id.menuContent);
    }

    private ListView openMenu() {
        tab.search.getView().findViewById(R.id.filterButton_searchControllerVC).performClick();
        assertTrue(AppDriver.waitFor(() -> page() instanceof SearchControllerMenu));
        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        return page().getView().findViewById(R.id.listViewFilters);
    }

    @Test
    public void typeAndAreaNarrowTheSearchAndClearFiltersRestoresIt() {
        View root = tab.search.getView();
        drawer = root.findViewById(R.id.drawerLayout);
        TextView count = root.findViewById(R.id.resourcesFoundTextView);
        tab.type("for");
        assertTrue(tab.shows(30));

        ListView menu = openMenu();
        assertEquals("Resource Types (0)", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        assertTrue(AppDriver.waitFor(() -> page() instanceof ResourceTypeFilter && ((ResourceTypeFilter) page()).returnedResourceID("Activity Sheets") != null));
        ListView types = ((ResourceTypeFilter) page()).getListView();
        for (int i = 0; i < types.getCount(); i++)
            if ("Activity Sheets".equals(types.getItemAtPosition(i))) types.performItemClick(types.getAdapter().getView(i, null, types), i, i);
        assertTrue(AppDriver.waitFor(() -> count.getText().toString().equals("Resources Found = 5")));

        root.findViewById(R.id.backSymbolButton).performClick();
        assertTrue(AppDriver.waitFor(() -> page() instanceof SearchControllerMenu));
        menu = page().getView().findViewById(R.id.listViewFilters);
        assertEquals("Resource Types (1)", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 1, 1);
        assertTrue(AppDriver.waitFor(() -> page() instanceof SearchAreaFilter));
        RecyclerView areas = page().getView().findViewById(R.id.searchAreasRecyclerView);
        assertTrue(AppDriver.waitFor(() -> areas.getAdapter() != null));
        SearchTab.layout(areas);
        for (int i = 0; i < areas.getAdapter().getItemCount(); i++) {
            View row = areas.findViewHolderForAdapterPosition(i).itemView;
            if (AppDriver.visibleTexts(row).contains("Maths")) row.findViewById(R.id.searchAreaContainer).performClick();
        }
        assertTrue(AppDriver.waitFor(() -> count.getText().toString().equals("Resources Found = 2")));
        root.findViewById(R.id.filterSearchButton_resourcesVC).performClick();
        settle();
        assertTrue(tab.shows(2));

        menu = openMenu();
        assertEquals("Search Areas (1)", menu.getAdapter().getItem(1));
        page().getView().findViewById(R.id.clearFiltersButton).performClick();
        assertTrue(AppDriver.waitFor(() -> count.getText().toString().equals("Resources Found = 30")));
        assertEquals("Resource Types (0)", menu.getAdapter().getItem(0));
        root.findViewById(R.id.filterSearchButton_resourcesVC).performClick();
        settle();
        assertTrue(tab.shows(30));
    }
}
