/*
 * Binds the views of the fragment_resource_vc layout to typed fields, so callers reach each widget
 * through a field instead of looking it up by ID. A caller either inflates the layout through one
 * of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required ID in a fixed order under that root and stops at
 * the first ID that is not found, throwing a NullPointerException that names it. Only when every
 * lookup succeeds does it build an instance through the private constructor. The instance holds
 * view references and no other state.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.PackageBanners.BrivilorPackageBannerBackground;
import uk.co.brivilor.Brivilor.R;

/**
 * Every field is final and set once by the private constructor, and bind is the only caller of
 * that constructor, so a binding always comes from a full, successful lookup and its references
 * never change afterwards.
 */
public final class FragmentResourceVcBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is kept private and exposed only through getRoot, typed as
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View PackageBannerBackground;

  @NonNull
  public final TextView PackageBannerHeader;

  @NonNull
  public final RelativeLayout PackageBannerHolder;

  @NonNull
  public final ImageView PackageBannerIcon;

  @NonNull
  public final ImageView ResourceVCResourceImage;

  @NonNull
  public final Button addAReviewButton;

  @NonNull
  public final ImageButton backImgButResource;

  @NonNull
  public final Button buttonLetMeKnow;

  @NonNull
  public final CardView cardViewResourceImg;

  @NonNull
  public final View centreLocation;

  @NonNull
  public final FrameLayout fragmentContainerDownloadTypes;

  @NonNull
  public final FrameLayout fragmentContainerUserReviews;

  @NonNull
  public final RelativeLayout layoutRating;

  @NonNull
  public final RelativeLayout layoutReviews;

  @NonNull
  public final ProgressBar loadingResourceAltsPB;

  @NonNull
  public final ProgressBar loadingResourceDescriptionPB;

  /**
   * Typed as the app's own banner view class, so the element with this ID in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final BrivilorPackageBannerBackground packageBannerDisplay;

  @NonNull
  public final RecyclerView recyclerViewDownloadTypes;

  @NonNull
  public final RecyclerView recyclerViewUserReviews;

  @NonNull
  public final RelativeLayout relLayoutDownAndLet;

  @NonNull
  public final RelativeLayout relLayoutDownloads;

  @NonNull
  public final RelativeLayout relLayoutGoResource;

  @NonNull
  public final RelativeLayout relLayoutLetMeKnow;

  @NonNull
  public final RelativeLayout reviewButtonRelLayout;

  @NonNull
  public final ImageButton saveImgButResource;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final TextView textViewResource;

  @NonNull
  public final TextView textViewResourceDNLD;

  @NonNull
  public final TextView textViewResourceTitle;

  @NonNull
  public final AppBarLayout toolbarLayoutResource;

  @NonNull
  public final AppBarLayout toolbarLayoutTitle;

  @NonNull
  public final TextView tvGoResource;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvRatingText;

  @NonNull
  public final TextView tvResourceDescription;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvReviewText;

  @NonNull
  public final TextView tvUserReviews;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first. It copies the references in as they are and does no other work. Several parameters
   * share a type (many TextViews and RelativeLayouts), so arguments passed in the wrong order
   * would still compile but wire the wrong views to the fields.
   */
  private FragmentResourceVcBinding(@NonNull RelativeLayout rootView,
      @NonNull View PackageBannerBackground, @NonNull TextView PackageBannerHeader,
      @NonNull RelativeLayout PackageBannerHolder, @NonNull ImageView PackageBannerIcon,
      @NonNull ImageView ResourceVCResourceImage, @NonNull Button addAReviewButton,
      @NonNull ImageButton backImgButResource, @NonNull Button buttonLetMeKnow,
      @NonNull CardView cardViewResourceImg, @NonNull View centreLocation,
      @NonNull FrameLayout fragmentContainerDownloadTypes,
      @NonNull FrameLayout fragmentContainerUserReviews, @NonNull RelativeLayout layoutRating,
      @NonNull RelativeLayout layoutReviews, @NonNull ProgressBar loadingResourceAltsPB,
      @NonNull ProgressBar loadingResourceDescriptionPB,
      @NonNull BrivilorPackageBannerBackground packageBannerDisplay,
      @NonNull RecyclerView recyclerViewDownloadTypes,
      @NonNull RecyclerView recyclerViewUserReviews, @NonNull RelativeLayout relLayoutDownAndLet,
      @NonNull RelativeLayout relLayoutDownloads, @NonNull RelativeLayout relLayoutGoResource,
      @NonNull RelativeLayout relLayoutLetMeKnow, @NonNull RelativeLayout reviewButtonRelLayout,
      @NonNull ImageButton saveImgButResource, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull TextView textViewResource,
      @NonNull TextView textViewResourceDNLD, @NonNull TextView textViewResourceTitle,
      @NonNull AppBarLayout toolbarLayoutResource, @NonNull AppBarLayout toolbarLayoutTitle,
      @NonNull TextView tvGoResource, @NonNull TextView tvRatingCount,
      @NonNull TextView tvRatingText, @NonNull TextView tvResourceDescription,
      @NonNull TextView tvReviewCount, @NonNull TextView tvReviewText,
      @NonNull TextView tvUserReviews) {
    this.rootView = rootView;
    this.PackageBannerBackground = PackageBannerBackground;
    this.PackageBannerHeader = PackageBannerHeader;
    this.PackageBannerHolder = PackageBannerHolder;
    this.PackageBannerIcon = PackageBannerIcon;
    this.ResourceVCResourceImage = ResourceVCResourceImage;
    this.addAReviewButton = addAReviewButton;
    this.backImgButResource = backImgButResource;
    this.buttonLetMeKnow = buttonLetMeKnow;
    this.cardViewResourceImg = cardViewResourceImg;
    this.centreLocation = centreLocation;
    this.fragmentContainerDownloadTypes = fragmentContainerDownloadTypes;
    this.fragmentContainerUserReviews = fragmentContainerUserReviews;
    this.layoutRating = layoutRating;
    this.layoutReviews = layoutReviews;
    this.loadingResourceAltsPB = loadingResourceAltsPB;
    this.loadingResourceDescriptionPB = loadingResourceDescriptionPB;
    this.packageBannerDisplay = packageBannerDisplay;
    this.recyclerViewDownloadTypes = recyclerViewDownloadTypes;
    this.recyclerViewUserReviews = recyclerViewUserReviews;
    this.relLayoutDownAndLet = relLayoutDownAndLet;
    this.relLayoutDownloads = relLayoutDownloads;
    this.relLayoutGoResource = relLayoutGoResource;
    this.relLayoutLetMeKnow = relLayoutLetMeKnow;
    this.reviewButtonRelLayout = reviewButtonRelLayout;
    this.saveImgButResource = saveImgButResource;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.textViewResource = textViewResource;
    this.textViewResourceDNLD = textViewResourceDNLD;
    this.textViewResourceTitle = textViewResourceTitle;
    this.toolbarLayoutResource = toolbarLayoutResource;
    this.toolbarLayoutTitle = toolbarLayoutTitle;
    this.tvGoResource = tvGoResource;
    this.tvRatingCount = tvRatingCount;
    this.tvRatingText = tvRatingText;
    this.tvResourceDescription = tvResourceDescription;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewText = tvReviewText;
    this.tvUserReviews = tvUserReviews;
  }

  /**
   * Returns the root the binding was built from, the view to place on screen. The narrower
   * RelativeLayout return type is a covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching by delegating to the three-argument
   * form. With a null parent, LayoutInflater gives the root no layout params from a container.
   */
  @NonNull
  public static FragmentResourceVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. With true, LayoutInflater
   * would return the parent rather than the layout's root, and bind needs the layout's own root.
   * The parent is therefore used only to build layout params, and attaching is done separately
   * with addView.
   */
  @NonNull
  public static FragmentResourceVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resource_vc, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null. The
    // parameter is @Nullable only for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added. If a required view is missing, the exception is
    // thrown with the root already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order. Before each lookup it stores the
   * ID in id, so the code after the labelled block knows which one failed. A null result breaks
   * out of the block, and the return inside it is reached only when all lookups succeed. Example:
   * if the layout lacks separator_3, the lookups up to separator_2 succeed, id is left holding
   * R.id.separator_3, and the method throws with that resource's name.
   */
  @NonNull
  public static FragmentResourceVcBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value is still readable after a break.
    int id;
    // A labelled block gives every failed lookup a single exit, so there is one throw at the end
    // instead of one per view.
    missingId: {
      id = R.id.PackageBannerBackground;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when the
      // ID is absent. The declared variable type decides the cast, so a view with the right ID but
      // the wrong class throws ClassCastException here rather than returning null.
      View PackageBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (PackageBannerBackground == null) {
        break missingId;
      }

      id = R.id.PackageBannerHeader;
      TextView PackageBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (PackageBannerHeader == null) {
        break missingId;
      }

      id = R.id.PackageBannerHolder;
      RelativeLayout PackageBannerHolder = ViewBindings.findChildViewById(rootView, id);
      if (PackageBannerHolder == null) {
        break missingId;
      }

      id = R.id.PackageBannerIcon;
      ImageView PackageBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (PackageBannerIcon == null) {
        break missingId;
      }

      // Field names drop the underscores in an ID and capitalise the letter that follows. For
      // example, ResourceVC_resourceImage becomes ResourceVCResourceImage, while the lookup still
      // uses the ID exactly as declared in R.id.
      id = R.id.ResourceVC_resourceImage;
      ImageView ResourceVCResourceImage = ViewBindings.findChildViewById(rootView, id);
      if (ResourceVCResourceImage == null) {
        break missingId;
      }

      id = R.id.addAReviewButton;
      Button addAReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (addAReviewButton == null) {
        break missingId;
      }

      id = R.id.backImgBut_Resource;
      ImageButton backImgButResource = ViewBindings.findChildViewById(rootView, id);
      if (backImgButResource == null) {
        break missingId;
      }

      id = R.id.button_LetMeKnow;
      Button buttonLetMeKnow = ViewBindings.findChildViewById(rootView, id);
      if (buttonLetMeKnow == null) {
        break missingId;
      }

      id = R.id.cardView_ResourceImg;
      CardView cardViewResourceImg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewResourceImg == null) {
        break missingId;
      }

      id = R.id.centre_Location;
      View centreLocation = ViewBindings.findChildViewById(rootView, id);
      if (centreLocation == null) {
        break missingId;
      }

      id = R.id.fragmentContainer_DownloadTypes;
      FrameLayout fragmentContainerDownloadTypes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerDownloadTypes == null) {
        break missingId;
      }

      id = R.id.fragmentContainer_UserReviews;
      FrameLayout fragmentContainerUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerUserReviews == null) {
        break missingId;
      }

      id = R.id.layout_Rating;
      RelativeLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layout_Reviews;
      RelativeLayout layoutReviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviews == null) {
        break missingId;
      }

      id = R.id.loadingResourceAlts_PB;
      ProgressBar loadingResourceAltsPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingResourceAltsPB == null) {
        break missingId;
      }

      id = R.id.loadingResourceDescription_PB;
      ProgressBar loadingResourceDescriptionPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingResourceDescriptionPB == null) {
        break missingId;
      }

      id = R.id.packageBannerDisplay;
      // Assigning the result to the banner class performs the cast at this point, so this element
      // must be that class in the inflated layout.
      BrivilorPackageBannerBackground packageBannerDisplay = ViewBindings.findChildViewById(rootView, id);
      if (packageBannerDisplay == null) {
        break missingId;
      }

      id = R.id.recyclerView_DownloadTypes;
      RecyclerView recyclerViewDownloadTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDownloadTypes == null) {
        break missingId;
      }

      id = R.id.recyclerView_UserReviews;
      RecyclerView recyclerViewUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUserReviews == null) {
        break missingId;
      }

      id = R.id.relLayoutDownAndLet;
      RelativeLayout relLayoutDownAndLet = ViewBindings.findChildViewById(rootView, id);
      if (relLayoutDownAndLet == null) {
        break missingId;
      }

      id = R.id.relLayoutDownloads;
      RelativeLayout relLayoutDownloads = ViewBindings.findChildViewById(rootView, id);
      if (relLayoutDownloads == null) {
        break missingId;
      }

      id = R.id.relLayoutGoResource;
      RelativeLayout relLayoutGoResource = ViewBindings.findChildViewById(rootView, id);
      if (relLayoutGoResource == null) {
        break missingId;
      }

      id = R.id.relLayoutLetMeKnow;
      RelativeLayout relLayoutLetMeKnow = ViewBindings.findChildViewById(rootView, id);
      if (relLayoutLetMeKnow == null) {
        break missingId;
      }

      id = R.id.reviewButtonRelLayout;
      RelativeLayout reviewButtonRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewButtonRelLayout == null) {
        break missingId;
      }

      id = R.id.saveImgBut_Resource;
      ImageButton saveImgButResource = ViewBindings.findChildViewById(rootView, id);
      if (saveImgButResource == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator_4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.textView_Resource;
      TextView textViewResource = ViewBindings.findChildViewById(rootView, id);
      if (textViewResource == null) {
        break missingId;
      }

      id = R.id.textView_ResourceDNLD;
      TextView textViewResourceDNLD = ViewBindings.findChildViewById(rootView, id);
      if (textViewResourceDNLD == null) {
        break missingId;
      }

      id = R.id.textView_ResourceTitle;
      TextView textViewResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewResourceTitle == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_Resource;
      AppBarLayout toolbarLayoutResource = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutResource == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_Title;
      AppBarLayout toolbarLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_GoResource;
      TextView tvGoResource = ViewBindings.findChildViewById(rootView, id);
      if (tvGoResource == null) {
        break missingId;
      }

      id = R.id.tv_RatingCount;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tv_RatingText;
      TextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      id = R.id.tv_ResourceDescription;
      TextView tvResourceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceDescription == null) {
        break missingId;
      }

      id = R.id.tv_ReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_ReviewText;
      TextView tvReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewText == null) {
        break missingId;
      }

      id = R.id.tv_UserReviews;
      TextView tvUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReviews == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast assumes the layout's root element is a
      // RelativeLayout and throws ClassCastException otherwise. Arguments follow the constructor's
      // parameter order one for one, so reordering either list without the other could silently
      // swap views of the same type.
      return new FragmentResourceVcBinding((RelativeLayout) rootView, PackageBannerBackground,
          PackageBannerHeader, PackageBannerHolder, PackageBannerIcon, ResourceVCResourceImage,
          addAReviewButton, backImgButResource, buttonLetMeKnow, cardViewResourceImg,
          centreLocation, fragmentContainerDownloadTypes, fragmentContainerUserReviews,
          layoutRating, layoutReviews, loadingResourceAltsPB, loadingResourceDescriptionPB,
          packageBannerDisplay, recyclerViewDownloadTypes, recyclerViewUserReviews,
          relLayoutDownAndLet, relLayoutDownloads, relLayoutGoResource, relLayoutLetMeKnow,
          reviewButtonRelLayout, saveImgButResource, separator1, separator2, separator3, separator4,
          textViewResource, textViewResourceDNLD, textViewResourceTitle, toolbarLayoutResource,
          toolbarLayoutTitle, tvGoResource, tvRatingCount, tvRatingText, tvResourceDescription,
          tvReviewCount, tvReviewText, tvUserReviews);
    }
    // Reached only through a break. getResourceName turns the numeric ID that failed into its full
    // resource name, in package:type/entry form, so the message says which view is missing. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent ends binding with an exception, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
