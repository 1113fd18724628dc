/*
 * Holds typed references to the views of the fragment_recommended_resources layout, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up eleven required child views by id in a fixed order and
 * hands them, with the root cast to RelativeLayout, to the private constructor. If any lookup
 * returns null, bind throws instead of returning a partly filled object, so every public field of
 * a returned instance is non-null. Instances keep no state beyond these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

/**
 * Implements ViewBinding so generic code can reach the inflated root through getRoot, while the
 * views themselves are public final fields set once in the constructor.
 */
public final class FragmentRecommendedResourcesBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerRecommendedResources;

  @NonNull
  public final ImageButton imageButtonRecommendedResources;

  @NonNull
  public final ImageView loadingImageRecommendedResources;

  @NonNull
  public final ProgressBar loadingProgressRecommendedResources;

  @NonNull
  public final Button noConnectionButtonRecommendedResources;

  @NonNull
  public final ProgressBar noConnectionProgressRecommendedResources;

  @NonNull
  public final TextView noConnectionTextRecommendedResources;

  @NonNull
  public final RecyclerView recyclerViewRecommendedResources;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textViewRecommendedResources;

  @NonNull
  public final AppBarLayout toolbarLayoutRecommendedResources;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentRecommendedResourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerRecommendedResources,
      @NonNull ImageButton imageButtonRecommendedResources,
      @NonNull ImageView loadingImageRecommendedResources,
      @NonNull ProgressBar loadingProgressRecommendedResources,
      @NonNull Button noConnectionButtonRecommendedResources,
      @NonNull ProgressBar noConnectionProgressRecommendedResources,
      @NonNull TextView noConnectionTextRecommendedResources,
      @NonNull RecyclerView recyclerViewRecommendedResources,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView textViewRecommendedResources,
      @NonNull AppBarLayout toolbarLayoutRecommendedResources) {
    this.rootView = rootView;
    this.fragmentContainerRecommendedResources = fragmentContainerRecommendedResources;
    this.imageButtonRecommendedResources = imageButtonRecommendedResources;
    this.loadingImageRecommendedResources = loadingImageRecommendedResources;
    this.loadingProgressRecommendedResources = loadingProgressRecommendedResources;
    this.noConnectionButtonRecommendedResources = noConnectionButtonRecommendedResources;
    this.noConnectionProgressRecommendedResources = noConnectionProgressRecommendedResources;
    this.noConnectionTextRecommendedResources = noConnectionTextRecommendedResources;
    this.recyclerViewRecommendedResources = recyclerViewRecommendedResources;
    this.swipeContainer = swipeContainer;
    this.textViewRecommendedResources = textViewRecommendedResources;
    this.toolbarLayoutRecommendedResources = toolbarLayoutRecommendedResources;
  }

  /**
   * Returns the RelativeLayout given to bind, typed narrowly instead of as a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's own layout_
   * attributes get no parent to be resolved against.
   */
  @NonNull
  public static FragmentRecommendedResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used only to build the root's layout params; attachToParent then
   * decides whether the root is added to it, and parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentRecommendedResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind must cast and search.
    View root = inflater.inflate(R.layout.fragment_recommended_resources, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so bind below still receives the layout root
      // itself.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, such as one already inflated elsewhere;
   * it inflates nothing itself.
   */
  @NonNull
  public static FragmentRecommendedResourcesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so at a break id names the view that failed; for
    // example, if the first eight views are found but swipeContainer is not, id is left at
    // R.id.swipeContainer.
    missingId: {
      id = R.id.fragmentContainer_RecommendedResources;
      FrameLayout fragmentContainerRecommendedResources = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerRecommendedResources == null) {
        break missingId;
      }

      id = R.id.imageButton_RecommendedResources;
      ImageButton imageButtonRecommendedResources = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRecommendedResources == null) {
        break missingId;
      }

      id = R.id.loadingImage_RecommendedResources;
      ImageView loadingImageRecommendedResources = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageRecommendedResources == null) {
        break missingId;
      }

      id = R.id.loadingProgress_RecommendedResources;
      ProgressBar loadingProgressRecommendedResources = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressRecommendedResources == null) {
        break missingId;
      }

      id = R.id.noConnectionButton_RecommendedResources;
      Button noConnectionButtonRecommendedResources = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionButtonRecommendedResources == null) {
        break missingId;
      }

      id = R.id.noConnectionProgress_RecommendedResources;
      ProgressBar noConnectionProgressRecommendedResources = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionProgressRecommendedResources == null) {
        break missingId;
      }

      id = R.id.noConnectionText_RecommendedResources;
      TextView noConnectionTextRecommendedResources = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTextRecommendedResources == null) {
        break missingId;
      }

      id = R.id.recyclerView_RecommendedResources;
      RecyclerView recyclerViewRecommendedResources = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecommendedResources == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textView_recommendedResources;
      TextView textViewRecommendedResources = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommendedResources == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_RecommendedResources;
      AppBarLayout toolbarLayoutRecommendedResources = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutRecommendedResources == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentRecommendedResourcesBinding((RelativeLayout) rootView,
          fragmentContainerRecommendedResources, imageButtonRecommendedResources,
          loadingImageRecommendedResources, loadingProgressRecommendedResources,
          noConnectionButtonRecommendedResources, noConnectionProgressRecommendedResources,
          noConnectionTextRecommendedResources, recyclerViewRecommendedResources, swipeContainer,
          textViewRecommendedResources, toolbarLayoutRecommendedResources);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
