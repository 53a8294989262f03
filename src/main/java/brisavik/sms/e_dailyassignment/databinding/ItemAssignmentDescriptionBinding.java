/*
 * Binds the item_assignment_description layout, exposing an info ImageView, a LinearLayout, title
 * and description text views, and a plain View named viewBorder. Instances come only from bind,
 * which is reached directly or through either inflate overload. bind resolves the five children in
 * order and builds the binding only when every lookup returns a view.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

public final class ItemAssignmentDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final LinearLayout llInfoLayoutH;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewBorder is typed as plain View, so any widget class placed under view_border satisfies its
   * lookup without a cast failure.
   */
  @NonNull
  public final View viewBorder;

  private ItemAssignmentDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoBtn, @NonNull LinearLayout llInfoLayoutH,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.infoBtn = infoBtn;
    this.llInfoLayoutH = llInfoLayoutH;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build LayoutParams from, so the
    // root's own layout size attributes are dropped; the three-argument overload with a parent
    // keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assignment_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.info_btn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.ll_info_layout_h;
      LinearLayout llInfoLayoutH = ViewBindings.findChildViewById(rootView, id);
      if (llInfoLayoutH == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_border;
      // findChildViewById is generic, so the View target takes the result as is, while the other
      // four lookups cast to their field types.
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      return new ItemAssignmentDescriptionBinding((ConstraintLayout) rootView, infoBtn,
          llInfoLayoutH, tvDescription, tvTitle, viewBorder);
    }
    // If only tv_title is missing, info_btn, ll_info_layout_h and tv_description are found first,
    // and the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
