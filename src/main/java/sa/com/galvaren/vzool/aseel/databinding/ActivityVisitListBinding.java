/*
 * Binds the visit list layout: a RelativeLayout root with an empty-state text, two floating
 * buttons, a floating action menu, a list and two swipe-refresh layouts, all of them required. The
 * buttons and the menu are the com.github.clans.fab types, not Material. inflate builds the tree
 * and bind checks the seven ids in order, throwing for the first one absent.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/** Binding for R.layout.activity_visit_list; bind() throws when a view is missing. */
public final class ActivityVisitListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * Both button fields are the clans library's FloatingActionButton, so their API is that
   * library's, not Material's.
   */
  @NonNull
  public final FloatingActionButton fabAddVisitByQrcode;

  @NonNull
  public final FloatingActionButton fabSelectHouse;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmptyLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FloatingActionMenu visitFabGroup;

  /**
   * Only bind constructs this, with all seven views found, so no field is null.
   */
  private ActivityVisitListBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText, @NonNull FloatingActionButton fabAddVisitByQrcode, @NonNull FloatingActionButton fabSelectHouse, @NonNull RecyclerView recyclerList, @NonNull SwipeRefreshLayout swipeRefreshEmptyLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FloatingActionMenu visitFabGroup) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.fabAddVisitByQrcode = fabAddVisitByQrcode;
    this.fabSelectHouse = fabSelectHouse;
    this.recyclerList = recyclerList;
    this.swipeRefreshEmptyLayout = swipeRefreshEmptyLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.visitFabGroup = visitFabGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that bind always receives the layout's own root, not the parent;
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from empty_text to visit_fab_group, and a break leaves id at the failing
    // view; with both buttons missing, only fab_add_visit_by_qrcode is reported.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fab_add_visit_by_qrcode;
      FloatingActionButton fabAddVisitByQrcode = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVisitByQrcode == null) {
        break missingId;
      }

      id = R.id.fab_select_house;
      FloatingActionButton fabSelectHouse = ViewBindings.findChildViewById(rootView, id);
      if (fabSelectHouse == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_empty_layout;
      SwipeRefreshLayout swipeRefreshEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshEmptyLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.visit_fab_group;
      FloatingActionMenu visitFabGroup = ViewBindings.findChildViewById(rootView, id);
      if (visitFabGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityVisitListBinding((RelativeLayout) rootView, emptyText, fabAddVisitByQrcode, fabSelectHouse, recyclerList, swipeRefreshEmptyLayout, swipeRefreshLayout, visitFabGroup);
    }
    // getResourceName turns the int id into its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
