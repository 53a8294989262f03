/*
 * Binds the dialog_interruption layout, giving typed access to its cancel button, progress bar,
 * equipment RecyclerView and header text. Both inflate methods call bind, which checks the four
 * children in a fixed order and stops at the first one not found. Only the root is private; the
 * views are public final fields.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

/**
 * This class has a binding class for DialogInterruption view
 */
public final class DialogInterruptionBinding implements ViewBinding {

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ProgressBar pbLoader;
    /**
     * Returned by getRoot and kept as the concrete ConstraintLayout type, so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvEquipments;
    @NonNull
    public final TextView tvHeader;

    private DialogInterruptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull ProgressBar pbLoader, @NonNull RecyclerView rvEquipments, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.pbLoader = pbLoader;
        this.rvEquipments = rvEquipments;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInterruptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInterruptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than parent,
        // which is the view bind expects.
        View root = inflater.inflate(R.layout.dialog_interruption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInterruptionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as btn_cancel, pb_loader, rv_equipments, tv_header; id is assigned just
        // before each search, so if pb_loader is not found the throw names pb_loader and the last
        // two are not searched.
        missingId:
        {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.pb_loader;
            ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
            if (pbLoader == null) {
                break missingId;
            }

            id = R.id.rv_equipments;
            RecyclerView rvEquipments = ViewBindings.findChildViewById(rootView, id);
            if (rvEquipments == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            return new DialogInterruptionBinding((ConstraintLayout) rootView, btnCancel, pbLoader, rvEquipments,
                    tvHeader);
        }
        // Reached only through a break; getResourceName turns the integer id into its readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
