/*
 * Binds the reproduction area type picker layout: a LinearLayout root holding a RecyclerView, a
 * status TextView and a SwipeRefreshLayout. inflate loads
 * R.layout.activity_reproduction_area_type_picker and passes the root to bind. bind finds the
 * three children in field order and builds the binding only if every one is present. Callers reach
 * the views through the public fields and the root through getRoot.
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

public final class ActivityReproductionAreaTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reproductionAreaTypeRecyclerView;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshReproductionAreaType;

  private ActivityReproductionAreaTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reproductionAreaTypeRecyclerView,
      @NonNull TextView requestStatus,
      @NonNull SwipeRefreshLayout swipeToRefreshReproductionAreaType) {
    this.rootView = rootView;
    this.reproductionAreaTypeRecyclerView = reproductionAreaTypeRecyclerView;
    this.requestStatus = requestStatus;
    this.swipeToRefreshReproductionAreaType = swipeToRefreshReproductionAreaType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root keeps no layout params from a container until the caller attaches
   * it.
   */
  @NonNull
  public static ActivityReproductionAreaTypePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so it returns this layout's root. addView attaches it
   * afterwards when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityReproductionAreaTypePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reproduction_area_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReproductionAreaTypePickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reproductionAreaType_recyclerView;
      RecyclerView reproductionAreaTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reproductionAreaTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_reproductionAreaType;
      // The generic lookup casts the found view to the target type. A view with this id but of
      // another class would raise ClassCastException here instead of returning null.
      SwipeRefreshLayout swipeToRefreshReproductionAreaType =
          ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshReproductionAreaType == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityReproductionAreaTypePickerBinding((LinearLayout) rootView,
          reproductionAreaTypeRecyclerView, requestStatus, swipeToRefreshReproductionAreaType);
    }
    // Reached only by a break, with id still holding the failed lookup's id. For example, it holds
    // R.id.request_status if the TextView was absent but the RecyclerView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
