/*
 * Inflates the fragment_info_dialog layout, whose root is a CardView, and holds it alongside five
 * descendant views: a TextView, two RelativeLayouts, a Button and an ImageView. Both inflate
 * overloads hand the tree to bind. bind takes the root as one field, resolves the other five ids
 * and throws on the first missing one.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class FragmentInfoDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final CardView cardViewInfoDialog;

  @NonNull
  public final TextView helpTextView;

  @NonNull
  public final RelativeLayout logoRelLayout;

  @NonNull
  public final Button okayButtonInfoDialog;

  @NonNull
  public final RelativeLayout okayButtonRelLayout;

  @NonNull
  public final ImageView brivilorLogoImageview;

  /**
   * Called only by bind, with rootView and cardViewInfoDialog set to the same CardView.
   */
  private FragmentInfoDialogBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewInfoDialog, @NonNull TextView helpTextView,
      @NonNull RelativeLayout logoRelLayout, @NonNull Button okayButtonInfoDialog,
      @NonNull RelativeLayout okayButtonRelLayout, @NonNull ImageView brivilorLogoImageview) {
    this.rootView = rootView;
    this.cardViewInfoDialog = cardViewInfoDialog;
    this.helpTextView = helpTextView;
    this.logoRelLayout = logoRelLayout;
    this.okayButtonInfoDialog = okayButtonInfoDialog;
    this.okayButtonRelLayout = okayButtonRelLayout;
    this.brivilorLogoImageview = brivilorLogoImageview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is this layout's CardView, not parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root card itself is also exposed as cardViewInfoDialog.
      CardView cardViewInfoDialog = (CardView) rootView;

      // id is first assigned here, so every break below leaves it naming a real lookup; with
      // helpTextView missing, the error names R.id.helpTextView.
      id = R.id.helpTextView;
      TextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.logoRelLayout;
      RelativeLayout logoRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoRelLayout == null) {
        break missingId;
      }

      id = R.id.okayButton_infoDialog;
      Button okayButtonInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (okayButtonInfoDialog == null) {
        break missingId;
      }

      id = R.id.okayButtonRelLayout;
      RelativeLayout okayButtonRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (okayButtonRelLayout == null) {
        break missingId;
      }

      // Checked last, so it is reported only if the four views above were all found.
      id = R.id.brivilorLogoImageview;
      ImageView brivilorLogoImageview = ViewBindings.findChildViewById(rootView, id);
      if (brivilorLogoImageview == null) {
        break missingId;
      }

      return new FragmentInfoDialogBinding((CardView) rootView, cardViewInfoDialog, helpTextView,
          logoRelLayout, okayButtonInfoDialog, okayButtonRelLayout, brivilorLogoImageview);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
