/*
 * Binds the fragment_shift_start layout, so callers get the start-shift image and the progress bar
 * as typed fields. inflate creates the view tree and hands its root to bind, which confirms both
 * children exist before it constructs the binding. bind can also be called alone on a view already
 * inflated from the same layout.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

/**
 * The constructor is private, so instances come only from bind, and each field is non-null once a
 * binding exists.
 */
public final class FragmentShiftStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStartShift;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentShiftStartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStartShift, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivStartShift = ivStartShift;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent, so bind always receives the view it expects.
    View root = inflater.inflate(R.layout.fragment_shift_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftStartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.iv_startShift;
      ImageView ivStartShift = ViewBindings.findChildViewById(rootView, id);
      if (ivStartShift == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; a root of any type other than
      // RelativeLayout still fails the cast here.
      return new FragmentShiftStartBinding((RelativeLayout) rootView, ivStartShift, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
