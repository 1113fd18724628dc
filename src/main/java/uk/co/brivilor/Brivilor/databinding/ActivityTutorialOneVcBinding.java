/*
 * Binds the first tutorial screen: a RelativeLayout root with two required buttons and a text
 * view. inflate builds the tree from R.layout.activity_tutorial_one_vc and calls bind, which
 * checks the three ids in order and throws, naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class ActivityTutorialOneVcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button refuseButton;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView textView3;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the
   * binding's lifetime.
   */
  private ActivityTutorialOneVcBinding(@NonNull RelativeLayout rootView,
      @NonNull Button refuseButton, @NonNull Button subscribeButton, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.refuseButton = refuseButton;
    this.subscribeButton = subscribeButton;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialOneVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialOneVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation: the parent only provides layout params, and attachToParent
    // decides below whether addView runs.
    View root = inflater.inflate(R.layout.activity_tutorial_one_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialOneVcBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is refuse, subscribe, then text, so when several views are missing, the
    // refuse button's id is the one reported.
    missingId: {
      id = R.id.refuseButton;
      Button refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ActivityTutorialOneVcBinding((RelativeLayout) rootView, refuseButton,
          subscribeButton, textView3);
    }
    // Reached only by break; id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
