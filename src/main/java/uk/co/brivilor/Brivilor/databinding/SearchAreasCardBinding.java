/*
 * Binds the search_areas_card layout: a RelativeLayout root that contains an inner RelativeLayout,
 * a checkbox and a text view. Both inflate overloads end in bind, which resolves the children by
 * id and throws, naming the first one that is absent.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class SearchAreasCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found among the root's descendants, so it is distinct from the root and from
   * searchAreaContainer.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatCheckBox searchAreaCheckBox;

  /**
   * The same object as the root; bind assigns rootView to both fields.
   */
  @NonNull
  public final RelativeLayout searchAreaContainer;

  @NonNull
  public final TextView searchAreaTextView;

  private SearchAreasCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatCheckBox searchAreaCheckBox,
      @NonNull RelativeLayout searchAreaContainer, @NonNull TextView searchAreaTextView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.searchAreaCheckBox = searchAreaCheckBox;
    this.searchAreaContainer = searchAreaContainer;
    this.searchAreaTextView = searchAreaTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAreasCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAreasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_areas_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAreasCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order relativeLayout, checkbox, text view. If, say, the checkbox is
      // absent, the block exits with id equal to R.id.searchAreaCheckBox, whatever the text view's
      // state.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.searchAreaCheckBox;
      AppCompatCheckBox searchAreaCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (searchAreaCheckBox == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup. A root that is not a RelativeLayout throws
      // ClassCastException after the first two lookups succeed.
      RelativeLayout searchAreaContainer = (RelativeLayout) rootView;

      id = R.id.searchAreaTextView;
      TextView searchAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchAreaTextView == null) {
        break missingId;
      }

      // Reached only when all three child lookups succeed.
      return new SearchAreasCardBinding((RelativeLayout) rootView, relativeLayout, searchAreaCheckBox, searchAreaContainer, searchAreaTextView);
    }
    // Uses the id left by the failed lookup to put its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
