/*
 * Binds the tab screen layout: either inflate builds the view tree from
 * R.layout.activity_default_tab_vc or bind takes an existing one, and bind looks up each required
 * child by id and wraps them in an immutable holder. Both inflate overloads funnel into bind, so
 * every path runs the same missing-view check. A binding is only built once all three looked-up
 * children exist.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uk.co.brivilor.Brivilor.R;

public final class ActivityDefaultTabVcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatFragmentContainer;

  /**
   * The root view itself, not a child. bind casts rootView rather than searching for it, so this
   * field and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final BottomNavigationView navigation;

  private ActivityDefaultTabVcBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatFragmentContainer, @NonNull LinearLayout container,
      @NonNull FrameLayout content, @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.chatFragmentContainer = chatFragmentContainer;
    this.container = container;
    this.content = content;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultTabVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultTabVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens below only when asked, and passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_default_tab_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultTabVcBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out, so the exception below names the
    // first missing view in check order.
    missingId: {
      id = R.id.chat_fragment_container;
      FrameLayout chatFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatFragmentContainer == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityDefaultTabVcBinding((LinearLayout) rootView, chatFragmentContainer,
          container, content, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
