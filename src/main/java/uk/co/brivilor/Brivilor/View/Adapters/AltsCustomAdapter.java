/*
 * Lists the download formats (alts) of one resource as cards, and lets the user download or open
 * each one. onBindViewHolder reads the shared Downloads state to show a checkmark for finished
 * alts. A click either starts alt.downloadURL(), shows a spinner and records the alt in
 * currDownloading, or posts a previewFile event for the saved file and may dismiss the parent
 * dialog. The adapter is registered with the default EventBus only while attached to a
 * RecyclerView, and error events then hide spinners and show a toast. Rows attached to the window
 * are tracked in altViewHolders, so turnOffProgressBars and downloadUpdate can change visible rows
 * without a rebind.
 */
package uk.co.brivilor.Brivilor.View.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.Downloads;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.HelperClasses.BrivilorIcons;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.Download;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.BrivilorIcon;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Alt;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Toast.Toasty;

/*
Class self explanatory in title referring to the Alt Adapter class extending from the Recycler View Adapter Base class,
Alt Custom Adapter is used to show the different file types available for each Resource. And also used to downloading the file as well.
 */
public class AltsCustomAdapter extends RecyclerView.Adapter<AltsCustomAdapter.AltViewHolder>{

    private static final String TAG = "AltsCustomAdapter";
    /**
     * Items shown, one card per alt. Positions index straight into this list, so changing it needs
     * the usual RecyclerView notify calls.
     */
    public ArrayList<Alt> alternativeDownloads;
    /**
     * Alts whose download was started from this adapter's cards, appended on each such click.
     */
    public ArrayList<Alt> currDownloading = new ArrayList<>();
    /**
     * Taken from the RecyclerView in onCreateViewHolder, so it stays null until the first row is
     * created. onEvent checks for that before showing a toast.
     */
    public Context context;
    /**
     * Dialog hosting this list, dismissed after a preview is posted while the file view controller
     * is active. It may be null.
     */
    private Dialog parent; // The parent dialog
    /**
     * Holds the most recently bound holder and is overwritten by every onBindViewHolder call.
     */
    public AltViewHolder altViewHolder;
    /**
     * Sent with each previewFile event. It stays empty when the two-argument constructor is used.
     */
    private String productPackage = "";
    /**
     * Holders currently attached to the window, added and removed by the attach and detach
     * callbacks. Only these rows are changed by turnOffProgressBars and downloadUpdate.
     */
    public ArrayList<AltViewHolder> altViewHolders = new ArrayList<AltViewHolder>();

    public AltsCustomAdapter(ArrayList<Alt> alternativeDownloads, Dialog parent, String productPackage){
        this.alternativeDownloads = alternativeDownloads;
        this.parent = parent;
        this.productPackage = productPackage;
    }

    public AltsCustomAdapter(ArrayList<Alt> alternativeDownloads, Dialog parent){
        this.alternativeDownloads = alternativeDownloads;
        this.parent = parent;
    }

    @NonNull
    @Override

