/*
 * Gives typed access to the six child views of the fragment_house layout, whose root is a
 * RelativeLayout. Both inflate overloads hand the freshly inflated root to bind, which may also be
 * called on a root built elsewhere. bind finds every view before the private constructor runs, so
 * each field of a returned object is non-null. If any id is absent, it throws and no object is
 * made.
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

public final class FragmentHouseBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so the layout's top element must be of that
   * class.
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

  @NonNull
  public final SwipeRefreshLayout houseSwipeRefreshEmptyLayout;

  @NonNull
  public final SwipeRefreshLayout houseSwipeRefreshLayout;

  /**
   * Private: instances come only from bind, once all six views have been found.
   */
  private FragmentHouseBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the RelativeLayout type itself so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which bind
    // needs; attaching, if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_house, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top view, since lookups search beneath it and the cast expects a
   * RelativeLayout.
   */
  @NonNull
  public static FragmentHouseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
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

      // Reached only when none of the six lookups returned null.
      return new FragmentHouseBinding((RelativeLayout) rootView, fabAddHouse, houseEmptyText,
          houseMessageView, houseRecyclerList, houseSwipeRefreshEmptyLayout,
          houseSwipeRefreshLayout);
    }
    // The id still holds the first failed lookup; since fab_add_house is checked first, a layout
    // missing both it and house_recycler_list reports only fab_add_house.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
