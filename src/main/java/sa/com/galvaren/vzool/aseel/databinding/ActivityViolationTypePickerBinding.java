/*
 * Binds the violation-type picker layout: a LinearLayout root with a status text, a list and a
 * swipe-to-refresh wrapper, all of them required. inflate passes the inflated tree to bind, which
 * looks up the three ids in order and throws on the first one absent.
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

/** Binding for R.layout.activity_violation_type_picker; bind() throws when a view is missing. */
public final class ActivityViolationTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Set only by bind after all three lookups succeed, so none of the fields can be null.
   */
  private ActivityViolationTypePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView requestStatus, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.requestStatus = requestStatus;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout's root; the root is added afterwards,
    // so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_violation_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationTypePickerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early with id holding the view that failed: when only the swipe view
    // is absent, id is R.id.swipe_to_refresh, and the message names it through getResourceName.
    missingId: {
      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivityViolationTypePickerBinding((LinearLayout) rootView, requestStatus, recyclerView, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
