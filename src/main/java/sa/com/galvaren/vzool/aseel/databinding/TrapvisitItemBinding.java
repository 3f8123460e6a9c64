/*
 * Wraps one inflated trapvisit_item layout, a LinearLayout holding five TextViews: deployed,
 * district, duration, id and trap. The inflate overloads create the tree, attach it to a parent
 * only when asked, then call bind. bind resolves the children in that fixed order. It jumps out of
 * the labeled block on the first absent child, and the thrown NullPointerException names that
 * child's id. A holder is constructed only when all five lookups succeed.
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

public final class TrapvisitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deployed;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView duration;

  /**
   * Holds the child whose id is R.id.id.
   */
  @NonNull
  public final TextView id_2;

  @NonNull
  public final TextView trap;

  private TrapvisitItemBinding(@NonNull LinearLayout rootView, @NonNull TextView deployed,
      @NonNull TextView district, @NonNull TextView duration, @NonNull TextView id,
      @NonNull TextView trap) {
    this.rootView = rootView;
    this.deployed = deployed;
    this.district = district;
    this.duration = duration;
    this.id_2 = id;
    this.trap = trap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrapvisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params are applied, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrapvisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. A manual addView follows,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trapvisit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrapvisitItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.deployed;
      TextView deployed;
      deployed = ViewBindings.findChildViewById(rootView, id);
      if (deployed == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district;
      district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration;
      duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // For example, if deployed, district and duration are found but this lookup fails, id equals
      // R.id.id at the break, and the message names that resource.
      id = R.id.id;
      TextView id_;
      id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.trap;
      TextView trap;
      trap = ViewBindings.findChildViewById(rootView, id);
      if (trap == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // every child was found.
      return new TrapvisitItemBinding((LinearLayout) rootView, deployed, district, duration, id_,
          trap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
