/*
 * Downloads files for alts through Android's DownloadManager into the app's external
 * Documents/Resources folder, and tracks them in three static lists shared by every instance and
 * static method. A new instance registers with EventBus. A downloadURLReceived event carrying a
 * Download leads to addDownloadTask, which records the download, enqueues the request and
 * registers a receiver for that one request. On a successful completion the receiver adds the file
 * to fileArray, drops the download from currentlyDownloading and posts downloadCompleted. The
 * static methods rebuild the lists from files already in the folder, look entries up by file name,
 * and delete one alt's files or all of them.
 */
package uk.co.brivilor.Brivilor.Controller;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.HelperClasses.AppContext;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.Download;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;

import static uk.co.brivilor.Brivilor.HelperClasses.Config.showDebug;

public class Downloads {

    private Context context;
    private String destinationSubFolder = "/Resources/";

    private static final String TAG = "Downloads";

    /**
     * Holds every Download requested this session or rebuilt from a file on disk; entries are
     * removed only by deleteDownloadFile and deleteAllDownloads.
     */
    private static ArrayList<Download> downloadArray = new ArrayList<>();
    /**
     * Holds files known to be in the Resources folder, added once per file on a successful
     * completion or by findExistingDownloads.
     */
    private static ArrayList<File> fileArray = new ArrayList<>();
    /**
     * Holds downloads that are enqueued but not yet finished; an entry leaves on a successful or
     * failed status, not through the delete methods.
     */
    private static ArrayList<Download> currentlyDownloading = new ArrayList<>();

    private String localPath ;

    /**
     * Each getter hands out the static list itself, so a caller's changes are seen by every user
     * of this class.
     */
    public static ArrayList<Download> getDownloadArray() {
        return downloadArray;
    }
    public static ArrayList<File> getFileArray() {
        return fileArray;
    }

    public static ArrayList<Download> getCurrentlyDownloading() { return currentlyDownloading; }

