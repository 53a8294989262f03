/*
 * Binds the dialog_imagepicker layout, exposing its camera and cancel buttons and its
 * ConstraintLayout root. Callers inflate through the two inflate methods or pass an existing view
 * to bind; either way bind resolves both buttons before building the object, so a returned binding
 * never holds a null button.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import brisavik.sms.e_dailyassignment.R;

/**
 * This class has a binding class for DialogImagePicker view
 */
public final class DialogImagepickerBinding implements ViewBinding {

    @NonNull
    public final MaterialButton btnCamera;
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    private final ConstraintLayout rootView;

    private DialogImagepickerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCamera,
            @NonNull MaterialButton btnCancel) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImagepickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params from any container and stays
        // detached until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImagepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When parent is given it only supplies layout params here, because attachToRoot is false;
        // attaching happens in the next step.
        View root = inflater.inflate(R.layout.dialog_imagepicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImagepickerBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block jumps to the throw with id still set to the button that was not
        // found, for example btn_cancel when only btn_camera resolved.
        missingId:
        {
            id = R.id.btn_camera;
            MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            return new DialogImagepickerBinding((ConstraintLayout) rootView, btnCamera, btnCancel);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
