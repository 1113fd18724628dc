/*
 * Fills a RecyclerView with one resource card per entry of a Resource list for the search screen.
 * onCreateViewHolder inflates a card, and the holder looks up its views once. onBindViewHolder
 * then draws one position: the title, preview image, saved-for-later banner and up to five stars,
 * with adjustCellBasedOnReviewFor hiding rating views for unrated resources. Tapping a card pushes
 * a ResourceVC for that resource through ActiveFragmentManager. The list is public and is read on
 * every bind and count, so whoever changes it must notify the adapter.
 */
package uk.co.brivilor.Brivilor.Search;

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
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVC;

/*
 This class is used as an adapter class to adapt the Search Controller so
 that resources can be populated into it
 */

public class SearchControllerCustomAdapter extends RecyclerView.Adapter<SearchControllerCustomAdapter.SearchControllerHolder> {

    /**
     * Used only to build the log-out dialog, so it must be a context an AlertDialog can be shown
     * from.
     */
    private Context context;
    /**
     * The caller's list is kept rather than copied, so later changes to it show up at the next
     * bind or count.
     */
    public ArrayList<Resource> resources;
    private FragmentManager fragmentManager;
    private AlertDialog logOutDialog; // the sentinel's dialog, shown once while it is open

    public SearchControllerCustomAdapter(ArrayList<Resource> resources, FragmentManager fragmentManager, Context context) {

        this.resources = resources;
        this.fragmentManager = fragmentManager;
        this.context = context;

    }

