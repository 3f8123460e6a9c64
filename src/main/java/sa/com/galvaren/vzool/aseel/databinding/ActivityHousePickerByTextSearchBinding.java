/*
 * Binds the activity_house_picker_by_text_search layout, rooted at a ScrollView, to four views: an
 * empty-state LinearLayout, an add button, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads end in bind. bind resolves each view by id in a fixed order and builds the binding
 * only when all four are present. Otherwise it throws, naming the first missing id.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityHousePickerByTextSearchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FloatingActionButton fabAddHouse;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so an instance exists only after bind has confirmed that all four views were found.
   */
  private ActivityHousePickerByTextSearchBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout emptyView, @NonNull FloatingActionButton fabAddHouse,
      @NonNull RecyclerView recyclerList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fabAddHouse = fabAddHouse;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHousePickerByTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since parent.addView is called
   * directly in that case.
   */
  @NonNull
  public static ActivityHousePickerByTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_picker_by_text_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHousePickerByTextSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: a layout without empty_view fails on the first lookup, so id is R.id.empty_view and
    // none of the other three views are searched for.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab_add_house;
      FloatingActionButton fabAddHouse = ViewBindings.findChildViewById(rootView, id);
      if (fabAddHouse == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException after
      // the lookups succeed.
      return new ActivityHousePickerByTextSearchBinding((ScrollView) rootView, emptyView,
          fabAddHouse, recyclerList, refreshLayout);
    }
    // getResourceName turns the int id into a "package:id/name" string, so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
