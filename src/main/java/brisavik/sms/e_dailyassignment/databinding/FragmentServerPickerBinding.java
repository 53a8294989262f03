/*
 * Binds the views of the fragment_server_picker layout to typed fields, so callers reach the
 * server list group and the header without looking them up. Both inflate overloads end in bind,
 * which checks that each required child exists before it builds the binding. Any instance a caller
 * holds therefore has every field set.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

public final class FragmentServerPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup serverListGroup;

  @NonNull
  public final TextView tvHeader;

  private FragmentServerPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup serverListGroup, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.serverListGroup = serverListGroup;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent, when one is given, supply layout parameters but leaves
    // attaching to the explicit addView below; bind runs whether or not the root was attached.
    View root = inflater.inflate(R.layout.fragment_server_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerPickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.server_list_group;
      RadioGroup serverListGroup = ViewBindings.findChildViewById(rootView, id);
      if (serverListGroup == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast makes a root that is not a RelativeLayout fail with ClassCastException, even
      // after both children were found.
      return new FragmentServerPickerBinding((RelativeLayout) rootView, serverListGroup, tvHeader);
    }
    // id is overwritten before each lookup, so here it still holds the ID that failed. If both
    // children were absent, the message names server_list_group, because that one is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
