/*
 * Brings the app to its Resources search screen and hands search tests the views they drive. The
 * constructor signs in, launches the tabbed screen, taps the Resources tab and waits for
 * ActiveFragmentManager to report a BrivilorSearchController. It then takes the field and results
 * list from that fragment's view. type and shows work on those views, so a SearchTab must be built
 * before either is called.
 */
package uk.co.brivilor.Brivilor.Search;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;

/** The search tests' way in: signed in, the tabs started, the Resources tab tapped. */
public final class SearchTab {

    public final DefaultTabVC tabs;
    public final BrivilorSearchController search;
    public final EditText field;
    public final RecyclerView results;

    public SearchTab(AppDriver driver) {
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        tabs = (DefaultTabVC) driver.launch(null);
        tabs.findViewById(R.id.navigation_resources).performClick();
        // Switching fragments after the click is not immediate, so the cast below runs only once
        // waitFor has seen the search controller active; a timed-out wait fails the test here.
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof BrivilorSearchController));
        search = (BrivilorSearchController) ActiveFragmentManager.getCurrentActiveFragment();
        field = search.getView().findViewById(R.id.editText_ResourcesSearch);
        results = search.getView().findViewById(R.id.recyclerView_searchControllerVC);
    }

    /** Types the words and presses the keyboard's Search key. */
    public void type(String words) {
        // An enabled field is the same signal shows uses for a finished search, so a new search
        // never starts while one is still running.
        assertTrue(AppDriver.waitFor(field::isEnabled));
        field.setText(words);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Waits until the search has finished with {@code count} rows. */
    public boolean shows(int count) {
        // The adapter can be null before the first search, so it is checked before getItemCount; a
        // disabled field means not finished even if the count already matches.
        return AppDriver.waitFor(() -> field.isEnabled() && results.getAdapter() != null && results.getAdapter().getItemCount() == count);
    }

    public static void layout(View v) {
        // Measures with EXACTLY specs and lays out at the same bounds, 1000 by 2000 pixels, so a
        // RecyclerView binds rows that findViewHolderForAdapterPosition can return instead of
        // null.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 2000);
    }
}