    public Downloads(){
        context = AppContext.getAppContext();
        // Registering lets onEvent receive posted NotificationEvents; it happens once per
        // constructed instance.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(NotificationEvent event) {

        // Only events whose name equals downloadURLReceived's name, ignoring case, start a
        // download; every other NotificationEvent is ignored.
        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.downloadURLReceived.getName())) {

            download(event);

        }

    }

    public void download(NotificationEvent event) {
        // Create request for android download manager
        if (event.object != null) {
            addDownloadTask(event);
        } else {
            // With no Download to fetch, a downloadFailed event is posted instead; its object is
            // the same null value, so listeners learn only that the request failed.
            NotificationEvent nE = new NotificationEvent();
            nE.neName = NotificationCentre.Name.downloadFailed;
            nE.object = event.object;
            EventBus.getDefault().post(nE);
        }
    }

    public void addDownloadTask(NotificationEvent e) {

        // The event object must be a Download; anything else throws ClassCastException here.
        Download download = (Download) e.object;

        // The download is recorded before it is enqueued, so it is already listed when its
        // completion broadcast arrives.
        downloadArray.add(download);
        currentlyDownloading.add(download);

        DownloadManager dm = (DownloadManager) AppContext.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);

        String tempString = download.getFileName();
        // The extension is everything after the last '.', and the stored name uses the alt id
        // instead of the server's name: "Guide.v2.pdf" for alt 12 becomes "12.pdf". With no '.',
        // lastIndexOf gives -1, so the whole name becomes the extension.
        String fileExtension = tempString.substring(tempString.lastIndexOf('.') + 1);
        String fileName = download.getAlt().getId() + "." + fileExtension;
        String url = download.getUrl();

        // This is the same Resources folder that the static methods scan and delete from.
        File outputDirectory = AppContext.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File destinationFolder = new File(outputDirectory, "Resources");                          //Make the path for the dir
        File destinationFile = new File(destinationFolder, fileName);

        // mkdirs creates the folder and any missing parents, so DownloadManager has a place to
        // write the file.
        if (!destinationFolder.exists()) {

            destinationFolder.mkdirs();
            showDebug(TAG, "addDownloadTask: DIR_DOESNT_EXIST___CREATING_NEW");
        }

        Uri uri = Uri.parse(url);

        Uri destinationUri = Uri.fromFile(destinationFile);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The download may use Wi-Fi or mobile data but not roaming, and it shows the system
        // progress notification; it writes to the file URI built above.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE).setDestinationUri(destinationUri);
        // The enqueue id is kept so that this download's receiver can query its own request.
        long queueId = dm.enqueue(request);

        // Every receiver hears every completion broadcast, so each one handles only the broadcast
        // for its own request and looks up that request's status.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != queueId) return;

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(queueId);
                // Filtering by queueId gives at most one row; if there is none, nothing is done
                // and the cursor is only closed.
                Cursor c = dm.query(query);
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    // This switch only logs the status; the two checks below act on it.
                    switch (c.getInt(columnIndex)) {

                        case DownloadManager.STATUS_PENDING:
                            showDebug(TAG, "onReceive: Pending");
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            showDebug(TAG, "onReceive: Running");
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            showDebug(TAG, "onReceive: Paused");
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            showDebug(TAG, "onReceive: Successful");
                            break;
                        case DownloadManager.STATUS_FAILED:
                            showDebug(TAG, "onReceive: Failed");
                            break;

                    }
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {

                        // A file already listed, or one missing on disk despite success, is not
                        // added again; the download is still marked finished and announced either
                        // way.
                        if (destinationFile.exists() && !fileArray.contains(destinationFile)) {

                            fileArray.add(destinationFile);
                            showDebug(TAG, "onReceive: FILE_EXISTS");
                        } else {
                            showDebug(TAG, "onReceive: FILE_DOESNT_EXIST");
                        }

                        currentlyDownloading.remove(download);

                        NotificationEvent downloadComplete = new NotificationEvent();
                        downloadComplete.neName = NotificationCentre.Name.downloadCompleted;
                        // Inside the anonymous receiver, this is the BroadcastReceiver and not
                        // Downloads, so listeners get the alt and the receiver that handled the
                        // completion.
                        downloadComplete.objects = new Object[]{download.getAlt(), this};
                        EventBus.getDefault().post(downloadComplete);

                    }
                    // A failed download leaves currentlyDownloading but stays in downloadArray;
                    // nothing else unregisters its receiver.
                    if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                        currentlyDownloading.remove(download);
                        AppContext.getAppContext().unregisterReceiver(this);
                    }
                }
                c.close();
            }
        };

        // The registerReceiver overload taking flags exists from API 26; RECEIVER_EXPORTED lets
        // broadcasts from outside the app, such as the system's, reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);

        } else {

            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * Rebuilds each stored name the way addDownloadTask does, as alt id plus the original
     * extension, and returns the first case-insensitive match, or null.
     */
    private Download downloadBy(String filename){

        for (int i = 0; i < downloadArray.size(); i++) {

            Download download = downloadArray.get(i);

            String tempString = download.getFileName();
            String fileExtension = tempString.substring(tempString.lastIndexOf('.') + 1);
            String fileName = download.getAlt().getId() + "." + fileExtension;

            if (fileName.equalsIgnoreCase(filename)) {

                return download;
            }
        }

        return null;
    }

    public static Download findDownloadInArray(String filename) {              //Used to find if a download exists within the array, by the alt ID in the file name

        // The id is the text before the first '.', so "12.pdf" matches alt 12. A name without '.'
        // makes substring throw, and a prefix such as "12-1" makes parseInt throw.
        int endOfString = filename.indexOf('.');
        String alternativeId = filename.substring(0, endOfString);

        for (int i = 0; i < downloadArray.size(); i++) {

            if (downloadArray.get(i).getAlt().getId() == Integer.parseInt(alternativeId)) {

                return downloadArray.get(i);
            }
        }

        return null;
    }

    /**
     * Adds one entry to downloadArray and fileArray for each file in the Resources folder whose
     * name starts with an existing alt id.
     */
    public static void findExistingDownloads(){

        File outputDirectory = AppContext.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File destinationFolder = new File(outputDirectory, "Resources");                          //Make the path for the dir

        if (destinationFolder.exists() && destinationFolder.isDirectory()) {

            File[] items = destinationFolder.listFiles();               //Get all items

            if (items != null) {

                if (items.length > 0) {

                    for (File item : items) {

                        String tempFileName = item.getName();                         //Get the Filename
                        String fileName = "";

                        // The id ends at the first '-' if there is one, else at the first '.':
                        // "12-1.pdf" gives "12" and "12.pdf" gives "12". A name with neither
                        // leaves the id empty, and that file is skipped.
                        if (tempFileName.contains(".")) {

                            int endOfString = tempFileName.indexOf('.');
                            fileName = tempFileName.substring(0, endOfString);
                        }

                        if (tempFileName.contains("-")) {

                            int endOfString = tempFileName.indexOf('-');
                            fileName = tempFileName.substring(0, endOfString);
                        }


                        // If parseInt or the Alts lookup fails for one file, the error is printed
                        // and the loop moves on to the next file.
                        try {

                            if (!fileName.equalsIgnoreCase("")) {

                                int resourceId = Integer.parseInt(fileName);                      //Convert the string into an int
                                Alts alt = new Alts();

                                // Only files whose id Alts reports as existing are listed; the
                                // others stay on disk untracked.
                                if (alt.exist(resourceId)) {

                                    Download download = new Download(tempFileName, null, Integer.parseInt(fileName));        //If Download exists in the phone, then create a new instance from the file
                                    Config.showDebug(TAG, "findExistingDownloads: Filename: " + tempFileName);
                                    downloadArray.add(download);
                                    fileArray.add(item);

                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else showDebug(TAG, "findExistingDownloads: NO_RESOURCES_IN_PHONE");
            }

        }
    }

    public static void deleteAllDownloads() {                          //Deletes all files in the directory

        File outputDirectory = AppContext.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File destinationFolder = new File(outputDirectory, "Resources");                          //Make the path for the dir

        if (destinationFolder.exists() && destinationFolder.isDirectory()) {

            // Only entries directly inside the folder are deleted, and each result is logged.
            File[] files = destinationFolder.listFiles();

            if (files != null && files.length != 0) {

                for (File file : files) {

                    boolean fileDeleted = file.delete();

                    showDebug(TAG, "deleteAllDownloads: FILE_DELETED_: " + fileDeleted);
                }
            }
        }

        // Both lists are cleared whatever the delete results were; currentlyDownloading is not
        // changed.
        fileArray.clear();
        downloadArray.clear();

    }

    /**
     * Whether the stored file is the alt's: only names that start with the id and then '.' or '-'
     * match, as in findExistingDownloads: "12" matches "12.pdf" and "12-1.pdf", not "1234.pdf".
     */
    public static boolean isFileOf(File file, String altId) {
        return file.getName().startsWith(altId + ".") || file.getName().startsWith(altId + "-");
    }

    /**
     * fileName is an alt id as text, such as "12". If Alts reports that id as existing, every file
     * of that alt in the Resources folder is deleted and its entries are dropped from both lists.
     */
    public static void deleteDownloadFile(String fileName) {

        File outputDirectory = AppContext.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File destinationFolder = new File(outputDirectory, "Resources");                          //Make the path for the dir

        if (destinationFolder.exists() && destinationFolder.isDirectory()) {

            File[] items = destinationFolder.listFiles();

            if (items != null) {

                if (items.length > 0) {

                    for (File item : items) {

                        if (Config.debugMode) {

                            showDebug(TAG, "deleteDownloadFile: Item: " + item.getName());
                            showDebug(TAG, "deleteDownloadFile: File: " + fileName);

                        }

                        if (isFileOf(item, fileName)) {

                            showDebug(TAG, "deleteDownloadFile: Matched: " + fileName);

                            // This is reached only after a name match, so a non-numeric fileName
                            // throws NumberFormatException here instead of being skipped.
                            int resourceId = Integer.parseInt(fileName);
                            Alts alt = new Alts();

                            if (alt.exist(resourceId)) {

                                new Download(fileName, null, Integer.parseInt(fileName));

                                int j = 0;
                                // The index advances only when nothing was removed, so adjacent
                                // entries for the same alt are not skipped when a removal shifts
                                // the list. For id 12 and entries [12, 12, 7], j stays 0 for two
                                // removals and then moves past 7.
                                while (j < downloadArray.size()) {

                                    Download download = downloadArray.get(j);

                                    // By alt id: a download made this session keeps the server's file name.
                                    if (download.getAlt().getId() == resourceId) {

                                      downloadArray.remove(download);
                                    } else {
                                        j++;
                                    }
                                }

                                // This is the same remove-or-advance loop over fileArray, matching
                                // by isFileOf. With several files for one alt, the first match
                                // clears both lists and later matches find nothing to remove.
                                int k = 0;
                                while (k < fileArray.size()) {

                                    File file = fileArray.get(k);

                                    if (isFileOf(file, fileName)) {

                                        fileArray.remove(file);
                                    } else {
                                        k++;
                                    }
                                }

                                // The delete result only controls the debug log.
                                if (item.delete()) if (Config.debugMode)
                                    showDebug(TAG, "deleteDownloadFile: Deleted " + item.getName());
                            }
                        }
                    }

                } else showDebug(TAG, "deleteDownloadFile: NO_RESOURCES_IN_PHONE");
            }
        }
    }

}
