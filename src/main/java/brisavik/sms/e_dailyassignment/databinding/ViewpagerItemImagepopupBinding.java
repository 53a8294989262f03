/*
 * Wraps the viewpager_item_imagepopup layout: a LinearLayout root holding one required ImageView,
 * imageViewMain. Both inflate overloads end in bind, which looks the image view up by ID and
 * builds the binding, or fails naming the missing ID.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

/**
 * A view binding is a class that instantiates a layout's views
 * for you. It immediately finds all views with an ID and
 * assigns them to matching fields.
 */
public final class ViewpagerItemImagepopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewMain;

  private ViewpagerItemImagepopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewMain) {
    this.rootView = rootView;
    this.imageViewMain = imageViewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemImagepopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemImagepopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpager_item_imagepopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemImagepopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup exit to one shared error path; id records which
    // lookup failed so the message can name it.
    missingId: {
      id = R.id.imageViewMain;
      // findChildViewById searches below the root, so the ImageView may sit at any depth under the
      // LinearLayout but cannot be the root itself.
      ImageView imageViewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMain == null) {
        break missingId;
      }

      return new ViewpagerItemImagepopupBinding((LinearLayout) rootView, imageViewMain);
    }
    // Turns the numeric ID into its full resource name for the exception message, so the failure
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
