/*
 * Binds the fragment_synchronisation layout, exposing a cancel button, a downloading image, two
 * separate progress bars and nine text views as typed fields. inflate builds the tree and passes
 * its root to bind, which resolves all thirteen children in a fixed sequence. The first absent
 * child stops the sequence, and its resource name goes into a NullPointerException. Only a fully
 * resolved set reaches the private constructor, so every public field is non-null on any instance.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

public final class FragmentSynchronisationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imageViewDownloading;

  /**
   * pbSyncronisation and progressBar are two distinct ProgressBar views found under different IDs,
   * so updating one leaves the other unchanged.
   */
  @NonNull
  public final ProgressBar pbSyncronisation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewUpdate;

  @NonNull
  public final TextView tvAssignments;

  @NonNull
  public final TextView tvAttachments;

  @NonNull
  public final TextView tvDownloadComplete;

  @NonNull
  public final TextView tvEDailySOP;

  @NonNull
  public final TextView tvEDailySOPSteps;

  @NonNull
  public final TextView tvEquipments;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvPbText;

  /**
   * Parameters arrive in the same order that bind resolves them. Because nine of them share the
   * TextView type, swapping two in a call would still compile but would wire text to the wrong
   * view.
   */
  private FragmentSynchronisationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull ImageView imageViewDownloading,
      @NonNull ProgressBar pbSyncronisation, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewUpdate, @NonNull TextView tvAssignments,
      @NonNull TextView tvAttachments, @NonNull TextView tvDownloadComplete,
      @NonNull TextView tvEDailySOP, @NonNull TextView tvEDailySOPSteps,
      @NonNull TextView tvEquipments, @NonNull TextView tvInventory, @NonNull TextView tvPbText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imageViewDownloading = imageViewDownloading;
    this.pbSyncronisation = pbSyncronisation;
    this.progressBar = progressBar;
    this.textViewUpdate = textViewUpdate;
    this.tvAssignments = tvAssignments;
    this.tvAttachments = tvAttachments;
    this.tvDownloadComplete = tvDownloadComplete;
    this.tvEDailySOP = tvEDailySOP;
    this.tvEDailySOPSteps = tvEDailySOPSteps;
    this.tvEquipments = tvEquipments;
    this.tvInventory = tvInventory;
    this.tvPbText = tvPbText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynchronisationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent, so the inflated root gets no layout
    // parameters from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynchronisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root, which bind casts to
    // RelativeLayout; any attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.fragment_synchronisation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynchronisationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      // Thirteen lookups follow, and each one overwrites id before its search, so at the break id
      // names exactly the view that was not found.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imageView_downloading;
      ImageView imageViewDownloading = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownloading == null) {
        break missingId;
      }

      id = R.id.pb_syncronisation;
      ProgressBar pbSyncronisation = ViewBindings.findChildViewById(rootView, id);
      if (pbSyncronisation == null) {
        break missingId;
      }

      // This lookup uses the ID progressBar, which is separate from pb_syncronisation above; both
      // views must exist below the root.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewUpdate;
      TextView textViewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdate == null) {
        break missingId;
      }

      id = R.id.tv_assignments;
      TextView tvAssignments = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignments == null) {
        break missingId;
      }

      // The ID tv_Attachments has a capital A, unlike the other tv_ IDs. Resource IDs are
      // case-sensitive, so the layout must use the same spelling.
      id = R.id.tv_Attachments;
      TextView tvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachments == null) {
        break missingId;
      }

      id = R.id.tv_downloadComplete;
      TextView tvDownloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadComplete == null) {
        break missingId;
      }

      id = R.id.tv_eDailySOP;
      TextView tvEDailySOP = ViewBindings.findChildViewById(rootView, id);
      if (tvEDailySOP == null) {
        break missingId;
      }

      id = R.id.tv_eDailySOPSteps;
      TextView tvEDailySOPSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvEDailySOPSteps == null) {
        break missingId;
      }

      id = R.id.tv_equipments;
      TextView tvEquipments = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipments == null) {
        break missingId;
      }

      // tvInventory is looked up by the ID tvInventory, which has no underscore, unlike most of
      // its neighbours.
      id = R.id.tvInventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_pb_text;
      TextView tvPbText = ViewBindings.findChildViewById(rootView, id);
      if (tvPbText == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter order, which matches the
      // lookup order above.
      return new FragmentSynchronisationBinding((RelativeLayout) rootView, btnCancel,
          imageViewDownloading, pbSyncronisation, progressBar, textViewUpdate, tvAssignments,
          tvAttachments, tvDownloadComplete, tvEDailySOP, tvEDailySOPSteps, tvEquipments,
          tvInventory, tvPbText);
    }
    // For example, if only tv_pb_text is missing, all twelve earlier lookups succeed and the
    // message ends with id/tv_pb_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
