package uk.co.brivilor.Brivilor.Objects.Extensions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.FileVC;
import uk.co.brivilor.brivilor.androidbase.brivilorApiPurchasePackage.webAPI.extensions.WebHelpers;

/**
 * Static helpers for image loading, file opening, text highlighting and device checks. Several of
 * them depend on the fragment currently held by ActiveFragmentManager.
 */
public class HelperFunctions
{


    private static final String TAG = "HelperFunctions";
    private static final String password = "PASSWORD_PLACEHOLDER";
    /**
     * Shared by every unzipFiles call, including the recursive ones, and returned directly to
     * callers. openDocument starts a new one for each archive it opens.
     */
    private static ArrayList<File> unzippedFilesList = new ArrayList<>();

    /**
     * Offline, this shows the placeholder at once. Online with no attached fragment, it does
     * nothing, so the view keeps whatever image it had.
     */
    public static void GlideImageLoader(String url, ImageView imgView)
    {

        if (NetworkUtil.isConnected())
        {
            if (ActiveFragmentManager.getCurrentActiveFragment() != null && ActiveFragmentManager.getCurrentActiveFragment().isAdded())
            {
                // The request is tied to the active fragment so Glide cancels it when that
                // fragment goes away. The 0.05 thumbnail shows a 5% size preview first. The
                // override uses the view's current size, which is 0x0 if the view has not been
                // laid out yet.
                Glide.with(ActiveFragmentManager.getCurrentActiveFragment())
                        .load(url)
                        .thumbnail(0.05f)
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .centerCrop()
                        .placeholder(R.drawable.preview_placeholder_white)
                        .error(Glide.with(ActiveFragmentManager.getCurrentActiveFragment()).load(R.drawable.preview_placeholder_white))
                        .override(imgView.getWidth(), imgView.getHeight())
                        .into(imgView);
            }
        }
        else
        {
            imgView.setImageResource(R.drawable.preview_placeholder_white);
        }
    }

    //Method to be used to clear resources off screen. So it doesn't hold
    //images in memory and taking up space. Example-> Search Results items etc.
    public static void GlideClear(View view)
    {
        // Clears only under the same conditions GlideImageLoader loads. Offline or without an
        // attached fragment, nothing is released.
        if (NetworkUtil.isConnected())
        {
            if (ActiveFragmentManager.getCurrentActiveFragment() != null && ActiveFragmentManager.getCurrentActiveFragment().isAdded())
            {
                if (view != null)
                {
                    Glide.with(ActiveFragmentManager.getCurrentActiveFragment()).clear(view);
                }
            }
        }
    }

    public static void removeNulls(ArrayList<Resource> resources)
    {
        // k advances only when nothing is removed, because a removal shifts the next element into
        // index k. For [a, null, null, b], always incrementing would skip the second null.
        for (int k = 0; k < resources.size(); )
        {
            if (resources.get(k) == null)
            {
                resources.remove(k);
            }
            else
            {
                k++;
            }
        }
    }

    public static Snackbar snackbarMessage(View view, String message)
    {

        // Indefinite, so the caller must dismiss it. It is also only built here, and the caller
        // must show it.
        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        TextView snacktext = snackbar.getView().findViewById(R.id.snackbar_text);
        // Lets long messages wrap up to 10 lines instead of being cut short.
        snacktext.setMaxLines(10);

        return snackbar;

    }

