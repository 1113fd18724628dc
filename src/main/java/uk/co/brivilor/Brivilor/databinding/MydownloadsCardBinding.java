/*
 * Gives typed access to the views of mydownloads_card: an ImageView, three TextViews and two plain
 * Views under a RelativeLayout root. inflate produces the tree and passes it to bind. bind reuses
 * the root for one field and searches six IDs in order, building the holder only if all are found.
 * Otherwise it throws NullPointerException naming the first missing ID.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class MydownloadsCardBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is the same object stored in DwldCardRelLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fills this field with the root itself, not with a descendant, so it always equals
   * rootView.
   */
  @NonNull
  public final RelativeLayout DwldCardRelLayout;

  @NonNull
  public final ImageView ivResourceImageDwldCard;

  /**
   * This is typed as a plain View, so any view class carrying this ID satisfies the lookup. The
   * same holds for viewCenter.
   */
  @NonNull
  public final View separatorDwldCard;

  @NonNull
  public final TextView tvDownloadCountDwldCard;

  @NonNull
  public final TextView tvDownloadDateDwldCard;

  @NonNull
  public final TextView tvResourceTitleDwldCard;

  @NonNull
  public final View viewCenter;

  /**
   * The constructor is private. bind is the only caller, and it supplies non-null references for
   * all eight parameters.
   */
  private MydownloadsCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout DwldCardRelLayout, @NonNull ImageView ivResourceImageDwldCard,
      @NonNull View separatorDwldCard, @NonNull TextView tvDownloadCountDwldCard,
      @NonNull TextView tvDownloadDateDwldCard, @NonNull TextView tvResourceTitleDwldCard,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.DwldCardRelLayout = DwldCardRelLayout;
    this.ivResourceImageDwldCard = ivResourceImageDwldCard;
    this.separatorDwldCard = separatorDwldCard;
    this.tvDownloadCountDwldCard = tvDownloadCountDwldCard;
    this.tvDownloadDateDwldCard = tvDownloadDateDwldCard;
    this.tvResourceTitleDwldCard = tvResourceTitleDwldCard;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MydownloadsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MydownloadsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root unattached while still letting a non-null
    // parent supply layout params. The manual add that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mydownloads_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MydownloadsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused here before id is first assigned. That is allowed because every break
      // below comes after an assignment to id, and this cast throws ClassCastException for a
      // non-RelativeLayout root.
      RelativeLayout DwldCardRelLayout = (RelativeLayout) rootView;

      // From here on, each search writes its ID into id first, so a break leaves the missing ID
      // available for the error message.
      id = R.id.iv_resourceImage_DwldCard;
      ImageView ivResourceImageDwldCard = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceImageDwldCard == null) {
        break missingId;
      }

      id = R.id.separator_DwldCard;
      View separatorDwldCard = ViewBindings.findChildViewById(rootView, id);
      if (separatorDwldCard == null) {
        break missingId;
      }

      id = R.id.tv_downloadCount_DwldCard;
      TextView tvDownloadCountDwldCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCountDwldCard == null) {
        break missingId;
      }

      id = R.id.tv_downloadDate_DwldCard;
      TextView tvDownloadDateDwldCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDateDwldCard == null) {
        break missingId;
      }

      id = R.id.tv_resourceTitle_DwldCard;
      TextView tvResourceTitleDwldCard = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceTitleDwldCard == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new MydownloadsCardBinding((RelativeLayout) rootView, DwldCardRelLayout,
          ivResourceImageDwldCard, separatorDwldCard, tvDownloadCountDwldCard,
          tvDownloadDateDwldCard, tvResourceTitleDwldCard, viewCenter);
    }
    // For example, if tv_downloadDate_DwldCard is absent, three lookups succeed, id equals
    // R.id.tv_downloadDate_DwldCard, and the exception message ends with that entry's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
