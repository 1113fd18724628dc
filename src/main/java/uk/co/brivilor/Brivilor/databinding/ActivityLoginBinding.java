/*
 * Binds the login layout: a RelativeLayout root and twelve required children, among them the email
 * and password inputs, the sign-in button, a progress bar and a logging-off overlay. Both inflate
 * overloads build the tree from R.layout.activity_login and pass it to bind. bind looks up each
 * child by id in a fixed order and constructs the holder only once every lookup has succeeded. The
 * fields are final, so a binding always refers to the views of the one tree it was built from; a
 * fresh inflate gives a new set.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot(); it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AutoCompleteTextView, so bind's lookup must find that type or a subclass under
   * R.id.email; any other widget type there fails with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView email;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final RelativeLayout emailSignInRL;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar logInProgressBar;

  @NonNull
  public final TextView logInTextView;

  @NonNull
  public final TextView logOffTextView;

  @NonNull
  public final RelativeLayout loggingOffOverlayRL;

  @NonNull
  public final CardView loginInputs;

  @NonNull
  public final TextView loginInstrucsTextView;

  @NonNull
  public final EditText password;

  /**
   * Private: instances come only from bind, which guarantees that every argument is non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView email, @NonNull Button emailSignInButton,
      @NonNull RelativeLayout emailSignInRL, @NonNull ImageButton helpButton,
      @NonNull ImageView imageView, @NonNull ProgressBar logInProgressBar,
      @NonNull TextView logInTextView, @NonNull TextView logOffTextView,
      @NonNull RelativeLayout loggingOffOverlayRL, @NonNull CardView loginInputs,
      @NonNull TextView loginInstrucsTextView, @NonNull EditText password) {
    this.rootView = rootView;
    this.email = email;
    this.emailSignInButton = emailSignInButton;
    this.emailSignInRL = emailSignInRL;
    this.helpButton = helpButton;
    this.imageView = imageView;
    this.logInProgressBar = logInProgressBar;
    this.logInTextView = logInTextView;
    this.logOffTextView = logOffTextView;
    this.loggingOffOverlayRL = loggingOffOverlayRL;
    this.loginInputs = loginInputs;
    this.loginInstrucsTextView = loginInstrucsTextView;
    this.password = password;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the root's
    // layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id under test; when a lookup fails, it still carries that id into the error
    // message after the block.
    int id;
    // Each break skips the remaining lookups. For example, if both email and password are absent,
    // email is checked first, so the message names R.id.email's resource.
    missingId: {
      id = R.id.email;
      AutoCompleteTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_sign_in_button;
      Button emailSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.email_sign_in_RL;
      RelativeLayout emailSignInRL = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInRL == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logIn_progressBar;
      ProgressBar logInProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (logInProgressBar == null) {
        break missingId;
      }

      id = R.id.logIn_textView;
      TextView logInTextView = ViewBindings.findChildViewById(rootView, id);
      if (logInTextView == null) {
        break missingId;
      }

      id = R.id.logOff_textView;
      TextView logOffTextView = ViewBindings.findChildViewById(rootView, id);
      if (logOffTextView == null) {
        break missingId;
      }

      id = R.id.loggingOff_overlay_RL;
      RelativeLayout loggingOffOverlayRL = ViewBindings.findChildViewById(rootView, id);
      if (loggingOffOverlayRL == null) {
        break missingId;
      }

      id = R.id.loginInputs;
      CardView loginInputs = ViewBindings.findChildViewById(rootView, id);
      if (loginInputs == null) {
        break missingId;
      }

      id = R.id.loginInstrucs_TextView;
      TextView loginInstrucsTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginInstrucsTextView == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, email, emailSignInButton,
          emailSignInRL, helpButton, imageView, logInProgressBar, logInTextView, logOffTextView,
          loggingOffOverlayRL, loginInputs, loginInstrucsTextView, password);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
