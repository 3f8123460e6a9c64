/*
 * Binds the activity_house_picker_by_gps layout, rooted at a ScrollView, to an add button, a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the three views by id and throws if any is absent, so every field of
 * a built binding is set and non-null.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityHousePickerByGpsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabAddHouse;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityHousePickerByGpsBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabAddHouse, @NonNull RecyclerView recyclerList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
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
  public static ActivityHousePickerByGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because parent.addView is called on it. The
   * inflater is never told to attach, so bind receives the layout's root rather than the parent.
   */
  @NonNull
  public static ActivityHousePickerByGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_picker_by_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHousePickerByGpsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view. If recycler_list is absent, id holds
    // R.id.recycler_list when the block is left and refresh_layout is never checked.
    missingId: {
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

      // rootView must be a ScrollView for this cast to succeed; another root type throws
      // ClassCastException.
      return new ActivityHousePickerByGpsBinding((ScrollView) rootView, fabAddHouse, recyclerList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
