/*
 * Gives typed access to the two child views of the list_item_assignment_priority layout, an
 * ImageView and a TextView under a ConstraintLayout root. inflate builds the tree and calls bind,
 * which looks up both ids and constructs the instance only if both are present; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

/**
 * A view binding type which allows you to easily bind a layout into a view.
 */
@SuppressWarnings("ALL")
public final class ListItemAssignmentPriorityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAssignmentIndicator;

    @NonNull
    public final TextView tvAssignmentPriority;

    private ListItemAssignmentPriorityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAssignmentIndicator, @NonNull TextView tvAssignmentPriority) {
        this.rootView = rootView;
        this.ivAssignmentIndicator = ivAssignmentIndicator;
        this.tvAssignmentPriority = tvAssignmentPriority;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAssignmentPriorityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAssignmentPriorityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.list_item_assignment_priority, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAssignmentPriorityBinding bind(@NonNull View rootView) {
        // id is set before each search so it still holds the failing id after a break; with both
        // views absent, the message names iv_assignmentIndicator, which is checked first.
        int id;
        missingId: {
            id = R.id.iv_assignmentIndicator;
            ImageView ivAssignmentIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivAssignmentIndicator == null) {
                break missingId;
            }

            id = R.id.tv_assignment_priority;
            TextView tvAssignmentPriority = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentPriority == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both lookups succeed; a root of another
            // type throws ClassCastException.
            return new ListItemAssignmentPriorityBinding((ConstraintLayout) rootView,
                    ivAssignmentIndicator, tvAssignmentPriority);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
