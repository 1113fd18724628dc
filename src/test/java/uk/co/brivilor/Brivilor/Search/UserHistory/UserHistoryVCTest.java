/*
 * Runs two typed searches, then opens the search history by touching the field and works on its
 * rows. showHistory touches the field and lays out the history RecyclerView so that row can find a
 * row by its visible text. row scans every adapter position and fails with an AssertionError
 * naming the term if no row holds it. The test reruns "Maths" with a tap and deletes "Sheets" with
 * a finger drag, then checks both terms in the database through UserSearches.
 */
package uk.co.brivilor.Brivilor.Search.UserHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.UserSearches;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.SearchTab;

/** Finished searches are listed from the database; a tap reruns one, a swipe deletes one. */
@RunWith(RobolectricTestRunner.class)
public class UserHistoryVCTest {

    private AppDriver driver;
    /**
     * Set by the test itself and read by showHistory, so showHistory may be called only after the
     * SearchTab is built.
     */
    private SearchTab tab;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /** Touches the search field, which shows the history, and returns its list laid out. */
    private RecyclerView showHistory() {
        long now = SystemClock.uptimeMillis();
        tab.field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, tab.search.userSearchContent.getVisibility());
        RecyclerView rows = tab.search.userSearchContent.findViewById(R.id.userHistoryRecyclerView);
        // Without a layout the history list has no bound rows, and row would get null view
        // holders.
        SearchTab.layout(rows);
        return rows;
    }

    private static View row(RecyclerView rows, String term) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Every position must be laid out; the 1000 by 2000 size from SearchTab.layout is
            // relied on to hold each history row.
            View v = rows.findViewHolderForAdapterPosition(i).itemView;
            if (AppDriver.visibleTexts(v).contains(term)) return v;
        }
        throw new AssertionError("no row " + term);
    }

    @Test
    public void finishedSearchesAreListedRerunAndDeleted() {
        tab = new SearchTab(driver);
        tab.type("maths");
        assertTrue(tab.shows(9));
        tab.type("sheets");
        assertTrue(tab.shows(4));

        RecyclerView rows = showHistory();
        // Two rows for two searches; rows show "Maths" and "Sheets" capitalised, while a rerun
        // puts back the text as typed, "maths".
        assertTrue(AppDriver.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        row(rows, "Maths").performClick();
        assertTrue(tab.shows(9));
        assertEquals("maths", tab.field.getText().toString());
        assertEquals(View.VISIBLE, tab.results.getVisibility());

        // a finger drag right to left across the "Sheets" row
        RecyclerView again = showHistory();
        // 20 pixels below the row's top, inside the "Sheets" row, so the drag starts on it.
        float y = row(again, "Sheets").getTop() + 20;
        long t = SystemClock.uptimeMillis();
        again.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
        // From x 850 down to 50 in steps of 50 gives 17 moves, each 10 ms after the last, so the
        // finger goes from 900 to 50 over 170 ms.
        for (int x = 850; x >= 50; x -= 50) again.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        again.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 50, y, 0));
        // Advances the looper clock by 2 s so the swipe's animation and the deletion after it can
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppDriver.waitFor(() -> again.getAdapter().getItemCount() == 1));
        // Checked in the database, not only the list: "sheets" is gone and "maths" is kept.
        assertFalse(new UserSearches().exist("sheets"));
        assertTrue(new UserSearches().exist("maths"));
    }
}