    /**
     * Overwrites the file in place with an unprotected copy when it is encrypted. All failures are
     * swallowed and logged only in debug mode.
     */
    public static void unlockPDFs(Context context, File selectedFile)
    {
        //Resource Loader used as alternative to normal Asset Manager for PDF box
        PDFBoxResourceLoader.init(context);
        PDDocument document = null;

        try
        {

            document = PDDocument.load(selectedFile, ""); //<-- To open a PDF no Password we need to pass empty for "" string

            //Now to check weather the selected file is actually encrypted or not:
            if (document != null)
            {
                if (document.isEncrypted()) //<-- Returns true if the document is encrypted
                {

                    document.setAllSecurityToBeRemoved(true); //method that sets its permission of document to removal.
                    document.save(selectedFile); //<-- After its removal we re save it as the same file

                    if (Config.debugMode)
                    {
                        Log.i(TAG, "unlockPDFs: It worked. Security removed.");
                    }
                }
                else
                {
                    if (Config.debugMode)
                    {
                        Log.i(TAG, "unlockPDFs: Was not encrypted.");
                    }
                }
            }

        }
        catch (Exception e)
        {
            if (Config.debugMode)
            {
                Log.i(TAG, "unlockPDFs: Error trying to create PDDocument out of file." + e.getMessage());
            }
        }
        finally
        {
            try
            {
                if (document != null)
                {
                    // Closed in finally so the file handle is released even when load or save
                    // fails.
                    document.close();
                }
            }
            catch (Exception e)
            {
                if (Config.debugMode)
                {
                    Log.i(TAG, "unlockPDFs: Error trying to close document" + e.getMessage());
                }
            }

        }

    }

