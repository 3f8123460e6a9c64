/*
 * Binds the activity_job_type_picker layout, rooted at a LinearLayout, to a RecyclerView, a status
 * TextView and a SwipeRefreshLayout. Both inflate overloads inflate the layout and pass its root
 * to bind. bind resolves the three views by id in order and builds the binding only when none is
 * missing. Otherwise it throws, naming the missing view.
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

public final class ActivityJobTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView jobTypeRecyclerView;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshJobType;

  private ActivityJobTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView jobTypeRecyclerView, @NonNull TextView requestStatus,
      @NonNull SwipeRefreshLayout swipeToRefreshJobType) {
    this.rootView = rootView;
    this.jobTypeRecyclerView = jobTypeRecyclerView;
    this.requestStatus = requestStatus;
    this.swipeToRefreshJobType = swipeToRefreshJobType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true; the inflater itself never attaches,
   * so bind always gets the layout's root.
   */
  @NonNull
  public static ActivityJobTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobTypePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block is left at the first null. For example, if jobType_recyclerView is absent, id
    // stays R.id.jobType_recyclerView and neither of the other two lookups runs.
    missingId: {
      id = R.id.jobType_recyclerView;
      RecyclerView jobTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeRecyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only under this rootView, so this request_status lookup
      // resolves within this layout's own views.
      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_jobType;
      SwipeRefreshLayout swipeToRefreshJobType = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshJobType == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityJobTypePickerBinding((LinearLayout) rootView, jobTypeRecyclerView,
          requestStatus, swipeToRefreshJobType);
    }
    // getResourceName gives the "package:id/name" form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
