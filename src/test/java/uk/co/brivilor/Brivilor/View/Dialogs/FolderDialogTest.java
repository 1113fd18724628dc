/*
 * Saves the "Money and Coins PowerPoint" resource into the "Autumn Term" folder through the save
 * button's folder dialog. It then asks for that folder's saved resources and waits for the title
 * to appear. onEvent collects titles from savedForLaterResourcesReceived events. The test
 * registers itself on EventBus only after the save, so lists posted during the save are not
 * collected.
 */
package uk.co.brivilor.Brivilor.View.Dialogs;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.Folders;
import uk.co.brivilor.Brivilor.Controller.Resources;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVCTest;

/** Save a resource for later into a chosen folder; it is then in that folder's list. */
@RunWith(RobolectricTestRunner.class)
public class FolderDialogTest {

    private AppDriver driver;
    private final List<String> savedTitles = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Subscribe
    public void onEvent(NotificationEvent event) {
        // Events with a null object are skipped; otherwise the object is read as a list of
        // Resource.
        if (event.neName == NotificationCentre.Name.savedForLaterResourcesReceived && event.object != null)
            for (Object r : (List<?>) event.object) savedTitles.add(((Resource) r).getTitle());
    }

    @Test
    public void savesIntoTheChosenFolder() throws Exception {
        driver = new AppDriver();
        View save = ResourceVCTest.openFromNewForYou(driver, "Money and Coins PowerPoint").findViewById(R.id.saveImgBut_Resource);
        // The dialog lists folders from Folders, so at least two must be stored before the save
        // button is pressed.
        assertTrue(AppDriver.waitFor(() -> new Folders().getFolderCount() >= 2));
        save.performClick();
        ListView folders = ShadowDialog.getLatestDialog().findViewById(R.id.lv_resources);
        int autumn = 0;
        while (!"Autumn Term".equals(folders.getAdapter().getItem(autumn))) autumn++;
        // performItemClick needs a row view, so getView builds one for that position, and the
        // position doubles as the id.
        folders.performItemClick(folders.getAdapter().getView(autumn, null, folders), autumn, autumn);
        // Both conditions must hold: the save button is disabled and resource 1224, the one opened
        // above, is flagged saved for later.
        assertTrue(AppDriver.waitFor(() -> !save.isEnabled() && new Resources().resource(1224, true).getSavedForLater()));

        EventBus.getDefault().register(this);
        // The reply arrives as a savedForLaterResourcesReceived event, which onEvent turns into
        // titles.
        new Resources().resourcesSavedForLaterFromAPI(32); // Autumn Term's list
        assertTrue(AppDriver.waitFor(() -> savedTitles.contains("Money and Coins PowerPoint")));
    }
}
