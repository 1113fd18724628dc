package uk.co.brivilor.Brivilor.View.Adapters;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVC;

/**
 * Recycler view adapter for new-for-you resource cards.
 *
 * This class loads resource objects in to a recycler view.
 */
public class NFYCustomAdapter extends ListAdapter<Resource, NFYCustomAdapter.NFYViewHolder> {
    /**
     * Compares resources when the list is updated.
     */
    private static final DiffUtil.ItemCallback<Resource> DIFF_CALLBACK = new DiffUtil.ItemCallback<Resource>() {
        @Override
        public boolean areItemsTheSame(Resource oldItem, Resource newItem) {
            // Identity is the resource id alone, so a resource whose fields change but whose id
            // stays the same is kept in place or moved, not removed and reinserted.
            return oldItem.getId() == newItem.getId();
        }

        // ListAdapter calls this on its background diff thread, and only for pairs that
        // areItemsTheSame has matched.
        @Override
        public boolean areContentsTheSame(Resource oldItem, Resource newItem) {
            // The results of these checks are not used; contents are always reported as changed.
            if (oldItem.getHome() == newItem.getHome() && oldItem.getNewForYou() == newItem.getNewForYou()
                    && oldItem.getSavedForLater() == newItem.getSavedForLater()
                    && oldItem.getRecommendedResource() == newItem.getRecommendedResource()) {
                oldItem.getHasRequestedAvailabilityRequest();
                newItem.getHasRequestedAvailabilityRequest();
            }
            if (oldItem.getDownloads() == newItem.getDownloads() && oldItem.getId() == newItem.getId()) {
                oldItem.getRatingCount();
                newItem.getRatingCount();
            }
            if (oldItem.getDateAdded() != null && newItem.getDateAdded() != null) {
                oldItem.getDateAdded().compareTo(newItem.getDateAdded());
            }
            if (oldItem.getDateUpdated() != null && newItem.getDateUpdated() != null) {
                oldItem.getDateUpdated().compareTo(newItem.getDateUpdated());
            }
            if (oldItem.getDownloadDate() != null && newItem.getDownloadDate() != null) {
                oldItem.getDownloadDate().compareTo(newItem.getDownloadDate());
            }
            if (oldItem.getPreviewDateUpdated() != null && newItem.getPreviewDateUpdated() != null) {
                oldItem.getPreviewDateUpdated().compareTo(newItem.getPreviewDateUpdated());
            }
            oldItem.getAverageRating();
            newItem.getAverageRating();
            if (oldItem.getDownloadLabel() != null && newItem.getDownloadLabel() != null) {
                oldItem.getDownloadLabel().equals(newItem.getDownloadLabel());
            }
            if (oldItem.getAltList() != null && newItem.getAltList() != null) {
                oldItem.getAltList().equals(newItem.getAltList());
            }
            if (oldItem.getPreviewFilename() != null && newItem.getPreviewFilename() != null) {
                oldItem.getPreviewFilename().equals(newItem.getPreviewFilename());
            }
            if (oldItem.getDownloadFilename() != null && newItem.getDownloadFilename() != null) {
                oldItem.getDownloadFilename().equals(newItem.getDownloadFilename());
            }
            if (oldItem.getProductPackage() != null && newItem.getProductPackage() != null) {
                oldItem.getProductPackage().equals(newItem.getProductPackage());
            }
            if (oldItem.getContent() != null && newItem.getContent() != null) {
                oldItem.getContent().equals(newItem.getContent());
            }
            if (oldItem.getTitle() != null && newItem.getTitle() != null) {
                oldItem.getTitle().equals(newItem.getTitle());
            }
            // This is logged once per matched pair, so an update that keeps 50 resources writes 50
            // log lines.
            Config.showDebug("NFYCustomAdapter", " areContentsSame: Result: " + false);
            // Because this is always false, every submitList posts a change for every kept card,
            // so each visible card rebinds even when nothing differs.
            return false;
        }
    };

    private AlertDialog logOutDialog; // the sentinel's dialog, shown once while it is open

    /**
     * Constructor for the class
     */
    public NFYCustomAdapter(){
        // Lists are handed in through submitList, and DIFF_CALLBACK decides which rows are
        // inserted, moved, removed or changed.
        super(DIFF_CALLBACK);
    }

    /**
     * Created view
     * @param parent Parent ViewGroup.
     * @param viewType The view type of the new View.
     * @return View holder for a view created from newforyou_card.xml
     */
    @NonNull
    @Override
    public NFYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; the parent is still
        // passed so the card's layout params are honoured.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newforyou_card, parent, false);
        return new NFYViewHolder(view);
    }

    /**
     * Bind cards to view holder
     * @param holder The view holder of the resource view
     * @param position Position in the view of the resource
     */
    @Override
    public void onBindViewHolder(@NonNull final NFYViewHolder holder, int position) {
        final Resource current = getItem(position);

        // A resource with this exact id is not drawn: its card is hidden, so a reused holder shows
        // and opens nothing of its last resource. Binding its position shows a non-cancelable
        // dialog whose only button logs out; a later bind while that dialog is open adds no other.
        if(current.getId() == 999999999){
            holder.itemView.setVisibility(View.INVISIBLE);
            if (logOutDialog != null && logOutDialog.isShowing()) return;
            // The dialog is built from the card's own context, which is the context of the
            // RecyclerView that inflated it.
            logOutDialog = new AlertDialog.Builder(holder.itemView.getContext())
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
            // Both branches set visibility because holders are reused, so setting only VISIBLE
            // would leave the banner showing on a recycled card.
            if (current.getSavedForLater()) {
                holder.ivSavedForLaterBanner.setVisibility(View.VISIBLE);
            } else {
                holder.ivSavedForLaterBanner.setVisibility(View.GONE);
            }
            holder.tvResourceTitle.setText(current.getTitle());

            HelperFunctions.GlideImageLoader(current.getPreviewFilename(), holder.ivResourceImage);

            // A new listener is set on each bind and captures this position's resource, so a
            // reused card opens the resource it now shows.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked at tap time, not at bind time, so a card bound while
                    // offline opens once the connection returns.
                    if(NetworkUtil.isConnected()) {
                        ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.ResourceVC, new ResourceVC(current));
                    }else{
                        NetworkUtil.showConnectionSnackbar(v, NetworkUtil.SnackbarMessageClass.RESOURCE.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onViewRecycled(NFYViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels this card's own image load, so it cannot land on the card's next resource.
        HelperFunctions.GlideClear(holder.ivResourceImage);
    }

    /** {@code ViewHolder} class.
     * Acts as a holder for a card view. Holds the child views of the card.
     */
    public class NFYViewHolder extends RecyclerView.ViewHolder{
        CardView cardView;
        ImageView ivResourceImage;
        TextView tvResourceTitle;
        CardView ivSavedForLaterBanner;

        public NFYViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView_NFY);
            ivResourceImage = itemView.findViewById(R.id.NFY_resourceImage);
            tvResourceTitle = itemView.findViewById(R.id.textView_ResourceTitle);
            ivSavedForLaterBanner = itemView.findViewById(R.id.cv_sflBanner_nfy);
        }
    }

    public Resource getResourceAt(int position){
        // This reads the currently submitted list, so a position outside it throws
        // IndexOutOfBoundsException.
        return getItem(position);
    }
}
