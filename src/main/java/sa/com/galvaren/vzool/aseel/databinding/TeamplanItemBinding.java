/*
 * Wraps one inflated teamplan_item layout, a LinearLayout holding four TextViews for city,
 * district, house count and id. inflate creates the tree and optionally adds it to a parent, then
 * bind resolves each child. The lookup order is city, district, house_count, id. The first absent
 * child ends the labeled block, and its id is reported in a NullPointerException. A holder is
 * built only when all four exist.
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

public final class TeamplanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView houseCount;

  /**
   * Holds the child whose id is R.id.id, looked up last in bind.
   */
  @NonNull
  public final TextView id_2;

  private TeamplanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView district, @NonNull TextView houseCount, @NonNull TextView id) {
    this.rootView = rootView;
    this.city = city;
    this.district = district;
    this.houseCount = houseCount;
    this.id_2 = id;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamplanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamplanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not the parent. When attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.teamplan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamplanItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.city;
      TextView city;
      city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district;
      district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      // The Java field houseCount maps to the resource id house_count. If this lookup fails after
      // city and district succeed, id is left at R.id.house_count and the message names it.
      id = R.id.house_count;
      TextView houseCount;
      houseCount = ViewBindings.findChildViewById(rootView, id);
      if (houseCount == null) {
        break missingId;
      }

      id = R.id.id;
      TextView id_;
      id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise. This happens only after every child was found.
      return new TeamplanItemBinding((LinearLayout) rootView, city, district, houseCount, id_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
