package uk.co.brivilor.Brivilor.Search.UserHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.UserSearches;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;

/** Job 10: finished searches are listed from the database; a tap reruns one, a swipe deletes one. */
@RunWith(RobolectricTestRunner.class)
public class UserHistoryVCTest {

    private AppDriver driver;
    private BrivilorSearchController search;
    private EditText field;
    private RecyclerView results;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    private void searchFor(String words, int found) {
        assertTrue(AppDriver.waitFor(field::isEnabled));
        field.setText(words);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.waitFor(() -> field.isEnabled() && results.getAdapter() != null && results.getAdapter().getItemCount() == found));
    }

    /** Touches the search field, which shows the history, and returns its list laid out. */
    private RecyclerView showHistory() {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, search.userSearchContent.getVisibility());
        RecyclerView rows = search.userSearchContent.findViewById(R.id.userHistoryRecyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    private static View row(RecyclerView rows, String term) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View v = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) v.findViewById(R.id.userSearchTermHeader)).getText().toString().equals(term)) return v;
        }
        throw new AssertionError("no row " + term);
    }

    /** A finger drag from right to left across the row. */
    private static void swipeLeft(RecyclerView rows, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
        for (int x = 850; x >= 50; x -= 50)
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 50, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void finishedSearchesAreListedRerunAndDeleted() {
        DefaultTabVC tabs = (DefaultTabVC) driver.launch(null);
        tabs.findViewById(R.id.navigation_resources).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof BrivilorSearchController));
        search = (BrivilorSearchController) ActiveFragmentManager.getCurrentActiveFragment();
        field = search.getView().findViewById(R.id.editText_ResourcesSearch);
        results = search.getView().findViewById(R.id.recyclerView_searchControllerVC);
        searchFor("maths", 9);
        searchFor("sheets", 4);
        assertTrue(new UserSearches().exist("maths"));

        RecyclerView rows = showHistory();
        assertTrue(AppDriver.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        row(rows, "Maths").performClick();
        assertTrue(AppDriver.waitFor(() -> field.isEnabled() && results.getAdapter().getItemCount() == 9));
        assertEquals("maths", field.getText().toString());
        assertEquals(View.VISIBLE, results.getVisibility());

        RecyclerView again = showHistory();
        swipeLeft(again, row(again, "Sheets"));
        assertTrue(AppDriver.waitFor(() -> again.getAdapter().getItemCount() == 1));
        assertFalse(new UserSearches().exist("sheets"));
        assertTrue(new UserSearches().exist("maths"));
    }
}
