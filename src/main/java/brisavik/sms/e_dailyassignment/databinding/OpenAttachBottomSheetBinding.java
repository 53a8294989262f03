/*
 * Binds the attachment bottom sheet layout, R.layout.open_attach_bottom_sheet: a ConstraintLayout
 * root holding a RecyclerView, a background ImageView and a title TextView. Either inflate
 * overload builds the tree and passes it to bind, which also accepts an existing root. bind finds
 * the three children in order and, if one is absent, throws naming the first.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

public final class OpenAttachBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomRecycle;

  /**
   * Refers to the same ConstraintLayout as rootView; it is the root cast, not a child found by ID,
   * so it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvTitle;

  private OpenAttachBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomRecycle, @NonNull ConstraintLayout bottomSheet,
      @NonNull ImageView ivBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomRecycle = bottomRecycle;
    this.bottomSheet = bottomSheet;
    this.ivBg = ivBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAttachBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAttachBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_attach_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAttachBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomRecycle;
      RecyclerView bottomRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycle == null) {
        break missingId;
      }

      // Taken between two lookups with no check: a root that is not a ConstraintLayout throws
      // ClassCastException here, after bottomRecycle was found but before iv_bg is tried.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OpenAttachBottomSheetBinding((ConstraintLayout) rootView, bottomRecycle,
          bottomSheet, ivBg, tvTitle);
    }
    // Reached only through a break, so id is the lookup that returned null; for example, if iv_bg
    // is absent, id is R.id.iv_bg and tv_title was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
