/*
 * Shows the user reviews of a resource as cards, or a single placeholder card when the adapter is
 * built with noReviews set. In that mode getItemCount returns 1, and onBindViewHolder shows the
 * no-reviews text on a white card instead of reading userReviews. For real reviews it sets the
 * stars, username and date. It then hands the comment body to generateFormattedComment, which
 * wraps it in a styled HTML page for the row's WebView. The ResourceVC parent supplies the
 * resources used for the dark card colour.
 */
package uk.co.brivilor.Brivilor.View.Adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Comment;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVC;

public class CommentsCustomAdapter extends RecyclerView.Adapter<CommentsCustomAdapter.CommentViewHolder>{

    private static final String TAG = "CommentsCustomAdapter";
    /**
     * Reviews are indexed by position. When noReviews is true, no method here reads this list.
     */
    public ArrayList<Comment> userReviews;
    private ResourceVC parent;
    private boolean noReviews;
    public CommentsCustomAdapter(ArrayList<Comment> userReviews,ResourceVC parent, boolean noReviews){
        this.userReviews = userReviews;
        this.parent = parent;
        this.noReviews = noReviews;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.userreview_card, parent,false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position)
    {
        /*
        If there are no user reviews or only a single one, the card fills the width with a margin around it.
        With no reviews the card background is white, otherwise it is dark grey.
         */
        if (noReviews == true || getItemCount() == 1) {
            FrameLayout.LayoutParams layoutParams= new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Set Margin Away 12 px
            layoutParams.setMargins(12,12,12,12);

            holder.cardViewParent.setLayoutParams(layoutParams);
        }

        if (noReviews == true) {
            holder.noReviews.setVisibility(View.VISIBLE);
            holder.cardView.setCardBackgroundColor(Color.WHITE);
        }
        else {
            Comment comment = userReviews.get(position);
            /* Shows the stars based on the retrieved rating out of 5 */
            ImageView[] ratingInfo = {holder.urStar1,holder.urStar2,holder.urStar3,holder.urStar4,holder.urStar5};

            Config.showDebug(TAG, "onBindViewHolder: Rating ==" + comment.getRating());
            // A rating of n shows the first n stars. A rating of 3 shows stars 1 to 3 and hides 4
            // and 5. Values above 5 show all five, and zero or below show none.
            int starsToShow = comment.getRating();

            for (int index = 0; index < 5; index++){
                if (index < starsToShow){
                    ratingInfo[index].setVisibility(View.VISIBLE);
                }else
                {
                    ratingInfo[index].setVisibility(View.GONE);
                }
            }

            holder.noReviews.setVisibility(View.GONE);
            // The colour is read through the parent's resources, so parent must be non-null
            // whenever real reviews are shown.
            holder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(parent.getResources(), R.color.iosNavBarDarkGrey,null));
            holder.reviewUsername.setText(comment.getUsername());
            // Formats the day without a leading zero, a short month name and a two-digit year, in
            // the default locale.
            DateFormat reviewDateFormatter = new SimpleDateFormat("d MMM yy");

            if (comment.getDate()!= null)
            {
                holder.reviewDate.setText(reviewDateFormatter.format(comment.getDate()));
            }
            else
            {
                // Cleared so that a recycled row does not keep another review's date.
                holder.reviewDate.setText("");
            }
            generateFormattedComment(comment.getComment(), holder);
        }
    }

    /* Wraps the review HTML in a styled page, limits the size of inline png images
    and loads the result into the review WebView
     */
    private void generateFormattedComment(String commentContent, CommentViewHolder holder)
    {
        String styledHTML;

        // After trimming, blank text or the literal text null (in any letter case) is replaced by
        // a fixed message.
        if (commentContent.trim().equalsIgnoreCase("null") || commentContent.trim().isEmpty()) {
            commentContent = "This reviewer did not leave a comment.";
        }

        // Every .png" occurrence gets 16 by 16 size attributes. For example, src="smile.png"
        // becomes src="smile.png" width='16' height='16'.
        if (commentContent.contains(".png\"")) {
            styledHTML = commentContent.replace(".png\"", ".png\" width='16' height='16'");
        }
        else {
            styledHTML = commentContent;
        }

        // Uses a null base URL. The page font comes from brivilor.ttf in the app assets, and the
        // body text is 14px, grey and justified.
        holder.reviewContent.loadDataWithBaseURL(null, "" +
                "<html><head><style type=\"text/css\">" +
                "@font-face { font-family: BrivilorLightFont; src: url(\"file:///android_asset/brivilor.ttf\")} " +
                "body {font-family: BrivilorLightFont;font-size: 14px;" +
                "color: #818181;" +
                "text-align: justify;}" +
                "</style></head><body>" + styledHTML + "</body></html>", "text/html", "UTF-8", null);

        // Transparent so that the card's background colour shows behind the text.
        holder.reviewContent.setBackgroundColor(Color.TRANSPARENT);
        holder.reviewContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public int getItemCount() {
        if (noReviews == true){
            // One row is needed for the placeholder card.
            return 1;
        }
        return userReviews.size(); // This checks the noReviews boolean return value to determine what gets displayed in the recycle view.
    }

    /**
     * Views come from userreview_card once per created holder. The five stars are kept as separate
     * fields so onBindViewHolder can put them in an array and index them.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView reviewUsername;
        TextView reviewDate;
        WebView reviewContent;
        TextView noReviews;
        CardView cardView;
        CardView cardViewParent;

        ImageView urStar1;
        ImageView urStar2;
        ImageView urStar3;
        ImageView urStar4;
        ImageView urStar5;
        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView_UserReview_border);
            reviewUsername = itemView.findViewById(R.id.userReview_username);
            reviewDate = itemView.findViewById(R.id.userReview_date);
            reviewContent = itemView.findViewById(R.id.userReview_content);
            noReviews = itemView.findViewById(R.id.userReview_noReviews);
            cardViewParent = itemView.findViewById(R.id.cardView_UserReview);

            urStar1 = itemView.findViewById(R.id.ur_star1);
            urStar2 = itemView.findViewById(R.id.ur_star2);
            urStar3 = itemView.findViewById(R.id.ur_star3);
            urStar4 = itemView.findViewById(R.id.ur_star4);
            urStar5 = itemView.findViewById(R.id.ur_star5);
        }
    }
}