    /**
     * Extracts into a folder named after the archive and recurses into nested .zip entries. Any
     * exception stops extraction but still returns the list.
     */
    public static ArrayList<File> unzipFiles(String zipFile) {

        if (Config.debugMode) {
            Log.i(TAG, "unzipFiles: File to unzip: " + zipFile);
        }

        File input = new File(zipFile);

        try (ZipFile zip = new ZipFile(input)) {
            // Drops the last 4 characters, assuming a ".zip" suffix: "/x/pack.zip" gives
            // "/x/pack".
            String newPath = zipFile.substring(0, zipFile.length() - 4);
            File file = new File(newPath);
            file.mkdir();

            Enumeration zipFileEntries = zip.entries();

            while (zipFileEntries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();

                String currentEntry = entry.getName();
                File destFile = new File(file, currentEntry);

                // skip entries that would be written outside the target folder
                if (!destFile.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                    continue;
                }

                File destinationParent = destFile.getParentFile();
                // Entries can be listed before their folders, so parents are created for every
                // entry.
                destinationParent.mkdirs();

                if (!entry.isDirectory()) {
                    BufferedInputStream is = new BufferedInputStream(zip
                            .getInputStream(entry));
                    int currentByte;
                    // establish buffer for writing file
                    byte data[] = new byte[2048];

                    // write the current file to disk
                    FileOutputStream fos = new FileOutputStream(destFile);
                    BufferedOutputStream dest = new BufferedOutputStream(fos,
                            2048);

                    // read and write until last byte is encountered; both streams close even when
                    // a read or write fails
                    try (is; dest) {
                        while ((currentByte = is.read(data, 0, 2048)) != -1) {
                            dest.write(data, 0, currentByte);
                        }
                        dest.flush();
                    }
                }

                // Directory entries also end up in the list; only nested archives are left out.
                if (!currentEntry.endsWith(".zip")){
                    //Adds the unzipped files to the ArrayList if they are not .zip files.
                    unzippedFilesList.add(destFile);
                }

                if (currentEntry.endsWith(".zip")) {
                    // found a zip file, try to open
                    unzipFiles(destFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            if (Config.debugMode) {
                Log.e(TAG, "Error: unzipFiles: " + e.getMessage());
            }
        }
        if (Config.debugMode) {
            Log.i(TAG, "unzipFiles: Successfully unzipped: " + zipFile);
            Log.i(TAG, "unzipFiles: File Size: " + unzippedFilesList.size());
        }
        return unzippedFilesList;

    }


    // Open Document
    public static void openDocument(File selectedFile, Context context) {

        //Used to determine what type of file to open
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(selectedFile).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        if (extension.equalsIgnoreCase(""))
        {
        }

        // Any extension containing "pdf" is unlocked before it is viewed.
        if (extension.contains("pdf"))
        {
            unlockPDFs(context, selectedFile);
        }

        // Archives are shown in the app as a file list rather than handed to another app.
        if (extension.contains("zip"))
        {

            // Need to unzip activity pack and create a new Fragment to show all the activities in it.
            unzippedFilesList = new ArrayList<>();
            ArrayList<File> unzippedFiles = HelperFunctions.unzipFiles(selectedFile.getAbsolutePath());

            FileVC fileVC = new FileVC(unzippedFiles);
            ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.FileVC, fileVC);

        }
        else
        {

            //Gets the URI of selectedFile to be used to open document based on file type.
            Uri docUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", selectedFile);

            intent.setDataAndType(docUri, mimeType);
            // Lets the chosen app read the content URI without storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            context.startActivity(Intent.createChooser(intent, "Choose an Application:"));
        }

    }


    public static void triggerInAppReviewAPI(Activity activity)
    {

        ReviewManager reviewManager = null;

        if (Config.debugMode)
        {
            // Debug builds use the fake manager, so no real review dialog is requested.
            reviewManager = new FakeReviewManager(activity);
        }
        else
        {
            reviewManager = ReviewManagerFactory.create(activity);
        }

        Task<ReviewInfo> request = reviewManager.requestReviewFlow();

        // Copied into an effectively final local so the anonymous listener can capture it.
        ReviewManager finalReviewManager = reviewManager;
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {

                if (task.isSuccessful())
                {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();

                    if (reviewInfo != null) {
                        Task<Void> flow = finalReviewManager.launchReviewFlow(activity, reviewInfo);

                        if (flow != null) {
                            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    // The flow has finished. The API does not indicate whether the user
                                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                                    // matter the result, we continue our app flow.
                                    Config.showDebug("triggerInAppReviewAPI", "Flow Successful");
                                }
                            });
                        }
                    }

                }

                else {
                    // There was some problem, log or handle the error code.
                    Config.showDebug("triggerInAppReviewAPI", "!TO- RequestViewFlow Not Successful");
                }

            }
        });

    }


    // Add a halo of colour to links in text.
    public static void highlightLinksInText(TextView txt, String...insert)
    {

        String txtViewText = txt.getText().toString();
        String link1 = insert[0];
        String link2 = insert[1];

        int link1Index = txtViewText.indexOf( "insert1");
        int link2Index = txtViewText.indexOf( "insert2");

        String link1String = txtViewText.substring(link1Index, link1Index + 7); //7 as that is the length of "insert1"
        String link2String = txtViewText.substring(link2Index, link2Index + 7);

        // Placeholders are swapped for the link texts first; then every occurrence of each link
        // text is wrapped in the colour tag.
        txt.setText(Html.fromHtml(txtViewText.replace(link1String, link1)
                .replace(link2String, link2)
                .replace(link1, "<font color='#24A6FA'>" + link1 + "</font>")
                .replace(link2, "<font color='#24A6FA'>" + link2 + "</font>"))
        );

    }

    // Add a halo of colour to links in text.
    public static void highlightLinksInTextGoResource(TextView txt, String...insert){
        String text = txt.getText().toString();
        String templink = insert[0];
        String templink2 = insert[1];
        String link ;
        String link2 ;

        int link1Index = text.indexOf( "insert1");
        int link2Index = text.indexOf( "insert2");
        String link1String = text.substring(link1Index, link1Index+7);
        String link2String = text.substring(link2Index, link2Index+7);

        // templink is reused to hold the text with both placeholders replaced.
        templink = text.replace(link1String, templink).replace(link2String, templink2);
        link = "<a href=\"" + "http://www." + insert[0] + "\">";
        link2 = "<a href=\"" + "http://www." + insert[1] + "\">";
        txt.setText(Html.fromHtml(templink
                .replace(insert[0], "<font color='#24A6FA'>"+link + "here</a></font>")
                .replace(insert[1], "<font color='#24A6FA'>"+link2 + "here</a></font>")
        ));
    }


    /**
     * Returns true for Amazon devices, for user agents containing "chromebook" or "google", and
     * for manufacturers containing "google". Checks are case-insensitive.
     */
    public static boolean checkForIncompatibleDevice()
    {

        if (Build.MANUFACTURER.equalsIgnoreCase("Amazon"))
        {

            return true;
        }


        if (WebHelpers.Companion.userAgentString().toLowerCase().contains("chromebook"))
        {
            return true;
        }


        if (WebHelpers.Companion.userAgentString().toLowerCase().contains("google"))
        {
            return true;
        }

        if (Build.MANUFACTURER.toLowerCase().contains("google"))
        {
            return true;
        }
        return false;
    }


}
