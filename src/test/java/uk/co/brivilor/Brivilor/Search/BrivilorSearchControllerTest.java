package uk.co.brivilor.Brivilor.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import java.util.List;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.Extensions.InfiniteScrollController;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;

/** Job 7: search by words, with a count, paging and the "no results" state. */
@RunWith(RobolectricTestRunner.class)
public class BrivilorSearchControllerTest {

    private AppDriver driver;
    private DefaultTabVC tabs;
    private BrivilorSearchController search;
    /** Totals of the search replies, in order. */
    public final List<Object> replies = new ArrayList<>();

    @Subscribe
    public void onEvent(NotificationEvent e) {
        if (e.neName == NotificationCentre.Name.searchResultsReceived) replies.add(e.object2);
    }

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        tabs = (DefaultTabVC) driver.launch(null);
        tabs.findViewById(R.id.navigation_resources).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof BrivilorSearchController));
        search = (BrivilorSearchController) ActiveFragmentManager.getCurrentActiveFragment();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    private void type(String words) {
        EditText field = search.getView().findViewById(R.id.editText_ResourcesSearch);
        assertTrue(AppDriver.waitFor(field::isEnabled));
        field.setText(words);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        while (list.canScrollVertically(1)) { list.scrollBy(0, 40); AppDriver.idle(); }
    }

    @Test
    public void wordsGiveResultsWithCountAndNoResultsState() {
        type("for");
        RecyclerView list = search.getView().findViewById(R.id.recyclerView_searchControllerVC);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 30));
        assertTrue(AppDriver.visibleTexts(search.getView()).contains("30 Resources Found For You!"));
        assertEquals("Resources Found = 30", ((TextView) search.getView().findViewById(R.id.resourcesFoundTextView)).getText().toString());

        type("xylophone");
        assertTrue(AppDriver.waitFor(() -> replies.size() == 2));
        assertEquals(View.VISIBLE, search.noResultsFoundTv.getVisibility());
        assertTrue(AppDriver.visibleTexts(search.getView()).contains("No resources found"));
    }

    /** A list of {@code count} tall rows, so a drag passes every position. */
    private RecyclerView rows(int count) {
        RecyclerView rows = new RecyclerView(tabs);
        rows.setLayoutManager(new LinearLayoutManager(tabs));
        rows.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
                TextView v = new TextView(p.getContext());
                v.setHeight(500);
                return new RecyclerView.ViewHolder(v) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }
            public int getItemCount() { return count; }
        });
        return rows;
    }

    /**
     * The seed has 30 resources (fewer than one page of 100), so the controller is given the
     * totals as the screen gives them on page 1: 30 asks for no page 2, 150 asks for page 2.
     */
    @Test
    public void scrollingNearTheEndAsksForPage2OnlyWhenTotalIsAbove100() {
        RecyclerView onePage = rows(30);
        InfiniteScrollController paging = new InfiniteScrollController(onePage, "BrivilorSearchController");
        paging.updateSearchInfo("for", new ArrayList<>(), new ArrayList<>(), true);
        paging.fetchDataAtPage();
        assertTrue(AppDriver.waitFor(() -> replies.size() == 1));
        paging.calculateTotalPages(30);
        paging.fetchedPagesEqual();
        paging.addScrollListener(onePage);
        scrollToEnd(onePage);
        AppDriver.waitFor(() -> replies.size() > 1);
        assertEquals(1, replies.size());

        RecyclerView twoPages = rows(100);
        paging = new InfiniteScrollController(twoPages, "BrivilorSearchController");
        paging.updateSearchInfo("for", new ArrayList<>(), new ArrayList<>(), true);
        paging.fetchDataAtPage();
        assertTrue(AppDriver.waitFor(() -> replies.size() == 2));
        paging.calculateTotalPages(150);
        paging.fetchedPagesEqual();
        paging.incrementCurrentPage();
        paging.addScrollListener(twoPages);
        scrollToEnd(twoPages);
        assertTrue(AppDriver.waitFor(() -> replies.size() == 3));
        assertEquals(2, paging.currentPageToFetch());
        assertTrue(paging.fetchedPagesEqual());
    }
}
