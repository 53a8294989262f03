/*
 * Wraps the dialog_comment layout so callers reach its submit button, text view and edit field as
 * typed fields. Both inflate methods end in bind, which looks up each required child by id and
 * throws if one is absent, so any instance holds four non-null views.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import brisavik.sms.e_dailyassignment.R;

/**
 * This class has a binding class for DialogComment view
 */
public final class DialogCommentBinding implements ViewBinding {

    @NonNull
    public final MaterialButton btnSubmit;
    @NonNull
    public final MaterialTextView commentInterruption;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText textDes;

    private DialogCommentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit,
            @NonNull MaterialTextView commentInterruption, @NonNull EditText textDes) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.commentInterruption = commentInterruption;
        this.textDes = textDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so attaching is done by hand below; parent must then
        // be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommentBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so breaking out leaves id naming the first child
        // not found: if btn_submit is found but comment_interruption is not, the exception names
        // comment_interruption and text_des is never searched.
        missingId:
        {
            id = R.id.btn_submit;
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.comment_interruption;
            MaterialTextView commentInterruption = ViewBindings.findChildViewById(rootView, id);
            if (commentInterruption == null) {
                break missingId;
            }

            id = R.id.text_des;
            EditText textDes = ViewBindings.findChildViewById(rootView, id);
            if (textDes == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; another root type
            // throws ClassCastException.
            return new DialogCommentBinding((ConstraintLayout) rootView, btnSubmit, commentInterruption, textDes);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
