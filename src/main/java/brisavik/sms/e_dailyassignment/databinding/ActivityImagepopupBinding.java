package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import brisavik.sms.e_dailyassignment.R;

/**
 * Holds the views of activity_imagepopup (ImagePopupActivity).
 */
public final class ActivityImagepopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogCancelButton;

  @NonNull
  public final Button dialogCaptureButton;

  @NonNull
  public final Button dialogSaveButton;

  @NonNull
  public final ViewPager2 tabViewpager;

  @NonNull
  public final EditText textComment;

  @NonNull
  public final TabLayout tlPager;

  private ActivityImagepopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogCancelButton, @NonNull Button dialogCaptureButton,
      @NonNull Button dialogSaveButton, @NonNull ViewPager2 tabViewpager,
      @NonNull EditText textComment, @NonNull TabLayout tlPager) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogCaptureButton = dialogCaptureButton;
    this.dialogSaveButton = dialogSaveButton;
    this.tabViewpager = tabViewpager;
    this.textComment = textComment;
    this.tlPager = tlPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagepopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagepopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_imagepopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagepopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_cancelButton;
      Button dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_captureButton;
      Button dialogCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaptureButton == null) {
        break missingId;
      }

      id = R.id.dialog_saveButton;
      Button dialogSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveButton == null) {
        break missingId;
      }

      id = R.id.tab_viewpager;
      ViewPager2 tabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewpager == null) {
        break missingId;
      }

      id = R.id.text_comment;
      EditText textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.tl_pager;
      TabLayout tlPager = ViewBindings.findChildViewById(rootView, id);
      if (tlPager == null) {
        break missingId;
      }

      return new ActivityImagepopupBinding((ConstraintLayout) rootView, dialogCancelButton,
          dialogCaptureButton, dialogSaveButton, tabViewpager, textComment, tlPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
