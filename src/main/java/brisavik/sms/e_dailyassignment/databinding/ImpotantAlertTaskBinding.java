/*
 * Binds the impotant_alert_task layout, exposing two RelativeLayout containers and four
 * MaterialTextView fields. Construction always passes through bind, which looks up the six
 * children under the ConstraintLayout root in order and throws, naming the first one missing. As a
 * result, all public fields are non-null, and the root is reachable only through getRoot.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import brisavik.sms.e_dailyassignment.R;

public final class ImpotantAlertTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rlContent and siteHeader are typed as RelativeLayout, so callers can reach RelativeLayout
   * methods on them without casting.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout siteHeader;

  /**
   * startIconAlert is declared as a MaterialTextView, not an ImageView, so only TextView-family
   * methods are available on it.
   */
  @NonNull
  public final MaterialTextView startIconAlert;

  @NonNull
  public final MaterialTextView titleRoom;

  @NonNull
  public final MaterialTextView tvAlertQ;

  @NonNull
  public final MaterialTextView tvShiftText;

  private ImpotantAlertTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout siteHeader,
      @NonNull MaterialTextView startIconAlert, @NonNull MaterialTextView titleRoom,
      @NonNull MaterialTextView tvAlertQ, @NonNull MaterialTextView tvShiftText) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.siteHeader = siteHeader;
    this.startIconAlert = startIconAlert;
    this.titleRoom = titleRoom;
    this.tvAlertQ = tvAlertQ;
    this.tvShiftText = tvShiftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpotantAlertTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpotantAlertTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root itself is returned and passed to bind; attaching to
    // the parent, if requested, follows through addView.
    View root = inflater.inflate(R.layout.impotant_alert_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpotantAlertTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.site_header;
      RelativeLayout siteHeader = ViewBindings.findChildViewById(rootView, id);
      if (siteHeader == null) {
        break missingId;
      }

      id = R.id.start_icon_alert;
      // The view found under start_icon_alert must be a MaterialTextView, from the Material
      // Components library; a plain TextView there fails this assignment with ClassCastException.
      MaterialTextView startIconAlert = ViewBindings.findChildViewById(rootView, id);
      if (startIconAlert == null) {
        break missingId;
      }

      id = R.id.titleRoom;
      MaterialTextView titleRoom = ViewBindings.findChildViewById(rootView, id);
      if (titleRoom == null) {
        break missingId;
      }

      id = R.id.tv_alert_q;
      MaterialTextView tvAlertQ = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertQ == null) {
        break missingId;
      }

      id = R.id.tv_shift_text;
      MaterialTextView tvShiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftText == null) {
        break missingId;
      }

      // All six children were found; the root must still be a ConstraintLayout, or this cast
      // throws.
      return new ImpotantAlertTaskBinding((ConstraintLayout) rootView, rlContent, siteHeader,
          startIconAlert, titleRoom, tvAlertQ, tvShiftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
