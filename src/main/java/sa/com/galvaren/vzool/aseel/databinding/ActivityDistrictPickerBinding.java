/*
 * Wraps the district picker layout, giving typed access to its district list, status text and
 * pull-to-refresh container under a LinearLayout root. Inflating always goes through bind, which
 * resolves each child by id in the order written and stops at the first absent one. Fields are
 * final and set once in the private constructor, so a holder never points at a partial set of
 * views.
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

public final class ActivityDistrictPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView districtRecyclerView;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshDistrict;

  private ActivityDistrictPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView districtRecyclerView, @NonNull TextView requestStatus,
      @NonNull SwipeRefreshLayout swipeToRefreshDistrict) {
    this.rootView = rootView;
    this.districtRecyclerView = districtRecyclerView;
    this.requestStatus = requestStatus;
    this.swipeToRefreshDistrict = swipeToRefreshDistrict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistrictPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root sits in no container until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrictPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent, when given, only supplies layout parameters, while the
    // explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_district_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistrictPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If swipe_to_refresh_district alone is absent, the first two lookups succeed, id becomes
    // R.id.swipe_to_refresh_district, and the break carries that id to the error path.
    missingId: {
      id = R.id.district_recyclerView;
      RecyclerView districtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (districtRecyclerView == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_district;
      SwipeRefreshLayout swipeToRefreshDistrict = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshDistrict == null) {
        break missingId;
      }

      return new ActivityDistrictPickerBinding((LinearLayout) rootView, districtRecyclerView,
          requestStatus, swipeToRefreshDistrict);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
