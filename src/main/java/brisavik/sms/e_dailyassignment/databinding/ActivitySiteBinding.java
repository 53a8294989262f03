package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

/**
 * Holds the views of activity_site (SiteActivity).
 */
public final class ActivitySiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibLogout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSite;

  private ActivitySiteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibLogout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSite) {
    this.rootView = rootView;
    this.ibLogout = ibLogout;
    this.progressBar = progressBar;
    this.rvSite = rvSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_logout;
      ImageButton ibLogout = ViewBindings.findChildViewById(rootView, id);
      if (ibLogout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_site;
      RecyclerView rvSite = ViewBindings.findChildViewById(rootView, id);
      if (rvSite == null) {
        break missingId;
      }

      return new ActivitySiteBinding((ConstraintLayout) rootView, ibLogout, progressBar, rvSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
