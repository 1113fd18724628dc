package uk.co.brivilor.Brivilor.View.Dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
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
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVCTest;

/** Job 12: save a resource for later into a chosen folder. */
@RunWith(RobolectricTestRunner.class)
public class FolderDialogTest {

    private AppDriver driver;

    /** Keeps the titles of the last saved-for-later list the server sent. */
    public static class SavedList {
        public volatile List<String> titles;

        @Subscribe
        public void onEvent(NotificationEvent event) {
            if (event.neName == NotificationCentre.Name.savedForLaterResourcesReceived && event.object != null) {
                List<String> got = new ArrayList<>();
                for (Object r : (List<?>) event.object) got.add(((Resource) r).getTitle());
                titles = got;
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void savesIntoTheChosenFolder() {
        DefaultTabVC tabs = (DefaultTabVC) driver.launch(null);
        assertTrue(AppDriver.waitFor(() -> new Folders().getFolderCount() >= 2));
        View view = ResourceVCTest.openFromNewForYou(tabs, "Money and Coins PowerPoint");
        View save = view.findViewById(R.id.saveImgBut_Resource);
        save.performClick();
        ListView folders = ShadowDialog.getLatestDialog().findViewById(R.id.lv_resources);
        int autumn = -1;
        for (int i = 0; i < folders.getAdapter().getCount(); i++) if ("Autumn Term".equals(folders.getAdapter().getItem(i))) autumn = i;
        folders.performItemClick(folders.getAdapter().getView(autumn, null, folders), autumn, autumn);
        assertTrue(AppDriver.waitFor(() -> !save.isEnabled() && new Resources().resource(1224, true).getSavedForLater()));

        SavedList saved = new SavedList();
        EventBus.getDefault().register(saved);
        new Resources().resourcesSavedForLaterFromAPI(32); // as SavedForLaterVC asks for a folder's list
        assertTrue(AppDriver.waitFor(() -> saved.titles != null));
        assertTrue(saved.titles.contains("Money and Coins PowerPoint"));
        saved.titles = null;
        new Resources().resourcesSavedForLaterFromAPI(31);
        assertTrue(AppDriver.waitFor(() -> saved.titles != null));
        assertFalse(saved.titles.contains("Money and Coins PowerPoint"));
    }
}
