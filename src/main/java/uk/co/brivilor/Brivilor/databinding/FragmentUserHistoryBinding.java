/*
 * Gives typed access to the views of the fragment_user_history layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up five required descendants by ID
 * and builds the holder only if every one is found; otherwise it throws and names the first ID
 * that was missing. Instances cannot change after construction, and getRoot returns the top
 * RelativeLayout.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentUserHistoryBinding implements ViewBinding {
  /**
   * This is the top of the inflated hierarchy. It stays private and is reached only through
   * getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fetchingIndicatorView;

  @NonNull
  public final ProgressBar noConnectionProgressSC;

  @NonNull
  public final TextView noConnectionTextSC;

  @NonNull
  public final AppBarLayout toolbarLayoutUserHistory;

  @NonNull
  public final RecyclerView userHistoryRecyclerView;

  /**
   * The constructor is private, so bind is the only way to create an instance. That guarantees
   * every public field refers to a view that was actually found.
   */
  private FragmentUserHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fetchingIndicatorView, @NonNull ProgressBar noConnectionProgressSC,
      @NonNull TextView noConnectionTextSC, @NonNull AppBarLayout toolbarLayoutUserHistory,
      @NonNull RecyclerView userHistoryRecyclerView) {
    this.rootView = rootView;
    this.fetchingIndicatorView = fetchingIndicatorView;
    this.noConnectionProgressSC = noConnectionProgressSC;
    this.noConnectionTextSC = noConnectionTextSC;
    this.toolbarLayoutUserHistory = toolbarLayoutUserHistory;
    this.userHistoryRecyclerView = userHistoryRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no container, so the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params against parent without adding it. The add happens separately, so the same binding is
    // built in both cases. When attachToParent is true, parent must be non-null, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.fragment_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labeled block therefore
    // leaves id holding the ID of the first view not found. The checks run in field order, so only
    // that first absence is reported.
    missingId: {
      id = R.id.fetchingIndicatorView;
      RelativeLayout fetchingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (fetchingIndicatorView == null) {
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

      id = R.id.toolbarLayout_UserHistory;
      AppBarLayout toolbarLayoutUserHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutUserHistory == null) {
        break missingId;
      }

      id = R.id.userHistoryRecyclerView;
      RecyclerView userHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userHistoryRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type makes
      // this line throw ClassCastException.
      return new FragmentUserHistoryBinding((RelativeLayout) rootView, fetchingIndicatorView,
          noConnectionProgressSC, noConnectionTextSC, toolbarLayoutUserHistory,
          userHistoryRecyclerView);
    }
    // This converts the numeric ID to a resource name of the form package:type/entry. For example,
    // if toolbarLayout_UserHistory is absent, the first three lookups succeed, id equals
    // R.id.toolbarLayout_UserHistory, and the message ends with id/toolbarLayout_UserHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
