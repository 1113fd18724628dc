/*
 * Opens the "Money and Coins PowerPoint" resource and starts downloads of two of its versions. It
 * finishes them in reverse order through the shadow DownloadManager, then opens each file. version
 * finds a version card by its tv_altName text, and ticked reads that card's checkmark.
 * completeDownload plays the system's part for one request, and viewerOf taps a view and takes the
 * inner intent from the last chooser the app sent out. The test registers itself on EventBus for
 * SubscriberExceptionEvents, so exceptions thrown in the app's subscribers fail the test instead
 * of only being logged.
 */
package uk.co.brivilor.Brivilor.View.Adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.FileVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVCTest;

/** Two versions downloaded at once, finishing out of order, then each opens its own file (PDF unlocked to a viewer, ZIP listed, and listed anew when opened again, other files to another app). */
@RunWith(RobolectricTestRunner.class)
public class AltsCustomAdapterTest {

    private AppDriver driver;
    private View resource;
    /**
     * Filled by onEvent while the test is registered, and asserted empty once both downloads are
     * complete.
     */
    private final List<Throwable> crashes = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /** EventBus only logs what the app's subscribers throw; keep it. */
    @Subscribe
    public void onEvent(SubscriberExceptionEvent event) {
        crashes.add(event.throwable);
    }

    private View version(String name) {
        RecyclerView versions = AppDriver.laidOut(resource.findViewById(R.id.recyclerView_DownloadTypes));
        // The loop has no bound and ends only by returning a card, so the name must be one of the
        // resource's listed versions.
        for (int i = 0; ; i++) {
            View card = versions.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) card.findViewById(R.id.tv_altName)).getText().toString().equals(name)) return card; // the card (altcard_CV) is the item
        }
    }

    private boolean ticked(String name) {
        return version(name).findViewById(R.id.iv_altCheckmark).getVisibility() == View.VISIBLE;
    }

    /** The system's part for request {@code n} (Robolectric counts from 0): fetch its URL to its destination, mark it done, broadcast its id. */
    private void completeDownload(long n) throws Exception {
        // Robolectric numbers requests in enqueue order, so here 0 is B+W, clicked first, and 1 is
        // Powerpoint.
        DownloadManager.Request request = shadowOf((DownloadManager) driver.app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(n);
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            // The file is fetched from the request's own URL to its own destination, so it sits
            // where the app will look on completion; Files.copy throws if that file already
            // exists.
            Files.copy(in, new File(shadowOf(request).getDestination().getPath()).toPath());
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The app matches EXTRA_DOWNLOAD_ID against the id it got when enqueueing; idle then lets
        // the receiver run before the caller checks the ticks.
        driver.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, n));
        AppDriver.idle();
    }

    /** Taps the view and returns the intent handed to another app through a chooser. */
    private Intent viewerOf(View tapped) {
        tapped.performClick();
        driver.follow();
        Intent chooser = driver.outsideIntents.get(driver.outsideIntents.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT, and that inner intent is what callers
        // inspect for its MIME type.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void downloadsTwoAtOnceThenOpensThem() throws Exception {
        driver = new AppDriver();
        resource = ResourceVCTest.openFromNewForYou(driver, "Money and Coins PowerPoint");
        // Registered only after the resource is open, so the download and open steps are what feed
        // crashes.
        EventBus.getDefault().register(this);
        version("B+W").performClick();
        version("Powerpoint").performClick();
        DownloadManager dm = (DownloadManager) driver.app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Both clicks must enqueue before either completes; a count of 2 shows both downloads are
        // in flight at once.
        assertTrue(AppDriver.waitFor(() -> shadowOf(dm).getRequestCount() == 2));
        completeDownload(1); // the second one finishes first
        // Only Powerpoint is ticked after request 1, so completion is matched by download id, not
        // by the order of clicks.
        assertTrue(ticked("Powerpoint"));
        assertFalse(ticked("B+W"));
        completeDownload(0);
        assertTrue(ticked("B+W"));
        // The message lists every collected throwable if any subscriber failed.
        assertTrue(crashes.toString(), crashes.isEmpty());
        File folder = new File(driver.app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Resources");
        // B+W's file is 8035.pdf and Powerpoint's is 8034.zip, matching the PDF and archive
        // handling checked below.
        assertTrue(new File(folder, "8035.pdf").exists() && new File(folder, "8034.zip").exists());

        assertEquals("application/pdf", viewerOf(version("B+W")).getType());
        // PDFBox on Android must have its resources initialised before PDDocument.load.
        PDFBoxResourceLoader.init(driver.app);
        try (PDDocument document = PDDocument.load(new File(folder, "8035.pdf"))) {
            assertFalse(document.isEncrypted()); // the restricted PDF was unlocked
        }

        version("Powerpoint").performClick();
        // Opening the ZIP version shows FileVC listing the archive's entries, laid out so rows
        // have views.
        RecyclerView files = AppDriver.laidOut(ResourceVCTest.screen(FileVC.class).findViewById(R.id.fileRecyclerView));
        TextView[] names = new TextView[2];
        // File rows show their name in the view with id userSearchTermHeader.
        for (int i = 0; i < 2; i++) names[i] = files.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.userSearchTermHeader);
        assertEquals(2, files.getAdapter().getItemCount());
        assertEquals("worksheet.pdf", names[0].getText().toString());
        assertEquals("instructions.txt", names[1].getText().toString());
        assertEquals("text/plain", viewerOf(names[1]).getType());

        version("Powerpoint").performClick(); // opened again: the list holds this archive's files only
        // Still 2 after a second open: the entries replace the list rather than being appended
        // again.
        assertEquals(2, ResourceVCTest.screen(FileVC.class).<RecyclerView>findViewById(R.id.fileRecyclerView).getAdapter().getItemCount());
    }
}
