/*
 * Wraps an equipment list item whose root is a CardView, giving typed access to that card and to
 * its one TextView. Both inflate overloads inflate R.layout.list_item_equipments and pass the root
 * to bind, and bind can also be called on a root inflated elsewhere; bind checks for the required
 * child and throws if it is absent.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

public final class ListItemEquipmentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking a child up by ID.
   */
  @NonNull
  public final CardView cvEquipment;

  @NonNull
  public final TextView tvEquipmentsName;

  private ListItemEquipmentsBinding(@NonNull CardView rootView, @NonNull CardView cvEquipment,
      @NonNull TextView tvEquipmentsName) {
    this.rootView = rootView;
    this.cvEquipment = cvEquipment;
    this.tvEquipmentsName = tvEquipmentsName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEquipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEquipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_equipments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEquipmentsBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // before the child check.
    CardView cvEquipment = (CardView) rootView;

    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_equipments_name;
      TextView tvEquipmentsName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentsName == null) {
        break missingId;
      }

      return new ListItemEquipmentsBinding((CardView) rootView, cvEquipment, tvEquipmentsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
