/*
 * Binds the views of the assignment completion screen to typed fields, in the same
 * inflate-then-bind pattern as the other bindings. inflate builds the layout and delegates to
 * bind. bind looks up 17 required child views in order and either builds an instance holding all
 * of them or throws, naming the first id it could not find.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import brisavik.sms.e_dailyassignment.R;

/**
 * The root is a ConstraintLayout, and clDescription and clTop are also ConstraintLayouts nested
 * inside it. The root cast in bind is therefore separate from those lookups.
 */
public final class FragmentCompleteAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As in the other bindings, every public field is final and guaranteed non-null once an instance
   * exists, because bind only constructs after every lookup succeeds.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnCompleted;

  @NonNull
  public final MaterialButton btnInterruption;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayout llCompletion;

  @NonNull
  public final LinearLayout llContainerBody;

  @NonNull
  public final LinearLayout llRoomDescription;

  /**
   * llSop, llSopQuestions and llSopSteps are distinct containers with distinct ids. Each is looked
   * up on its own, so removing one from the layout breaks binding for the whole screen.
   */
  @NonNull
  public final LinearLayout llSop;

  @NonNull
  public final LinearLayout llSopQuestions;

  @NonNull
  public final LinearLayout llSopSteps;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * A NestedScrollView found as a descendant, not the root. Its id must stay sv_body for the
   * lookup to match.
   */
  @NonNull
  public final NestedScrollView svBody;

  @NonNull
  public final MaterialTextView tvReq;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final MaterialTextView viewDoc;

  /**
   * Private so that instances come only from bind. The parameter order mirrors the order of the
   * fields and must match the constructor call in bind.
   */
  private FragmentCompleteAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnCompleted,
      @NonNull MaterialButton btnInterruption, @NonNull ConstraintLayout clDescription,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivCamera,
      @NonNull LinearLayout llCompletion, @NonNull LinearLayout llContainerBody,
      @NonNull LinearLayout llRoomDescription, @NonNull LinearLayout llSop,
      @NonNull LinearLayout llSopQuestions, @NonNull LinearLayout llSopSteps,
      @NonNull ProgressBar pbLoader, @NonNull NestedScrollView svBody,
      @NonNull MaterialTextView tvReq, @NonNull TextView txtDescription,
      @NonNull MaterialTextView viewDoc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCompleted = btnCompleted;
    this.btnInterruption = btnInterruption;
    this.clDescription = clDescription;
    this.clTop = clTop;
    this.ivCamera = ivCamera;
    this.llCompletion = llCompletion;
    this.llContainerBody = llContainerBody;
    this.llRoomDescription = llRoomDescription;
    this.llSop = llSop;
    this.llSopQuestions = llSopQuestions;
    this.llSopSteps = llSopSteps;
    this.pbLoader = pbLoader;
    this.svBody = svBody;
    this.tvReq = tvReq;
    this.txtDescription = txtDescription;
    this.viewDoc = viewDoc;
  }

  /**
   * Returns the root ConstraintLayout that was passed into bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs. A true value would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_complete_assignment, parent, false);
    // Manual attach after inflation. The parent must be non-null when this flag is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that has these ids under a ConstraintLayout root. The ids are checked
   * one at a time, in the order written below.
   */
  @NonNull
  public static FragmentCompleteAssignmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_completed;
      MaterialButton btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.btn_interruption;
      MaterialButton btnInterruption = ViewBindings.findChildViewById(rootView, id);
      if (btnInterruption == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so this lookup matches only the entry cl_Description, not
      // cl_description.
      id = R.id.cl_Description;
      ConstraintLayout clDescription = ViewBindings.findChildViewById(rootView, id);
      if (clDescription == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ll_completion;
      LinearLayout llCompletion = ViewBindings.findChildViewById(rootView, id);
      if (llCompletion == null) {
        break missingId;
      }

      id = R.id.ll_container_body;
      LinearLayout llContainerBody = ViewBindings.findChildViewById(rootView, id);
      if (llContainerBody == null) {
        break missingId;
      }

      id = R.id.ll_roomDescription;
      LinearLayout llRoomDescription = ViewBindings.findChildViewById(rootView, id);
      if (llRoomDescription == null) {
        break missingId;
      }

      id = R.id.ll_sop;
      LinearLayout llSop = ViewBindings.findChildViewById(rootView, id);
      if (llSop == null) {
        break missingId;
      }

      id = R.id.ll_sop_questions;
      LinearLayout llSopQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llSopQuestions == null) {
        break missingId;
      }

      id = R.id.ll_sop_steps;
      LinearLayout llSopSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSopSteps == null) {
        break missingId;
      }

      // pb_loader is the same id constant that FragmentAssignmentBinding uses. Each lookup
      // searches only under the root it is given, so the two layouts do not clash.
      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.sv_body;
      NestedScrollView svBody = ViewBindings.findChildViewById(rootView, id);
      if (svBody == null) {
        break missingId;
      }

      id = R.id.tv_req;
      MaterialTextView tvReq = ViewBindings.findChildViewById(rootView, id);
      if (tvReq == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.viewDoc;
      MaterialTextView viewDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      // Reached only after all 17 lookups returned non-null views.
      return new FragmentCompleteAssignmentBinding((ConstraintLayout) rootView, btnBack,
          btnCompleted, btnInterruption, clDescription, clTop, ivCamera, llCompletion,
          llContainerBody, llRoomDescription, llSop, llSopQuestions, llSopSteps, pbLoader, svBody,
          tvReq, txtDescription, viewDoc);
    }
    // Converts the numeric id of the failing lookup into its resource name, such as one ending in
    // id/viewDoc, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
