/*
 * Binds the home screen layout, whose root is a NestedScrollView. It holds a bar chart, count and
 * percent text views, and button rows. inflate creates the layout and delegates to bind. bind
 * resolves ten required child views in a fixed order and returns a fully populated instance, or
 * throws, naming the first missing id.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import brisavik.sms.e_dailyassignment.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is a scroll container rather than a ConstraintLayout. Both getRoot and the cast in
   * bind therefore use NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * BarChart comes from the charting library. The lookup assigns the found view to this type, so a
   * different view class under barChart throws a ClassCastException during bind.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView ctIcon;

  @NonNull
  public final LinearLayout llHomeButtonBottom;

  @NonNull
  public final LinearLayout llHomeButtons;

  @NonNull
  public final LinearLayout llHomeCt;

  /**
   * tvAssignmentsCount, tvEquipmentsCount and tvPercent are plain TextViews. The binding only
   * holds them; setting their text is left to the caller.
   */
  @NonNull
  public final TextView tvAssignmentsCount;

  @NonNull
  public final TextView tvChartHeader;

  @NonNull
  public final TextView tvCreateTask;

  @NonNull
  public final TextView tvEquipmentsCount;

  @NonNull
  public final TextView tvPercent;

  /**
   * Private. bind is the only caller and supplies the arguments in this exact order. Several
   * arguments are TextViews, so a reordering would compile but wire the wrong views.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull BarChart barChart,
      @NonNull ImageView ctIcon, @NonNull LinearLayout llHomeButtonBottom,
      @NonNull LinearLayout llHomeButtons, @NonNull LinearLayout llHomeCt,
      @NonNull TextView tvAssignmentsCount, @NonNull TextView tvChartHeader,
      @NonNull TextView tvCreateTask, @NonNull TextView tvEquipmentsCount,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.ctIcon = ctIcon;
    this.llHomeButtonBottom = llHomeButtonBottom;
    this.llHomeButtons = llHomeButtons;
    this.llHomeCt = llHomeCt;
    this.tvAssignmentsCount = tvAssignmentsCount;
    this.tvChartHeader = tvChartHeader;
    this.tvCreateTask = tvCreateTask;
    this.tvEquipmentsCount = tvEquipmentsCount;
    this.tvPercent = tvPercent;
  }

  /**
   * The return type is narrowed to NestedScrollView, so callers can use scrolling methods without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the NestedScrollView itself, which bind
    // needs. When attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written. The first one that returns null leaves its id in id and
    // jumps past the return to the throw.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.ct_icon;
      ImageView ctIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctIcon == null) {
        break missingId;
      }

      id = R.id.ll_home_button_bottom;
      LinearLayout llHomeButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonBottom == null) {
        break missingId;
      }

      id = R.id.ll_home_buttons;
      LinearLayout llHomeButtons = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtons == null) {
        break missingId;
      }

      id = R.id.ll_home_ct;
      LinearLayout llHomeCt = ViewBindings.findChildViewById(rootView, id);
      if (llHomeCt == null) {
        break missingId;
      }

      id = R.id.tv_assignments_count;
      TextView tvAssignmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentsCount == null) {
        break missingId;
      }

      // This is the same tv_chart_header id as in FragmentEquipmentBinding. The lookup is scoped
      // to this root's tree.
      id = R.id.tv_chart_header;
      TextView tvChartHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvChartHeader == null) {
        break missingId;
      }

      id = R.id.tv_create_task;
      TextView tvCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTask == null) {
        break missingId;
      }

      id = R.id.tv_equipments_count;
      TextView tvEquipmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentsCount == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded. The cast fails if the root given to bind is not
      // a NestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, barChart, ctIcon,
          llHomeButtonBottom, llHomeButtons, llHomeCt, tvAssignmentsCount, tvChartHeader,
          tvCreateTask, tvEquipmentsCount, tvPercent);
    }
    // Resolves the failing id to its resource name, for example one ending in id/tv_percent, so
    // the NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
