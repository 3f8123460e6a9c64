/*
 * Binds the list layout for reproduction areas under a ScrollView root: a RecyclerView, a floating
 * action button, an empty-state text with its message container, and two SwipeRefreshLayout views.
 * The inflate overloads inflate R.layout.fragment_reproduction_area_list without attaching, add it
 * to the parent when asked, and call bind. bind looks up the six child ids in a fixed order. It
 * returns a binding only when all six are present and otherwise throws with the name of the first
 * missing id.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentReproductionAreaListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout messageView;

  /**
   * refreshLayout and swipeRefreshEmptyLayout are separate views with distinct ids, so setting the
   * refreshing state on one does not change the other.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmptyLayout;

  /**
   * Private; bind is the only caller and passes a found view for every argument.
   */
  private FragmentReproductionAreaListBinding(@NonNull ScrollView rootView,
      @NonNull TextView emptyText, @NonNull FloatingActionButton fab, @NonNull RecyclerView list,
      @NonNull LinearLayout messageView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SwipeRefreshLayout swipeRefreshEmptyLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.fab = fab;
    this.list = list;
    this.messageView = messageView;
    this.refreshLayout = refreshLayout;
    this.swipeRefreshEmptyLayout = swipeRefreshEmptyLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReproductionAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters unless attachToParent is true; true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentReproductionAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reproduction_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is empty_text, fab, list, message_view, refresh_layout,
   * swipe_refresh_empty_layout. Each typed local casts the found view, so a view with the right id
   * but another class throws ClassCastException rather than being reported missing.
   */
  @NonNull
  public static FragmentReproductionAreaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.message_view;
      LinearLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_empty_layout;
      SwipeRefreshLayout swipeRefreshEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshEmptyLayout == null) {
        break missingId;
      }

      // Requires a ScrollView root element; another type throws ClassCastException here.
      return new FragmentReproductionAreaListBinding((ScrollView) rootView, emptyText, fab, list,
          messageView, refreshLayout, swipeRefreshEmptyLayout);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
