/*
 * Binds the activity_country_picker layout, a LinearLayout root with a RecyclerView, a status
 * TextView and a SwipeRefreshLayout, to final fields. inflate builds the tree and hands the root
 * to bind. bind finds the three required children by id and throws on the first one missing, so a
 * returned binding never holds a null field.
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

public final class ActivityCountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countryRecyclerView;

  /**
   * The request_status id is shared with the awareness type picker binding. Lookups are scoped to
   * the given root, so each binding finds its own view.
   */
  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshCountry;

  /**
   * Only bind calls this, after all three views were found.
   */
  private ActivityCountryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countryRecyclerView, @NonNull TextView requestStatus,
      @NonNull SwipeRefreshLayout swipeToRefreshCountry) {
    this.rootView = rootView;
    this.countryRecyclerView = countryRecyclerView;
    this.requestStatus = requestStatus;
    this.swipeToRefreshCountry = swipeToRefreshCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by addView below, only when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    // Order is country_recyclerView, request_status, swipe_to_refresh_country. If the list and the
    // status text are both missing, the error names country_recyclerView.
    missingId: {
      id = R.id.country_recyclerView;
      RecyclerView countryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerView == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_country;
      SwipeRefreshLayout swipeToRefreshCountry = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshCountry == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException even when
      // every child exists.
      return new ActivityCountryPickerBinding((LinearLayout) rootView, countryRecyclerView,
          requestStatus, swipeToRefreshCountry);
    }
    // Gives the full package:id/name form, e.g. ending in id/swipe_to_refresh_country when the
    // refresh layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
