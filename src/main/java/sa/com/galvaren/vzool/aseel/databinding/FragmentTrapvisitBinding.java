/*
 * Binds the fragment_trapvisit layout, a RelativeLayout root, to an empty-state TextView and
 * LinearLayout, a RecyclerView and two SwipeRefreshLayout views. Views are created by inflate and
 * stored in fields only through bind, which checks each id in turn and constructs the instance
 * once all five are non-null. A missing view ends binding with a NullPointerException naming the
 * id.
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

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentTrapvisitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView trapvisitEmptyText;

  @NonNull
  public final LinearLayout trapvisitMessageView;

  @NonNull
  public final RecyclerView trapvisitRecyclerList;

  @NonNull
  public final SwipeRefreshLayout trapvisitSwipeRefreshEmptyLayout;

  @NonNull
  public final SwipeRefreshLayout trapvisitSwipeRefreshLayout;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private FragmentTrapvisitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView trapvisitEmptyText, @NonNull LinearLayout trapvisitMessageView,
      @NonNull RecyclerView trapvisitRecyclerList,
      @NonNull SwipeRefreshLayout trapvisitSwipeRefreshEmptyLayout,
      @NonNull SwipeRefreshLayout trapvisitSwipeRefreshLayout) {
    this.rootView = rootView;
    this.trapvisitEmptyText = trapvisitEmptyText;
    this.trapvisitMessageView = trapvisitMessageView;
    this.trapvisitRecyclerList = trapvisitRecyclerList;
    this.trapvisitSwipeRefreshEmptyLayout = trapvisitSwipeRefreshEmptyLayout;
    this.trapvisitSwipeRefreshLayout = trapvisitSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrapvisitBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrapvisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below; when it is true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_trapvisit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrapvisitBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and jumps to the exception, with id left at
    // the lookup that returned null.
    missingId: {
      id = R.id.trapvisit_empty_text;
      TextView trapvisitEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (trapvisitEmptyText == null) {
        break missingId;
      }

      id = R.id.trapvisit_message_view;
      LinearLayout trapvisitMessageView = ViewBindings.findChildViewById(rootView, id);
      if (trapvisitMessageView == null) {
        break missingId;
      }

      id = R.id.trapvisit_recycler_list;
      RecyclerView trapvisitRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (trapvisitRecyclerList == null) {
        break missingId;
      }

      id = R.id.trapvisit_swipe_refresh_empty_layout;
      SwipeRefreshLayout trapvisitSwipeRefreshEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (trapvisitSwipeRefreshEmptyLayout == null) {
        break missingId;
      }

      // trapvisit_swipe_refresh_layout is checked last, so if both it and an earlier view are
      // missing, the message names only the earlier one.
      id = R.id.trapvisit_swipe_refresh_layout;
      SwipeRefreshLayout trapvisitSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (trapvisitSwipeRefreshLayout == null) {
        break missingId;
      }

      // ClassCastException results here if the inflated root is not a RelativeLayout.
      return new FragmentTrapvisitBinding((RelativeLayout) rootView, trapvisitEmptyText,
          trapvisitMessageView, trapvisitRecyclerList, trapvisitSwipeRefreshEmptyLayout,
          trapvisitSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
