package uk.co.brivilor.Brivilor.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;

/** Job 9: holding the mic searches the recognised words; saying "restart" clears. */
@RunWith(RobolectricTestRunner.class)
public class SpeechControllerTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /** Holds the mic and lets the recognizer hear {@code words}, as the system does. */
    private static void say(View mic, String words) {
        long now = SystemClock.uptimeMillis();
        mic.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        recognizer.triggerOnEndOfSpeech();
        recognizer.triggerOnResults(results);
    }

    @Test
    public void spokenWordsAreSearchedAndRestartClears() {
        DefaultTabVC tabs = (DefaultTabVC) driver.launch(null);
        tabs.findViewById(R.id.navigation_resources).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof BrivilorSearchController));
        BrivilorSearchController search = (BrivilorSearchController) ActiveFragmentManager.getCurrentActiveFragment();
        View root = search.getView();
        EditText field = root.findViewById(R.id.editText_ResourcesSearch);
        RecyclerView results = root.findViewById(R.id.recyclerView_searchControllerVC);
        assertTrue(AppDriver.waitFor(field::isEnabled));

        say(search.voiceSearchButton, "Maths");
        assertEquals("Maths", field.getText().toString());
        assertTrue(AppDriver.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 9));
        assertEquals(View.VISIBLE, results.getVisibility());
        assertTrue(AppDriver.visibleTexts(root).contains("9 Resources Found For You!"));

        say(search.voiceSearchButton, "restart");
        AppDriver.idle();
        assertEquals("", field.getText().toString());
        assertEquals(View.INVISIBLE, results.getVisibility());
        // the screen goes back to the search history, which now holds the spoken search
        assertEquals(View.VISIBLE, search.userSearchContent.getVisibility());
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(search.userSearchContent).contains("Maths")));
    }
}
