package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;

/** Job 11: a resource opened from New For You shows its details from {@code resource/{id}}. */
@RunWith(RobolectricTestRunner.class)
public class ResourceVCTest {

    private AppDriver driver;
    private DefaultTabVC tabs;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        tabs = (DefaultTabVC) driver.launch(null);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /** Taps the New For You tab, then the card titled {@code title}; returns the resource screen once its reviews are in. */
    public static View openFromNewForYou(DefaultTabVC tabs, String title) {
        tabs.findViewById(R.id.navigation_newForYou).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof NewForYouVC
                && ActiveFragmentManager.getCurrentActiveFragment().getView() != null));
        RecyclerView list = ActiveFragmentManager.getCurrentActiveFragment().getView().findViewById(R.id.recyclerView_NFY);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = list.findViewHolderForAdapterPosition(i).itemView;
            if (AppDriver.visibleTexts(card).contains(title)) card.findViewById(R.id.cardView_NFY).performClick();
        }
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof ResourceVC
                && ActiveFragmentManager.getCurrentActiveFragment().getView() != null));
        View view = ActiveFragmentManager.getCurrentActiveFragment().getView();
        RecyclerView reviews = view.findViewById(R.id.recyclerView_UserReviews);
        assertTrue(AppDriver.waitFor(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 2));
        return view;
    }

    public static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 4000, 1000);
        return list;
    }

    @Test
    public void showsTheResourceDetails() {
        View view = openFromNewForYou(tabs, "Money and Coins PowerPoint");
        RecyclerView versions = laidOut(view, R.id.recyclerView_DownloadTypes);
        assertTrue(AppDriver.waitFor(() -> versions.getAdapter() != null && versions.getAdapter().getItemCount() == 3));
        assertTrue(AppDriver.visibleTexts(view).containsAll(List.of("Money and Coins PowerPoint", "Planit",
                "Money and Coins PowerPoint for KS1, Maths.Bright, child-friendly designs.", "4.5", "2", " Reviews")));
        Map<String, Integer> icons = Map.of("Colour version", R.drawable.colour_version, "B+W", R.drawable.bw, "Powerpoint", R.drawable.powerpoint);
        laidOut(view, R.id.recyclerView_DownloadTypes);
        for (int i = 0; i < 3; i++) {
            View card = versions.findViewHolderForAdapterPosition(i).itemView;
            String name = ((TextView) card.findViewById(R.id.tv_altName)).getText().toString();
            assertEquals(name, icons.get(name).intValue(), shadowOf(((ImageView) card.findViewById(R.id.ib_altImgButton)).getDrawable()).getCreatedFromResId());
        }
        RecyclerView reviews = laidOut(view, R.id.recyclerView_UserReviews);
        int[] stars = {R.id.ur_star1, R.id.ur_star2, R.id.ur_star3, R.id.ur_star4, R.id.ur_star5};
        String[] users = {"SENCoSam", "MissHope"};
        int[] ratings = {5, 4};
        for (int i = 0; i < 2; i++) {
            View card = reviews.findViewHolderForAdapterPosition(i).itemView;
            assertTrue(AppDriver.visibleTexts(card).contains(users[i]));
            int lit = 0;
            for (int star : stars) if (card.findViewById(star).getVisibility() == View.VISIBLE) lit++;
            assertEquals(ratings[i], lit);
        }
    }
}
