/*
 * Wraps the tv_dynamic_template_bold layout, whose root is a single TextView with no child views
 * to look up, so the binding holds only that root. Both inflate overloads end in bind, which casts
 * the root.
 */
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
public final class TvDynamicTemplateBoldBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TvDynamicTemplateBoldBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDynamicTemplateBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDynamicTemplateBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params; attaching is done
    // separately by addView when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_dynamic_template_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDynamicTemplateBoldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the root to be a TextView; any other view throws ClassCastException.
    return new TvDynamicTemplateBoldBinding((TextView) rootView);
  }
}
