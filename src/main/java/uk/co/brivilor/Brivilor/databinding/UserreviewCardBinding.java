/*
 * Binds a review card: a CardView root holding a bordered inner card, five star ImageViews, a
 * WebView for the review body, and TextViews for the date, the username and an empty-state
 * message. inflate creates the card tree and passes its root to bind. bind resolves each child in
 * a fixed order and builds the holder only when all ten lookups succeed. The root fills two
 * fields: the private rootView behind getRoot and the public cardViewUserReview.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class UserreviewCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewUserReview;

  @NonNull
  public final CardView cardViewUserReviewBorder;

  @NonNull
  public final ImageView urStar1;

  @NonNull
  public final ImageView urStar2;

  @NonNull
  public final ImageView urStar3;

  @NonNull
  public final ImageView urStar4;

  @NonNull
  public final ImageView urStar5;

  @NonNull
  public final WebView userReviewContent;

  @NonNull
  public final TextView userReviewDate;

  @NonNull
  public final TextView userReviewNoReviews;

  @NonNull
  public final TextView userReviewUsername;

  private UserreviewCardBinding(@NonNull CardView rootView, @NonNull CardView cardViewUserReview,
      @NonNull CardView cardViewUserReviewBorder, @NonNull ImageView urStar1,
      @NonNull ImageView urStar2, @NonNull ImageView urStar3, @NonNull ImageView urStar4,
      @NonNull ImageView urStar5, @NonNull WebView userReviewContent,
      @NonNull TextView userReviewDate, @NonNull TextView userReviewNoReviews,
      @NonNull TextView userReviewUsername) {
    this.rootView = rootView;
    this.cardViewUserReview = cardViewUserReview;
    this.cardViewUserReviewBorder = cardViewUserReviewBorder;
    this.urStar1 = urStar1;
    this.urStar2 = urStar2;
    this.urStar3 = urStar3;
    this.urStar4 = urStar4;
    this.urStar5 = urStar5;
    this.userReviewContent = userReviewContent;
    this.userReviewDate = userReviewDate;
    this.userReviewNoReviews = userReviewNoReviews;
    this.userReviewUsername = userReviewUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the card root, not the parent, is returned and bound.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.userreview_card, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserreviewCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card root is this field's view, so it is taken by cast. A root that is not a CardView
      // throws ClassCastException here, before any child lookup runs.
      CardView cardViewUserReview = (CardView) rootView;

      // Children are looked up in the order their fields are declared. A layout missing several of
      // them therefore reports only the earliest one.
      id = R.id.cardView_UserReview_border;
      CardView cardViewUserReviewBorder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUserReviewBorder == null) {
        break missingId;
      }

      id = R.id.ur_star1;
      ImageView urStar1 = ViewBindings.findChildViewById(rootView, id);
      if (urStar1 == null) {
        break missingId;
      }

      id = R.id.ur_star2;
      ImageView urStar2 = ViewBindings.findChildViewById(rootView, id);
      if (urStar2 == null) {
        break missingId;
      }

      id = R.id.ur_star3;
      ImageView urStar3 = ViewBindings.findChildViewById(rootView, id);
      if (urStar3 == null) {
        break missingId;
      }

      id = R.id.ur_star4;
      ImageView urStar4 = ViewBindings.findChildViewById(rootView, id);
      if (urStar4 == null) {
        break missingId;
      }

      id = R.id.ur_star5;
      ImageView urStar5 = ViewBindings.findChildViewById(rootView, id);
      if (urStar5 == null) {
        break missingId;
      }

      id = R.id.userReview_content;
      WebView userReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (userReviewContent == null) {
        break missingId;
      }

      id = R.id.userReview_date;
      TextView userReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (userReviewDate == null) {
        break missingId;
      }

      id = R.id.userReview_noReviews;
      TextView userReviewNoReviews = ViewBindings.findChildViewById(rootView, id);
      if (userReviewNoReviews == null) {
        break missingId;
      }

      id = R.id.userReview_username;
      TextView userReviewUsername = ViewBindings.findChildViewById(rootView, id);
      if (userReviewUsername == null) {
        break missingId;
      }

      // rootView is cast again, so rootView and cardViewUserReview hold the same instance.
      return new UserreviewCardBinding((CardView) rootView, cardViewUserReview,
          cardViewUserReviewBorder, urStar1, urStar2, urStar3, urStar4, urStar5, userReviewContent,
          userReviewDate, userReviewNoReviews, userReviewUsername);
    }
    // Example: if ur_star3 and userReview_date are both absent, the block is left at the ur_star3
    // check with id set to R.id.ur_star3. Only that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
