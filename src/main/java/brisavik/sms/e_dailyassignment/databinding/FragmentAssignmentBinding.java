/*
 * Holds typed references to the views of the assignment screen layout, so that callers do not have
 * to look each one up by id. Callers get an instance in one of two ways: they call inflate, which
 * builds the layout and passes its root to bind, or they call bind directly on a view that is
 * already inflated. bind finds each of the 23 required child views in a fixed order, and it builds
 * the binding only when all of them are present. Otherwise it throws and names the first missing
 * id.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import brisavik.sms.e_dailyassignment.R;
import brisavik.sms.e_dailyassignment.utils.BadgeView;

/**
 * Every field is final and set once by the private constructor. An instance therefore always
 * reflects the single view tree it was bound from, and it is never rebound.
 */
public final class FragmentAssignmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields like this one are read directly by the screen's code. None can be null, because
   * bind refuses to construct the binding if any of these lookups failed.
   */
  @NonNull
  public final MaterialButton btnHighpriority;

  @NonNull
  public final MaterialButton btnLowpriority;

  @NonNull
  public final MaterialButton btnMediumpriority;

  @NonNull
  public final MaterialButton btnOverDue;

  @NonNull
  public final SwitchMaterial btnSwitchStatus;

  /**
   * BadgeView is the app's own view type. The lookup assigns the found view to this type, so a
   * view with this id of another class fails with a ClassCastException inside bind.
   */
  @NonNull
  public final BadgeView bvText;

  @NonNull
  public final BadgeView bvTextFilter;

  @NonNull
  public final BadgeView bvTextUpload;

  @NonNull
  public final ExpandableListView elAssignment;

  @NonNull
  public final MaterialButton flAdditionalButton;

  @NonNull
  public final FrameLayout flAddtnlAttachment;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final FrameLayout flUpload;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageButton ibScan;

  @NonNull
  public final ImageView ivAdditionalAttachment;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatusPriority;

  @NonNull
  public final TextView txtDate;

  /**
   * Only bind calls this constructor, after every view has been found. The argument order must
   * match the call there exactly, because several parameters share a type and a swap would still
   * compile.
   */
  private FragmentAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnHighpriority, @NonNull MaterialButton btnLowpriority,
      @NonNull MaterialButton btnMediumpriority, @NonNull MaterialButton btnOverDue,
      @NonNull SwitchMaterial btnSwitchStatus, @NonNull BadgeView bvText,
      @NonNull BadgeView bvTextFilter, @NonNull BadgeView bvTextUpload,
      @NonNull ExpandableListView elAssignment, @NonNull MaterialButton flAdditionalButton,
      @NonNull FrameLayout flAddtnlAttachment, @NonNull FrameLayout flFilter,
      @NonNull FrameLayout flUpload, @NonNull ImageButton ibClear, @NonNull ImageButton ibScan,
      @NonNull ImageView ivAdditionalAttachment, @NonNull ImageView ivFilter,
      @NonNull ImageView ivUpload, @NonNull ProgressBar pbLoader, @NonNull TextView tvCount,
      @NonNull TextView tvNoData, @NonNull TextView tvStatusPriority, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.btnHighpriority = btnHighpriority;
    this.btnLowpriority = btnLowpriority;
    this.btnMediumpriority = btnMediumpriority;
    this.btnOverDue = btnOverDue;
    this.btnSwitchStatus = btnSwitchStatus;
    this.bvText = bvText;
    this.bvTextFilter = bvTextFilter;
    this.bvTextUpload = bvTextUpload;
    this.elAssignment = elAssignment;
    this.flAdditionalButton = flAdditionalButton;
    this.flAddtnlAttachment = flAddtnlAttachment;
    this.flFilter = flFilter;
    this.flUpload = flUpload;
    this.ibClear = ibClear;
    this.ibScan = ibScan;
    this.ivAdditionalAttachment = ivAdditionalAttachment;
    this.ivFilter = ivFilter;
    this.ivUpload = ivUpload;
    this.pbLoader = pbLoader;
    this.tvCount = tvCount;
    this.tvNoData = tvNoData;
    this.tvStatusPriority = tvStatusPriority;
    this.txtDate = txtDate;
  }

  /**
   * Returns the layout's root. Callers typically hand it back as the screen's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left off. With attaching on, the inflater returns the parent instead of the
    // inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_assignment, parent, false);
    // Attaching is done by hand after inflation. This requires a non-null parent whenever
    // attachToParent is true; with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, not only one made by inflate. The root itself
   * must be a ConstraintLayout, or the cast when building the binding throws.
   */
  @NonNull
  public static FragmentAssignmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block works as a single failure exit. Any null lookup breaks out with id still
    // holding the failing id, and the code after the block turns it into the exception. For
    // example, if btn_lowpriority and tv_count are both absent, the loop stops at btn_lowpriority,
    // and only that one is reported.
    missingId: {
      id = R.id.btn_highpriority;
      // findChildViewById returns null when no matching view is found under the root. The result
      // is assigned straight to the declared widget type.
      MaterialButton btnHighpriority = ViewBindings.findChildViewById(rootView, id);
      if (btnHighpriority == null) {
        break missingId;
      }

      id = R.id.btn_lowpriority;
      MaterialButton btnLowpriority = ViewBindings.findChildViewById(rootView, id);
      if (btnLowpriority == null) {
        break missingId;
      }

      id = R.id.btn_mediumpriority;
      MaterialButton btnMediumpriority = ViewBindings.findChildViewById(rootView, id);
      if (btnMediumpriority == null) {
        break missingId;
      }

      id = R.id.btn_overDue;
      MaterialButton btnOverDue = ViewBindings.findChildViewById(rootView, id);
      if (btnOverDue == null) {
        break missingId;
      }

      id = R.id.btn_switchStatus;
      SwitchMaterial btnSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchStatus == null) {
        break missingId;
      }

      id = R.id.bv_text;
      BadgeView bvText = ViewBindings.findChildViewById(rootView, id);
      if (bvText == null) {
        break missingId;
      }

      id = R.id.bv_text_filter;
      BadgeView bvTextFilter = ViewBindings.findChildViewById(rootView, id);
      if (bvTextFilter == null) {
        break missingId;
      }

      id = R.id.bv_text_upload;
      BadgeView bvTextUpload = ViewBindings.findChildViewById(rootView, id);
      if (bvTextUpload == null) {
        break missingId;
      }

      id = R.id.el_assignment;
      ExpandableListView elAssignment = ViewBindings.findChildViewById(rootView, id);
      if (elAssignment == null) {
        break missingId;
      }

      id = R.id.fl_additional_button;
      MaterialButton flAdditionalButton = ViewBindings.findChildViewById(rootView, id);
      if (flAdditionalButton == null) {
        break missingId;
      }

      id = R.id.fl_addtnl_attachment;
      FrameLayout flAddtnlAttachment = ViewBindings.findChildViewById(rootView, id);
      if (flAddtnlAttachment == null) {
        break missingId;
      }

      id = R.id.fl_filter;
      FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.fl_upload;
      FrameLayout flUpload = ViewBindings.findChildViewById(rootView, id);
      if (flUpload == null) {
        break missingId;
      }

      id = R.id.ib_clear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ib_scan;
      ImageButton ibScan = ViewBindings.findChildViewById(rootView, id);
      if (ibScan == null) {
        break missingId;
      }

      id = R.id.iv_additionalAttachment;
      ImageView ivAdditionalAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditionalAttachment == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_status_priority;
      TextView tvStatusPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPriority == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // This line is reached only when all 23 lookups succeeded, so every argument is non-null.
      return new FragmentAssignmentBinding((ConstraintLayout) rootView, btnHighpriority,
          btnLowpriority, btnMediumpriority, btnOverDue, btnSwitchStatus, bvText, bvTextFilter,
          bvTextUpload, elAssignment, flAdditionalButton, flAddtnlAttachment, flFilter, flUpload,
          ibClear, ibScan, ivAdditionalAttachment, ivFilter, ivUpload, pbLoader, tvCount, tvNoData,
          tvStatusPriority, txtDate);
    }
    // getResourceName gives the full name of the id in the form package:id/entry, for example
    // ending in id/txt_date. The error therefore shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch binding failures must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
