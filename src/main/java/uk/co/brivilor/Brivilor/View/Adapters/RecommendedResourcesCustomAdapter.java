package uk.co.brivilor.Brivilor.View.Adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVC;

/**
 * Class handler for the recommended resources carousel
 */
public class RecommendedResourcesCustomAdapter extends RecyclerView.Adapter<RecommendedResourcesCustomAdapter.RecommendedResourcesHolder> {

    /**
     * The list is held by reference, not copied. Whoever changes it must call the adapter's notify
     * methods, since getItemCount and binding read it directly.
     */
    public ArrayList<Resource> resources;
    private FragmentManager fragmentManager;
    private Context context;
    private AlertDialog logOutDialog; // the sentinel's dialog, shown once while it is open

    /**
     * Constructor for the adapter
     * @param resources List of resources to be populated into the carousel
     * @param fragmentManager Fragment manager of the active fragment
     * @param context Active context
     */
    public RecommendedResourcesCustomAdapter(ArrayList<Resource> resources, FragmentManager fragmentManager, Context context){
        this.resources = resources;
        this.fragmentManager = fragmentManager;
        // This context builds the logout dialog, so it must be one that can show a window, such as
        // an Activity.
        this.context = context;
    }

    @NonNull
    @Override
    public RecommendedResourcesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newforyou_card, parent, false);
        return new RecommendedResourcesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecommendedResourcesHolder holder, int position) {
        final Resource tempResource = resources.get(position);

        // A resource with this exact id is not drawn: its card is hidden, so a reused holder shows
        // and opens nothing of its last resource. Binding it shows a non-cancelable dialog whose
        // only button logs out; binding it again while that dialog is open adds no other.
        if(tempResource.getId() == 999999999){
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
            // Visibility is set in both branches because holders are reused across positions.
            if (tempResource.getSavedForLater()) {
                holder.ivSavedForLaterBanner.setVisibility(View.VISIBLE);
            } else {
                holder.ivSavedForLaterBanner.setVisibility(View.GONE);
            }
            holder.tvResourceTitle.setText(tempResource.getTitle());

            HelperFunctions.GlideImageLoader(tempResource.getPreviewFilename(), holder.ivResourceImage);

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked when tapped, so the same card can open later without
                    // rebinding.
                    if(NetworkUtil.isConnected()) {
                        ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.ResourceVC, new ResourceVC(tempResource));
                    }else{
                        NetworkUtil.showConnectionSnackbar(v, NetworkUtil.SnackbarMessageClass.RESOURCE.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onViewRecycled(RecommendedResourcesHolder holder) {
        super.onViewRecycled(holder);
        // Cancels this card's own image load, so it cannot land on the card's next resource.
        HelperFunctions.GlideClear(holder.ivResourceImage);
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    /** {@code ViewHolder} class.
     * Acts as a holder for a card view. Holds the child views of the card.
     */
    public class RecommendedResourcesHolder extends RecyclerView.ViewHolder{
        CardView cardView;
        ImageView ivResourceImage;
        TextView tvResourceTitle;
        CardView ivSavedForLaterBanner;

        public RecommendedResourcesHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView_NFY);
            ivResourceImage = itemView.findViewById(R.id.NFY_resourceImage);
            tvResourceTitle = itemView.findViewById(R.id.textView_ResourceTitle);
            ivSavedForLaterBanner = itemView.findViewById(R.id.cv_sflBanner_nfy);
        }
    }
}
