/*
 * Holds typed references to the views of the resource_card layout: a CardView root that contains a
 * resource image, a banner card with its own image, five star images, and title and review-count
 * text. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which resolves every child by id and
 * builds the immutable holder. Lookup stops at the first absent child and throws, so a returned
 * binding never has a null field.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class ResourceCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same CardView in again as cardViewResources, so both
   * fields point at one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewResources;

  @NonNull
  public final CardView cvSflBannerResource;

  @NonNull
  public final ImageView ivResourceImage;

  @NonNull
  public final ImageView ivSflBannerResource;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final TextView tvResourceTitle;

  @NonNull
  public final TextView tvReviewCount;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ResourceCardBinding(@NonNull CardView rootView, @NonNull CardView cardViewResources,
      @NonNull CardView cvSflBannerResource, @NonNull ImageView ivResourceImage,
      @NonNull ImageView ivSflBannerResource, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5,
      @NonNull TextView tvResourceTitle, @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.cardViewResources = cardViewResources;
    this.cvSflBannerResource = cvSflBannerResource;
    this.ivResourceImage = ivResourceImage;
    this.ivSflBannerResource = ivSflBannerResource;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvResourceTitle = tvResourceTitle;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for that container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.resource_card, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding the id
    // that failed, so the code after the block can name it.
    missingId: {
      // The root itself is the outer card and is cast directly; a root that is not a CardView
      // throws ClassCastException here instead of the missing-view error.
      CardView cardViewResources = (CardView) rootView;

      id = R.id.cv_sflBanner_resource;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The result is cast to the declared type, so a view with this id but another class fails
      // with ClassCastException.
      CardView cvSflBannerResource = ViewBindings.findChildViewById(rootView, id);
      if (cvSflBannerResource == null) {
        break missingId;
      }

      id = R.id.iv_resourceImage;
      ImageView ivResourceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceImage == null) {
        break missingId;
      }

      id = R.id.iv_sflBanner_resource;
      ImageView ivSflBannerResource = ViewBindings.findChildViewById(rootView, id);
      if (ivSflBannerResource == null) {
        break missingId;
      }

      // The stars are checked in order from one to five. For example, if only iv_star3 is absent,
      // the five earlier lookups succeed and the block exits with id equal to R.id.iv_star3.
      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.tv_resourceTitle;
      TextView tvResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceTitle == null) {
        break missingId;
      }

      id = R.id.tv_reviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      // Reached only when all nine child lookups found a view; rootView is passed twice, as the
      // root and as cardViewResources.
      return new ResourceCardBinding((CardView) rootView, cardViewResources, cvSflBannerResource,
          ivResourceImage, ivSflBannerResource, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5,
          tvResourceTitle, tvReviewCount);
    }
    // Turns the failing id into its resource name, in Android's package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout whose children differ from this class therefore fails at bind time, naming the
    // first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
