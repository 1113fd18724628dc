package uk.co.brivilor.Brivilor.View.Adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVC;

/**
 * Adapter for saved-for-later resource cards.
 *
 * This class loads resource objects in to a recycler view.
 */
public class SFLCustomAdapter extends RecyclerView.Adapter<SFLCustomAdapter.SFLViewHolder> {

    /**
     * The list is held by reference, so callers that change it must call the notify methods,
     * because getItemCount reads its size directly.
     */
    public ArrayList<Resource> resources;
    private FragmentManager fragmentManager;
    private Context context;
    private AlertDialog logOutDialog; // the sentinel's dialog, shown once while it is open

    /**
     * Constructor for the class
     * @param resources List of resources to be loaded into the adapter
     * @param fragmentManager FragmentManager of the active fragment
     * @param context Active context
     */
    public SFLCustomAdapter(ArrayList<Resource> resources, FragmentManager fragmentManager, Context context){
        this.resources = resources;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @NonNull
    @Override
    public SFLViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.savedforlater_card, parent, false);
        return new SFLViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SFLViewHolder holder, int position) {
        // A position of -1 binds nothing and leaves the holder's earlier contents in place.
        if(position==-1){
            /*
            Intentionally empty. Holds no view elements.
             */
        }else {

            final Resource current = resources.get(position);
            // A resource with this exact id is not drawn: its card is hidden, so a reused holder
            // shows and opens nothing of its last resource. Instead a non-cancelable dialog offers
            // only a logout; a bind of that position while it is open adds no other.
            if(current.getId() == 999999999){
                holder.itemView.setVisibility(View.INVISIBLE);
                if (logOutDialog != null && logOutDialog.isShowing()) return;
                logOutDialog = new AlertDialog.Builder(context)
                .setTitle("Whooops. Something went wrong!")
                .setMessage("Hmm... we have detected an issue. Have you made any changes to your account recently i.e a password change? \n" +
                "Please log back in to continue.")
                .setPositiveButton("Logging Out", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Users user = new Users();
                        user.logOut();
                    }
                }).setCancelable(false).create();
                logOutDialog.show();
            }else{
                holder.itemView.setVisibility(View.VISIBLE);
                holder.tvResourceTitle.setText(current.getTitle());
                // For example, 2 versions stored on the device show "2 versions on this device".
                String versionsTxt = formatVersions(current.getVersionsOnDeviceCount());
                holder.tvDownloadCount.setText(versionsTxt);


                HelperFunctions.GlideImageLoader(current.getPreviewFilename(), holder.ivResourceImage);

                holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This opens the resource with no connectivity check, unlike the other
                        // card adapters.
                        ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.ResourceVC, new ResourceVC(current));
                    }
                });
            }
        }
    }

    @Override
    public void onViewRecycled(SFLViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels this card's own image load, so it cannot land on the card's next resource.
        HelperFunctions.GlideClear(holder.ivResourceImage);
    }


    @Override
    public int getItemCount() {
        return resources.size();
    }

    /**
     * Format message regarding downloaded versions of a saved for later resource
     * @param versions Number of versions of the resource downloaded to the device
     * @return The formatted string stating the number of versions downloaded to the device
     */
    private String formatVersions(int versions) {
        // Only exactly 1 is singular: 1 gives "1 version on this device", while 0 gives "0
        // versions on this device" and 3 gives "3 versions on this device".
        String ret = String.valueOf(versions) + " version on this device";
        if (versions != 1) {
            ret = String.valueOf(versions) + " versions on this device";
        }
        return ret;
    }


    /**
     * Holds the child views of a saved-for-later card, looked up once so that binding does no
     * findViewById calls.
     */
    public class SFLViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout relativeLayout;
        ImageView ivResourceImage;
        TextView tvResourceTitle;
        TextView tvDownloadCount;

        public SFLViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.sflcard_RelLayout);
            ivResourceImage = itemView.findViewById(R.id.iv_resourceImage_SFLCard);
            tvResourceTitle = itemView.findViewById(R.id.tv_resourceTitle_SFLCard);
            tvDownloadCount = itemView.findViewById(R.id.tv_downloadCount_SFLCard);
        }
    }
}
