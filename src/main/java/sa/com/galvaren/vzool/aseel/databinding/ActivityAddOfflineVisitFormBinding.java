/*
 * Gives typed, final references to the views of the activity_add_offline_visit_form layout, so
 * callers need no id lookups or casts. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each of the seven required children by id and throws as soon as one is
 * missing. Only a complete set reaches the private constructor, so every field of a returned
 * binding is non-null and belongs to one inflated tree.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityAddOfflineVisitFormBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to CoordinatorLayout only after all seven
   * children were found, so a root of another type fails with ClassCastException at that last
   * step.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button districtButton;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputEditText houseDistrict;

  @NonNull
  public final TextInputEditText houseLocation;

  @NonNull
  public final TextInputEditText houseSticker;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned a view.
   */
  private ActivityAddOfflineVisitFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button districtButton, @NonNull FloatingActionButton fab,
      @NonNull TextInputEditText houseDistrict, @NonNull TextInputEditText houseLocation,
      @NonNull TextInputEditText houseSticker, @NonNull Button locationButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.districtButton = districtButton;
    this.fab = fab;
    this.houseDistrict = houseDistrict;
    this.houseLocation = houseLocation;
    this.houseSticker = houseSticker;
    this.locationButton = locationButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root on every call; all the public fields are views inside this tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAddOfflineVisitFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOfflineVisitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by addView below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_offline_visit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOfflineVisitFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    // Ids are checked in declaration order, so when several are missing the error names the
    // earliest one. For example, with both district_button and toolbar absent, only
    // district_button is reported.
    missingId: {
      id = R.id.district_button;
      // findChildViewById looks among the root's children and their subtrees, not at the root view
      // itself.
      Button districtButton = ViewBindings.findChildViewById(rootView, id);
      if (districtButton == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.house_district;
      TextInputEditText houseDistrict = ViewBindings.findChildViewById(rootView, id);
      if (houseDistrict == null) {
        break missingId;
      }

      id = R.id.house_location;
      TextInputEditText houseLocation = ViewBindings.findChildViewById(rootView, id);
      if (houseLocation == null) {
        break missingId;
      }

      id = R.id.house_sticker;
      TextInputEditText houseSticker = ViewBindings.findChildViewById(rootView, id);
      if (houseSticker == null) {
        break missingId;
      }

      id = R.id.location_button;
      Button locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddOfflineVisitFormBinding((CoordinatorLayout) rootView, districtButton,
          fab, houseDistrict, houseLocation, houseSticker, locationButton, toolbar);
    }
    // getResourceName gives the full package:type/entry form, e.g. a name ending in id/fab when
    // the floating button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
