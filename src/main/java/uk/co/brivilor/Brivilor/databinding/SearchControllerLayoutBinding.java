/*
 * Gives typed, non-null access to the 34 child views of the search_controller_layout layout under
 * a RelativeLayout root. Both inflate overloads inflate the layout, optionally attach it to a
 * parent, and hand the root to bind. bind looks up every child id in a fixed order and stops at
 * the first one not found, reporting it by resource name; only when all are found does it build
 * the binding through the private constructor. The resulting object is immutable: every field is
 * final and set once.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import uk.co.brivilor.Brivilor.R;

public final class SearchControllerLayoutBinding implements ViewBinding {
  /**
   * The exact view passed to bind, returned by getRoot; it is not itself one of the looked-up
   * child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id below the root, so it is a descendant and never the root itself, even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout MainContentHolder;

  @NonNull
  public final FrameLayout UserSearchContent;

  @NonNull
  public final Button backSymbolButton;

  @NonNull
  public final Button cancelSearchButtonSearchControllerVC;

  @NonNull
  public final CardView cardViewBrivilorSearchController;

  @NonNull
  public final ImageButton clearSearchTextSearchControllerVC;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText editTextResourcesSearch;

  @NonNull
  public final TextView fetchingStatusLabel;

  @NonNull
  public final FrameLayout fetchingStatusView;

  @NonNull
  public final ImageButton filterButtonSearchControllerVC;

  @NonNull
  public final Button filterSearchButtonResourcesVC;

  @NonNull
  public final AppBarLayout filterToolbar;

  @NonNull
  public final FrameLayout fragmentContainerSearchControllerVC;

  @NonNull
  public final ImageButton imageButtonSFL4;

  @NonNull
  public final ImageView loadingImageSC;

  @NonNull
  public final ProgressBar loadingSearchSC;

  @NonNull
  public final ImageView magnifyingGlass;

  @NonNull
  public final FrameLayout menuContent;

  @NonNull
  public final Button noConnectionButtonSC;

  @NonNull
  public final ProgressBar noConnectionProgressSC;

  @NonNull
  public final TextView noConnectionTextSC;

  @NonNull
  public final TextView noResultsFoundTextSC;

  @NonNull
  public final TextView noSearchResultsDescTvSC;

  @NonNull
  public final TextView noSearchResultsTitleTvSC;

  @NonNull
  public final RecyclerView recyclerViewSearchControllerVC;

  @NonNull
  public final TextView resourcesFoundTextView;

  @NonNull
  public final TextView searchControllerTitle;

  @NonNull
  public final ImageView searchIconSearchControllerVC;

  @NonNull
  public final TextView searchInstructions;

  @NonNull
  public final ProgressBar searchResultIndicator;

  @NonNull
  public final NavigationView sideMenu;

  @NonNull
  public final AppBarLayout toolbarLayoutSearchController;

  @NonNull
  public final ImageButton voiceSearchButton;

  /**
   * Private, so instances come only from bind; the parameters follow the field order, which is the
   * ids sorted by code point with capitals first, e.g. MainContentHolder and UserSearchContent
   * before backSymbolButton.
   */
  private SearchControllerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout MainContentHolder, @NonNull FrameLayout UserSearchContent,
      @NonNull Button backSymbolButton, @NonNull Button cancelSearchButtonSearchControllerVC,
      @NonNull CardView cardViewBrivilorSearchController,
      @NonNull ImageButton clearSearchTextSearchControllerVC, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText editTextResourcesSearch, @NonNull TextView fetchingStatusLabel,
      @NonNull FrameLayout fetchingStatusView,
      @NonNull ImageButton filterButtonSearchControllerVC,
      @NonNull Button filterSearchButtonResourcesVC, @NonNull AppBarLayout filterToolbar,
      @NonNull FrameLayout fragmentContainerSearchControllerVC,
      @NonNull ImageButton imageButtonSFL4, @NonNull ImageView loadingImageSC,
      @NonNull ProgressBar loadingSearchSC, @NonNull ImageView magnifyingGlass,
      @NonNull FrameLayout menuContent, @NonNull Button noConnectionButtonSC,
      @NonNull ProgressBar noConnectionProgressSC, @NonNull TextView noConnectionTextSC,
      @NonNull TextView noResultsFoundTextSC, @NonNull TextView noSearchResultsDescTvSC,
      @NonNull TextView noSearchResultsTitleTvSC,
      @NonNull RecyclerView recyclerViewSearchControllerVC,
      @NonNull TextView resourcesFoundTextView, @NonNull TextView searchControllerTitle,
      @NonNull ImageView searchIconSearchControllerVC, @NonNull TextView searchInstructions,
      @NonNull ProgressBar searchResultIndicator, @NonNull NavigationView sideMenu,
      @NonNull AppBarLayout toolbarLayoutSearchController, @NonNull ImageButton voiceSearchButton) {
    this.rootView = rootView;
    this.MainContentHolder = MainContentHolder;
    this.UserSearchContent = UserSearchContent;
    this.backSymbolButton = backSymbolButton;
    this.cancelSearchButtonSearchControllerVC = cancelSearchButtonSearchControllerVC;
    this.cardViewBrivilorSearchController = cardViewBrivilorSearchController;
    this.clearSearchTextSearchControllerVC = clearSearchTextSearchControllerVC;
    this.drawerLayout = drawerLayout;
    this.editTextResourcesSearch = editTextResourcesSearch;
    this.fetchingStatusLabel = fetchingStatusLabel;
    this.fetchingStatusView = fetchingStatusView;
    this.filterButtonSearchControllerVC = filterButtonSearchControllerVC;
    this.filterSearchButtonResourcesVC = filterSearchButtonResourcesVC;
    this.filterToolbar = filterToolbar;
    this.fragmentContainerSearchControllerVC = fragmentContainerSearchControllerVC;
    this.imageButtonSFL4 = imageButtonSFL4;
    this.loadingImageSC = loadingImageSC;
    this.loadingSearchSC = loadingSearchSC;
    this.magnifyingGlass = magnifyingGlass;
    this.menuContent = menuContent;
    this.noConnectionButtonSC = noConnectionButtonSC;
    this.noConnectionProgressSC = noConnectionProgressSC;
    this.noConnectionTextSC = noConnectionTextSC;
    this.noResultsFoundTextSC = noResultsFoundTextSC;
    this.noSearchResultsDescTvSC = noSearchResultsDescTvSC;
    this.noSearchResultsTitleTvSC = noSearchResultsTitleTvSC;
    this.recyclerViewSearchControllerVC = recyclerViewSearchControllerVC;
    this.resourcesFoundTextView = resourcesFoundTextView;
    this.searchControllerTitle = searchControllerTitle;
    this.searchIconSearchControllerVC = searchIconSearchControllerVC;
    this.searchInstructions = searchInstructions;
    this.searchResultIndicator = searchResultIndicator;
    this.sideMenu = sideMenu;
    this.toolbarLayoutSearchController = toolbarLayoutSearchController;
    this.voiceSearchButton = voiceSearchButton;
  }

  /**
   * Returns the view given to bind, not MainContentHolder or any other looked-up child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from a container; use the
   * three-argument form when the eventual parent is known.
   */
  @NonNull
  public static SearchControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so its layout params are generated; attachToParent is false so inflate
    // returns the layout's own root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.search_controller_layout, parent, false);
    // attachToParent true requires a non-null parent, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 34 ids; the root must also be a RelativeLayout, or
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static SearchControllerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it; only a
    // pass where every lookup succeeds reaches the return inside.
    missingId: {
      // ViewBindings.findChildViewById searches each child's subtree but not the root itself, and
      // returns null when the root is not a ViewGroup, so such a root is reported as missing
      // MainContentHolder.
      id = R.id.MainContentHolder;
      // The generic result is assigned to RelativeLayout; if the id belongs to a view of another
      // type, this line throws ClassCastException instead of breaking out.
      RelativeLayout MainContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (MainContentHolder == null) {
        break missingId;
      }

      // Every later step repeats the same pattern of setting id, looking it up and breaking on
      // null, so when the block is left early, id holds the one that failed.
      id = R.id.UserSearchContent;
      FrameLayout UserSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (UserSearchContent == null) {
        break missingId;
      }

      id = R.id.backSymbolButton;
      Button backSymbolButton = ViewBindings.findChildViewById(rootView, id);
      if (backSymbolButton == null) {
        break missingId;
      }

      id = R.id.cancelSearchButton_searchControllerVC;
      Button cancelSearchButtonSearchControllerVC = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchButtonSearchControllerVC == null) {
        break missingId;
      }

      id = R.id.cardView_BrivilorSearchController;
      CardView cardViewBrivilorSearchController = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBrivilorSearchController == null) {
        break missingId;
      }

      id = R.id.clearSearchText_searchControllerVC;
      ImageButton clearSearchTextSearchControllerVC = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextSearchControllerVC == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so a missing drawerLayout is reported only if the six ids
      // before it were all found.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.editText_ResourcesSearch;
      EditText editTextResourcesSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextResourcesSearch == null) {
        break missingId;
      }

      id = R.id.fetchingStatusLabel;
      TextView fetchingStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (fetchingStatusLabel == null) {
        break missingId;
      }

      id = R.id.fetchingStatusView;
      FrameLayout fetchingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (fetchingStatusView == null) {
        break missingId;
      }

      id = R.id.filterButton_searchControllerVC;
      ImageButton filterButtonSearchControllerVC = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonSearchControllerVC == null) {
        break missingId;
      }

      id = R.id.filterSearchButton_resourcesVC;
      Button filterSearchButtonResourcesVC = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchButtonResourcesVC == null) {
        break missingId;
      }

      id = R.id.filterToolbar;
      AppBarLayout filterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer_searchControllerVC;
      FrameLayout fragmentContainerSearchControllerVC = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerSearchControllerVC == null) {
        break missingId;
      }

      id = R.id.imageButton_SFL4;
      ImageButton imageButtonSFL4 = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSFL4 == null) {
        break missingId;
      }

      id = R.id.loadingImage_SC;
      ImageView loadingImageSC = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageSC == null) {
        break missingId;
      }

      id = R.id.loadingSearch_SC;
      ProgressBar loadingSearchSC = ViewBindings.findChildViewById(rootView, id);
      if (loadingSearchSC == null) {
        break missingId;
      }

      id = R.id.magnifyingGlass;
      ImageView magnifyingGlass = ViewBindings.findChildViewById(rootView, id);
      if (magnifyingGlass == null) {
        break missingId;
      }

      id = R.id.menuContent;
      FrameLayout menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      // Order follows the sorted ids, so if both noConnectionButton_SC and noConnectionText_SC are
      // missing, the message names noConnectionButton_SC and the later one goes unreported.
      id = R.id.noConnectionButton_SC;
      Button noConnectionButtonSC = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionButtonSC == null) {
        break missingId;
      }

      id = R.id.noConnectionProgress_SC;
      ProgressBar noConnectionProgressSC = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionProgressSC == null) {
        break missingId;
      }

      id = R.id.noConnectionText_SC;
      TextView noConnectionTextSC = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTextSC == null) {
        break missingId;
      }

      id = R.id.noResultsFoundText_SC;
      TextView noResultsFoundTextSC = ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundTextSC == null) {
        break missingId;
      }

      id = R.id.noSearchResults_desc_tv_SC;
      TextView noSearchResultsDescTvSC = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsDescTvSC == null) {
        break missingId;
      }

      id = R.id.noSearchResults_title_tv_SC;
      TextView noSearchResultsTitleTvSC = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsTitleTvSC == null) {
        break missingId;
      }

      id = R.id.recyclerView_searchControllerVC;
      RecyclerView recyclerViewSearchControllerVC = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchControllerVC == null) {
        break missingId;
      }

      id = R.id.resourcesFoundTextView;
      TextView resourcesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (resourcesFoundTextView == null) {
        break missingId;
      }

      id = R.id.searchControllerTitle;
      TextView searchControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchControllerTitle == null) {
        break missingId;
      }

      id = R.id.searchIcon_searchControllerVC;
      ImageView searchIconSearchControllerVC = ViewBindings.findChildViewById(rootView, id);
      if (searchIconSearchControllerVC == null) {
        break missingId;
      }

      id = R.id.searchInstructions;
      TextView searchInstructions = ViewBindings.findChildViewById(rootView, id);
      if (searchInstructions == null) {
        break missingId;
      }

      id = R.id.searchResultIndicator;
      ProgressBar searchResultIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultIndicator == null) {
        break missingId;
      }

      id = R.id.sideMenu;
      NavigationView sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_SearchController;
      AppBarLayout toolbarLayoutSearchController = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutSearchController == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 34 children exist, so every constructor argument is
      // non-null.
      id = R.id.voiceSearchButton;
      ImageButton voiceSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchButton == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed; a root of another ViewGroup type fails
      // here with ClassCastException rather than with the missing-view message.
      return new SearchControllerLayoutBinding((RelativeLayout) rootView, MainContentHolder,
          UserSearchContent, backSymbolButton, cancelSearchButtonSearchControllerVC,
          cardViewBrivilorSearchController, clearSearchTextSearchControllerVC, drawerLayout,
          editTextResourcesSearch, fetchingStatusLabel, fetchingStatusView,
          filterButtonSearchControllerVC, filterSearchButtonResourcesVC, filterToolbar,
          fragmentContainerSearchControllerVC, imageButtonSFL4, loadingImageSC, loadingSearchSC,
          magnifyingGlass, menuContent, noConnectionButtonSC, noConnectionProgressSC,
          noConnectionTextSC, noResultsFoundTextSC, noSearchResultsDescTvSC,
          noSearchResultsTitleTvSC, recyclerViewSearchControllerVC, resourcesFoundTextView,
          searchControllerTitle, searchIconSearchControllerVC, searchInstructions,
          searchResultIndicator, sideMenu, toolbarLayoutSearchController, voiceSearchButton);
    }
    // Reached only through a break; getResourceName turns the failed id into the
    // package:type/entry form, for example ending in id/sideMenu.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so callers get either all 34 views or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
