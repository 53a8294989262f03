package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

/**
 * Holds the views of activity_qrcode_detector (QRCodeScanActivity).
 */
public final class ActivityQrcodeDetectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView cameraSurfaceView;

  @NonNull
  public final TextView tvQRCode;

  private ActivityQrcodeDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView cameraSurfaceView, @NonNull TextView tvQRCode) {
    this.rootView = rootView;
    this.cameraSurfaceView = cameraSurfaceView;
    this.tvQRCode = tvQRCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrcode_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeDetectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cameraSurfaceView;
      SurfaceView cameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceView == null) {
        break missingId;
      }

      id = R.id.tv_QRCode;
      TextView tvQRCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQRCode == null) {
        break missingId;
      }

      return new ActivityQrcodeDetectorBinding((ConstraintLayout) rootView, cameraSurfaceView,
          tvQRCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
