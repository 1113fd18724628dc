/*
 * Tests voice search on the Resources tab, with Robolectric's ShadowSpeechRecognizer delivering
 * the recognition results. Each test gets a fresh AppDriver in setUp, which tearDown closes. say
 * holds the mic down, then fires end of speech and a result list with one entry. The single test
 * checks three things: spoken words fill the field and run a search, "restart" returns to the
 * search history, and leaving the tab destroys the recognizer and unregisters the controller from
 * EventBus.
 */
package uk.co.brivilor.Brivilor.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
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

/** Holding the mic searches the recognised words; saying "restart" clears. */
@RunWith(RobolectricTestRunner.class)
public class SpeechControllerTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /** Holds the mic; the recognizer then hears {@code words}, as the system reports them. */
    private static void say(View mic, String words) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN at (5, 5) is sent, with no ACTION_UP, so the mic is still held when the
        // results arrive.
        mic.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Bundle results = new Bundle();
        // The result list holds exactly one candidate, the words passed in, under the
        // RESULTS_RECOGNITION key.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // End of speech is fired before the results, in the order a real recognition session
        // reports them.
        recognizer.triggerOnEndOfSpeech();
        recognizer.triggerOnResults(results);
    }

    @Test
    public void spokenWordsAreSearchedAndRestartClears() {
        SearchTab tab = new SearchTab(driver);
        // Waits for the enabled field, the state SearchTab.type also requires, before the spoken
        // search is started.
        assertTrue(AppDriver.waitFor(tab.field::isEnabled));
        say(tab.search.voiceSearchButton, "Maths");
        assertEquals("Maths", tab.field.getText().toString());
        // "Maths" gives 9 result rows, and the header text checked next reports the same count.
        assertTrue(tab.shows(9));
        assertTrue(AppDriver.visibleTexts(tab.search.getView()).contains("9 Resources Found For You!"));

        say(tab.search.voiceSearchButton, "restart");
        // Drains the main looper so the clearing done for "restart" has run before the field and
        // visibility are read.
        AppDriver.idle();
        assertEquals("", tab.field.getText().toString());
        assertEquals(View.INVISIBLE, tab.results.getVisibility());
        // back to the search history, which now holds the spoken search
        assertEquals(View.VISIBLE, tab.search.userSearchContent.getVisibility());
        // The history list fills asynchronously, so waitFor polls until the spoken "Maths" appears
        // in it.
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(tab.search.userSearchContent).contains("Maths")));

        // leaving the tab releases the recognizer and the screen's events
        tab.tabs.findViewById(R.id.navigation_home).performClick();
        assertTrue(AppDriver.waitFor(() -> !(ActiveFragmentManager.getCurrentActiveFragment() instanceof BrivilorSearchController)));
        // The latest recognizer is the one say used, so its being destroyed shows the tab released
        // it on leaving.
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed());
        assertFalse(EventBus.getDefault().isRegistered(tab.search));
    }
}
