/*
 * Binds the app update popup, a CardView root with a title, a toolbar frame and two buttons for
 * updating or skipping. inflate creates the tree from R.layout.appupdate_popup and passes it to
 * bind. bind checks four child ids in order, treats the root itself as the card field, and throws
 * a NullPointerException naming the first missing id.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class AppupdatePopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView appUpdateTitle;

  @NonNull
  public final FrameLayout appUpdateToolbar;

  /**
   * Refers to the root, not a child, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final CardView cardViewResourceDialog;

  @NonNull
  public final Button skipUpdateButton;

  @NonNull
  public final Button updateAppButton;

  private AppupdatePopupBinding(@NonNull CardView rootView, @NonNull TextView appUpdateTitle,
      @NonNull FrameLayout appUpdateToolbar, @NonNull CardView cardViewResourceDialog,
      @NonNull Button skipUpdateButton, @NonNull Button updateAppButton) {
    this.rootView = rootView;
    this.appUpdateTitle = appUpdateTitle;
    this.appUpdateToolbar = appUpdateToolbar;
    this.cardViewResourceDialog = cardViewResourceDialog;
    this.skipUpdateButton = skipUpdateButton;
    this.updateAppButton = updateAppButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppupdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppupdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; addView below runs only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.appupdate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppupdatePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appUpdateTitle;
      TextView appUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateTitle == null) {
        break missingId;
      }

      id = R.id.appUpdateToolbar;
      FrameLayout appUpdateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateToolbar == null) {
        break missingId;
      }

      // Cast rather than looked up, so it is not part of the missing-id check, and the id variable
      // still holds R.id.appUpdateToolbar at this point.
      CardView cardViewResourceDialog = (CardView) rootView;

      id = R.id.skipUpdateButton;
      Button skipUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (skipUpdateButton == null) {
        break missingId;
      }

      id = R.id.updateAppButton;
      Button updateAppButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAppButton == null) {
        break missingId;
      }

      return new AppupdatePopupBinding((CardView) rootView, appUpdateTitle, appUpdateToolbar,
          cardViewResourceDialog, skipUpdateButton, updateAppButton);
    }
    // Reached only through break. For example, with updateAppButton absent but the others present,
    // id is R.id.updateAppButton and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
