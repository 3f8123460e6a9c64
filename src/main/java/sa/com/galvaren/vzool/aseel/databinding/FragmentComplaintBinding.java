/*
 * Gives typed access to the views of the fragment_complaint layout, whose root is a ScrollView.
 * The inflate methods build the tree from that layout and pass its root to bind, which looks up
 * ten views by id and calls the private constructor only when every one is present. The views
 * include a FloatingActionMenu and three FloatingActionButtons from the com.github.clans.fab
 * library, a RecyclerView, two SwipeRefreshLayouts, a LinearLayout and two TextViews. The first id
 * that cannot be found ends bind with a NullPointerException naming it.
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

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentComplaintBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the bound root to it; getRoot returns it with that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionMenu complaintFabGroup;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton fabAddComplaintByGps;

  @NonNull
  public final FloatingActionButton fabAddComplaintByQrcode;

  @NonNull
  public final FloatingActionButton fabAddComplaintByTextSearch;

  /**
   * Holds only the reference. This class sets no adapter or layout manager, so the code using the
   * binding must supply both before items appear.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout messageView;

  /**
   * One of two SwipeRefreshLayouts; they are separate views with separate ids, so refreshing state
   * and listeners set on one do not reach the other.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmptyLayout;

  /**
   * Private so only bind can create it, after every lookup has succeeded. The three
   * FloatingActionButton parameters are adjacent and share a type, so swapping two in the call
   * would compile yet bind the wrong button to a field.
   */
  private FragmentComplaintBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionMenu complaintFabGroup, @NonNull TextView emptyText,
      @NonNull FloatingActionButton fabAddComplaintByGps,
      @NonNull FloatingActionButton fabAddComplaintByQrcode,
      @NonNull FloatingActionButton fabAddComplaintByTextSearch, @NonNull RecyclerView list,
      @NonNull LinearLayout messageView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView requestStatus, @NonNull SwipeRefreshLayout swipeRefreshEmptyLayout) {
    this.rootView = rootView;
    this.complaintFabGroup = complaintFabGroup;
    this.emptyText = emptyText;
    this.fabAddComplaintByGps = fabAddComplaintByGps;
    this.fabAddComplaintByQrcode = fabAddComplaintByQrcode;
    this.fabAddComplaintByTextSearch = fabAddComplaintByTextSearch;
    this.list = list;
    this.messageView = messageView;
    this.refreshLayout = refreshLayout;
    this.requestStatus = requestStatus;
    this.swipeRefreshEmptyLayout = swipeRefreshEmptyLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns the layout root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on null, leaving id at the failing id; only a full pass
    // reaches the return. Example: if fab_add_complaint_by_qrcode is missing, the first three
    // lookups succeed and the error names that id.
    missingId: {
      id = R.id.complaint_fab_group;
      FloatingActionMenu complaintFabGroup = ViewBindings.findChildViewById(rootView, id);
      if (complaintFabGroup == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fab_add_complaint_by_gps;
      FloatingActionButton fabAddComplaintByGps = ViewBindings.findChildViewById(rootView, id);
      if (fabAddComplaintByGps == null) {
        break missingId;
      }

      id = R.id.fab_add_complaint_by_qrcode;
      FloatingActionButton fabAddComplaintByQrcode = ViewBindings.findChildViewById(rootView, id);
      if (fabAddComplaintByQrcode == null) {
        break missingId;
      }

      id = R.id.fab_add_complaint_by_text_search;
      FloatingActionButton fabAddComplaintByTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabAddComplaintByTextSearch == null) {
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

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_empty_layout;
      SwipeRefreshLayout swipeRefreshEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshEmptyLayout == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so a tree with every id but a different root
      // type throws ClassCastException here.
      return new FragmentComplaintBinding((ScrollView) rootView, complaintFabGroup, emptyText,
          fabAddComplaintByGps, fabAddComplaintByQrcode, fabAddComplaintByTextSearch, list,
          messageView, refreshLayout, requestStatus, swipeRefreshEmptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
