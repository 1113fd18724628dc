/*
 * Binds the resource_dialog layout, a CardView root holding a cancel button, a resource list, a
 * title and a toolbar frame, into one holder. Both inflate overloads end in bind, which checks
 * each child id in a fixed order and throws on the first absent one, so a returned instance has no
 * null fields.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class ResourceDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelButtonResourceDialog;

  /**
   * The same object as the root that getRoot returns; bind assigns rootView to both.
   */
  @NonNull
  public final CardView cardViewResourceDialog;

  @NonNull
  public final ListView lvResources;

  @NonNull
  public final TextView resourceDialogTitle;

  @NonNull
  public final FrameLayout resourceDialogToolBar;

  private ResourceDialogBinding(@NonNull CardView rootView,
      @NonNull Button cancelButtonResourceDialog, @NonNull CardView cardViewResourceDialog,
      @NonNull ListView lvResources, @NonNull TextView resourceDialogTitle,
      @NonNull FrameLayout resourceDialogToolBar) {
    this.rootView = rootView;
    this.cancelButtonResourceDialog = cancelButtonResourceDialog;
    this.cardViewResourceDialog = cardViewResourceDialog;
    this.lvResources = lvResources;
    this.resourceDialogTitle = resourceDialogTitle;
    this.resourceDialogToolBar = resourceDialogToolBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below; parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.resource_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.cancelButton_resourceDialog;
      Button cancelButtonResourceDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonResourceDialog == null) {
        break missingId;
      }

      // The root is cast here, after the button check, rather than looked up. A root of another
      // type throws ClassCastException, but only once the cancel button has been found.
      CardView cardViewResourceDialog = (CardView) rootView;

      // For example, if lv_resources is absent, the button lookup succeeds, the root is cast, and
      // the block exits with id set to R.id.lv_resources.
      id = R.id.lv_resources;
      ListView lvResources = ViewBindings.findChildViewById(rootView, id);
      if (lvResources == null) {
        break missingId;
      }

      id = R.id.resourceDialog_Title;
      TextView resourceDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourceDialogTitle == null) {
        break missingId;
      }

      id = R.id.resourceDialog_ToolBar;
      FrameLayout resourceDialogToolBar = ViewBindings.findChildViewById(rootView, id);
      if (resourceDialogToolBar == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeed.
      return new ResourceDialogBinding((CardView) rootView, cancelButtonResourceDialog,
          cardViewResourceDialog, lvResources, resourceDialogTitle, resourceDialogToolBar);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
