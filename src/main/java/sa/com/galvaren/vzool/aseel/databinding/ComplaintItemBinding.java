/*
 * Gives typed access to the complaint list item layout: a LinearLayout root with five TextViews
 * for created date, district, house, an R.id.id view and status. bind() finds the five in that
 * order, stops at the first absent one and reports its resource name in a NullPointerException.
 * inflate() only builds the tree and then delegates to bind().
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

/** Binding for R.layout.complaint_item; bind() throws when a view is missing. */
public final class ComplaintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView house;

  /**
   * Set from the view with resource ID R.id.id.
   */
  @NonNull
  public final TextView id_2;

  @NonNull
  public final TextView status;

  private ComplaintItemBinding(@NonNull LinearLayout rootView, @NonNull TextView createdDate, @NonNull TextView district, @NonNull TextView house, @NonNull TextView id_2, @NonNull TextView status) {
    this.rootView = rootView;
    this.createdDate = createdDate;
    this.district = district;
    this.house = house;
    this.id_2 = id_2;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching is done below so the returned
    // view is the item's own root.
    View root = inflater.inflate(R.layout.complaint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can read the ID of the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.created_date;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.id;
      TextView id_2 = ViewBindings.findChildViewById(rootView, id);
      if (id_2 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast to LinearLayout, which the
      // layout's root element must be.
      return new ComplaintItemBinding((LinearLayout) rootView, createdDate, district, house, id_2, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
