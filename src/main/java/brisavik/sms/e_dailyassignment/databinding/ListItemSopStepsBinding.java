/*
 * Gives typed access to the four child views of an SOP step list item whose root is a
 * ConstraintLayout: one ImageView and three TextViews. The inflate overloads inflate
 * R.layout.list_item_sop_steps, add it to a parent if asked, then call bind, which can also be
 * called on an existing root. bind finds the children in a fixed order and builds the binding only
 * once all four are found.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

public final class ListItemSopStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSopStepsIcon;

  @NonNull
  public final TextView tvSopStepsDescription;

  @NonNull
  public final TextView tvSopStepsSections;

  @NonNull
  public final TextView tvSopStepsSerial;

  /**
   * Three parameters share the TextView type, so swapping description, sections and serial at a
   * call site compiles but binds the wrong views.
   */
  private ListItemSopStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSopStepsIcon, @NonNull TextView tvSopStepsDescription,
      @NonNull TextView tvSopStepsSections, @NonNull TextView tvSopStepsSerial) {
    this.rootView = rootView;
    this.ivSopStepsIcon = ivSopStepsIcon;
    this.tvSopStepsDescription = tvSopStepsDescription;
    this.tvSopStepsSections = tvSopStepsSections;
    this.tvSopStepsSerial = tvSopStepsSerial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSopStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSopStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which is what bind expects;
    // the addView below gives the attachment when it is asked for.
    View root = inflater.inflate(R.layout.list_item_sop_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSopStepsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of the labeled block to the error path with id still set to
    // that lookup's ID. The label and the later String share a name, which Java allows because
    // labels have their own namespace.
    missingId: {
      id = R.id.iv_sop_steps_icon;
      ImageView ivSopStepsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSopStepsIcon == null) {
        break missingId;
      }

      id = R.id.tv_sop_steps_description;
      TextView tvSopStepsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSopStepsDescription == null) {
        break missingId;
      }

      id = R.id.tv_sop_steps_sections;
      TextView tvSopStepsSections = ViewBindings.findChildViewById(rootView, id);
      if (tvSopStepsSections == null) {
        break missingId;
      }

      id = R.id.tv_sop_steps_serial;
      TextView tvSopStepsSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSopStepsSerial == null) {
        break missingId;
      }

      return new ListItemSopStepsBinding((ConstraintLayout) rootView, ivSopStepsIcon,
          tvSopStepsDescription, tvSopStepsSections, tvSopStepsSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
