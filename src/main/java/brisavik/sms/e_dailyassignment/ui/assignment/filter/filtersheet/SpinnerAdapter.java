/*
 * Backs a Spinner with a list of strings whose first entry is a hint: that row is disabled and
 * drawn gray in the drop-down, the rest black. The list is held by reference, so changes made to
 * it are seen by later calls.
 */
package brisavik.sms.e_dailyassignment.ui.assignment.filter.filtersheet;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import brisavik.sms.e_dailyassignment.R;

public class SpinnerAdapter extends BaseAdapter {
    Context context;
    List<String> filterValues;
    LayoutInflater inflter;

    public SpinnerAdapter(@NonNull Context context, List<String> values) {
        this.context = context;
        this.filterValues = values;
        inflter = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return filterValues.size();
    }

    @Override
    public String getItem(int i) {
        return filterValues.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports ID 0, so item IDs cannot tell rows apart.
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        if (position == 0) {
            // Disable the first item from Spinner
            // First item will be use for hint
            return false;
        } else {
            return true;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // BaseAdapter's default drop-down view comes from getView, so the cast requires
        // item_spinner_text's root to be a TextView.
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        if (position == 0) {
            // Set the disable item text color
            tv.setTextColor(Color.GRAY);
        } else {
            tv.setTextColor(Color.BLACK);
        }
        return view;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, with no parent and the passed view ignored, so
        // each returned view is new.
        view = inflter.inflate(R.layout.item_spinner_text, null);
        TextView t1 = (TextView) view.findViewById(R.id.spinner_item);
        t1.setText(filterValues.get(i));
        return view;
    }

}