    @NonNull
    @Override
    public SearchControllerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View resourcesCard = layoutInflater.inflate(R.layout.resource_card, parent, false);
        return new SearchControllerHolder(resourcesCard);

    }

    @Override
    public void onBindViewHolder(@NonNull SearchControllerHolder holder, int position) {


        // Skips NO_POSITION (-1), which would otherwise make resources.get throw.
        if (position != RecyclerView.NO_POSITION) {

            final Resource tempResource = resources.get(position);

            // A resource whose id is 999999999 is not drawn as a card: its card is hidden, so a
            // reused holder shows and opens nothing of its last resource. Binding it shows a dialog
            // that cannot be cancelled, and its only button logs the user out; a bind of that
            // position while it is open adds no other.
            if (tempResource.getId() == 999999999) {
                holder.itemView.setVisibility(View.INVISIBLE);
                if (logOutDialog != null && logOutDialog.isShowing()) return;

                // Alert dialog
                logOutDialog = new AlertDialog.Builder(context)
                        .setTitle("Whooops. Something went wrong!")
                        .setMessage("Hmm... we have detected an issue. Have you made any changes to your account recently i.e a password change? \n" +
                                "Please log back in to continue.")
                        .setPositiveButton("Logging Out", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                new Users().logOut();
                            }
                        })
                        .setCancelable(false)
                        .create();
                logOutDialog.show();

            } else {
                // Reset explicitly because a recycled holder may have been hidden when it was last
                // bound to the special id above.
                holder.itemView.setVisibility(View.VISIBLE);

                // Star views in display order, so the loop below can index them 0 to 4.
                final ImageView[] arrayOfStars = {
                        holder.ivStar1, holder.ivStar2, holder.ivStar3, holder.ivStar4, holder.ivStar5
                };

                // Both branches set the banner because holders are recycled; setting only VISIBLE
                // would leave the banner on a later unsaved card.
                if (tempResource.getSavedForLater()) {

                    holder.ivSavedForLaterBanner.setVisibility(View.VISIBLE);

                } else {

                    holder.ivSavedForLaterBanner.setVisibility(View.GONE);

                }

                holder.tvResourceTitle.setText(tempResource.getTitle());
                HelperFunctions.GlideImageLoader(tempResource.getPreviewFilename(),holder.ivResourceImage);

                double averageRating = tempResource.getAverageRating();
                // Math.round on a double returns a long and rounds halves up: 3.5 gives 4 stars,
                // 3.49 gives 3.
                Long roundedAverage = Math.round(averageRating);
                int roundedAverageInteger = roundedAverage.intValue();

                // Stars below the rounded average are shown and the rest made INVISIBLE, not GONE,
                // so the row keeps its width. An average of 2.6 rounds to 3 and shows stars 0 to
                // 2; a value above 5 shows all five, and 0 shows none.
                for (int i = 0; i < 5; i++) {
                    if (i < roundedAverageInteger) {

                        arrayOfStars[i].setVisibility(View.VISIBLE);

                    } else {

                        arrayOfStars[i].setVisibility(View.INVISIBLE);

                    }

                }

                // Singular only for exactly one: 1 gives "(1 review)", 0 gives "(0 reviews)" and
                // 12 gives "(12 reviews)".
                String reviews = tempResource.getRatingCount() == 1 ? " review" : " reviews";
                String ratingCounter = "(" + String.valueOf(tempResource.getRatingCount()) + reviews
                        +")";
                holder.tvReviewCount.setText(ratingCounter);
                // Called after the stars and counter are drawn so that its GONE settings for
                // unrated resources override them.
                adjustCellBasedOnReviewFor(tempResource,arrayOfStars,holder);


                // When the card view is pressed, a resource view controller with the selected resource
                // is presented. This is achieved using the activeFragmentManager class.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The listener captures the resource bound now; rebinding the holder
                        // installs a new listener for the new resource.
                        ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.ResourceVC, new ResourceVC(tempResource));

                    }
                });


            }




        }

    }

    /**
     * With a rating count of 0 the counter becomes INVISIBLE, keeping its space; when the count
     * and the average are both 0, the counter and all stars are collapsed with GONE. A count of 0
     * with a nonzero average keeps the stars drawn by onBindViewHolder. Stars collapsed here come
     * back on a recycled holder only because onBindViewHolder sets every star's visibility before
     * calling this.
     */
    public void adjustCellBasedOnReviewFor(Resource resource, ImageView[] stars, SearchControllerHolder holder) {

        if (resource.getRatingCount() == 0) {

            holder.tvReviewCount.setVisibility(View.INVISIBLE);

        } else {

            holder.tvReviewCount.setVisibility(View.VISIBLE);

        }

        if (resource.getRatingCount() == 0 && resource.getAverageRating() == 0) {

            holder.tvReviewCount.setVisibility(View.GONE);

            for (ImageView star : stars) {

                star.setVisibility(View.GONE);

            }

        }

    }

    @Override
    public int getItemCount() {

        // Reads the shared list's current size, matching the positions onBindViewHolder indexes.
        return resources.size();

    }

    // Search Controller Holder Binding Item Holder for each widget to the card view
    public class SearchControllerHolder extends RecyclerView.ViewHolder {

        ImageView ivResourceImage;
        TextView tvResourceTitle;
        ImageView ivStar1;
        ImageView ivStar2;
        ImageView ivStar3;
        ImageView ivStar4;
        ImageView ivStar5;
        TextView tvReviewCount;
        CardView cardView;
        CardView ivSavedForLaterBanner;

        // Initialise the ImageViews for the different stars
        public SearchControllerHolder(@NonNull View itemView) {
            // Each view is found once per holder, so binding reuses these references instead of
            // searching the card again.
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView_Resources);
            ivResourceImage = itemView.findViewById(R.id.iv_resourceImage);
            tvResourceTitle = itemView.findViewById(R.id.tv_resourceTitle);
            ivSavedForLaterBanner = itemView.findViewById(R.id.cv_sflBanner_resource);
            ivStar1 = itemView.findViewById(R.id.iv_star1);
            ivStar2 = itemView.findViewById(R.id.iv_star2);
            ivStar3 = itemView.findViewById(R.id.iv_star3);
            ivStar4 = itemView.findViewById(R.id.iv_star4);
            ivStar5 = itemView.findViewById(R.id.iv_star5);
            tvReviewCount = itemView.findViewById(R.id.tv_reviewCount);


        }
    }
}
