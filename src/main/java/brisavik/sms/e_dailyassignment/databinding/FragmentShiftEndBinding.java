/*
 * Binds the fragment_shift_end layout, giving typed access to its two buttons, its content text
 * view and its loading bar. Callers get an instance from either inflate overload or by calling
 * bind on an existing view. Every route ends in bind, which resolves the four children in a fixed
 * order and throws on the first one missing, so a half-built binding is never returned.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

public final class FragmentShiftEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMistake;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final ProgressBar pbLoader;

  private FragmentShiftEndBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMistake,
      @NonNull Button btnOk, @NonNull TextView dialogContent, @NonNull ProgressBar pbLoader) {
    this.rootView = rootView;
    this.btnMistake = btnMistake;
    this.btnOk = btnOk;
    this.dialogContent = dialogContent;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent, when given, only supplies layout parameters;
    // attaching, if asked for, happens next through addView.
    View root = inflater.inflate(R.layout.fragment_shift_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftEndBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so every ID checked here
      // must belong to a descendant of the root layout.
      id = R.id.btnMistake;
      // The result is cast to the declared type. A view found under this ID that is not a Button
      // raises ClassCastException instead of the missing-view error.
      Button btnMistake = ViewBindings.findChildViewById(rootView, id);
      if (btnMistake == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      return new FragmentShiftEndBinding((ConstraintLayout) rootView, btnMistake, btnOk,
          dialogContent, pbLoader);
    }
    // getResourceName turns the integer left in id into its package:id/entry name. With only
    // pb_loader absent, the message ends in id/pb_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
