/*
 * Binds the item_bottom_sheet layout, whose root ConstraintLayout is also exposed as the public
 * field rlCar, alongside a TextView and a plain View. bind takes rlCar straight from the root and
 * looks up the other two children below it. If either is missing, it throws with the name of the
 * first missing ID.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

public final class ItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rlCar holds the same object as rootView, so getRoot and rlCar return one instance, and a
   * change made through either shows in both.
   */
  @NonNull
  public final ConstraintLayout rlCar;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final View viewOtherMethods;

  private ItemBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlCar, @NonNull TextView tvMenu, @NonNull View viewOtherMethods) {
    this.rootView = rootView;
    this.rlCar = rlCar;
    this.tvMenu = tvMenu;
    this.viewOtherMethods = viewOtherMethods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetBinding bind(@NonNull View rootView) {
    // The root view itself is the rlCar layout.
    ConstraintLayout rlCar = (ConstraintLayout) rootView;

    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    // rlCar was read directly from the root because findChildViewById searches only below
    // rootView. That cast has already run, so a root that is not a ConstraintLayout fails with
    // ClassCastException before either lookup.
    missingId: {
      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.view_other_methods;
      View viewOtherMethods = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherMethods == null) {
        break missingId;
      }

      // rootView is cast again here and yields the same object already held in rlCar.
      return new ItemBottomSheetBinding((ConstraintLayout) rootView, rlCar, tvMenu,
          viewOtherMethods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
