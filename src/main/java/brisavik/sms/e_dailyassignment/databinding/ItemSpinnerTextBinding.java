/*
 * Wraps the item_spinner_text layout, whose root is itself a single MaterialTextView, so there is
 * no child lookup: bind only checks for null and casts, and the inflate overloads use the same
 * inflate-then-bind path.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import brisavik.sms.e_dailyassignment.R;

/**
 * A view binding type which allows you to easily bind a layout into a view.
 */
@SuppressWarnings("ALL")
public final class ItemSpinnerTextBinding implements ViewBinding {
    @NonNull
    private final MaterialTextView rootView;

    @NonNull
    public final MaterialTextView spinnerItem;

    private ItemSpinnerTextBinding(@NonNull MaterialTextView rootView,
            @NonNull MaterialTextView spinnerItem) {
        this.rootView = rootView;
        this.spinnerItem = spinnerItem;
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_spinner_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerTextBinding bind(@NonNull View rootView) {
        // Without this check the casts below would pass null through and return a binding holding
        // nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // spinnerItem and rootView end up as the same object; a root of any other type throws
        // ClassCastException here.
        MaterialTextView spinnerItem = (MaterialTextView) rootView;

        return new ItemSpinnerTextBinding((MaterialTextView) rootView, spinnerItem);
    }
}
