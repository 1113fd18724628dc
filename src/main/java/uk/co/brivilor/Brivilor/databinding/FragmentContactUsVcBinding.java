/*
 * Binds the contact-us fragment layout: a RelativeLayout root holding a card, an app bar, several
 * text views, an image button, a message input and a send button. Both inflate overloads build the
 * tree from R.layout.fragment_contact_us_vc and hand it to bind, which searches for nine child ids
 * in a fixed order. Only when every search succeeds does it build the holder. Otherwise it throws
 * a NullPointerException naming the first id not found, so callers never get a binding with a null
 * field.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentContactUsVcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewContactUs;

  /**
   * Typed as TextView: the view found under R.id.editTextTitle_ContactUs must be a TextView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView editTextTitleContactUs;

  @NonNull
  public final ImageButton imageButtonContactUs;

  /**
   * The EditText input; it is a separate view from editTextTitleContactUs, which is typed only as
   * a TextView.
   */
  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final Button sendButtonContactUs;

  @NonNull
  public final TextView subTitleContactUs;

  @NonNull
  public final TextView textViewContactUs;

  @NonNull
  public final TextView titleContactUs;

  @NonNull
  public final AppBarLayout toolbarLayoutContactUs;

  /**
   * Private, so bind is the only way to create a binding, and the non-null guarantee on all ten
   * arguments comes from its checks.
   */
  private FragmentContactUsVcBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewContactUs, @NonNull TextView editTextTitleContactUs,
      @NonNull ImageButton imageButtonContactUs, @NonNull EditText messageEditText,
      @NonNull Button sendButtonContactUs, @NonNull TextView subTitleContactUs,
      @NonNull TextView textViewContactUs, @NonNull TextView titleContactUs,
      @NonNull AppBarLayout toolbarLayoutContactUs) {
    this.rootView = rootView;
    this.cardViewContactUs = cardViewContactUs;
    this.editTextTitleContactUs = editTextTitleContactUs;
    this.imageButtonContactUs = imageButtonContactUs;
    this.messageEditText = messageEditText;
    this.sendButtonContactUs = sendButtonContactUs;
    this.subTitleContactUs = subTitleContactUs;
    this.textViewContactUs = textViewContactUs;
    this.titleContactUs = titleContactUs;
    this.toolbarLayoutContactUs = toolbarLayoutContactUs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsVcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: the parent, if any, only shapes layout params, and attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.fragment_contact_us_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsVcBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups in the order the fields are declared, each failure breaking out with id still
    // set. For example, a missing send button is reported even if the toolbar is also missing,
    // because the send button is checked first.
    missingId: {
      id = R.id.cardView_ContactUs;
      CardView cardViewContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContactUs == null) {
        break missingId;
      }

      id = R.id.editTextTitle_ContactUs;
      TextView editTextTitleContactUs = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitleContactUs == null) {
        break missingId;
      }

      id = R.id.imageButton_ContactUs;
      ImageButton imageButtonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonContactUs == null) {
        break missingId;
      }

      id = R.id.message_EditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.sendButton_ContactUs;
      Button sendButtonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonContactUs == null) {
        break missingId;
      }

      id = R.id.subTitle_ContactUs;
      TextView subTitleContactUs = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContactUs == null) {
        break missingId;
      }

      id = R.id.textView_ContactUs;
      TextView textViewContactUs = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactUs == null) {
        break missingId;
      }

      id = R.id.title_ContactUs;
      TextView titleContactUs = ViewBindings.findChildViewById(rootView, id);
      if (titleContactUs == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_ContactUs;
      AppBarLayout toolbarLayoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutContactUs == null) {
        break missingId;
      }

      return new FragmentContactUsVcBinding((RelativeLayout) rootView, cardViewContactUs,
          editTextTitleContactUs, imageButtonContactUs, messageEditText, sendButtonContactUs,
          subTitleContactUs, textViewContactUs, titleContactUs, toolbarLayoutContactUs);
    }
    // getResourceName gives the package:type/name form of the id for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
