/*
 * Wraps the fragment_owner layout with a RelativeLayout root. It exposes a floating add button, a
 * RecyclerView list, two SwipeRefreshLayouts, and a LinearLayout message view with an empty-state
 * TextView. inflate builds the view tree and delegates to bind, which checks the six ids in order
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The code that holds the binding decides which refresh layout is visible and what the list
 * shows; this class only keeps references.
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

public final class FragmentOwnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddOwner;

  @NonNull
  public final TextView ownerEmptyText;

  @NonNull
  public final LinearLayout ownerMessageView;

  @NonNull
  public final RecyclerView ownerRecyclerList;

  @NonNull
  public final SwipeRefreshLayout ownerSwipeRefreshEmptyLayout;

  @NonNull
  public final SwipeRefreshLayout ownerSwipeRefreshLayout;

  /**
   * Only bind calls this. The two SwipeRefreshLayout parameters share a type, so swapping
   * ownerSwipeRefreshEmptyLayout and ownerSwipeRefreshLayout would compile yet bind each field to
   * the other view.
   */
  private FragmentOwnerBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddOwner, @NonNull TextView ownerEmptyText,
      @NonNull LinearLayout ownerMessageView, @NonNull RecyclerView ownerRecyclerList,
      @NonNull SwipeRefreshLayout ownerSwipeRefreshEmptyLayout,
      @NonNull SwipeRefreshLayout ownerSwipeRefreshLayout) {
    this.rootView = rootView;
    this.fabAddOwner = fabAddOwner;
    this.ownerEmptyText = ownerEmptyText;
    this.ownerMessageView = ownerMessageView;
    this.ownerRecyclerList = ownerRecyclerList;
    this.ownerSwipeRefreshEmptyLayout = ownerSwipeRefreshEmptyLayout;
    this.ownerSwipeRefreshLayout = ownerSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only and attaching is done below. A null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.fab_add_owner;
      FloatingActionButton fabAddOwner = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOwner == null) {
        break missingId;
      }

      id = R.id.owner_empty_text;
      TextView ownerEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (ownerEmptyText == null) {
        break missingId;
      }

      id = R.id.owner_message_view;
      LinearLayout ownerMessageView = ViewBindings.findChildViewById(rootView, id);
      if (ownerMessageView == null) {
        break missingId;
      }

      id = R.id.owner_recycler_list;
      RecyclerView ownerRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (ownerRecyclerList == null) {
        break missingId;
      }

      // This lookup and the next resolve different ids to the same type, so each field is tied to
      // its own id. A missing empty-state layout is reported as owner_swipe_refresh_empty_layout
      // even when the main one exists.
      id = R.id.owner_swipe_refresh_empty_layout;
      SwipeRefreshLayout ownerSwipeRefreshEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerSwipeRefreshEmptyLayout == null) {
        break missingId;
      }

      id = R.id.owner_swipe_refresh_layout;
      SwipeRefreshLayout ownerSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the return type of
      // getRoot. Any other root makes bind throw ClassCastException after all six lookups have
      // succeeded.
      return new FragmentOwnerBinding((RelativeLayout) rootView, fabAddOwner, ownerEmptyText,
          ownerMessageView, ownerRecyclerList, ownerSwipeRefreshEmptyLayout,
          ownerSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
