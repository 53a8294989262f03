/*
 * Shows a bottom sheet with six spinners that narrow the assignment list by functional area,
 * building, floor, room name, room type and work type. When the view is created, each spinner is
 * filled from AssignmentRepository for the site ID saved in the "e-daily" preferences, cleaned of
 * blank entries and topped with a hint row. Selection changes go to the FilterSheetItemClick given
 * through setBottomSheetItemClick. Pressing the filter button sends the site and all six selected
 * texts to the SpinnerCallbackListener and closes the sheet.
 */
package brisavik.sms.e_dailyassignment.ui.assignment.filter.filtersheet;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import brisavik.sms.e_dailyassignment.R;
import brisavik.sms.e_dailyassignment.repository.AssignmentRepository;
import brisavik.sms.e_dailyassignment.ui.assignment.AssignmentFragment;

/**
 * <p>A modal bottom sheet with spinners for filtering assignments.</p>
 */
public class FilterBottomSheetListDialogFragment extends BottomSheetDialogFragment
        implements View.OnClickListener {
    private String TAG = "FilterBottomSheetListDialogFragment";
    public FilterSheetItemClick getBottomSheetItemClick() {
        return bottomSheetItemClick;
    }
    public void setBottomSheetItemClick(FilterSheetItemClick bottomSheetItemClick) {
        this.bottomSheetItemClick = bottomSheetItemClick;
    }

    /**
     * Receives every spinner's selection events; it is read only in onViewCreated, so a value set
     * afterwards never reaches the spinners, and null leaves them without a listener.
     */
    private FilterSheetItemClick bottomSheetItemClick;

    public static FilterBottomSheetListDialogFragment newInstance(AssignmentFragment listener) {
        // The listener is this sheet's own, so the filter button reports to the screen that
        // opened it. A sheet recreated by its fragment manager takes its parent, see onAttach.
        FilterBottomSheetListDialogFragment fragment = new FilterBottomSheetListDialogFragment();
        fragment.spinnerCallbackListener = listener;
        return fragment;
    }

    private SpinnerCallbackListener spinnerCallbackListener;
    private AssignmentRepository assignmentRepository = new AssignmentRepository();
    /**
     * Written only in onViewCreated; each adapter's first row is the hint text inserted there.
     */
    private SpinnerAdapter functionAdapter,buildAdapter,floorAdapter,roomNameAdapter,roomAdapter,workAdapter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FilterBottomSheetListDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_filter_assignment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Spinner functionSpinner = view.findViewById(R.id.functionalArea);
        Spinner buildingSpinner = view.findViewById(R.id.building);
        Spinner floorLevelSpinner = view.findViewById(R.id.floorLevel);
        Spinner roomNameSpinner = view.findViewById(R.id.roomName);
        Spinner roomTypeSpinner = view.findViewById(R.id.roomType);
        Spinner workTypeSpinner = view.findViewById(R.id.workType);
        TextView filterBtn = view.findViewById(R.id.filterBtn);

        functionSpinner.setOnItemSelectedListener(bottomSheetItemClick);
        buildingSpinner.setOnItemSelectedListener(bottomSheetItemClick);
        floorLevelSpinner.setOnItemSelectedListener(bottomSheetItemClick);
        roomNameSpinner.setOnItemSelectedListener(bottomSheetItemClick);
        roomTypeSpinner.setOnItemSelectedListener(bottomSheetItemClick);
        workTypeSpinner.setOnItemSelectedListener(bottomSheetItemClick);

        SharedPreferences sharedpreferences;
        sharedpreferences = getActivity().getSharedPreferences("e-daily", Context.MODE_PRIVATE);
        // A missing siteId falls back to a single space, which is still passed to every repository
        // query and to onApplyFilter.
        String siteId = sharedpreferences.getString("siteId", " ");
        List<String> values = new ArrayList<>();
        values.addAll(removeBlankElements(assignmentRepository.getFunctionalArea(siteId)));
        // Inserting the hint at index 0 after cleaning keeps it the first row, which
        // SpinnerAdapter disables; e.g. a repository list [" A ", "", "B"] becomes [hint, "A",
        // "B"].
        values.add(0, "Select Functional Area");
        functionAdapter = new SpinnerAdapter(getContext(), values);
        functionSpinner.setAdapter(functionAdapter);

        values = new ArrayList<>();
        values.addAll(removeBlankElements(assignmentRepository.getBuilding(siteId)));
        values.add(0, "Select Building");
        buildAdapter = new SpinnerAdapter(getContext(), values);
        buildingSpinner.setAdapter(buildAdapter);

        values = new ArrayList<>();
        values.addAll(removeBlankElements(assignmentRepository.getFloorLevel(siteId)));
        values.add(0, "Floor");
        floorAdapter = new SpinnerAdapter(getContext(), values);
        floorLevelSpinner.setAdapter(floorAdapter);

        values = new ArrayList<>();
        values.addAll(removeBlankElements(assignmentRepository.getRoomName(siteId)));
        values.add(0, "Select Room Name");
        roomNameAdapter = new SpinnerAdapter(getContext(), values);
        roomNameSpinner.setAdapter(roomNameAdapter);

        values = new ArrayList<>();
        values.addAll(removeBlankElements(assignmentRepository.getRoomType(siteId)));
        values.add(0, "Select Room Type");
        roomAdapter = new SpinnerAdapter(getContext(), values);
        roomTypeSpinner.setAdapter(roomAdapter);

        values = new ArrayList<>();
        values.addAll(removeBlankElements(assignmentRepository.getWorkType(siteId)));
        values.add(0, "Select Work Type");
        workAdapter = new SpinnerAdapter(getContext(), values);
        workTypeSpinner.setAdapter(workAdapter);

        filterBtn.setOnClickListener( e-> {

            // Arguments follow the listener's order, with room type before room name. A spinner
            // left untouched still holds its hint row, so the hint text, e.g. "Select Building",
            // is what gets passed for it.
            spinnerCallbackListener.onApplyFilter(siteId,
                    functionSpinner.getSelectedItem().toString(),
                    buildingSpinner.getSelectedItem().toString(),
                    floorLevelSpinner.getSelectedItem().toString(),
                    roomTypeSpinner.getSelectedItem().toString(),
                    roomNameSpinner.getSelectedItem().toString(),
                    workTypeSpinner.getSelectedItem().toString());
            // Dismissing after the callback closes the sheet only once the chosen values have been
            // handed over.
            this.dismiss();
        });
    }

    /**
     * Returns a new list with each entry trimmed and any entry that is empty after trimming
     * dropped; order is kept, duplicates stay and the input list is not changed.
     */
    public List<String> removeBlankElements(List<String> oldlist){
        List<String> siteList = new ArrayList<>();
        for (int i=0;i<oldlist.size(); i++)
            if(!TextUtils.isEmpty(oldlist.get(i).trim()) && oldlist.get(i).trim()!=null)
                siteList.add(oldlist.get(i).trim());
        return siteList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills the listener when unset; the cast throws ClassCastException if the parent
        // fragment does not implement SpinnerCallbackListener, and a sheet with no parent fragment
        // gets null.
        if (spinnerCallbackListener == null) spinnerCallbackListener = (SpinnerCallbackListener) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


    /**
     * Groups both spinner callbacks under one type so a single object given to
     * setBottomSheetItemClick can serve all six spinners; it adds no methods of its own.
     */
    public interface FilterSheetItemClick extends AdapterView.OnItemSelectedListener {
        @Override
        void onItemSelected(AdapterView<?> adapterView, View view, int i, long l);

        @Override
        void onNothingSelected(AdapterView<?> adapterView);
    }
}
