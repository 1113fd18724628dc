/*
 * Gives typed access to the views of fragment_brivilor_support_vc: the inflate overloads inflate
 * that layout and pass its root to bind, which finds six child views by id and builds the binding
 * only when all six are present. The root is held as a LinearLayout, and every public field is
 * final and non-null once the private constructor has run.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class FragmentBrivilorSupportVcBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout; bind casts the supplied root to this type, so binding a
   * root of any other class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final FrameLayout chatFragmentContainer;

  @NonNull
  public final ImageButton imageButtonEndChat;

  @NonNull
  public final RelativeLayout navbar;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView brivilorSupportTitle;

  private FragmentBrivilorSupportVcBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backBtn, @NonNull FrameLayout chatFragmentContainer,
      @NonNull ImageButton imageButtonEndChat, @NonNull RelativeLayout navbar,
      @NonNull TextView rightBtn, @NonNull TextView brivilorSupportTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.chatFragmentContainer = chatFragmentContainer;
    this.imageButtonEndChat = imageButtonEndChat;
    this.navbar = navbar;
    this.rightBtn = rightBtn;
    this.brivilorSupportTitle = brivilorSupportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrivilorSupportVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrivilorSupportVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root's layout attributes be applied using that
    // parent's layout parameters; a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_brivilor_support_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrivilorSupportVcBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      // back_btn is looked up as a LinearLayout; a view with this id of another class fails at
      // this assignment with ClassCastException instead of being reported missing.
      id = R.id.back_btn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The same id name is also used in fragment_brivilor_cares_vc; each bind searches only under
      // the root it was given, so the two lookups stay separate.
      id = R.id.chat_fragment_container;
      FrameLayout chatFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatFragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageButton_EndChat;
      ImageButton imageButtonEndChat = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEndChat == null) {
        break missingId;
      }

      id = R.id.navbar;
      RelativeLayout navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.brivilorSupportTitle;
      TextView brivilorSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (brivilorSupportTitle == null) {
        break missingId;
      }

      return new FragmentBrivilorSupportVcBinding((LinearLayout) rootView, backBtn, chatFragmentContainer,
          imageButtonEndChat, navbar, rightBtn, brivilorSupportTitle);
    }
    // If navbar were absent, id would still be R.id.navbar here and the message would end with its
    // resource name, even though right_btn and brivilorSupportTitle were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
