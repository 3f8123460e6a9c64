/*
 * Gives typed access to the house list item layout: a LinearLayout root with five TextViews for
 * district, name, type, owner and status. bind() checks the IDs in that order and builds the
 * binding only if every lookup succeeds, reporting the first failure by resource name in a
 * NullPointerException. Both inflate overloads end in bind(), so inflating and binding fail the
 * same way.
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

/** Binding for R.layout.house_item; bind() throws when a view is missing. */
public final class HouseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView houseDistrict;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView status;

  /**
   * Private, so the only way to get an instance is through bind(), after all five views are found.
   */
  private HouseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView houseDistrict, @NonNull TextView houseName, @NonNull TextView houseType, @NonNull TextView owner, @NonNull TextView status) {
    this.rootView = rootView;
    this.houseDistrict = houseDistrict;
    this.houseName = houseName;
    this.houseType = houseType;
    this.owner = owner;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the item's root layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.house_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the absent view, e.g.
    // R.id.owner if only that one is missing.
    missingId: {
      id = R.id.house_district;
      TextView houseDistrict = ViewBindings.findChildViewById(rootView, id);
      if (houseDistrict == null) {
        break missingId;
      }

      id = R.id.house_name;
      TextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.house_type;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new HouseItemBinding((LinearLayout) rootView, houseDistrict, houseName, houseType, owner, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
