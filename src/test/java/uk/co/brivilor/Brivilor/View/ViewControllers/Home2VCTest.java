/*
 * Drives the app through AppDriver from login, past the opt-in screen and into the tabbed
 * activity, then checks the Home fragment: its time-of-day greeting and date line, its three cards
 * and where each one leads, and a pull-to-refresh reload against the driver's local server. setUp
 * leaves `tabs` pointing at the DefaultTabVC that both tests use. shown waits for a fragment of a
 * given type whose view exists. cards waits for a given adapter count and forces a layout so that
 * view holders exist, and tapCard builds on both. tearDown closes the driver after each test.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.AsyncTaskManager;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;
import uk.co.brivilor.Brivilor.databinding.HomeCardV2Binding;

/** Home greets, lists the cards, each card reaches its screen, pull to refresh reloads. */
@RunWith(RobolectricTestRunner.class)
public class Home2VCTest {

    /**
     * One driver per test, created in setUp and closed in tearDown; the tests read its local
     * server's port and its private seed through it.
     */
    private AppDriver driver;
    private DefaultTabVC tabs;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // launch(null) opens the login screen here because no user has been stored yet, the same
        // routing LaunchScreenVCTest checks.
        Activity login = driver.launch(null);
        ((EditText) login.findViewById(R.id.email)).setText("Alice");
        ((EditText) login.findViewById(R.id.password)).setText("s3cret!");
        login.findViewById(R.id.email_sign_in_button).performClick();
        // follow() is polled rather than called once, because the next activity only appears after
        // the sign-in reply comes back.
        assertTrue(AppDriver.waitFor(() -> driver.follow() instanceof TutorialOneVC));
        // A person reads the opt-in while the profile loads; Home greets with its first name.
        assertTrue(AppDriver.waitFor(() -> new Users().user(true).getFirstName() != null));
        // Refusing the opt-in is the path into the tabs; follow() then returns the DefaultTabVC,
        // which tapCard uses to get back to Home.
        driver.current().findViewById(R.id.refuseButton).performClick();
        tabs = (DefaultTabVC) driver.follow();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /**
     * Both conditions are needed: the active fragment can already be of the right type before its
     * view exists, and callers read views from it straight away. The simple class name is the
     * assert message, so a timeout names the screen that never appeared.
     */
    private static <T extends Fragment> T shown(Class<T> type) {
        assertTrue(type.getSimpleName(), AppDriver.waitFor(() -> type.isInstance(ActiveFragmentManager.getCurrentActiveFragment())
                && ActiveFragmentManager.getCurrentActiveFragment().getView() != null));
        return type.cast(ActiveFragmentManager.getCurrentActiveFragment());
    }

