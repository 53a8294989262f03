/*
 * Feeds a Spinner from a list of strings, treating index 0 as a hint: it cannot be picked from the
 * drop-down and shows gray there, while other rows show black. getCount and getItem read the list
 * directly, so an empty list gives no rows at all, hint included.
 */
package brisavik.sms.e_dailyassignment.ui.createtask.room;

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

public class RoomSpinnerAdapter extends BaseAdapter {
    Context context;
    List<String> filterValues;
    LayoutInflater inflter;

    public RoomSpinnerAdapter(Context context, List<String> values) {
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
        // All positions share item ID 0.
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only row 0 is disabled; since a Spinner starts at position 0, the hint is what shows
        // until the user chooses another row.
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
        // Inflated without a parent each time, ignoring the recycled view, and filled by looking
        // up spinner_item in the new row.
        view = inflter.inflate(R.layout.item_spinner_text, null);
        TextView t1 = (TextView) view.findViewById(R.id.spinner_item);
        t1.setText(filterValues.get(i));
        return view;
    }

}
