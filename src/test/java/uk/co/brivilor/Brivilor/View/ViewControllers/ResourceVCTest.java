package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;

/** A resource opened from New For You shows its details and versions from {@code resource/{id}}; write a review from it; a second resource's versions. */
@RunWith(RobolectricTestRunner.class)
public class ResourceVCTest {

    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /** Signs in debug_user, taps New For You, then the card titled {@code title}; returns the resource screen with its reviews in. */
    public static View openFromNewForYou(AppDriver driver, String title) {
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        driver.launch(null);
        return openFromNewForYouTab(driver, title);
    }

    /** In the tabs already shown, taps New For You, then the card titled {@code title}; returns the resource screen with two reviews in. */
    private static View openFromNewForYouTab(AppDriver driver, String title) {
        driver.current().findViewById(R.id.navigation_newForYou).performClick();
        RecyclerView list = screen(NewForYouVC.class).findViewById(R.id.recyclerView_NFY);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        AppDriver.laidOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = list.findViewHolderForAdapterPosition(i).itemView;
            if (AppDriver.visibleTexts(card).contains(title)) card.findViewById(R.id.cardView_NFY).performClick();
        }
        View view = screen(ResourceVC.class);
        RecyclerView reviews = view.findViewById(R.id.recyclerView_UserReviews);
        assertTrue(AppDriver.waitFor(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 2));
        return view;
    }

    /** Waits until the current screen is a {@code type} with its view; returns the view. */
    public static View screen(Class<?> type) {
        assertTrue(AppDriver.waitFor(() -> type.isInstance(ActiveFragmentManager.getCurrentActiveFragment())
                && ActiveFragmentManager.getCurrentActiveFragment().getView() != null));
        return ActiveFragmentManager.getCurrentActiveFragment().getView();
    }

    /** Each version card on the resource screen shows the label and icon that {@code icons} gives, and there are no others. */
    private static void assertVersions(View view, Map<String, Integer> icons) {
        RecyclerView versions = view.findViewById(R.id.recyclerView_DownloadTypes);
        assertTrue(AppDriver.waitFor(() -> versions.getAdapter() != null && versions.getAdapter().getItemCount() == icons.size()));
        AppDriver.laidOut(versions);
        for (int i = 0; i < icons.size(); i++) {
            View card = versions.findViewHolderForAdapterPosition(i).itemView;
            Integer icon = icons.get(((TextView) card.findViewById(R.id.tv_altName)).getText().toString());
            assertEquals(icon, (Integer) shadowOf(((ImageView) card.findViewById(R.id.ib_altImgButton)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void showsTheDetailsThenWritesAReview() throws Exception {
        driver = new AppDriver();
        View view = openFromNewForYou(driver, "Money and Coins PowerPoint");
        assertTrue(AppDriver.visibleTexts(view).containsAll(List.of("Money and Coins PowerPoint", "Planit",
                "Money and Coins PowerPoint for KS1, Maths.Bright, child-friendly designs.", "4.5", "2", " Reviews")));
        assertVersions(view, Map.of("Colour version", R.drawable.colour_version, "B+W", R.drawable.bw, "Powerpoint", R.drawable.powerpoint));
        RecyclerView reviews = AppDriver.laidOut(view.findViewById(R.id.recyclerView_UserReviews));
        Map<String, Integer> ratings = Map.of("SENCoSam", 5, "MissHope", 4);
        for (int i = 0; i < 2; i++) {
            View card = reviews.findViewHolderForAdapterPosition(i).itemView;
            int lit = 0;
            for (int star : new int[]{R.id.ur_star1, R.id.ur_star2, R.id.ur_star3, R.id.ur_star4, R.id.ur_star5})
                if (card.findViewById(star).getVisibility() == View.VISIBLE) lit++;
            assertEquals(ratings.get(((TextView) card.findViewById(R.id.userReview_username)).getText().toString()).intValue(), lit);
        }

        view.findViewById(R.id.addAReviewButton).performClick();
        View review = screen(ReviewVC.class);
        Button send = review.findViewById(R.id.sendButton__ReviewVC);
        EditText text = review.findViewById(R.id.editText_ReviewVC);
        assertFalse(send.isEnabled());
        ((RatingBar) review.findViewById(R.id.review_ratingBar_ReviewVC)).setRating(4);
        text.setText("   ");
        assertFalse(send.isEnabled());
        text.setText("My class loved it");
        assertTrue(send.isEnabled());
        send.performClick(); // only logs, as written
        review.findViewById(R.id.cancelButton_ReviewVC).performClick();
        assertEquals("Money and Coins PowerPoint", ((TextView) screen(ResourceVC.class).findViewById(R.id.textView_ResourceTitle)).getText().toString());

        // the colour and the black-and-white storyboard templates each show their own label and icon;
        // this resource's description has a ">" before a "<" that no ">" follows
        assertVersions(openFromNewForYouTab(driver, "Weather Chart Display Lettering"), Map.of("PDF", R.drawable.pdf, "Colour version", R.drawable.colour_version,
                "8 slides", R.drawable._8_slides, "6 slides B+W", R.drawable._6_slides_bw));
    }
}
