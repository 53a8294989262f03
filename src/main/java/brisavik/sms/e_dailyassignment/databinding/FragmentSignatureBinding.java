/*
 * Binds the fragment_signature layout: a SignatureView, clear and save buttons, the LinearLayout
 * llButtons and a loading bar. Every construction path runs through bind. bind looks up the five
 * children one after another and either returns a binding that holds all of them or throws, naming
 * the first absent ID.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;
import brisavik.sms.e_dailyassignment.ui.signature.SignatureView;

public final class FragmentSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields, the constructor parameters and the lookups in bind all follow the alphabetical
   * order of the field names. That lookup order decides which missing view gets reported.
   */
  @NonNull
  public final Button clear;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final Button save;

  @NonNull
  public final SignatureView svEmployee;

  private FragmentSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull Button clear,
      @NonNull LinearLayout llButtons, @NonNull ProgressBar pbLoader, @NonNull Button save,
      @NonNull SignatureView svEmployee) {
    this.rootView = rootView;
    this.clear = clear;
    this.llButtons = llButtons;
    this.pbLoader = pbLoader;
    this.save = save;
    this.svEmployee = svEmployee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the view returned here is the layout root. Passing true to
    // LayoutInflater would return the parent instead and break the ConstraintLayout cast in bind.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      // If both clear and sv_employee are missing, only clear is reported, because the block is
      // left at the first null.
      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sv_employee;
      // SignatureView is an app class from ui.signature, so the view under sv_employee must be an
      // instance of it, or this assignment throws ClassCastException.
      SignatureView svEmployee = ViewBindings.findChildViewById(rootView, id);
      if (svEmployee == null) {
        break missingId;
      }

      return new FragmentSignatureBinding((ConstraintLayout) rootView, clear, llButtons, pbLoader,
          save, svEmployee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
