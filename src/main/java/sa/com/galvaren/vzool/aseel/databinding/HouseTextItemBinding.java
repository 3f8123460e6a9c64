/*
 * Gives typed access to the house text list item layout, a LinearLayout root with five TextViews:
 * house district, house ID, house name, identity and mobile. bind() looks these up in that order
 * and constructs the binding only when all five are found. Otherwise it throws a
 * NullPointerException naming the first missing ID by its resource name. inflate() builds the view
 * tree and hands it to bind().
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

/** Binding for R.layout.house_text_item; bind() throws when a view is missing. */
public final class HouseTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView houseDistrict;

  @NonNull
  public final TextView houseId;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final TextView identity;

  @NonNull
  public final TextView mobile;

  /**
   * Private, and every argument has already passed a null check in bind().
   */
  private HouseTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView houseDistrict, @NonNull TextView houseId, @NonNull TextView houseName, @NonNull TextView identity, @NonNull TextView mobile) {
    this.rootView = rootView;
    this.houseDistrict = houseDistrict;
    this.houseId = houseId;
    this.houseName = houseName;
    this.identity = identity;
    this.mobile = mobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because an attaching inflate returns the parent, and bind() needs
    // the item's own root.
    View root = inflater.inflate(R.layout.house_text_item, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to its ID, e.g. R.id.mobile when only the last
    // view is absent.
    missingId: {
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

      id = R.id.identity;
      TextView identity = ViewBindings.findChildViewById(rootView, id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      // Reached only after all five views are found, and the root must be a LinearLayout.
      return new HouseTextItemBinding((LinearLayout) rootView, houseDistrict, houseId, houseName, identity, mobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
