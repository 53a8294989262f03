/*
 * Gives typed access to the views of the list_item_assignment layout, whose CardView root is
 * exposed twice: by getRoot() and by the public cvAssignment field. inflate creates the tree and
 * passes the root to bind. bind casts the root first, then resolves three LinearLayouts and twelve
 * text views by id, and only then builds the instance. Any missing id aborts binding with a
 * NullPointerException that names it.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import brisavik.sms.e_dailyassignment.R;

/**
 * A view binding type which allows you to easily bind a layout into a view.
 */
@SuppressWarnings("ALL")
public final class ListItemAssignmentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView; it comes from casting the root rather than from a lookup, because
     * findChildViewById never matches the root itself.
     */
    @NonNull
    public final CardView cvAssignment;

    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final LinearLayout innerLayoutData;

    @NonNull
    public final LinearLayout innerLayoutDoc;

    @NonNull
    public final TextView tvAssignmentName;

    @NonNull
    public final TextView tvBuildingName;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDueDate;

    @NonNull
    public final TextView tvDueEndTime;

    @NonNull
    public final TextView tvDueStartTime;

    @NonNull
    public final TextView tvFloorName;

    @NonNull
    public final TextView tvHelpDeskId;

    @NonNull
    public final MaterialTextView tvReq;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final MaterialTextView tvStatus;

    @NonNull
    public final MaterialTextView viewDoc;

    /**
     * Private, so instances only come from bind, where every argument has been checked for null or
     * produced by the root cast.
     */
    private ListItemAssignmentBinding(@NonNull CardView rootView, @NonNull CardView cvAssignment,
            @NonNull LinearLayout innerLayout, @NonNull LinearLayout innerLayoutData,
            @NonNull LinearLayout innerLayoutDoc, @NonNull TextView tvAssignmentName,
            @NonNull TextView tvBuildingName, @NonNull TextView tvDescription,
            @NonNull TextView tvDueDate, @NonNull TextView tvDueEndTime,
            @NonNull TextView tvDueStartTime, @NonNull TextView tvFloorName,
            @NonNull TextView tvHelpDeskId, @NonNull MaterialTextView tvReq,
            @NonNull TextView tvRoomName, @NonNull MaterialTextView tvStatus,
            @NonNull MaterialTextView viewDoc) {
        this.rootView = rootView;
        this.cvAssignment = cvAssignment;
        this.innerLayout = innerLayout;
        this.innerLayoutData = innerLayoutData;
        this.innerLayoutDoc = innerLayoutDoc;
        this.tvAssignmentName = tvAssignmentName;
        this.tvBuildingName = tvBuildingName;
        this.tvDescription = tvDescription;
        this.tvDueDate = tvDueDate;
        this.tvDueEndTime = tvDueEndTime;
        this.tvDueStartTime = tvDueStartTime;
        this.tvFloorName = tvFloorName;
        this.tvHelpDeskId = tvHelpDeskId;
        this.tvReq = tvReq;
        this.tvRoomName = tvRoomName;
        this.tvStatus = tvStatus;
        this.viewDoc = viewDoc;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes go unresolved and the view
     * starts detached until the caller adds it.
     */
    @NonNull
    public static ListItemAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching is a separate step, and
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_assignment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup records its id before searching, so a break leaves id naming the first view that
     * was not found.
     */
    @NonNull
    public static ListItemAssignmentBinding bind(@NonNull View rootView) {
        // This cast comes before any lookup, so a non-CardView root fails with ClassCastException
        // before a missing id could be reported.
        CardView cvAssignment = (CardView) rootView;

        int id;
        missingId: {
            // Order decides what is reported: with innerLayout and viewDoc both absent, the
            // message names innerLayout, since the first break stops further searches.
            id = R.id.innerLayout;
            LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.innerLayoutData;
            LinearLayout innerLayoutData = ViewBindings.findChildViewById(rootView, id);
            if (innerLayoutData == null) {
                break missingId;
            }

            id = R.id.innerLayoutDoc;
            LinearLayout innerLayoutDoc = ViewBindings.findChildViewById(rootView, id);
            if (innerLayoutDoc == null) {
                break missingId;
            }

            id = R.id.tv_assignment_name;
            TextView tvAssignmentName = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentName == null) {
                break missingId;
            }

            id = R.id.tv_building_name;
            TextView tvBuildingName = ViewBindings.findChildViewById(rootView, id);
            if (tvBuildingName == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_due_date;
            TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDueDate == null) {
                break missingId;
            }

            id = R.id.tv_due_endTime;
            TextView tvDueEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDueEndTime == null) {
                break missingId;
            }

            id = R.id.tv_due_startTime;
            TextView tvDueStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDueStartTime == null) {
                break missingId;
            }

            id = R.id.tv_floor_name;
            TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
            if (tvFloorName == null) {
                break missingId;
            }

            id = R.id.tv_HelpDeskId;
            TextView tvHelpDeskId = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpDeskId == null) {
                break missingId;
            }

            id = R.id.tv_req;
            // tv_req, tv_status and viewDoc are typed MaterialTextView while the other text fields
            // are TextView; the variable type sets the cast applied to each found view.
            MaterialTextView tvReq = ViewBindings.findChildViewById(rootView, id);
            if (tvReq == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.viewDoc;
            MaterialTextView viewDoc = ViewBindings.findChildViewById(rootView, id);
            if (viewDoc == null) {
                break missingId;
            }

            // rootView is cast again for the private field; the cast at the top already proved it
            // succeeds.
            return new ListItemAssignmentBinding((CardView) rootView, cvAssignment, innerLayout,
                    innerLayoutData, innerLayoutDoc, tvAssignmentName, tvBuildingName,
                    tvDescription, tvDueDate, tvDueEndTime, tvDueStartTime, tvFloorName,
                    tvHelpDeskId, tvReq, tvRoomName, tvStatus, viewDoc);
        }
        // Reached only via break; the numeric id is turned into a package:id/entry name so the
        // exception shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
