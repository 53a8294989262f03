/*
 * Binds the equipment screen layout, with four required child views, under a ConstraintLayout
 * root. inflate produces the root and hands it to bind. bind checks the ids in order and throws,
 * naming the first missing id, if any is absent.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

/**
 * All four fields are final and non-null once built, because bind constructs the instance only
 * after every lookup succeeds.
 */
public final class FragmentEquipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RecyclerView rvEquipments;

  @NonNull
  public final Button select;

  @NonNull
  public final TextView tvChartHeader;

  private FragmentEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llButtons, @NonNull RecyclerView rvEquipments, @NonNull Button select,
      @NonNull TextView tvChartHeader) {
    this.rootView = rootView;
    this.llButtons = llButtons;
    this.rvEquipments = rvEquipments;
    this.select = select;
    this.tvChartHeader = tvChartHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root rather than the
    // parent. It attaches manually when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block exits early on the first null lookup. id then names that view in the
    // exception below.
    missingId: {
      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rv_equipments;
      RecyclerView rvEquipments = ViewBindings.findChildViewById(rootView, id);
      if (rvEquipments == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // tv_chart_header is also used by FragmentHomeBinding. The search is limited to this root's
      // tree, so the two layouts do not interfere.
      id = R.id.tv_chart_header;
      TextView tvChartHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvChartHeader == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new FragmentEquipmentBinding((ConstraintLayout) rootView, llButtons, rvEquipments,
          select, tvChartHeader);
    }
    // Reports the id as its resource name rather than its number. getResourceName runs only on
    // this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
