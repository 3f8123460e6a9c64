/*
 * Binds the fragment_visit layout, a RelativeLayout root, to ten views: three FloatingActionButton
 * items and their FloatingActionMenu from the com.github.clans.fab library, a request status
 * TextView, an empty-state TextView and LinearLayout, a RecyclerView and two SwipeRefreshLayout
 * views. inflate builds the tree and hands the root to bind, which resolves the ten children in
 * declaration order. bind constructs the instance only when every child is present. The first
 * missing child ends binding with a NullPointerException carrying its resource name, so ids and
 * view types in the layout must match the fields here.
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

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentVisitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three action buttons and visitFabGroup are typed to the clans FloatingActionButton and
   * FloatingActionMenu. The layout must use those classes for these ids, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabAddVisitByGps;

  @NonNull
  public final FloatingActionButton fabAddVisitByQrcode;

  @NonNull
  public final FloatingActionButton fabAddVisitByTextSearch;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final TextView visitEmptyText;

  @NonNull
  public final FloatingActionMenu visitFabGroup;

  @NonNull
  public final LinearLayout visitMessageView;

  @NonNull
  public final RecyclerView visitRecyclerList;

  @NonNull
  public final SwipeRefreshLayout visitSwipeRefreshEmptyLayout;

  @NonNull
  public final SwipeRefreshLayout visitSwipeRefreshLayout;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private FragmentVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddVisitByGps,
      @NonNull FloatingActionButton fabAddVisitByQrcode,
      @NonNull FloatingActionButton fabAddVisitByTextSearch, @NonNull TextView requestStatus,
      @NonNull TextView visitEmptyText, @NonNull FloatingActionMenu visitFabGroup,
      @NonNull LinearLayout visitMessageView, @NonNull RecyclerView visitRecyclerList,
      @NonNull SwipeRefreshLayout visitSwipeRefreshEmptyLayout,
      @NonNull SwipeRefreshLayout visitSwipeRefreshLayout) {
    this.rootView = rootView;
    this.fabAddVisitByGps = fabAddVisitByGps;
    this.fabAddVisitByQrcode = fabAddVisitByQrcode;
    this.fabAddVisitByTextSearch = fabAddVisitByTextSearch;
    this.requestStatus = requestStatus;
    this.visitEmptyText = visitEmptyText;
    this.visitFabGroup = visitFabGroup;
    this.visitMessageView = visitMessageView;
    this.visitRecyclerList = visitRecyclerList;
    this.visitSwipeRefreshEmptyLayout = visitSwipeRefreshEmptyLayout;
    this.visitSwipeRefreshLayout = visitSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater for layout params only. Attaching happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in sequence, and each sets id first. If fab_add_visit_by_gps and
    // fab_add_visit_by_qrcode resolve but fab_add_visit_by_text_search does not, id is left at the
    // third and the remaining seven are never searched.
    missingId: {
      id = R.id.fab_add_visit_by_gps;
      FloatingActionButton fabAddVisitByGps = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVisitByGps == null) {
        break missingId;
      }

      id = R.id.fab_add_visit_by_qrcode;
      FloatingActionButton fabAddVisitByQrcode = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVisitByQrcode == null) {
        break missingId;
      }

      id = R.id.fab_add_visit_by_text_search;
      FloatingActionButton fabAddVisitByTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVisitByTextSearch == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.visit_empty_text;
      TextView visitEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (visitEmptyText == null) {
        break missingId;
      }

      id = R.id.visit_fab_group;
      // The menu is looked up after the three buttons, so when a button and the menu are both
      // missing, the message names the button.
      FloatingActionMenu visitFabGroup = ViewBindings.findChildViewById(rootView, id);
      if (visitFabGroup == null) {
        break missingId;
      }

      id = R.id.visit_message_view;
      LinearLayout visitMessageView = ViewBindings.findChildViewById(rootView, id);
      if (visitMessageView == null) {
        break missingId;
      }

      id = R.id.visit_recycler_list;
      RecyclerView visitRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (visitRecyclerList == null) {
        break missingId;
      }

      id = R.id.visit_swipe_refresh_empty_layout;
      SwipeRefreshLayout visitSwipeRefreshEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitSwipeRefreshEmptyLayout == null) {
        break missingId;
      }

      id = R.id.visit_swipe_refresh_layout;
      SwipeRefreshLayout visitSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a different root type throws ClassCastException even
      // with all ten children found.
      return new FragmentVisitBinding((RelativeLayout) rootView, fabAddVisitByGps,
          fabAddVisitByQrcode, fabAddVisitByTextSearch, requestStatus, visitEmptyText,
          visitFabGroup, visitMessageView, visitRecyclerList, visitSwipeRefreshEmptyLayout,
          visitSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
