/*
 * Gives typed access to the views of the fragment_webview layout, including a WebView, a Toolbar
 * inside an AppBarLayout, and an ImageButton. inflate creates the hierarchy from
 * R.layout.fragment_webview and always goes through bind. bind requires all six descendants to be
 * found before it calls the private constructor, so a held instance never has a missing view.
 * Lookup failures throw NullPointerException with the resource name of the first ID that could not
 * be found.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentWebviewBinding implements ViewBinding {
  /**
   * This is the layout's root, exposed by getRoot. It is separate from webviewRelLay, which is a
   * descendant found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButtonWebBackButton;

  @NonNull
  public final TextView textViewWebviewVC;

  @NonNull
  public final AppBarLayout toolbarLayoutWebviewVC;

  @NonNull
  public final Toolbar toolbarWebviewVC;

  @NonNull
  public final RelativeLayout webviewRelLay;

  @NonNull
  public final WebView webviewWebviewVC;

  /**
   * The constructor is private. bind is the only caller, and it passes a non-null view for every
   * field.
   */
  private FragmentWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageButtonWebBackButton, @NonNull TextView textViewWebviewVC,
      @NonNull AppBarLayout toolbarLayoutWebviewVC, @NonNull Toolbar toolbarWebviewVC,
      @NonNull RelativeLayout webviewRelLay, @NonNull WebView webviewWebviewVC) {
    this.rootView = rootView;
    this.imageButtonWebBackButton = imageButtonWebBackButton;
    this.textViewWebviewVC = textViewWebviewVC;
    this.toolbarLayoutWebviewVC = toolbarLayoutWebviewVC;
    this.toolbarWebviewVC = toolbarWebviewVC;
    this.webviewRelLay = webviewRelLay;
    this.webviewWebviewVC = webviewWebviewVC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for the three-argument overload with no parent and no attaching, so the
    // caller must add the returned root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, even when a parent is given; the parent
    // only supplies layout params. The add below is explicit, and it requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block acts as a single failure exit. Each check assigns id before calling
    // findChildViewById, so after a break, id names exactly the view that was missing.
    missingId: {
      id = R.id.imageButton_webBackButton;
      ImageButton imageButtonWebBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonWebBackButton == null) {
        break missingId;
      }

      id = R.id.textView_WebviewVC;
      TextView textViewWebviewVC = ViewBindings.findChildViewById(rootView, id);
      if (textViewWebviewVC == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_WebviewVC;
      AppBarLayout toolbarLayoutWebviewVC = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutWebviewVC == null) {
        break missingId;
      }

      id = R.id.toolbar_WebviewVC;
      Toolbar toolbarWebviewVC = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebviewVC == null) {
        break missingId;
      }

      id = R.id.webviewRelLay;
      RelativeLayout webviewRelLay = ViewBindings.findChildViewById(rootView, id);
      if (webviewRelLay == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call after it means all six required
      // views were found.
      id = R.id.webview_WebviewVC;
      WebView webviewWebviewVC = ViewBindings.findChildViewById(rootView, id);
      if (webviewWebviewVC == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new FragmentWebviewBinding((RelativeLayout) rootView, imageButtonWebBackButton,
          textViewWebviewVC, toolbarLayoutWebviewVC, toolbarWebviewVC, webviewRelLay,
          webviewWebviewVC);
    }
    // For example, if webviewRelLay is absent, four lookups pass, id holds R.id.webviewRelLay, and
    // getResourceName turns it into a package:id/webviewRelLay name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
