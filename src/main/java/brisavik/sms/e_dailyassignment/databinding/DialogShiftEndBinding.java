/*
 * Binds the dialog_shift_end layout: a LinearLayout root holding a content text and cancel,
 * mistake and OK buttons. inflate creates the views and hands the root to bind, which resolves all
 * four children in turn and throws on the first that is absent, so each instance holds only
 * non-null views.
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
 * This class has a binding class for DialogShiftEnd view
 */
public final class DialogShiftEndBinding implements ViewBinding {

    @NonNull
    public final Button dialogCancelButton;
    @NonNull
    public final TextView dialogContent;
    @NonNull
    public final Button dialogMistakeButton;
    @NonNull
    public final Button dialogOkButton;
    /**
     * Private; reached through getRoot as the concrete LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private DialogShiftEndBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancelButton,
            @NonNull TextView dialogContent, @NonNull Button dialogMistakeButton, @NonNull Button dialogOkButton) {
        this.rootView = rootView;
        this.dialogCancelButton = dialogCancelButton;
        this.dialogContent = dialogContent;
        this.dialogMistakeButton = dialogMistakeButton;
        this.dialogOkButton = dialogOkButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShiftEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShiftEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; passing parent here only gives the root its
        // layout params.
        View root = inflater.inflate(R.layout.dialog_shift_end, parent, false);
        if (attachToParent) {
            // Runs only when asked, and requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShiftEndBinding bind(@NonNull View rootView) {
        int id;
        // Order is cancel, content, mistake, OK; id is set before each search, so if
        // dialog_mistakeButton is absent the message names it and dialog_okButton is not looked
        // up.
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

            id = R.id.dialog_mistakeButton;
            Button dialogMistakeButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogMistakeButton == null) {
                break missingId;
            }

            id = R.id.dialog_okButton;
            Button dialogOkButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogOkButton == null) {
                break missingId;
            }

            // All four lookups succeeded; the cast fails with ClassCastException if the layout
            // root is not a LinearLayout.
            return new DialogShiftEndBinding((LinearLayout) rootView, dialogCancelButton, dialogContent,
                    dialogMistakeButton, dialogOkButton);
        }
        // Only a break reaches here, with id naming the view that was not found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
