/*
 * Tests the Downloads screen, reached by Home, then More, then downloaded resources, against files
 * and database rows prepared in setUp. setUp uses TestApp to log in and fetch resources 1201 to
 * 1210 through the app's API path. It sets their download dates, writes a sample PDF for each plus
 * three extra files, then closes TestApp before building the AppDriver. The test searches, opens
 * one version and downloads another from the versions dialog, filters by date, and swipes rows
 * away, checking list counts and which files remain.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.TestApp;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.Alts;
import uk.co.brivilor.Brivilor.Controller.Resources;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.Adapters.DownloadsCustomAdapter;

/** On this device lists downloaded resources; find, date range, open or download a version, swipe deletes. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsVCTest {

    private AppDriver driver;
    /**
     * The Documents/Resources folder under external files: setUp writes the files there and the
     * test checks deletions there.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        // An earlier run left resources 1201-1210 as opening them stores them, with their files as
        // DownloadManager leaves them; the app's first start finds them.
        TestApp earlier = TestApp.start();
        earlier.login("debug_user", "DEBUG_PASSWORD");
        dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Resources");
        dir.mkdirs();
        byte[] pdf = Files.readAllBytes(Paths.get("stubs/webapi/data/brivilor-sample.pdf"));
        // With dd/MM/yyyy, "20/03/2025" parses as 20 March 2025.
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        for (int id = 1201; id <= 1210; id++) {
            new Resources().resourceFromAPI(id);
            // A copy is needed because the lambda needs an effectively final value, while id
            // changes each iteration.
            int resourceId = id;
            // Waits until both the resource and its alts are stored, since resourceFromAPI returns
            // before the reply is saved.
            assertTrue(AppDriver.waitFor(() -> new Resources().resource(resourceId, true) != null && new Alts().exist(resourceId)));
            Resource r = new Resources().resource(id, true);
            // Only 1204 gets 20 Mar 2025 and the rest 10 Jan 2025, so the date filter later keeps
            // just 1204.
            r.setDownloadDate(day.parse(id == 1204 ? "20/03/2025" : "10/01/2025"));
            new Resources().save(r);
            Files.write(new File(dir, id + ".pdf").toPath(), pdf);
        }
        // 8006.pdf is later expected to go with 1204, while 81204.pdf, whose name merely contains
        // 1204, must survive that delete.
        for (String extra : new String[]{"8001.pdf", "8006.pdf", "81204.pdf"})
            Files.write(new File(dir, extra).toPath(), pdf);
        // Closing unregisters TestApp's subscribers and stops its server before the AppDriver
        // starts.
        earlier.close();
        driver = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void downloadsOnThisDevice() throws Exception {
        DefaultTabVC tabs = (DefaultTabVC) driver.launch(null);
        AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof Home2VC);
        tabs.findViewById(R.id.navigation_more).performClick();
        AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof MoreVC);
        ActiveFragmentManager.getCurrentActiveFragment().getView().findViewById(R.id.cv_downloadedResources).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof DownloadsVC));
        DownloadsVC downloads = (DownloadsVC) ActiveFragmentManager.getCurrentActiveFragment();
        RecyclerView list = downloads.getView().findViewById(R.id.recyclerView_Dwld);
        // Ten rows for 1201 to 1210; the extra files add none.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10));
        List<String> titles = ((DownloadsCustomAdapter) list.getAdapter()).downloadsArray.stream().map(Resource::getTitle).collect(Collectors.toList());
        // Comparing with a sorted copy shows the adapter's array is already in title order.
        assertEquals(titles.stream().sorted().collect(Collectors.toList()), titles); // the loaded list is shown in title order
        AppDriver.row(list, 0);
        assertTrue(AppDriver.visibleTexts(list).containsAll(List.of("Counting to 20 Activity Sheets", "2 versions on this device", "1 version on this device")));

        // find by title; the row opens its versions: a downloaded one opens, another downloads
        EditText search = downloads.getView().findViewById(R.id.editText_ResourcesSearch);
        // The filter is applied at once, so the count of 1 is checked with no wait.
        search.setText("counting");
        assertEquals(1, list.getAdapter().getItemCount());
        AppDriver.row(list, 0).itemView.findViewById(R.id.DwldCard_RelLayout).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog versions = ShadowDialog.getLatestDialog();
        RecyclerView onDevice = versions.findViewById(R.id.recyclerView_VSDialog_DAS);
        RecyclerView others = versions.findViewById(R.id.recyclerView_VSDialog_OAS);
        // The dialog splits versions: 2 on the device in one list and 1 not yet downloaded in the
        // other.
        assertTrue(AppDriver.waitFor(() -> onDevice.getAdapter() != null && onDevice.getAdapter().getItemCount() == 2));
        assertEquals(1, others.getAdapter().getItemCount());
        AppDriver.row(onDevice, 0).itemView.findViewById(R.id.altcard_CV).performClick();
        driver.follow();
        Intent open = driver.outsideIntents.get(driver.outsideIntents.size() - 1);
        // Opening a downloaded version sends an ACTION_VIEW intent wrapped in a chooser.
        assertEquals(Intent.ACTION_VIEW, ((Intent) open.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        AppDriver.row(others, 0).itemView.findViewById(R.id.altcard_CV).performClick();
        DownloadManager dm = (DownloadManager) driver.app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(AppDriver.waitFor(() -> shadowOf(dm).getRequestCount() > 0));
        // Index 0, since this is the only download the test starts.
        DownloadManager.Request request = shadowOf(dm).getRequest(0); // the system finishes it
        // A ZIP is copied in, so the newly downloaded version is an archive.
        Files.copy(Paths.get("stubs/webapi/data/brivilor-pack.zip"), Paths.get(shadowOf(request).getDestination().getPath()));
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The current reference is kept so the wait below can detect a reload by identity.
        Object shown = downloads.downloadedVersions;
        // The id 0L matches Robolectric's numbering of the request, and the extra must be a long.
        driver.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // the list reloads in the background
        assertTrue(AppDriver.waitFor(() -> downloads.downloadedVersions != shown && list.getAdapter().getItemCount() == 10));
        versions.findViewById(R.id.cancel_Button_VSDialog).performClick();
        // Setting the text again narrows the list to the one resource whose row is swiped next.
        search.setText("counting");

        // swipe deletes all three versions, the one just downloaded too
        AppDriver.swipeLeft(list, 0);
        // Three versions went: the two already on the device and the one just downloaded.
        assertEquals(0, new Resources().resource(1201, true).getVersionsOnDeviceCount());
        search.setText("");
        // Clearing the search shows the 9 resources left of 10.
        assertEquals(9, list.getAdapter().getItemCount());

        // from 15 Mar 2025 to today: only Times Tables Wordsearch (20 Mar 2025)
        downloads.getView().findViewById(R.id.dateButton).performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        range.findViewById(R.id.dateFromText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so 2 is March and the start date is 15 March 2025.
        picker.updateDate(2025, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's callback pass the chosen date to the range dialog before Done
        // is pressed.
        AppDriver.idle();
        range.findViewById(R.id.doneButton_DateDialog).performClick();
        // Only 1204 is dated after 15 March, so one row remains.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppDriver.visibleTexts(AppDriver.row(list, 0).itemView).contains("Times Tables Wordsearch"));

        // swipe deletes exactly that resource's files
        AppDriver.swipeLeft(list, 0);
        // Both 1204.pdf and 8006.pdf count as 1204's files; 81204.pdf and another resource's
        // 1202.pdf stay.
        assertFalse(new File(dir, "1204.pdf").exists());
        assertFalse(new File(dir, "8006.pdf").exists());
        assertTrue(new File(dir, "81204.pdf").exists());
        assertTrue(new File(dir, "1202.pdf").exists());
        // Eight of the ten resources remain after the two swipes.
        assertEquals(8, list.getAdapter().getItemCount());
    }
}
