/*
 * Binds the activity_treatment_type_picker layout: a LinearLayout root containing a status
 * TextView, a SwipeRefreshLayout and a RecyclerView. Both inflate overloads produce the view tree
 * and pass it to bind. bind resolves the three ids below the root and throws, naming the first one
 * missing. A returned binding carries only these non-null views and its root.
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

/**
 * getRoot narrows the ViewBinding type to LinearLayout, the same type bind casts the inflated root
 * to.
 */
public final class ActivityTreatmentTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshTreatmentType;

  @NonNull
  public final RecyclerView treatmentTypeRecyclerView;

  private ActivityTreatmentTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestStatus, @NonNull SwipeRefreshLayout swipeToRefreshTreatmentType,
      @NonNull RecyclerView treatmentTypeRecyclerView) {
    this.rootView = rootView;
    this.requestStatus = requestStatus;
    this.swipeToRefreshTreatmentType = swipeToRefreshTreatmentType;
    this.treatmentTypeRecyclerView = treatmentTypeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller is responsible for placing the returned
   * root.
   */
  @NonNull
  public static ActivityTreatmentTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent affects only the root's layout params during inflation, since attachToRoot is always
   * false. If attachToParent is true, addView is called on parent, which then must not be null.
   */
  @NonNull
  public static ActivityTreatmentTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_treatment_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks request_status, then swipe_to_refresh_treatmentType, then treatmentType_recyclerView.
   * The first absent id ends the search and is the one reported.
   */
  @NonNull
  public static ActivityTreatmentTypePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_treatmentType;
      // Any view found under an id must match the declared class; otherwise the assignment throws
      // ClassCastException, because the generic lookup result is cast on assignment.
      SwipeRefreshLayout swipeToRefreshTreatmentType = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshTreatmentType == null) {
        break missingId;
      }

      id = R.id.treatmentType_recyclerView;
      RecyclerView treatmentTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (treatmentTypeRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three views exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityTreatmentTypePickerBinding((LinearLayout) rootView, requestStatus,
          swipeToRefreshTreatmentType, treatmentTypeRecyclerView);
    }
    // For example, a layout missing the status label gives a message ending in id/request_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
