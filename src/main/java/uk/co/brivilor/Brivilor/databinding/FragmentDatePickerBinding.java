/*
 * Inflates the fragment_date_picker layout and keeps typed references to its root RelativeLayout
 * and thirteen of its descendant views, so callers use fields instead of calling findViewById.
 * Both inflate overloads funnel into bind, which looks up each view by id in a fixed order and
 * passes all of them to the private constructor. Callers use bind directly when the view tree
 * already exists. Once built, the object holds no other state and every field is final.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentDatePickerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout FromRelLay;

  @NonNull
  public final RelativeLayout ToRelLay;

  @NonNull
  public final TextView dateFromText;

  @NonNull
  public final TextView dateToText;

  @NonNull
  public final Button doneButtonDateDialog;

  @NonNull
  public final CardView fromCardView;

  @NonNull
  public final TextView fromLabelText;

  @NonNull
  public final TextView textViewFragmentDialog;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final CardView toCardView;

  @NonNull
  public final TextView toLabelText;

  @NonNull
  public final Toolbar toolbarFragmentDialog;

  @NonNull
  public final AppBarLayout toolbarLayoutFragmentDialog;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * holds a found view and none is null.
   */
  private FragmentDatePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout FromRelLay, @NonNull RelativeLayout ToRelLay,
      @NonNull TextView dateFromText, @NonNull TextView dateToText,
      @NonNull Button doneButtonDateDialog, @NonNull CardView fromCardView,
      @NonNull TextView fromLabelText, @NonNull TextView textViewFragmentDialog,
      @NonNull TextView tipText, @NonNull CardView toCardView, @NonNull TextView toLabelText,
      @NonNull Toolbar toolbarFragmentDialog, @NonNull AppBarLayout toolbarLayoutFragmentDialog) {
    this.rootView = rootView;
    this.FromRelLay = FromRelLay;
    this.ToRelLay = ToRelLay;
    this.dateFromText = dateFromText;
    this.dateToText = dateToText;
    this.doneButtonDateDialog = doneButtonDateDialog;
    this.fromCardView = fromCardView;
    this.fromLabelText = fromLabelText;
    this.textViewFragmentDialog = textViewFragmentDialog;
    this.tipText = tipText;
    this.toCardView = toCardView;
    this.toLabelText = toLabelText;
    this.toolbarFragmentDialog = toolbarFragmentDialog;
    this.toolbarLayoutFragmentDialog = toolbarLayoutFragmentDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container; use the
   * three-argument overload when the view will go into a known ViewGroup.
   */
  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps root as the inflated view; with true,
    // LayoutInflater would return the parent instead. A non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout; each id is searched only
   * among the root's descendants through ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the view that
      // failed. For example, if ToRelLay and tipText are both absent, the checks stop at ToRelLay
      // and the error names only it.
      id = R.id.FromRelLay;
      RelativeLayout FromRelLay = ViewBindings.findChildViewById(rootView, id);
      if (FromRelLay == null) {
        break missingId;
      }

      id = R.id.ToRelLay;
      RelativeLayout ToRelLay = ViewBindings.findChildViewById(rootView, id);
      if (ToRelLay == null) {
        break missingId;
      }

      id = R.id.dateFromText;
      TextView dateFromText = ViewBindings.findChildViewById(rootView, id);
      if (dateFromText == null) {
        break missingId;
      }

      id = R.id.dateToText;
      TextView dateToText = ViewBindings.findChildViewById(rootView, id);
      if (dateToText == null) {
        break missingId;
      }

      // Resource ids keep their underscores while field names drop them, so
      // R.id.doneButton_DateDialog is bound to doneButtonDateDialog.
      id = R.id.doneButton_DateDialog;
      Button doneButtonDateDialog = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonDateDialog == null) {
        break missingId;
      }

      id = R.id.fromCardView;
      CardView fromCardView = ViewBindings.findChildViewById(rootView, id);
      if (fromCardView == null) {
        break missingId;
      }

      id = R.id.fromLabelText;
      TextView fromLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fromLabelText == null) {
        break missingId;
      }

      id = R.id.textView_FragmentDialog;
      TextView textViewFragmentDialog = ViewBindings.findChildViewById(rootView, id);
      if (textViewFragmentDialog == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.toCardView;
      CardView toCardView = ViewBindings.findChildViewById(rootView, id);
      if (toCardView == null) {
        break missingId;
      }

      id = R.id.toLabelText;
      TextView toLabelText = ViewBindings.findChildViewById(rootView, id);
      if (toLabelText == null) {
        break missingId;
      }

      id = R.id.toolbar_FragmentDialog;
      Toolbar toolbarFragmentDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentDialog == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_FragmentDialog;
      AppBarLayout toolbarLayoutFragmentDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutFragmentDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // thirteen children were found.
      return new FragmentDatePickerBinding((RelativeLayout) rootView, FromRelLay, ToRelLay,
          dateFromText, dateToText, doneButtonDateDialog, fromCardView, fromLabelText,
          textViewFragmentDialog, tipText, toCardView, toLabelText, toolbarFragmentDialog,
          toolbarLayoutFragmentDialog);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form for the message and throws Resources.NotFoundException if the root's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