    public AltViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.alt_card, parent,false);
        return new AltViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Subscribes onEvent only while this adapter belongs to a RecyclerView. EventBus rejects a
        // second registration of the same subscriber, so the adapter must be detached before it is
        // attached again.
        EventBus.getDefault().register(this);
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Paired with the registration above, so a detached adapter stops receiving events.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final AltViewHolder holder, int position) {
        altViewHolder = holder;
        final Alt alt = alternativeDownloads.get(position);
        // Maps the alt's download label to a display name and an icon resource.
        BrivilorIcon brivilorIcon = new BrivilorIcons().getIconName(alt.getDownloadLabel());

        holder.altName.setText(brivilorIcon.displayName);
        holder.altImg.setImageResource(brivilorIcon.imageID);
        // Stored so that later updates can match this row to its alt by id.
        holder.altId = alt.getId();

        /*
        This lambda function is called when the ALT item is clicked. If the alt is already downloaded it previews the file,
        otherwise it shows the progress bar, adds the alternative to the active downloads and starts the download.
         */
        holder.altCardView.setOnClickListener(view -> {

            Config.showDebug(TAG, "onClick: Clicked Alt: " + alt.getDownloadLabel());
            boolean inDownloads = false;

            // Scans every active download. A match means the file is still being fetched, and the
            // click then only writes a debug log.
            for (Download download : Downloads.getCurrentlyDownloading()) {
                if (alt.getId() == download.getAlt().getId()) {
                    inDownloads = true; // WARNING: The file is still downloading, the user needs to wait.
                }
            }

            if (!inDownloads) {
                // The lookup key is the alt id followed by a dot, for example "42." for alt 42.
                // This is the same prefix as the saved file names described below.
                Object resourceAlt = Downloads.findDownloadInArray(String.valueOf(alt.getId()) + ".");

                if (resourceAlt == null) { // Not downloaded yet
                    // The spinner stays visible until downloadUpdate or turnOffProgressBars hides
                    // it, or until the row is bound again.
                    holder.downloadPercentage.setVisibility(View.VISIBLE);
                    currDownloading.add(alt); // Adds Active Downloads to currDownloading
                    alt.downloadURL(); // Downloads URL and its associated path
                }
                else { // Else the download already exists
                    ArrayList<Download> downArray = Downloads.getDownloadArray(); // Gets all downloaded files (or objects) and stores them into an array

                    for (int downloadIndex = 0; downloadIndex < downArray.size(); downloadIndex++) { // Loops through all of the Download files
                        Download download = downArray.get(downloadIndex);

                        if (download.getAlt().getId() == alt.getId()) {

                            for (File file : Downloads.getFileArray()) { // Preview this alt's own file, saved as "<alt id>.<extension>"
                                if (!Downloads.isFileOf(file, String.valueOf(alt.getId()))) continue;

                                NotificationEvent neEvent = new NotificationEvent();
                                neEvent.neName = NotificationCentre.Name.previewFile;
                                neEvent.object = file;
                                neEvent.objects = new Object[]{productPackage};
                                // Only the first matching file is posted, because the break stops
                                // any further previews.
                                EventBus.getDefault().post(neEvent);
                                break;
                            }

                            // The dialog is closed only when the file view controller is the
                            // active fragment, and only after the preview event has been posted.
                            if (ActiveFragmentManager.getCurrentActiveFragment() == ActiveFragmentManager.getFileVC()) {
                                if (parent != null) {
                                    parent.dismiss();
                                }
                            }
                            // Stops at the first download record found for this alt.
                            break;
                        }
                    }

                }
            } else {
                Config.showDebug(TAG, "onClick: Still downloading with AltID: " + alt.getId());
            }
        });

        // Shows the checkmark if this alt has already been downloaded
        for (int downloadIndex = 0; downloadIndex < Downloads.getDownloadArray().size(); downloadIndex++)
        {
            Download searchDownload = Downloads.getDownloadArray().get(downloadIndex);
            Alt downloadedAlt = searchDownload.getAlt();

            if (downloadedAlt.getId() == alt.getId() ) {
                holder.altImgCheckmark.setVisibility(View.VISIBLE);
                holder.downloadPercentage.setVisibility(View.GONE);
                // Returning here skips the reset below, so the checkmark stays shown and the
                // spinner stays hidden.
                return;
            }
        }
        // No record exists for this alt, so a recycled row must not keep a checkmark from a
        // previous alt.
        holder.altImgCheckmark.setVisibility(View.GONE);
        holder.downloadPercentage.setVisibility(View.GONE); // a recycled row may still show another alt's download
    }

    @Override
    public void onViewAttachedToWindow(@NonNull AltViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Lets visible rows be updated directly, without a rebind.
        altViewHolders.add(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull AltViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if (altViewHolders.contains(holder)) {
            altViewHolders.remove(holder);
        }
    }

    /**
     * Hides spinners on attached rows, except rows whose alt is still in
     * Downloads.getCurrentlyDownloading(). A failed download therefore does not hide another
     * download's progress.
     */
    public void turnOffProgressBars() {
        for (AltViewHolder altViewHolder : altViewHolders) {
            if (!checkIfDownloading(altViewHolder.altId)) {
                altViewHolder.downloadPercentage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Searches the active downloads linearly by alt id, and returns false when that list is empty.
     */
    private boolean checkIfDownloading(int altId) {
        for (Download download: Downloads.getCurrentlyDownloading()) {
            if (altId == download.getAlt().getId()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getItemCount() {
        return alternativeDownloads.size();
    }

    /**
     * When downloadCheck is true, marks every attached row for the given alt as downloaded. With
     * false nothing changes. Rows that are not attached get their checkmark from onBindViewHolder
     * when they are next bound.
     */
    public void downloadUpdate(Alt alt, boolean downloadCheck)
    {
        if (downloadCheck) {
            for (int index = 0; index < altViewHolders.size(); index++) {
                AltViewHolder altViewHolder = altViewHolders.get(index);
                if (alt.getId() == altViewHolder.altId && downloadCheck) {
                    altViewHolder.altImgCheckmark.setVisibility(View.VISIBLE);
                    altViewHolder.downloadPercentage.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(NotificationEvent notificationEvent) {
        // Event names are compared case-insensitively. Both checks run, and a matching event
        // clears the spinners before anything else.
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.invalidDownloadSubscriber.getName())) {
            turnOffProgressBars();

            // The toast appears only when a message object is present and a context exists. The
            // spinners are cleared in either case.
            if (notificationEvent.objects != null && notificationEvent.objects[0] != null) {
                if (context != null) {
                    Config.showDebug(TAG, "onEvent: Invalid Subscriber");

                    // Strips the word error and every quote, brace and colon. For example,
                    // {"error":"No access"} becomes {"":"No access"} and then No access.
                    String errorMsg = notificationEvent.objects[0].toString()
                            .replace("error", "")
                            .replaceAll("[\"{}:]*", "");
                    Typeface brivilor_bold_font = ResourcesCompat.getFont(context, R.font.brivilor_bold);

                    Toasty.Config.getInstance().setTextSize(15).apply();
                    Toasty.Config.getInstance().setToastTypeface(brivilor_bold_font).apply();
                    Toasty.error(context, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }

        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.resourceNotFound.getName())) {
            turnOffProgressBars();

            if (notificationEvent.objects != null && notificationEvent.objects[0] != null) {
                if (context != null) {
                    Config.showDebug(TAG, "onEvent: Resource Not Found");
                    // Same cleanup as in the invalid-subscriber branch. This toast calls the
                    // Toasty.error overload without a duration argument.
                    String errorMsg = notificationEvent.objects[0].toString()
                            .replace("error", "")
                            .replaceAll("[\"{}:]*", "");
                    Typeface brivilor_bold_font = ResourcesCompat.getFont(context,R.font.brivilor_bold);

                    Toasty.Config.getInstance().setTextSize(15).apply();
                    Toasty.Config.getInstance().setToastTypeface(brivilor_bold_font).apply();
                    Toasty.error(context, errorMsg).show();
                }
            }
        }
    }

    /**
     * One card holds a label, an icon, a checkmark for a finished download and a progress spinner.
     * altId ties the row to its alt.
     */
    public class AltViewHolder extends RecyclerView.ViewHolder {
        public TextView altName;
        public ImageView altImg;
        public ImageView altImgCheckmark;
        public CardView altCardView;
        public ProgressBar downloadPercentage;
        public int altId;

        public AltViewHolder(@NonNull View itemView) {
            super(itemView);
            altImg = itemView.findViewById(R.id.ib_altImgButton);
            altName = itemView.findViewById(R.id.tv_altName);
            altImgCheckmark = itemView.findViewById(R.id.iv_altCheckmark);
            altCardView = itemView.findViewById(R.id.altcard_CV);
            downloadPercentage = itemView.findViewById(R.id.pb_downloadPercentage);
        }
    }
}
