/*
 * Gives typed access to the twenty-one child views of fragment_saved_for_later_vc plus its
 * RelativeLayout root. Both inflate overloads end in bind, which looks the children up one by one
 * under the root and stops at the first absent one; only when every lookup succeeds is the private
 * constructor called. The object registers no listeners and keeps no state besides the final view
 * references, so any wiring of the search field, list, refresh container and status views is left
 * to whoever holds the binding.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentSavedForLaterVcBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelSearchButtonSFL;

  @NonNull
  public final CardView cardViewResourcesSearch;

  @NonNull
  public final ImageButton clearSearchTextSFL;

  /**
   * Stored exactly as found under editText_ResourcesSearch; the binding attaches no text listener
   * to it.
   */
  @NonNull
  public final EditText editTextResourcesSearch;

  @NonNull
  public final TextView fetchingStatusLabelSFL;

  @NonNull
  public final FrameLayout fetchingStatusViewSFL;

  @NonNull
  public final FrameLayout fragmentContainerSFL;

  @NonNull
  public final ImageButton imageButtonSFL;

  @NonNull
  public final ImageButton imageButtonSavedForLaterBack;

  @NonNull
  public final ImageView loadingImageSFLVC;

  @NonNull
  public final ProgressBar loadingProgressSFLVC;

  @NonNull
  public final Button noConnectionButtonSFLVC;

  @NonNull
  public final ProgressBar noConnectionProgressSFLVC;

  @NonNull
  public final TextView noConnectionTextSFLVC;

  @NonNull
  public final TextView noDownloadsDescTv;

  @NonNull
  public final TextView noDownloadsTitleTv;

  /**
   * bind sets neither an adapter nor a layout manager on this RecyclerView; the caller must supply
   * both before it lays out any items.
   */
  @NonNull
  public final RecyclerView recyclerViewSFL;

  @NonNull
  public final ImageView searchIconSFL;

  /**
   * Stored as found; no refresh listener is attached here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainerSFL;

  @NonNull
  public final TextView textViewSFL;

  @NonNull
  public final AppBarLayout toolbarLayoutSFL;

  private FragmentSavedForLaterVcBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelSearchButtonSFL, @NonNull CardView cardViewResourcesSearch,
      @NonNull ImageButton clearSearchTextSFL, @NonNull EditText editTextResourcesSearch,
      @NonNull TextView fetchingStatusLabelSFL, @NonNull FrameLayout fetchingStatusViewSFL,
      @NonNull FrameLayout fragmentContainerSFL, @NonNull ImageButton imageButtonSFL,
      @NonNull ImageButton imageButtonSavedForLaterBack, @NonNull ImageView loadingImageSFLVC,
      @NonNull ProgressBar loadingProgressSFLVC, @NonNull Button noConnectionButtonSFLVC,
      @NonNull ProgressBar noConnectionProgressSFLVC, @NonNull TextView noConnectionTextSFLVC,
      @NonNull TextView noDownloadsDescTv, @NonNull TextView noDownloadsTitleTv,
      @NonNull RecyclerView recyclerViewSFL, @NonNull ImageView searchIconSFL,
      @NonNull SwipeRefreshLayout swipeContainerSFL, @NonNull TextView textViewSFL,
      @NonNull AppBarLayout toolbarLayoutSFL) {
    this.rootView = rootView;
    this.cancelSearchButtonSFL = cancelSearchButtonSFL;
    this.cardViewResourcesSearch = cardViewResourcesSearch;
    this.clearSearchTextSFL = clearSearchTextSFL;
    this.editTextResourcesSearch = editTextResourcesSearch;
    this.fetchingStatusLabelSFL = fetchingStatusLabelSFL;
    this.fetchingStatusViewSFL = fetchingStatusViewSFL;
    this.fragmentContainerSFL = fragmentContainerSFL;
    this.imageButtonSFL = imageButtonSFL;
    this.imageButtonSavedForLaterBack = imageButtonSavedForLaterBack;
    this.loadingImageSFLVC = loadingImageSFLVC;
    this.loadingProgressSFLVC = loadingProgressSFLVC;
    this.noConnectionButtonSFLVC = noConnectionButtonSFLVC;
    this.noConnectionProgressSFLVC = noConnectionProgressSFLVC;
    this.noConnectionTextSFLVC = noConnectionTextSFLVC;
    this.noDownloadsDescTv = noDownloadsDescTv;
    this.noDownloadsTitleTv = noDownloadsTitleTv;
    this.recyclerViewSFL = recyclerViewSFL;
    this.searchIconSFL = searchIconSFL;
    this.swipeContainerSFL = swipeContainerSFL;
    this.textViewSFL = textViewSFL;
    this.toolbarLayoutSFL = toolbarLayoutSFL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that need a parent's layout parameters are
   * dropped and the view is left unattached.
   */
  @NonNull
  public static FragmentSavedForLaterVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedForLaterVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which bind needs in order to search it and cast it.
    View root = inflater.inflate(R.layout.fragment_saved_for_later_vc, parent, false);
    // The parent may be null only when attachToParent is false; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedForLaterVcBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    // Ids are tried in a fixed order; with both recyclerView_SFL and toolbarLayout_SFL missing,
    // the checks stop at recyclerView_SFL and only that id is reported.
    missingId: {
      id = R.id.cancelSearchButton_SFL;
      // A view that has this id but is not a Button causes a ClassCastException at this
      // assignment, since findChildViewById returns its result through an unchecked generic type.
      Button cancelSearchButtonSFL = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchButtonSFL == null) {
        break missingId;
      }

      id = R.id.cardView_ResourcesSearch;
      CardView cardViewResourcesSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewResourcesSearch == null) {
        break missingId;
      }

      id = R.id.clearSearchText_SFL;
      ImageButton clearSearchTextSFL = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextSFL == null) {
        break missingId;
      }

      id = R.id.editText_ResourcesSearch;
      EditText editTextResourcesSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextResourcesSearch == null) {
        break missingId;
      }

      id = R.id.fetchingStatusLabelSFL;
      TextView fetchingStatusLabelSFL = ViewBindings.findChildViewById(rootView, id);
      if (fetchingStatusLabelSFL == null) {
        break missingId;
      }

      id = R.id.fetchingStatusViewSFL;
      FrameLayout fetchingStatusViewSFL = ViewBindings.findChildViewById(rootView, id);
      if (fetchingStatusViewSFL == null) {
        break missingId;
      }

      id = R.id.fragmentContainer_SFL;
      FrameLayout fragmentContainerSFL = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerSFL == null) {
        break missingId;
      }

      id = R.id.imageButton_SFL;
      ImageButton imageButtonSFL = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSFL == null) {
        break missingId;
      }

      id = R.id.imageButton_SavedForLaterBack;
      ImageButton imageButtonSavedForLaterBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSavedForLaterBack == null) {
        break missingId;
      }

      id = R.id.loadingImage_SFLVC;
      ImageView loadingImageSFLVC = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageSFLVC == null) {
        break missingId;
      }

      id = R.id.loadingProgress_SFLVC;
      // Two ProgressBar fields are filled, from loadingProgress_SFLVC and
      // noConnectionProgress_SFLVC; each is matched only by its own id, so swapping those ids in
      // the layout would silently swap the fields.
      ProgressBar loadingProgressSFLVC = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressSFLVC == null) {
        break missingId;
      }

      id = R.id.noConnectionButton_SFLVC;
      Button noConnectionButtonSFLVC = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionButtonSFLVC == null) {
        break missingId;
      }

      id = R.id.noConnectionProgress_SFLVC;
      ProgressBar noConnectionProgressSFLVC = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionProgressSFLVC == null) {
        break missingId;
      }

      id = R.id.noConnectionText_SFLVC;
      TextView noConnectionTextSFLVC = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTextSFLVC == null) {
        break missingId;
      }

      id = R.id.noDownloads_desc_tv;
      TextView noDownloadsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (noDownloadsDescTv == null) {
        break missingId;
      }

      id = R.id.noDownloads_title_tv;
      TextView noDownloadsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noDownloadsTitleTv == null) {
        break missingId;
      }

      id = R.id.recyclerView_SFL;
      RecyclerView recyclerViewSFL = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSFL == null) {
        break missingId;
      }

      id = R.id.searchIcon_SFL;
      ImageView searchIconSFL = ViewBindings.findChildViewById(rootView, id);
      if (searchIconSFL == null) {
        break missingId;
      }

      id = R.id.swipeContainer_SFL;
      // The lookup reaches views at any depth under the root, so this container need not be a
      // direct child of it.
      SwipeRefreshLayout swipeContainerSFL = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerSFL == null) {
        break missingId;
      }

      id = R.id.textView_SFL;
      TextView textViewSFL = ViewBindings.findChildViewById(rootView, id);
      if (textViewSFL == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_SFL;
      AppBarLayout toolbarLayoutSFL = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutSFL == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup; a root that is not a
      // RelativeLayout therefore fails with ClassCastException rather than a missing-view error.
      return new FragmentSavedForLaterVcBinding((RelativeLayout) rootView, cancelSearchButtonSFL,
          cardViewResourcesSearch, clearSearchTextSFL, editTextResourcesSearch,
          fetchingStatusLabelSFL, fetchingStatusViewSFL, fragmentContainerSFL, imageButtonSFL,
          imageButtonSavedForLaterBack, loadingImageSFLVC, loadingProgressSFLVC,
          noConnectionButtonSFLVC, noConnectionProgressSFLVC, noConnectionTextSFLVC,
          noDownloadsDescTv, noDownloadsTitleTv, recyclerViewSFL, searchIconSFL,
          swipeContainerSFL, textViewSFL, toolbarLayoutSFL);
    }
    // id holds the last id assigned before the break; for example, a missing searchIcon_SFL yields
    // a message ending in that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
