/*
 * Binds the fragment_teamplan layout, whose root is a RelativeLayout, to seven views: a footer
 * RelativeLayout, a house sum TextView, a RecyclerView, an empty-state TextView and LinearLayout,
 * and two SwipeRefreshLayout views. inflate creates the tree and defers to bind, which resolves
 * each child in a fixed order. bind reaches the private constructor only when all seven exist. Any
 * missing child raises a NullPointerException with its resource name, so renaming or retyping an
 * id in the layout must be matched here.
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

public final class FragmentTeamplanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextView houseSum;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView teamplanEmptyText;

  @NonNull
  public final LinearLayout teamplanMessageView;

  @NonNull
  public final SwipeRefreshLayout teamplanRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout teamplanSwipeRefreshEmptyLayout;

  private FragmentTeamplanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footer, @NonNull TextView houseSum, @NonNull RecyclerView list,
      @NonNull TextView teamplanEmptyText, @NonNull LinearLayout teamplanMessageView,
      @NonNull SwipeRefreshLayout teamplanRefreshLayout,
      @NonNull SwipeRefreshLayout teamplanSwipeRefreshEmptyLayout) {
    this.rootView = rootView;
    this.footer = footer;
    this.houseSum = houseSum;
    this.list = list;
    this.teamplanEmptyText = teamplanEmptyText;
    this.teamplanMessageView = teamplanMessageView;
    this.teamplanRefreshLayout = teamplanRefreshLayout;
    this.teamplanSwipeRefreshEmptyLayout = teamplanSwipeRefreshEmptyLayout;
  }

  /**
   * The root is a RelativeLayout here, so getRoot returns that type rather than the plain View of
   * the ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teamplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamplanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. With footer and house_sum found but list missing, id holds
    // R.id.list when the break happens, and teamplan_empty_text onward are not searched.
    missingId: {
      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.house_sum;
      TextView houseSum = ViewBindings.findChildViewById(rootView, id);
      if (houseSum == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.teamplan_empty_text;
      TextView teamplanEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (teamplanEmptyText == null) {
        break missingId;
      }

      id = R.id.teamplan_message_view;
      LinearLayout teamplanMessageView = ViewBindings.findChildViewById(rootView, id);
      if (teamplanMessageView == null) {
        break missingId;
      }

      id = R.id.teamplan_refresh_layout;
      // The two SwipeRefreshLayout children are required separately, so the layout must carry both
      // ids.
      SwipeRefreshLayout teamplanRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamplanRefreshLayout == null) {
        break missingId;
      }

      id = R.id.teamplan_swipe_refresh_empty_layout;
      SwipeRefreshLayout teamplanSwipeRefreshEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamplanSwipeRefreshEmptyLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after all lookups succeed.
      return new FragmentTeamplanBinding((RelativeLayout) rootView, footer, houseSum, list,
          teamplanEmptyText, teamplanMessageView, teamplanRefreshLayout,
          teamplanSwipeRefreshEmptyLayout);
    }
    // Reached only by a break. The resource name comes from the root's Resources, so the message
    // shows the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
