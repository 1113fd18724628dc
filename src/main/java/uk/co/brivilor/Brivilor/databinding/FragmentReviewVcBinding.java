/*
 * Binds the views of the fragment_review_vc layout to typed fields. The inflate methods create the
 * layout's root and hand it to bind, which looks up each required ID in turn and builds the
 * binding only if all of them are present. The first missing ID ends the lookups and is reported
 * by name in a NullPointerException, and the root must be a RelativeLayout because bind casts it.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

/**
 * All references are final and assigned only by the private constructor, which is reached only
 * through bind after every view has been found.
 */
public final class FragmentReviewVcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButtonReviewVC;

  @NonNull
  public final RelativeLayout contentReviewVC;

  @NonNull
  public final EditText editTextReviewVC;

  @NonNull
  public final CardView multilineCardviewReviewVC;

  @NonNull
  public final RelativeLayout multilineRelLayoutReviewVC;

  @NonNull
  public final RatingBar reviewRatingBarReviewVC;

  @NonNull
  public final TextView reviewTitleTextView;

  @NonNull
  public final Button sendButtonReviewVC;

  @NonNull
  public final RelativeLayout starRatingRelLayoutReviewVC;

  @NonNull
  public final AppBarLayout toolbarLayoutReview;

  /**
   * Arguments must arrive in declaration order. The two Buttons and the three RelativeLayouts
   * share types, so swapping any of them would compile and still bind the wrong views.
   */
  private FragmentReviewVcBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButtonReviewVC, @NonNull RelativeLayout contentReviewVC,
      @NonNull EditText editTextReviewVC, @NonNull CardView multilineCardviewReviewVC,
      @NonNull RelativeLayout multilineRelLayoutReviewVC,
      @NonNull RatingBar reviewRatingBarReviewVC, @NonNull TextView reviewTitleTextView,
      @NonNull Button sendButtonReviewVC, @NonNull RelativeLayout starRatingRelLayoutReviewVC,
      @NonNull AppBarLayout toolbarLayoutReview) {
    this.rootView = rootView;
    this.cancelButtonReviewVC = cancelButtonReviewVC;
    this.contentReviewVC = contentReviewVC;
    this.editTextReviewVC = editTextReviewVC;
    this.multilineCardviewReviewVC = multilineCardviewReviewVC;
    this.multilineRelLayoutReviewVC = multilineRelLayoutReviewVC;
    this.reviewRatingBarReviewVC = reviewRatingBarReviewVC;
    this.reviewTitleTextView = reviewTitleTextView;
    this.sendButtonReviewVC = sendButtonReviewVC;
    this.starRatingRelLayoutReviewVC = starRatingRelLayoutReviewVC;
    this.toolbarLayoutReview = toolbarLayoutReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentReviewVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than parent. A
    // non-null parent only supplies layout params, and it must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_review_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewVcBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so that after a break the code below the block can name it. For
    // example, if sendButton__ReviewVC is absent, id still holds R.id.sendButton__ReviewVC when
    // the block exits.
    int id;
    missingId: {
      id = R.id.cancelButton_ReviewVC;
      Button cancelButtonReviewVC = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonReviewVC == null) {
        break missingId;
      }

      id = R.id.content_ReviewVC;
      RelativeLayout contentReviewVC = ViewBindings.findChildViewById(rootView, id);
      if (contentReviewVC == null) {
        break missingId;
      }

      id = R.id.editText_ReviewVC;
      EditText editTextReviewVC = ViewBindings.findChildViewById(rootView, id);
      if (editTextReviewVC == null) {
        break missingId;
      }

      id = R.id.multiline_Cardview_ReviewVC;
      CardView multilineCardviewReviewVC = ViewBindings.findChildViewById(rootView, id);
      if (multilineCardviewReviewVC == null) {
        break missingId;
      }

      id = R.id.multiline_RelLayout_ReviewVC;
      RelativeLayout multilineRelLayoutReviewVC = ViewBindings.findChildViewById(rootView, id);
      if (multilineRelLayoutReviewVC == null) {
        break missingId;
      }

      id = R.id.review_ratingBar_ReviewVC;
      RatingBar reviewRatingBarReviewVC = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingBarReviewVC == null) {
        break missingId;
      }

      id = R.id.reviewTitleTextView;
      TextView reviewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleTextView == null) {
        break missingId;
      }

      // The ID has a double underscore, and the field name drops both underscores.
      id = R.id.sendButton__ReviewVC;
      Button sendButtonReviewVC = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonReviewVC == null) {
        break missingId;
      }

      id = R.id.starRating_RelLayout_ReviewVC;
      RelativeLayout starRatingRelLayoutReviewVC = ViewBindings.findChildViewById(rootView, id);
      if (starRatingRelLayoutReviewVC == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_Review;
      AppBarLayout toolbarLayoutReview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutReview == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast requires the layout's root
      // element to be a RelativeLayout.
      return new FragmentReviewVcBinding((RelativeLayout) rootView, cancelButtonReviewVC,
          contentReviewVC, editTextReviewVC, multilineCardviewReviewVC, multilineRelLayoutReviewVC,
          reviewRatingBarReviewVC, reviewTitleTextView, sendButtonReviewVC,
          starRatingRelLayoutReviewVC, toolbarLayoutReview);
    }
    // Reached only via break. It converts the ID that failed into its resource name for the
    // message, so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
