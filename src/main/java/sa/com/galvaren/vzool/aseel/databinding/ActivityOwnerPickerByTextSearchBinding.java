/*
 * Binds the owner picker layout's root and its four required child views to typed fields, so
 * callers need no lookups of their own. inflate builds the view tree and hands it to bind, which
 * looks up each view by id and throws on the first missing one, naming it in the message.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import sa.com.galvaren.vzool.aseel.R;

/** Binding for R.layout.activity_owner_picker_by_text_search; bind() throws when a view is missing. */
public final class ActivityOwnerPickerByTextSearchBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FloatingActionButton fabAddOwner;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once and is never
   * null.
   */
  private ActivityOwnerPickerByTextSearchBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout emptyView, @NonNull FloatingActionButton fabAddOwner, @NonNull RecyclerView recyclerList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fabAddOwner = fabAddOwner;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnerPickerByTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnerPickerByTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout's own root rather than the parent;
    // addView then attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_owner_picker_by_text_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnerPickerByTextSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the view it was
    // looking for; only a full run returns.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab_add_owner;
      FloatingActionButton fabAddOwner = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOwner == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOwnerPickerByTextSearchBinding((RelativeLayout) rootView, emptyView, fabAddOwner, recyclerList, refreshLayout);
    }
    // If fab_add_owner is missing, id is still R.id.fab_add_owner, and getResourceName gives its
    // package:id/fab_add_owner form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
