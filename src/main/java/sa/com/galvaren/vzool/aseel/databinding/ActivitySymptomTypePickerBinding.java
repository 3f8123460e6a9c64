/*
 * Binds the activity_symptom_type_picker layout: a LinearLayout root containing a status TextView,
 * a SwipeRefreshLayout and a RecyclerView. Both inflate overloads produce the view tree and pass
 * it to bind. bind resolves the three ids below the root and throws with the name of the first one
 * missing. A returned binding carries only these three non-null view references and its root.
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
 * getRoot narrows the ViewBinding return type to LinearLayout, which is the type bind casts the
 * root to.
 */
public final class ActivitySymptomTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshSymptomType;

  @NonNull
  public final RecyclerView symptomTypeRecyclerView;

  private ActivitySymptomTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestStatus, @NonNull SwipeRefreshLayout swipeToRefreshSymptomType,
      @NonNull RecyclerView symptomTypeRecyclerView) {
    this.rootView = rootView;
    this.requestStatus = requestStatus;
    this.swipeToRefreshSymptomType = swipeToRefreshSymptomType;
    this.symptomTypeRecyclerView = symptomTypeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places the returned root itself.
   */
  @NonNull
  public static ActivitySymptomTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params during inflation, since attachToRoot is passed as false. When
   * attachToParent is true the view is then added with addView, so parent must not be null in that
   * case.
   */
  @NonNull
  public static ActivitySymptomTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_symptom_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up request_status, then the refresh container, then the list. The first absent id stops
   * the search and is the only one reported.
   */
  @NonNull
  public static ActivitySymptomTypePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_symptomType;
      // The SwipeRefreshLayout is found as a descendant of the root, never as the root itself,
      // since the search skips the view it starts from.
      SwipeRefreshLayout swipeToRefreshSymptomType = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshSymptomType == null) {
        break missingId;
      }

      id = R.id.symptomType_recyclerView;
      RecyclerView symptomTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (symptomTypeRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three views exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySymptomTypePickerBinding((LinearLayout) rootView, requestStatus,
          swipeToRefreshSymptomType, symptomTypeRecyclerView);
    }
    // For example, a layout without the list yields a message ending in
    // id/symptomType_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
