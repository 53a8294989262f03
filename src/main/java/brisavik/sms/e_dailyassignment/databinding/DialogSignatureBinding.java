/*
 * Binds the dialog_signature layout, exposing its cancel button, header text and a nested
 * FragmentSignatureBinding for the included signature area. bind resolves the cancel button, then
 * the included view, which it wraps with FragmentSignatureBinding.bind, then the header; any child
 * not found ends in an exception naming it. Callers obtain instances only through inflate or bind.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

/**
 * This class has a binding class for signature view
 */
public final class DialogSignatureBinding implements ViewBinding {

    @NonNull
    public final Button btnCancel;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds a binding built from the included layout_signature view rather than the view itself.
     */
    @NonNull
    public final FragmentSignatureBinding layoutSignature;
    @NonNull
    public final TextView tvHeader;

    private DialogSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull FragmentSignatureBinding layoutSignature, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.layoutSignature = layoutSignature;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignatureBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.layout_signature;
            // Looked up as a plain View, since its type only matters to the nested binding built
            // from it.
            View layoutSignature = ViewBindings.findChildViewById(rootView, id);
            if (layoutSignature == null) {
                break missingId;
            }
            // The nested bind runs before tv_header is searched, so anything it throws surfaces
            // first even if tv_header is also absent.
            FragmentSignatureBinding binding_layoutSignature = FragmentSignatureBinding.bind(layoutSignature);

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout, or the cast throws
            // ClassCastException.
            return new DialogSignatureBinding((ConstraintLayout) rootView, btnCancel, binding_layoutSignature,
                    tvHeader);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
