/*
 * Wraps one inflated visit_item layout, a LinearLayout with five TextViews for a visit's district,
 * event date, house, id and scheduled flag. Either inflate method builds the tree, adds it to a
 * parent only on request, and passes it to bind. bind looks up the children in the order district,
 * event_date, house, id, is_scheduled. It leaves the labeled block at the first absent child and
 * throws a NullPointerException naming it. The holder is created only when all five are present.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class VisitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each visit-prefixed field corresponds to a resource id such as visit_district or
   * visit_event_date.
   */
  @NonNull
  public final TextView visitDistrict;

  @NonNull
  public final TextView visitEventDate;

  @NonNull
  public final TextView visitHouse;

  @NonNull
  public final TextView visitId;

  @NonNull
  public final TextView visitIsScheduled;

  private VisitItemBinding(@NonNull LinearLayout rootView, @NonNull TextView visitDistrict,
      @NonNull TextView visitEventDate, @NonNull TextView visitHouse, @NonNull TextView visitId,
      @NonNull TextView visitIsScheduled) {
    this.rootView = rootView;
    this.visitDistrict = visitDistrict;
    this.visitEventDate = visitEventDate;
    this.visitHouse = visitHouse;
    this.visitId = visitId;
    this.visitIsScheduled = visitIsScheduled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. addView follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.visit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.visit_district;
      TextView visitDistrict;
      visitDistrict = ViewBindings.findChildViewById(rootView, id);
      if (visitDistrict == null) {
        break missingId;
      }

      // If district is found but this lookup fails, id equals R.id.visit_event_date at the break,
      // and the error names event_date, not district.
      id = R.id.visit_event_date;
      TextView visitEventDate;
      visitEventDate = ViewBindings.findChildViewById(rootView, id);
      if (visitEventDate == null) {
        break missingId;
      }

      id = R.id.visit_house;
      TextView visitHouse;
      visitHouse = ViewBindings.findChildViewById(rootView, id);
      if (visitHouse == null) {
        break missingId;
      }

      id = R.id.visit_id;
      TextView visitId;
      visitId = ViewBindings.findChildViewById(rootView, id);
      if (visitId == null) {
        break missingId;
      }

      id = R.id.visit_is_scheduled;
      TextView visitIsScheduled;
      visitIsScheduled = ViewBindings.findChildViewById(rootView, id);
      if (visitIsScheduled == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new VisitItemBinding((LinearLayout) rootView, visitDistrict, visitEventDate,
          visitHouse, visitId, visitIsScheduled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
