/*
 * Gives typed access to the room details screen, R.layout.room_details_screen, whose
 * ConstraintLayout root holds six Spinners, three Guidelines, eleven MaterialTextViews and several
 * container, image, button, progress and scroll views. The inflate overloads inflate the layout,
 * add it to a parent if asked and hand the root to bind, which can also be called on a root
 * inflated elsewhere. bind finds 27 children one by one and builds the binding only when every one
 * is present. The first absent ID stops the rest and is reported in a NullPointerException.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import brisavik.sms.e_dailyassignment.R;

public final class RoomDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first of six Spinner fields, with building, floorLevel, functionalArea, roomName and
   * roomType; asset is also the first lookup that bind makes.
   */
  @NonNull
  public final Spinner asset;

  @NonNull
  public final LinearLayout assetLl;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final Spinner building;

  @NonNull
  public final Spinner floorLevel;

  @NonNull
  public final Spinner functionalArea;

  /**
   * guidelineF, guidelineS and guidelineT are bound like any other child, so removing one from the
   * layout makes bind throw whether or not any caller reads the field.
   */
  @NonNull
  public final Guideline guidelineF;

  @NonNull
  public final Guideline guidelineS;

  @NonNull
  public final Guideline guidelineT;

  @NonNull
  public final ImageButton ibScan;

  @NonNull
  public final LinearLayout llTopRoom;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * resetFilter, submitRoom, titleRoom and the tv fields are MaterialTextViews; a plain TextView
   * at these IDs would fail the cast in bind with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final MaterialTextView resetFilter;

  @NonNull
  public final Spinner roomName;

  @NonNull
  public final Spinner roomType;

  @NonNull
  public final RelativeLayout siteHeader;

  @NonNull
  public final MaterialTextView submitRoom;

  @NonNull
  public final NestedScrollView svBody;

  @NonNull
  public final MaterialTextView titleRoom;

  @NonNull
  public final MaterialTextView tvAsset;

  @NonNull
  public final MaterialTextView tvBn;

  @NonNull
  public final MaterialTextView tvFl;

  @NonNull
  public final MaterialTextView tvFna;

  @NonNull
  public final MaterialTextView tvRType;

  @NonNull
  public final MaterialTextView tvRm;

  @NonNull
  public final MaterialTextView tvRoomQ;

  @NonNull
  public final MaterialTextView tvScanText;

  /**
   * Parameters are positional and many share a type (six Spinners, eleven MaterialTextViews), so a
   * swap between same-typed arguments compiles and binds the wrong views; this order must match
   * the call in bind.
   */
  private RoomDetailsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner asset,
      @NonNull LinearLayout assetLl, @NonNull ImageView backPress, @NonNull Spinner building,
      @NonNull Spinner floorLevel, @NonNull Spinner functionalArea, @NonNull Guideline guidelineF,
      @NonNull Guideline guidelineS, @NonNull Guideline guidelineT, @NonNull ImageButton ibScan,
      @NonNull LinearLayout llTopRoom, @NonNull ProgressBar pbLoader,
      @NonNull MaterialTextView resetFilter, @NonNull Spinner roomName, @NonNull Spinner roomType,
      @NonNull RelativeLayout siteHeader, @NonNull MaterialTextView submitRoom,
      @NonNull NestedScrollView svBody, @NonNull MaterialTextView titleRoom,
      @NonNull MaterialTextView tvAsset, @NonNull MaterialTextView tvBn,
      @NonNull MaterialTextView tvFl, @NonNull MaterialTextView tvFna,
      @NonNull MaterialTextView tvRType, @NonNull MaterialTextView tvRm,
      @NonNull MaterialTextView tvRoomQ, @NonNull MaterialTextView tvScanText) {
    this.rootView = rootView;
    this.asset = asset;
    this.assetLl = assetLl;
    this.backPress = backPress;
    this.building = building;
    this.floorLevel = floorLevel;
    this.functionalArea = functionalArea;
    this.guidelineF = guidelineF;
    this.guidelineS = guidelineS;
    this.guidelineT = guidelineT;
    this.ibScan = ibScan;
    this.llTopRoom = llTopRoom;
    this.pbLoader = pbLoader;
    this.resetFilter = resetFilter;
    this.roomName = roomName;
    this.roomType = roomType;
    this.siteHeader = siteHeader;
    this.submitRoom = submitRoom;
    this.svBody = svBody;
    this.titleRoom = titleRoom;
    this.tvAsset = tvAsset;
    this.tvBn = tvBn;
    this.tvFl = tvFl;
    this.tvFna = tvFna;
    this.tvRType = tvRType;
    this.tvRm = tvRm;
    this.tvRoomQ = tvRoomQ;
    this.tvScanText = tvScanText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to resolve against and are
    // dropped, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root; when
    // attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDetailsScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block is the only way to the error path. Each failed lookup breaks out with id
    // left at its own ID, so only the first absent view is reported, in the order written below,
    // from asset to tv_scan_text.
    missingId: {
      id = R.id.asset;
      // findChildViewById is generic, so the Spinner type comes from this declaration; a view at
      // R.id.asset that is not a Spinner throws ClassCastException here, not the missing-view
      // exception.
      Spinner asset = ViewBindings.findChildViewById(rootView, id);
      if (asset == null) {
        break missingId;
      }

      id = R.id.asset_ll;
      LinearLayout assetLl = ViewBindings.findChildViewById(rootView, id);
      if (assetLl == null) {
        break missingId;
      }

      id = R.id.backPress;
      ImageView backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.building;
      Spinner building = ViewBindings.findChildViewById(rootView, id);
      if (building == null) {
        break missingId;
      }

      id = R.id.floorLevel;
      Spinner floorLevel = ViewBindings.findChildViewById(rootView, id);
      if (floorLevel == null) {
        break missingId;
      }

      id = R.id.functionalArea;
      Spinner functionalArea = ViewBindings.findChildViewById(rootView, id);
      if (functionalArea == null) {
        break missingId;
      }

      id = R.id.guidelineF;
      Guideline guidelineF = ViewBindings.findChildViewById(rootView, id);
      if (guidelineF == null) {
        break missingId;
      }

      id = R.id.guidelineS;
      Guideline guidelineS = ViewBindings.findChildViewById(rootView, id);
      if (guidelineS == null) {
        break missingId;
      }

      id = R.id.guidelineT;
      Guideline guidelineT = ViewBindings.findChildViewById(rootView, id);
      if (guidelineT == null) {
        break missingId;
      }

      // ib_scan is an ImageButton while backPress is a plain ImageView; changing either widget
      // type in the layout means changing both this declaration and the field.
      id = R.id.ib_scan;
      ImageButton ibScan = ViewBindings.findChildViewById(rootView, id);
      if (ibScan == null) {
        break missingId;
      }

      id = R.id.ll_top_room;
      LinearLayout llTopRoom = ViewBindings.findChildViewById(rootView, id);
      if (llTopRoom == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.resetFilter;
      MaterialTextView resetFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

      id = R.id.roomName;
      Spinner roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.roomType;
      Spinner roomType = ViewBindings.findChildViewById(rootView, id);
      if (roomType == null) {
        break missingId;
      }

      id = R.id.site_header;
      RelativeLayout siteHeader = ViewBindings.findChildViewById(rootView, id);
      if (siteHeader == null) {
        break missingId;
      }

      id = R.id.submitRoom;
      MaterialTextView submitRoom = ViewBindings.findChildViewById(rootView, id);
      if (submitRoom == null) {
        break missingId;
      }

      // The search covers the whole tree below the root, so a view such as sv_body can sit at any
      // depth; only the root itself is never matched.
      id = R.id.sv_body;
      NestedScrollView svBody = ViewBindings.findChildViewById(rootView, id);
      if (svBody == null) {
        break missingId;
      }

      id = R.id.titleRoom;
      MaterialTextView titleRoom = ViewBindings.findChildViewById(rootView, id);
      if (titleRoom == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      MaterialTextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_bn;
      MaterialTextView tvBn = ViewBindings.findChildViewById(rootView, id);
      if (tvBn == null) {
        break missingId;
      }

      id = R.id.tv_fl;
      MaterialTextView tvFl = ViewBindings.findChildViewById(rootView, id);
      if (tvFl == null) {
        break missingId;
      }

      id = R.id.tv_fna;
      MaterialTextView tvFna = ViewBindings.findChildViewById(rootView, id);
      if (tvFna == null) {
        break missingId;
      }

      id = R.id.tv_r_type;
      MaterialTextView tvRType = ViewBindings.findChildViewById(rootView, id);
      if (tvRType == null) {
        break missingId;
      }

      id = R.id.tv_rm;
      MaterialTextView tvRm = ViewBindings.findChildViewById(rootView, id);
      if (tvRm == null) {
        break missingId;
      }

      id = R.id.tv_room_q;
      MaterialTextView tvRoomQ = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomQ == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all 27 children were found.
      id = R.id.tv_scan_text;
      MaterialTextView tvScanText = ViewBindings.findChildViewById(rootView, id);
      if (tvScanText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a non-ConstraintLayout root
      // that also lacks a child still reports the missing ID first.
      return new RoomDetailsScreenBinding((ConstraintLayout) rootView, asset, assetLl, backPress,
          building, floorLevel, functionalArea, guidelineF, guidelineS, guidelineT, ibScan,
          llTopRoom, pbLoader, resetFilter, roomName, roomType, siteHeader, submitRoom, svBody,
          titleRoom, tvAsset, tvBn, tvFl, tvFna, tvRType, tvRm, tvRoomQ, tvScanText);
    }
    // getResourceName turns the integer ID into package:type/entry form; for example, a layout
    // lacking tv_bn yields a message ending in id/tv_bn, once every earlier lookup through
    // tv_asset has succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
