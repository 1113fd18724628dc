/*
 * Inflates the fragment_file layout and wraps its root RelativeLayout together with four
 * descendant views: an ImageButton, a RecyclerView, a TextView and an AppBarLayout. Both inflate
 * overloads end in bind, which resolves the four ids in order and fails on the first absent one
 * before the constructor runs.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backImgButFile;

  @NonNull
  public final RecyclerView fileRecyclerView;

  @NonNull
  public final TextView textViewFile;

  @NonNull
  public final AppBarLayout toolbarLayoutFile;

  /**
   * Called only from bind once all four lookups succeed, so no public field is null.
   */
  private FragmentFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backImgButFile, @NonNull RecyclerView fileRecyclerView,
      @NonNull TextView textViewFile, @NonNull AppBarLayout toolbarLayoutFile) {
    this.rootView = rootView;
    this.backImgButFile = backImgButFile;
    this.fileRecyclerView = fileRecyclerView;
    this.textViewFile = textViewFile;
    this.toolbarLayoutFile = toolbarLayoutFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is updated before each lookup so the throw below can report which one failed. This
      // order decides which missing view is reported when several are absent.
      id = R.id.backImgBut_File;
      ImageButton backImgButFile = ViewBindings.findChildViewById(rootView, id);
      if (backImgButFile == null) {
        break missingId;
      }

      id = R.id.fileRecyclerView;
      RecyclerView fileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView_File;
      TextView textViewFile = ViewBindings.findChildViewById(rootView, id);
      if (textViewFile == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_File;
      AppBarLayout toolbarLayoutFile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutFile == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new FragmentFileBinding((RelativeLayout) rootView, backImgButFile, fileRecyclerView,
          textViewFile, toolbarLayoutFile);
    }
    // For a missing RecyclerView, the message ends with the resource name of
    // R.id.fileRecyclerView, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
