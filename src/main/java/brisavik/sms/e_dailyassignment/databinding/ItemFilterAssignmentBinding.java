/*
 * Gives typed, non-null access to the views of the item_filter_assignment layout. Both inflate
 * overloads build the tree from that layout resource and pass its root to bind, which can also be
 * called directly on a root inflated elsewhere. bind resolves fourteen child views by id (six
 * spinners and eight text views) and only then calls the private constructor. The root itself must
 * be a ConstraintLayout, and an instance holds nothing but these references.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import brisavik.sms.e_dailyassignment.R;

/**
 * A view binding type which allows you to easily bind a layout into a view.
 */
@SuppressWarnings("ALL")
public final class ItemFilterAssignmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Child fields are set only by bind, after each lookup returned non-null, and are final, so
     * none of them is ever null.
     */
    @NonNull
    public final Spinner building;

    @NonNull
    public final TextView filterBtn;

    @NonNull
    public final Spinner floorLevel;

    @NonNull
    public final Spinner functionalArea;

    @NonNull
    public final TextView rfilterBtn;

    @NonNull
    public final Spinner roomName;

    @NonNull
    public final Spinner roomType;

    @NonNull
    public final MaterialTextView tvBn;

    @NonNull
    public final MaterialTextView tvFl;

    @NonNull
    public final MaterialTextView tvFn;

    @NonNull
    public final MaterialTextView tvRn;

    @NonNull
    public final MaterialTextView tvRname;

    @NonNull
    public final MaterialTextView tvWt;

    @NonNull
    public final Spinner workType;

    /**
     * Private so that bind is the only way to get an instance; it stores the references as given
     * and relies on bind having checked every view first.
     */
    private ItemFilterAssignmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Spinner building, @NonNull TextView filterBtn,
            @NonNull Spinner floorLevel, @NonNull Spinner functionalArea,
            @NonNull TextView rfilterBtn, @NonNull Spinner roomName, @NonNull Spinner roomType,
            @NonNull MaterialTextView tvBn, @NonNull MaterialTextView tvFl,
            @NonNull MaterialTextView tvFn, @NonNull MaterialTextView tvRn,
            @NonNull MaterialTextView tvRname, @NonNull MaterialTextView tvWt,
            @NonNull Spinner workType) {
        this.rootView = rootView;
        this.building = building;
        this.filterBtn = filterBtn;
        this.floorLevel = floorLevel;
        this.functionalArea = functionalArea;
        this.rfilterBtn = rfilterBtn;
        this.roomName = roomName;
        this.roomType = roomType;
        this.tvBn = tvBn;
        this.tvFl = tvFl;
        this.tvFn = tvFn;
        this.tvRn = tvRn;
        this.tvRname = tvRname;
        this.tvWt = tvWt;
        this.workType = workType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML are not resolved against a
     * container, and the view is left detached for the caller to add.
     */
    @NonNull
    public static ItemFilterAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterAssignmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with false lets the inflater create matching layout params without
        // attaching; attaching happens below. attachToParent true needs a non-null parent, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_filter_assignment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterAssignmentBinding bind(@NonNull View rootView) {
        // Each step stores the id here before searching, so after a break it still holds the id
        // that failed; the labeled block then skips the constructor.
        int id;
        missingId: {
            // Lookups run in this fixed order: if both roomName and workType are absent, only
            // roomName is reported, because the first break ends the block.
            id = R.id.building;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null rather than throwing when nothing has the id.
            Spinner building = ViewBindings.findChildViewById(rootView, id);
            if (building == null) {
                break missingId;
            }

            id = R.id.filterBtn;
            TextView filterBtn = ViewBindings.findChildViewById(rootView, id);
            if (filterBtn == null) {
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

            id = R.id.rfilterBtn;
            TextView rfilterBtn = ViewBindings.findChildViewById(rootView, id);
            if (rfilterBtn == null) {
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

            id = R.id.tv_fn;
            MaterialTextView tvFn = ViewBindings.findChildViewById(rootView, id);
            if (tvFn == null) {
                break missingId;
            }

            id = R.id.tv_rn;
            MaterialTextView tvRn = ViewBindings.findChildViewById(rootView, id);
            if (tvRn == null) {
                break missingId;
            }

            id = R.id.tv_rname;
            MaterialTextView tvRname = ViewBindings.findChildViewById(rootView, id);
            if (tvRname == null) {
                break missingId;
            }

            id = R.id.tv_wt;
            MaterialTextView tvWt = ViewBindings.findChildViewById(rootView, id);
            if (tvWt == null) {
                break missingId;
            }

            id = R.id.workType;
            Spinner workType = ViewBindings.findChildViewById(rootView, id);
            if (workType == null) {
                break missingId;
            }

            // This cast runs only after all fourteen lookups succeed; a root of another type
            // throws ClassCastException here instead of the missing-id error.
            return new ItemFilterAssignmentBinding((ConstraintLayout) rootView, building, filterBtn,
                    floorLevel, functionalArea, rfilterBtn, roomName, roomType, tvBn, tvFl, tvFn,
                    tvRn, tvRname, tvWt, workType);
        }
        // Reached only through a break; getResourceName turns the numeric id into a name of the
        // form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
