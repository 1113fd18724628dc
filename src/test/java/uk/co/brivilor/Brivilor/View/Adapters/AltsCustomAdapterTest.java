package uk.co.brivilor.Brivilor.View.Adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.FileVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVCTest;

/** Job 13 (and GAPS S5): download versions, then open them (PDF unlocked to a viewer, ZIP listed, other files to another app). */
@RunWith(RobolectricTestRunner.class)
public class AltsCustomAdapterTest {

    private AppDriver driver;
    private View view;
    private final List<Throwable> crashes = new ArrayList<>();
    private File resources;

    /** Collects exceptions thrown by the app's event subscribers (EventBus only logs them). */
    public class Crashes {
        @Subscribe
        public void onEvent(SubscriberExceptionEvent event) {
            crashes.add(event.throwable);
        }
    }

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        resources = new File(driver.app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Resources");
        view = ResourceVCTest.openFromNewForYou((DefaultTabVC) driver.launch(null), "Money and Coins PowerPoint");
        EventBus.getDefault().register(new Crashes());
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    private View version(String name) {
        RecyclerView versions = ResourceVCTest.laidOut(view, R.id.recyclerView_DownloadTypes);
        for (int i = 0; i < versions.getAdapter().getItemCount(); i++) {
            View card = versions.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) card.findViewById(R.id.tv_altName)).getText().toString().equals(name)) return card;
        }
        throw new AssertionError(name);
    }

    private boolean ticked(String name) {
        return version(name).findViewById(R.id.iv_altCheckmark).getVisibility() == View.VISIBLE;
    }

    /** The system's part for each enqueued request: fetch its URL to its destination, mark it done, broadcast its id. */
    private void completeDownload(int index) throws Exception {
        DownloadManager dm = (DownloadManager) driver.app.getSystemService(Context.DOWNLOAD_SERVICE);
        List<Long> ids = new ArrayList<>();
        try (Cursor all = dm.query(new DownloadManager.Query())) {
            while (all.moveToNext()) ids.add(all.getLong(all.getColumnIndex(DownloadManager.COLUMN_ID)));
        }
        Collections.sort(ids);
        DownloadManager.Request request = shadowOf(dm).getRequest(ids.get(index));
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, new File(shadowOf(request).getDestination().getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        driver.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, ids.get(index)));
        AppDriver.idle();
    }

    private int requests() {
        return shadowOf((DownloadManager) driver.app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
    }

    /** Taps the tick-marked version and returns the intent handed to another app (a chooser). */
    private Intent viewerOf(View tapped) {
        tapped.performClick();
        driver.follow();
        Intent chooser = driver.outsideIntents.remove(driver.outsideIntents.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Two downloads at once (GAPS S5: each completes on its own broadcast), then each is opened. */
    @Test
    public void downloadsTwoVersionsAtOnceThenOpensThem() throws Exception {
        version("B+W").findViewById(R.id.altcard_CV).performClick();
        version("Powerpoint").findViewById(R.id.altcard_CV).performClick();
        assertTrue(AppDriver.waitFor(() -> requests() == 2));
        completeDownload(0);
        File pdf = new File(resources, "8035.pdf");
        assertTrue(pdf.exists());
        assertTrue(ticked("B+W"));
        assertFalse(ticked("Powerpoint"));
        completeDownload(1);
        assertTrue(new File(resources, "8034.zip").exists());
        assertTrue(ticked("Powerpoint"));
        assertTrue(crashes.toString(), crashes.isEmpty());

        Intent viewer = viewerOf(version("B+W").findViewById(R.id.altcard_CV));
        assertEquals("application/pdf", viewer.getType());
        PDFBoxResourceLoader.init(driver.app);
        try (PDDocument document = PDDocument.load(pdf)) {
            assertFalse(document.isEncrypted()); // the restricted PDF was unlocked
        }

        version("Powerpoint").findViewById(R.id.altcard_CV).performClick();
        assertTrue(AppDriver.waitFor(() -> ActiveFragmentManager.getCurrentActiveFragment() instanceof FileVC
                && ActiveFragmentManager.getCurrentActiveFragment().getView() != null));
        RecyclerView list = ActiveFragmentManager.getCurrentActiveFragment().getView().findViewById(R.id.fileRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        View txt = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.userSearchTermHeader);
            names.add(name.getText().toString());
            if (names.get(i).equals("instructions.txt")) txt = name;
        }
        assertEquals(List.of("worksheet.pdf", "instructions.txt"), names);
        assertEquals("text/plain", viewerOf(txt).getType());
    }
}
