/*
 * Binds the activity_trap_picker layout: a LinearLayout root containing a SwipeRefreshLayout and a
 * RecyclerView. Both inflate overloads create the view tree and delegate to bind. bind finds the
 * two ids beneath the root and throws with the first missing name. A returned binding holds both
 * views non-null and keeps no other state.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

/**
 * Instances come only from bind, since the constructor is private, and getRoot narrows the return
 * type to LinearLayout.
 */
public final class ActivityTrapPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshTrap;

  @NonNull
  public final RecyclerView trapRecyclerView;

  private ActivityTrapPickerBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeToRefreshTrap, @NonNull RecyclerView trapRecyclerView) {
    this.rootView = rootView;
    this.swipeToRefreshTrap = swipeToRefreshTrap;
    this.trapRecyclerView = trapRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied until a container
   * provides its own.
   */
  @NonNull
  public static ActivityTrapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater for layout params only, then attaches through addView when
   * attachToParent is true. That step throws NullPointerException when parent is null.
   */
  @NonNull
  public static ActivityTrapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trap_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the refresh container first, so if both ids are absent the error names
   * swipe_to_refresh_trap. The search covers only descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityTrapPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.swipe_to_refresh_trap;
      SwipeRefreshLayout swipeToRefreshTrap = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshTrap == null) {
        break missingId;
      }

      id = R.id.trap_recyclerView;
      RecyclerView trapRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trapRecyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityTrapPickerBinding((LinearLayout) rootView, swipeToRefreshTrap,
          trapRecyclerView);
    }
    // For example, a layout lacking the list yields a message ending in id/trap_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
