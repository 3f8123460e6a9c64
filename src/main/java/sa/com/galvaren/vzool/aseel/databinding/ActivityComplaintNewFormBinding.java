/*
 * Binds activity_complaint_new_form, a ScrollView root around a LinearLayout form with two text
 * inputs, a button for each and a save button. inflate creates the tree and bind resolves the six
 * required children in order. bind throws with the first missing id's name, so only a complete set
 * reaches the private constructor.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityComplaintNewFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound as LinearLayout; a layout declaring an unrelated type under this id makes the typed
   * lookup throw ClassCastException.
   */
  @NonNull
  public final LinearLayout addNewComplaintForm;

  /**
   * The ids district_button and location_button also appear in the offline visit form binding.
   * Each bind searches only inside the root it is given, so the shared names do not collide.
   */
  @NonNull
  public final TextInputEditText complaintDistrict;

  @NonNull
  public final TextInputEditText complaintLocation;

  @NonNull
  public final Button districtButton;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final Button saveButton;

  /**
   * Reached only through bind, after all six lookups succeeded.
   */
  private ActivityComplaintNewFormBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addNewComplaintForm, @NonNull TextInputEditText complaintDistrict,
      @NonNull TextInputEditText complaintLocation, @NonNull Button districtButton,
      @NonNull Button locationButton, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.addNewComplaintForm = addNewComplaintForm;
    this.complaintDistrict = complaintDistrict;
    this.complaintLocation = complaintLocation;
    this.districtButton = districtButton;
    this.locationButton = locationButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintNewFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintNewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complaint_new_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintNewFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    // Checked from add_new_complaint_form to save_button. If complaint_location and save_button
    // are both missing, the error names complaint_location.
    missingId: {
      id = R.id.add_new_complaint_form;
      // The search covers the root's descendants, not the root view.
      LinearLayout addNewComplaintForm = ViewBindings.findChildViewById(rootView, id);
      if (addNewComplaintForm == null) {
        break missingId;
      }

      id = R.id.complaint_district;
      TextInputEditText complaintDistrict = ViewBindings.findChildViewById(rootView, id);
      if (complaintDistrict == null) {
        break missingId;
      }

      id = R.id.complaint_location;
      TextInputEditText complaintLocation = ViewBindings.findChildViewById(rootView, id);
      if (complaintLocation == null) {
        break missingId;
      }

      id = R.id.district_button;
      Button districtButton = ViewBindings.findChildViewById(rootView, id);
      if (districtButton == null) {
        break missingId;
      }

      id = R.id.location_button;
      Button locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws ClassCastException here, after every
      // child was found.
      return new ActivityComplaintNewFormBinding((ScrollView) rootView, addNewComplaintForm,
          complaintDistrict, complaintLocation, districtButton, locationButton, saveButton);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
