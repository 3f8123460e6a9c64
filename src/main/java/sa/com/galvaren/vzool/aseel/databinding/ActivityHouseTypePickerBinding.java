/*
 * Binds the activity_house_type_picker layout, rooted at a LinearLayout, to a RecyclerView, a
 * status TextView and a SwipeRefreshLayout. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds each view by id and builds the binding only when all three are present,
 * so no field of a built binding is null.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityHouseTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView houseTypeRecyclerView;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshHouseType;

  private ActivityHouseTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView houseTypeRecyclerView, @NonNull TextView requestStatus,
      @NonNull SwipeRefreshLayout swipeToRefreshHouseType) {
    this.rootView = rootView;
    this.houseTypeRecyclerView = houseTypeRecyclerView;
    this.requestStatus = requestStatus;
    this.swipeToRefreshHouseType = swipeToRefreshHouseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise parent.addView is
   * called on it. Inflation never attaches on its own, so bind receives the layout's root.
   */
  @NonNull
  public static ActivityHouseTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseTypePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow the order below, and the block is left at the first null with id naming that
    // view. For example, if request_status is missing, the exception names request_status and
    // swipe_to_refresh_houseType is never looked up.
    missingId: {
      id = R.id.houseType_recyclerView;
      RecyclerView houseTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_houseType;
      SwipeRefreshLayout swipeToRefreshHouseType = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshHouseType == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is handed a root of another type.
      return new ActivityHouseTypePickerBinding((LinearLayout) rootView, houseTypeRecyclerView,
          requestStatus, swipeToRefreshHouseType);
    }
    // Converts the failing id into its resource name, so the NullPointerException below says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
