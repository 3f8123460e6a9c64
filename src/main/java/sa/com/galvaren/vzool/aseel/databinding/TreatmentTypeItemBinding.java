/*
 * Wraps one inflated treatment_type_item layout whose LinearLayout root holds two TextViews, id
 * and name. inflate builds the tree, optionally adds it to a parent, and calls bind. bind finds
 * both children by id, in that order. It builds the holder only when both exist, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class TreatmentTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child whose id is R.id.id.
   */
  @NonNull
  public final TextView id_2;

  @NonNull
  public final TextView name;

  private TreatmentTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView id,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.id_2 = id;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreatmentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreatmentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.treatment_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreatmentTypeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.id;
      TextView id_;
      id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      // If this lookup fails after id succeeded, id is left at R.id.name and the error names name.
      id = R.id.name;
      TextView name;
      name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new TreatmentTypeItemBinding((LinearLayout) rootView, id_, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
