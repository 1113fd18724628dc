package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVCTest.openFromNewForYou;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;

/** Job 15: write a review from a resource; Send only with text; Cancel back to the resource. */
@RunWith(RobolectricTestRunner.class)
public class ReviewVCTest {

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

    @Test
    public void writeAReviewThenCancelBackToTheResource() {
        openFromNewForYou(tabs, "Money and Coins PowerPoint").findViewById(R.id.addAReviewButton).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof ReviewVC
                && ActiveFragmentManager.getCurrentActiveFragment().getView() != null));
        View review = ActiveFragmentManager.getCurrentActiveFragment().getView();
        Button send = review.findViewById(R.id.sendButton__ReviewVC);
        EditText text = review.findViewById(R.id.editText_ReviewVC);
        assertFalse(send.isEnabled());
        ((RatingBar) review.findViewById(R.id.review_ratingBar_ReviewVC)).setRating(4);
        text.setText("   ");
        assertFalse(send.isEnabled());
        text.setText("My class loved it");
        assertTrue(send.isEnabled());
        send.performClick();
        review.findViewById(R.id.cancelButton_ReviewVC).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof ResourceVC
                && ActiveFragmentManager.getCurrentActiveFragment().getView() != null));
        assertEquals("Money and Coins PowerPoint", ((TextView) ActiveFragmentManager.getCurrentActiveFragment().getView()
                .findViewById(R.id.textView_ResourceTitle)).getText().toString());
    }
}
