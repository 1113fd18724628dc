/*
 * Signs in through driver.signIn, opens the More tab and checks three things in order: the version
 * line, the contact card opening a WebviewVC on the contact page, and log out. A file is created
 * in the app's external Resources folder beforehand, so the test can show that log out deletes
 * downloaded files along with the user, resource and folder tables and returns to LoginVC. The
 * More tab is clicked a second time because the web view replaced MoreVC as the current fragment.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.DaoSessionManager;
import uk.co.brivilor.Brivilor.R;

/** More shows the version, opens the contact page, and logs out after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class MoreVCTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void versionContactAndLogOut() throws Exception {
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        DefaultTabVC tabs = (DefaultTabVC) driver.launch(null);
        // The result is not asserted; the wait only lets Home appear so that the tab clicks below
        // act on a started activity.
        AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof Home2VC);
        // The Resources folder under the app's external Documents directory; mkdirs creates the
        // path, and createNewFile returning true shows the file was new.
        File dir = new File(driver.app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Resources");
        dir.mkdirs();
        File pdf = new File(dir, "1201.pdf");
        assertTrue(pdf.createNewFile());

        tabs.findViewById(R.id.navigation_more).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof MoreVC));
        MoreVC more = (MoreVC) ActiveFragmentManager.getCurrentActiveFragment();
        assertTrue(AppDriver.visibleTexts(more.getView()).contains("Version 2.50.1 For Android"));

        more.getView().findViewById(R.id.cv_contactBrivilor).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof WebviewVC));
        WebView web = ActiveFragmentManager.getCurrentActiveFragment().getView().findViewById(R.id.webview_WebviewVC);
        assertEquals("https://www.resources.example/contact-us", shadowOf(web).getLastLoadedUrl());

        // The web view is current now, so More is opened again and the new MoreVC is read, not the
        // earlier reference.
        tabs.findViewById(R.id.navigation_more).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof MoreVC));
        more = (MoreVC) ActiveFragmentManager.getCurrentActiveFragment();
        more.getView().findViewById(R.id.button_More).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to log out?", shadowOf(confirm).getMessage().toString());
        // Checked before confirming, so the zero counts below show the log out emptied a table
        // that did hold a user.
        assertTrue(new DaoSessionManager().getBrivilorUserDao().count() > 0);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The positive button confirms; the data is cleared and LoginVC starts, which follow()
        // returns.
        assertEquals(LoginVC.class, driver.follow().getClass());
        DaoSessionManager dao = new DaoSessionManager();
        assertEquals(0, dao.getBrivilorUserDao().count());
        assertEquals(0, dao.getResourceDao().count());
        assertEquals(0, dao.getFolderDao().count());
        assertFalse(pdf.exists());
    }
}