    /**
     * Waiting on the exact count, not just a non-empty adapter, makes sure callers see the list
     * after the server reply. measure and a layout of 1000 by 4000 pixels give the RecyclerView a
     * size so it creates view holders; without a layout pass, findViewHolderForAdapterPosition
     * finds none.
     */
    private RecyclerView cards(int count) {
        RecyclerView list = shown(Home2VC.class).binding.recyclerViewCard;
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == count));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Each card replaces Home with its target screen, so Home is reselected through the bottom
     * navigation only when another fragment is on top. The first tap goes straight from Home.
     */
    private void tapCard(int position) {
        if (!(ActiveFragmentManager.getCurrentActiveFragment() instanceof Home2VC))
            tabs.bottomNavigationView.findViewById(R.id.navigation_home).performClick();
        cards(3).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void greetsAndEachCardReachesItsScreen() {
        Home2VC home = shown(Home2VC.class);
        // Polled because the first name can arrive after the fragment is shown; the pattern
        // accepts all three greetings, so the test passes at any time of day.
        assertTrue(AppDriver.waitFor(() -> home.binding.greetingHomeTv.getText().toString().matches("Good (Morning|Afternoon|Evening) Alice")));
        // The date line is compared with the current date in the same weekday, day and
        // full-month-name format.
        assertEquals(new SimpleDateFormat("EEEE, d MMMM").format(new Date()), home.binding.welcomeMessageTv.getText().toString());
        assertTrue(AppDriver.visibleTexts(cards(3)).containsAll(List.of("What's new this term", "Counting to 20", "Find colouring pages")));

        tapCard(0);
        WebView web = shown(WebviewVC.class).getView().findViewById(R.id.webview_WebviewVC);
        // The first card opens a page served by the driver's local server, so the expected URL is
        // built from that server's port.
        assertEquals("http://127.0.0.1:" + driver.server.port() + "/pages/whats-new", shadowOf(web).getLastLoadedUrl());

        tapCard(1);
        assertTrue(AppDriver.visibleTexts(shown(ResourceVC.class).getView()).contains("Counting to 20 Activity Sheets"));
        // A person reads the page while its own refresh comes back (Home opens the resource again
        // on any resourceUpdated).
        assertTrue(AppDriver.waitFor(() -> AsyncTaskManager.getTaskList().stream().noneMatch(t -> t.getFunction() == APIFunction.RESOURCE)));
        // The condition only turns true once the time has passed, and the result is ignored, so
        // this is a fixed pause of about half a second before the next tap.
        long settled = System.currentTimeMillis() + 500;
        AppDriver.waitFor(() -> System.currentTimeMillis() > settled);

        tapCard(2);
        BrivilorSearchController search = shown(BrivilorSearchController.class);
        // The third card opens search with its query already in the field; the results are then
        // waited on until three come back.
        assertEquals("colouring", search.searchEntryField.getText().toString());
        RecyclerView results = search.getView().findViewById(R.id.recyclerView_searchControllerVC);
        assertTrue(AppDriver.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 3));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pullToRefreshReloadsStopsSpinnerAndShowsTopCard() throws Exception {
        // cards(3) waits for the first load and confirms the starting count that the refresh later
        // brings down to two.
        RecyclerView list = cards(3);
        SwipeRefreshLayout swipe = shown(Home2VC.class).binding.swipeContainer;
        // mProgress is a private field of SwipeRefreshLayout; reflection reads its
        // CircularProgressDrawable so the first spinner colour can be compared with brivilorBlue.
        Field progress = SwipeRefreshLayout.class.getDeclaredField("mProgress");
        progress.setAccessible(true);
        assertEquals(ContextCompat.getColor(tabs, R.color.brivilorBlue), ((CircularProgressDrawable) progress.get(swipe)).getColorSchemeColors()[0]);

        // The server's cards change: the second becomes top-aligned, the third goes.
        Field seedField = driver.server.getClass().getDeclaredField("seed");
        // The seed map is also private; its cards list is changed in place, so the next request
        // sees the change without restarting the server.
        seedField.setAccessible(true);
        List<Object> seedCards = (List<Object>) ((Map<String, Object>) seedField.get(driver.server)).get("cards");
        ((Map<String, Object>) seedCards.get(1)).put("template", "topAlignedCard");
        seedCards.remove(2);

        // isRefreshing is checked at once, before the reply arrives. The wait then needs all
        // three: two cards, the spinner stopped and the layout enabled again.
        AppDriver.pull(swipe);
        assertTrue(swipe.isRefreshing());
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 2 && !swipe.isRefreshing() && swipe.isEnabled()));

        // The holder bound bottom-aligned is bound again for its now top-aligned card.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, 1);
        // bind wraps the existing item view, so the visibility checks see what bindViewHolder has
        // just set for position 1.
        HomeCardV2Binding card = HomeCardV2Binding.bind(holder.itemView);
        assertEquals(View.VISIBLE, card.cardViewTopAlignCard.getVisibility());
        assertEquals(View.GONE, card.cardViewBottomAlignCard.getVisibility());
    }
}
