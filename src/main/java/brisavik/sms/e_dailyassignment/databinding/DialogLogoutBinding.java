/*
 * Binds the dialog_logout layout, whose LinearLayout root holds a content text and OK and cancel
 * buttons. Callers get an instance only through inflate or bind; bind finds each child by id and
 * either returns a binding with all three set or throws naming the first absent one.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

/**
 * This class has a binding class for DialogLogout view
 */
public final class DialogLogoutBinding implements ViewBinding {

    @NonNull
    public final Button dialogCancelButton;
    @NonNull
    public final TextView dialogContent;
    @NonNull
    public final Button dialogOkButton;
    /**
     * Typed as LinearLayout, so bind casts the inflated root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancelButton,
            @NonNull TextView dialogContent, @NonNull Button dialogOkButton) {
        this.rootView = rootView;
        this.dialogCancelButton = dialogCancelButton;
        this.dialogContent = dialogContent;
        this.dialogOkButton = dialogOkButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            // Adding after inflation means parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoutBinding bind(@NonNull View rootView) {
        int id;
        // The ids are searched cancel, content, then OK; a break skips the remaining lookups and
        // leaves id on the absent one, so a layout without dialog_okButton reports that id.
        missingId:
        {
            id = R.id.dialog_cancelButton;
            Button dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelButton == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.dialog_okButton;
            Button dialogOkButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogOkButton == null) {
                break missingId;
            }

            // A root other than LinearLayout makes this cast throw ClassCastException.
            return new DialogLogoutBinding((LinearLayout) rootView, dialogCancelButton, dialogContent, dialogOkButton);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
