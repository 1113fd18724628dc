/*
 * Opens the coming-soon resource through ResourceVCTest.openFromNewForYou and takes the
 * let-me-know button through a full cycle. The first tap asks to be told, and the second shows an
 * unsubscribe confirmation. Confirming restores the original label, and a third tap asks again.
 * The driver is created inside the test rather than in a setUp, and tearDown closes it.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.R;

/** Let me know on the coming-soon resource; asking twice offers to unsubscribe. */
@RunWith(RobolectricTestRunner.class)
public class ResourceVCLetMeKnowTest {

    private AppDriver driver;

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void letMeKnowThenUnsubscribe() throws Exception {
        driver = new AppDriver();
        View view = ResourceVCTest.openFromNewForYou(driver, "Ancient Egypt Lesson Pack (Coming Soon)");
        // A coming-soon resource shows the let-me-know layout in place of the downloads layout.
        assertEquals(View.VISIBLE, view.findViewById(R.id.relLayoutLetMeKnow).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.relLayoutDownloads).getVisibility());
        Button letMeKnow = view.findViewById(R.id.button_LetMeKnow);
        // The label after a request is accepted, line break included; both the first and the final
        // tap must lead to it.
        String requested = "We'll let you know as soon \n as this resource is available!";
        letMeKnow.performClick();
        assertTrue(AppDriver.waitFor(() -> letMeKnow.getText().toString().equals(requested)));
        letMeKnow.performClick();
        // The dialog follows the second tap only after a round trip, so it is polled for.
        assertTrue(AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unsubscribe Confirmation", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.waitFor(() -> letMeKnow.getText().toString().equals("Let me know when this resource is available")));
        letMeKnow.performClick(); // removed on the server, so asking again is accepted
        assertTrue(AppDriver.waitFor(() -> letMeKnow.getText().toString().equals(requested)));
    }
}
