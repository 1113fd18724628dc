/*
 * Checks the search screen: results for typed words, the found count, the "no results" state, and
 * paging through InfiniteScrollController. The test object counts each searchResultsReceived event
 * on the bus in replies, and the waits compare against that count. scrollAfterTotal builds its own
 * list and controller, fetches page 1 of "for", sets the page total by hand, then scrolls to the
 * end so the test can see whether page 2 is asked for.
 */
package uk.co.brivilor.Brivilor.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.Extensions.InfiniteScrollController;
import uk.co.brivilor.Brivilor.R;

/** Search by words, with a count, paging and the "no results" state. */
@RunWith(RobolectricTestRunner.class)
public class BrivilorSearchControllerTest {

    private AppDriver driver;
    private SearchTab tab;
    /**
     * Counts the search replies across the whole test, including those from every scrollAfterTotal
     * call.
     */
    private int replies;

    @Subscribe
    public void onEvent(NotificationEvent e) {
        if (e.neName == NotificationCentre.Name.searchResultsReceived) replies++;
    }

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        tab = new SearchTab(driver);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void wordsGiveResultsWithCountAndNoResultsState() {
        tab.type("for");
        // "for" matches the 30 seeded resources.
        assertTrue(tab.shows(30));
        View root = tab.search.getView();
        assertTrue(AppDriver.visibleTexts(root).contains("30 Resources Found For You!"));
        assertEquals("Resources Found = 30", ((TextView) root.findViewById(R.id.resourcesFoundTextView)).getText().toString());

        tab.type("xylophone");
        // The second reply answers "xylophone" and should leave the no-results text showing.
        assertTrue(AppDriver.waitFor(() -> replies == 2));
        assertEquals(View.VISIBLE, tab.search.noResultsFoundTv.getVisibility());
        assertTrue(AppDriver.visibleTexts(root).contains("No resources found"));
    }

    /** Sends page 1 of "for" through a controller over {@code rows} tall rows, then drags to the end {@code step} pixels at a time. */
    private InfiniteScrollController scrollAfterTotal(int rows, int total, int step) {
        // A bare list in the tabs activity with a plain adapter, so scrolling depends only on the
        // row count and the 500-pixel row height.
        RecyclerView list = new RecyclerView(tab.tabs);
        list.setLayoutManager(new LinearLayoutManager(tab.tabs));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
                TextView v = new TextView(p.getContext());
                v.setHeight(500);
                return new RecyclerView.ViewHolder(v) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }
            public int getItemCount() { return rows; }
        });
        InfiniteScrollController paging = new InfiniteScrollController(list, "BrivilorSearchController");
        // Taken before the fetch, so the wait below counts this call's page 1 reply whatever came
        // before it.
        int before = replies;
        paging.updateSearchInfo("for", new ArrayList<>(), new ArrayList<>(), true);
        // Fetches page 1, the same call the screen makes, and waits for its reply.
        paging.fetchDataAtPage();
        assertTrue(AppDriver.waitFor(() -> replies == before + 1));
        // as the screen does with page 1's total
        paging.calculateTotalPages(total);
        // Moves on to page 2 only when the total is more than one page, as the screen does.
        if (!paging.fetchedPagesEqual()) paging.incrementCurrentPage();
        paging.addScrollListener(list);
        // Lays the list out so canScrollVertically and the scroll listener see real row positions.
        SearchTab.layout(list);
        // Idles after each step so the scroll listener runs, and may fetch, before the next drag.
        while (list.canScrollVertically(1)) { list.scrollBy(0, step); AppDriver.idle(); }
        return paging;
    }

    /** The seed's 30 resources fit one page of 100, so totals are handed to the controller. */
    @Test
    public void scrollingNearTheEndAsksForPage2OnlyWhenTotalIsAbove100() {
        // 30 of 30 fit one page, so no page 2 is fetched; the wait is expected to time out, and
        // replies stays at 1.
        scrollAfterTotal(30, 30, 40);
        AppDriver.waitFor(() -> replies > 1);
        assertEquals(1, replies);

        // With 150 in pages of 100 there are two pages. replies goes from 1 to 2 for page 1 and to
        // 3 for page 2, after which every page has been fetched.
        InfiniteScrollController paging = scrollAfterTotal(100, 150, 40);
        assertTrue(AppDriver.waitFor(() -> replies == 3));
        assertEquals(2, paging.currentPageToFetch());
        assertTrue(paging.fetchedPagesEqual());

        // Page 1 brings the count to 4 and page 2 to 5, so skipping over rows in big steps must
        // still trigger the page 2 fetch.
        paging = scrollAfterTotal(100, 150, 2500); // a fling: five rows a step, past row 75 without stopping on it
        assertTrue(AppDriver.waitFor(() -> replies == 5));
        assertEquals(2, paging.currentPageToFetch());
    }
}
