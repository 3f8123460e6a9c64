/*
 * Binds the activity_house_list layout, rooted at a RelativeLayout, to six typed fields: an add
 * button, an empty-state text and its container, a RecyclerView and two SwipeRefreshLayouts. Both
 * inflate overloads pass the inflated root to bind. bind looks up each view by id and builds the
 * binding only when all six are found.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityHouseListBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddHouse;

  @NonNull
  public final TextView houseEmptyText;

  @NonNull
  public final LinearLayout houseMessageView;

  @NonNull
  public final RecyclerView houseRecyclerList;

  /**
   * This is a second SwipeRefreshLayout, separate from houseSwipeRefreshLayout; bind looks each
   * one up under its own id and requires both.
   */
  @NonNull
  public final SwipeRefreshLayout houseSwipeRefreshEmptyLayout;

  @NonNull
  public final SwipeRefreshLayout houseSwipeRefreshLayout;

  private ActivityHouseListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddHouse, @NonNull TextView houseEmptyText,
      @NonNull LinearLayout houseMessageView, @NonNull RecyclerView houseRecyclerList,
      @NonNull SwipeRefreshLayout houseSwipeRefreshEmptyLayout,
      @NonNull SwipeRefreshLayout houseSwipeRefreshLayout) {
    this.rootView = rootView;
    this.fabAddHouse = fabAddHouse;
    this.houseEmptyText = houseEmptyText;
    this.houseMessageView = houseMessageView;
    this.houseRecyclerList = houseRecyclerList;
    this.houseSwipeRefreshEmptyLayout = houseSwipeRefreshEmptyLayout;
    this.houseSwipeRefreshLayout = houseSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params from the parent but still
    // returns the layout's own root. The root is then attached by hand only if asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if house_recycler_list is missing, id holds
    // R.id.house_recycler_list when the block is left, and the two refresh layouts are never
    // looked up.
    missingId: {
      id = R.id.fab_add_house;
      FloatingActionButton fabAddHouse = ViewBindings.findChildViewById(rootView, id);
      if (fabAddHouse == null) {
        break missingId;
      }

      id = R.id.house_empty_text;
      TextView houseEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (houseEmptyText == null) {
        break missingId;
      }

      id = R.id.house_message_view;
      LinearLayout houseMessageView = ViewBindings.findChildViewById(rootView, id);
      if (houseMessageView == null) {
        break missingId;
      }

      id = R.id.house_recycler_list;
      RecyclerView houseRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (houseRecyclerList == null) {
        break missingId;
      }

      id = R.id.house_swipe_refresh_empty_layout;
      SwipeRefreshLayout houseSwipeRefreshEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseSwipeRefreshEmptyLayout == null) {
        break missingId;
      }

      id = R.id.house_swipe_refresh_layout;
      SwipeRefreshLayout houseSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException even after all six views were found.
      return new ActivityHouseListBinding((RelativeLayout) rootView, fabAddHouse, houseEmptyText,
          houseMessageView, houseRecyclerList, houseSwipeRefreshEmptyLayout,
          houseSwipeRefreshLayout);
    }
    // Converts the failing id into a readable name, such as one ending in id/house_empty_text, for
    // the NullPointerException thrown next instead of a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
