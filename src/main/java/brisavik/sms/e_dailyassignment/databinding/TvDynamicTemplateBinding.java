package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import brisavik.sms.e_dailyassignment.R;

/**
 * A view binding is a class that instantiates a layout's views
 * for you. It immediately finds all views with an ID and
 * assigns them to matching fields.
 */
public final class TvDynamicTemplateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TvDynamicTemplateBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDynamicTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDynamicTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, not the parent. The
    // parent is still passed so the root gets its layout params, and the add is done separately
    // below.
    View root = inflater.inflate(R.layout.tv_dynamic_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDynamicTemplateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself the TextView, so this binding has no child fields. A root of any
    // other type throws ClassCastException.
    return new TvDynamicTemplateBinding((TextView) rootView);
  }
}
