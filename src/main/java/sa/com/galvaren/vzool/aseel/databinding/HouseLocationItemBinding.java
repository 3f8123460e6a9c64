/*
 * Binds the house location list item layout, a LinearLayout root with four TextViews: distance,
 * house district, house ID and house name. inflate() creates the tree and bind() finds the four by
 * ID in that order, building the binding only when all are present. A missing view ends the
 * search, and its resource name goes into a NullPointerException.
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

/** Binding for R.layout.house_location_item; bind() throws when a view is missing. */
public final class HouseLocationItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView houseDistrict;

  @NonNull
  public final TextView houseId;

  @NonNull
  public final TextView houseName;

  private HouseLocationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView distance, @NonNull TextView houseDistrict, @NonNull TextView houseId, @NonNull TextView houseName) {
    this.rootView = rootView;
    this.distance = distance;
    this.houseDistrict = houseDistrict;
    this.houseId = houseId;
    this.houseName = houseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item itself, while the parent still supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.house_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseLocationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout missing both distance and house_id reports
      // only distance.
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.house_district;
      TextView houseDistrict = ViewBindings.findChildViewById(rootView, id);
      if (houseDistrict == null) {
        break missingId;
      }

      id = R.id.house_id;
      TextView houseId = ViewBindings.findChildViewById(rootView, id);
      if (houseId == null) {
        break missingId;
      }

      id = R.id.house_name;
      TextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new HouseLocationItemBinding((LinearLayout) rootView, distance, houseDistrict, houseId, houseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
