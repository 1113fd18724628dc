/*
 * Binds a dialog laid out in a CardView. It exposes a FrameLayout toolbar, a title TextView, a
 * separator View, a cancel Button, a message TextView, two RecyclerViews and two FrameLayout
 * containers. inflate produces the tree and forwards its root to bind. bind resolves nine children
 * by id and casts the root for the tenth field before building the holder. Any absent child ends
 * bind with a NullPointerException naming its id, so a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class VersionselectDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup and the null
   * check.
   */
  @NonNull
  public final View VSDialogSeparator1;

  @NonNull
  public final TextView VSDialogTitle;

  @NonNull
  public final FrameLayout VSDialogToolBar;

  @NonNull
  public final Button cancelButtonVSDialog;

  @NonNull
  public final CardView cardViewVSDialog;

  @NonNull
  public final FrameLayout fragmentContainerVSDialog;

  @NonNull
  public final FrameLayout fragmentContainerVSDialogOAS;

  @NonNull
  public final RecyclerView recyclerViewVSDialogDAS;

  @NonNull
  public final RecyclerView recyclerViewVSDialogOAS;

  @NonNull
  public final TextView textViewVSDialog;

  private VersionselectDialogBinding(@NonNull CardView rootView,
      @NonNull View VSDialogSeparator1, @NonNull TextView VSDialogTitle,
      @NonNull FrameLayout VSDialogToolBar, @NonNull Button cancelButtonVSDialog,
      @NonNull CardView cardViewVSDialog, @NonNull FrameLayout fragmentContainerVSDialog,
      @NonNull FrameLayout fragmentContainerVSDialogOAS,
      @NonNull RecyclerView recyclerViewVSDialogDAS,
      @NonNull RecyclerView recyclerViewVSDialogOAS, @NonNull TextView textViewVSDialog) {
    this.rootView = rootView;
    this.VSDialogSeparator1 = VSDialogSeparator1;
    this.VSDialogTitle = VSDialogTitle;
    this.VSDialogToolBar = VSDialogToolBar;
    this.cancelButtonVSDialog = cancelButtonVSDialog;
    this.cardViewVSDialog = cardViewVSDialog;
    this.fragmentContainerVSDialog = fragmentContainerVSDialog;
    this.fragmentContainerVSDialogOAS = fragmentContainerVSDialogOAS;
    this.recyclerViewVSDialogDAS = recyclerViewVSDialogDAS;
    this.recyclerViewVSDialogOAS = recyclerViewVSDialogOAS;
    this.textViewVSDialog = textViewVSDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionselectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionselectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the dialog's card root is returned and bound rather
    // than the parent. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.versionselect_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionselectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field declaration order, and the reported id is the earliest absent one in
      // that order.
      id = R.id.VSDialog_separator_1;
      View VSDialogSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (VSDialogSeparator1 == null) {
        break missingId;
      }

      id = R.id.VSDialog_Title;
      TextView VSDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (VSDialogTitle == null) {
        break missingId;
      }

      id = R.id.VSDialog_ToolBar;
      FrameLayout VSDialogToolBar = ViewBindings.findChildViewById(rootView, id);
      if (VSDialogToolBar == null) {
        break missingId;
      }

      id = R.id.cancel_Button_VSDialog;
      Button cancelButtonVSDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonVSDialog == null) {
        break missingId;
      }

      // The root is this field's view and is taken by cast, placed between the lookups in field
      // order. A non-CardView root therefore passes the first four lookups and then throws
      // ClassCastException here.
      CardView cardViewVSDialog = (CardView) rootView;

      id = R.id.fragmentContainer_VSDialog;
      FrameLayout fragmentContainerVSDialog = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerVSDialog == null) {
        break missingId;
      }

      id = R.id.fragmentContainer_VSDialog_OAS;
      FrameLayout fragmentContainerVSDialogOAS = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerVSDialogOAS == null) {
        break missingId;
      }

      // The two RecyclerViews are only located here; this code sets no adapter or layout manager
      // on them.
      id = R.id.recyclerView_VSDialog_DAS;
      RecyclerView recyclerViewVSDialogDAS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVSDialogDAS == null) {
        break missingId;
      }

      id = R.id.recyclerView_VSDialog_OAS;
      RecyclerView recyclerViewVSDialogOAS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVSDialogOAS == null) {
        break missingId;
      }

      id = R.id.textView_VSDialog;
      TextView textViewVSDialog = ViewBindings.findChildViewById(rootView, id);
      if (textViewVSDialog == null) {
        break missingId;
      }

      // rootView and cardViewVSDialog receive the same instance, cast twice from the argument.
      return new VersionselectDialogBinding((CardView) rootView, VSDialogSeparator1, VSDialogTitle,
          VSDialogToolBar, cancelButtonVSDialog, cardViewVSDialog, fragmentContainerVSDialog,
          fragmentContainerVSDialogOAS, recyclerViewVSDialogDAS, recyclerViewVSDialogOAS,
          textViewVSDialog);
    }
    // Example: if only recyclerView_VSDialog_OAS is absent, the seven lookups before it succeed
    // and the block is left with id set to that id. Its resource name is then appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
