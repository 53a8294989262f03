/*
 * Binds the dialog_progress layout, which has a single required TextView under a LinearLayout
 * root. Both inflate methods feed bind, which finds that text view or throws, so a returned
 * binding always holds it.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brisavik.sms.e_dailyassignment.R;

/**
 * This class has a binding class for DialogProgress view
 */
public final class DialogProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvProgress;

    private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        // With only one child to find, a plain if check replaces the labeled block, and the thrown
        // message still names the absent id.
        int id = R.id.tv_progress;
        TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
        if (tvProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));
        }
        // Casting requires the inflated root to be a LinearLayout.
        return new DialogProgressBinding((LinearLayout) rootView, tvProgress);
    }
}
