/*
 * Holds typed references to an interruption list item: a CardView root, an ImageView and a
 * TextView. The inflate overloads inflate R.layout.list_item_interruption and hand the root to
 * bind, which can also be called on an existing root; bind looks up both children under the root
 * and fails if either is absent.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

public final class ListItemInterruptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvInterruption;

  private ListItemInterruptionBinding(@NonNull CardView rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvInterruption) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvInterruption = tvInterruption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInterruptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInterruptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_interruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInterruptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // iv_check is looked up before tv_interruption, so if both are absent only iv_check's name
    // appears in the exception; at the error path id always holds the ID of the lookup that
    // returned null.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_interruption;
      TextView tvInterruption = ViewBindings.findChildViewById(rootView, id);
      if (tvInterruption == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a CardView and
      // also lacks a child gets the missing-view error, not a ClassCastException.
      return new ListItemInterruptionBinding((CardView) rootView, ivCheck, tvInterruption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
