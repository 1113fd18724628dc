/*
 * Lists downloaded resources, one card each, showing the title, the version count, the download
 * date and a preview image. Tapping a card posts a downloadedResourceChosen event carrying that
 * Resource on the default EventBus, and whichever subscriber handles that event decides the
 * response. The list passed to the constructor is used directly for both positions and the item
 * count.
 */
package uk.co.brivilor.Brivilor.View.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.R;

public class DownloadsCustomAdapter extends RecyclerView.Adapter<DownloadsCustomAdapter.DownloadsViewHolder> {

    private FragmentManager fragmentManager;
    public ArrayList<Resource> downloadsArray;

    public DownloadsCustomAdapter(ArrayList<Resource> downloadsArray, FragmentManager fragmentManager) {
        this.downloadsArray = downloadsArray;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public DownloadsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mydownloads_card,parent,false);

        return new DownloadsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadsViewHolder holder, int position)
    {
        final Resource resource = downloadsArray.get(position);

        // A null entry sets no text, image or click listener on the row.
        if (resource != null) {

            holder.tvResourceTitle.setText(resource.getTitle());

            // The wording switches between singular and plural; formatVersions decides which.
            String versionCountStr = formatVersions(resource.getVersionsOnDeviceCount());
            holder.tvDownloadCount.setText(versionCountStr);

            String dateStr = resource.downloadDateAsString();
            String resourceDownloadDate = "";
            // Without a date the label is left blank, rather than showing the prefix on its own.
            if (dateStr != null) {
                resourceDownloadDate = "Downloaded : " + dateStr;
            }
            holder.tvDownloadDate.setText(resourceDownloadDate);

            // Loads the preview image by its file name into the card's image view.
            HelperFunctions.GlideImageLoader(resource.getPreviewFilename(), holder.ivResourceImage);

            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NotificationEvent notificationEvent = new NotificationEvent();
                    // Subscribers receive the Resource itself as the event object.
                    notificationEvent.neName = NotificationCentre.Name.downloadedResourceChosen;
                    notificationEvent.object = resource;
                    EventBus.getDefault().post(notificationEvent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return downloadsArray.size();
    }

    /**
     * Only a count of exactly 1 uses the singular. For example, 1 gives "1 version on this
     * device", while 0 or 3 give "0 versions on this device" and "3 versions on this device".
     */
    private String formatVersions(int count) {

        String strCount = String.valueOf(count);
        String str;

        str = strCount + " version on this device";

        if (count != 1) {
            str = strCount + " versions on this device";
        }

        return str;
    }

    /**
     * Views of mydownloads_card, looked up once for each created holder.
     */
    public class DownloadsViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout;
        ImageView ivResourceImage;
        TextView tvResourceTitle;
        TextView tvDownloadCount;
        TextView tvDownloadDate;

        public DownloadsViewHolder(View itemView) {
            super(itemView);

            relativeLayout = itemView.findViewById(R.id.DwldCard_RelLayout);
            ivResourceImage = itemView.findViewById(R.id.iv_resourceImage_DwldCard);
            tvResourceTitle = itemView.findViewById(R.id.tv_resourceTitle_DwldCard);
            tvDownloadCount = itemView.findViewById(R.id.tv_downloadCount_DwldCard);
            tvDownloadDate = itemView.findViewById(R.id.tv_downloadDate_DwldCard);
        }
    }
}
