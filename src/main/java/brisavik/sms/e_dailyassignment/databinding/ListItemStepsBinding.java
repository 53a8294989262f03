/*
 * Wraps the steps list item layout, R.layout.list_item_steps, exposing its ConstraintLayout root,
 * an icon ImageView, a CheckBox, a serial TextView and a plain View. Callers inflate through
 * either overload, which ends in bind, or pass an existing root to bind directly. bind finds all
 * four children before it builds the binding.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

public final class ListItemStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStepsIcon;

  /**
   * Typed as CheckBox, so a view at tvSteps_cbQuestion that is only a TextView fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final CheckBox tvStepsCbQuestion;

  @NonNull
  public final TextView tvStepsSerial;

  /**
   * Declared only as View, so any widget type at view_divider is accepted without a cast failure.
   */
  @NonNull
  public final View viewDivider;

  private ListItemStepsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStepsIcon,
      @NonNull CheckBox tvStepsCbQuestion, @NonNull TextView tvStepsSerial,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivStepsIcon = ivStepsIcon;
    this.tvStepsCbQuestion = tvStepsCbQuestion;
    this.tvStepsSerial = tvStepsSerial;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's layout_
    // attributes are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStepsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order ivSteps_icon, tvSteps_cbQuestion, tvSteps_serial, view_divider;
      // the first null skips the rest, and only that ID is reported.
      id = R.id.ivSteps_icon;
      ImageView ivStepsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStepsIcon == null) {
        break missingId;
      }

      id = R.id.tvSteps_cbQuestion;
      CheckBox tvStepsCbQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsCbQuestion == null) {
        break missingId;
      }

      id = R.id.tvSteps_serial;
      TextView tvStepsSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsSerial == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ListItemStepsBinding((ConstraintLayout) rootView, ivStepsIcon, tvStepsCbQuestion,
          tvStepsSerial, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
