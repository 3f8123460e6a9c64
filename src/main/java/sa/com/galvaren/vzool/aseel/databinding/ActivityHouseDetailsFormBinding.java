/*
 * Wraps the house details form layout, giving typed access under a RelativeLayout root to an
 * add-visit button, a scroll view, a progress bar and six text fields for district, house name and
 * type, owner name and mobile, and person count. Both inflate overloads end in bind, which
 * resolves the nine children by id and builds the holder only when all are present. Any absent
 * child stops binding with an exception that names its resource id.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityHouseDetailsFormBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addVisitButton;

  @NonNull
  public final EditText districtName;

  @NonNull
  public final ScrollView houseDetails;

  @NonNull
  public final EditText houseName;

  @NonNull
  public final EditText houseType;

  @NonNull
  public final EditText ownerMobile;

  @NonNull
  public final EditText ownerName;

  @NonNull
  public final EditText personCount;

  @NonNull
  public final ProgressBar progress;

  /**
   * Nine views are passed by position; six share the EditText type, so a swapped argument compiles
   * but wires the wrong field.
   */
  private ActivityHouseDetailsFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addVisitButton, @NonNull EditText districtName,
      @NonNull ScrollView houseDetails, @NonNull EditText houseName, @NonNull EditText houseType,
      @NonNull EditText ownerMobile, @NonNull EditText ownerName, @NonNull EditText personCount,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.addVisitButton = addVisitButton;
    this.districtName = districtName;
    this.houseDetails = houseDetails;
    this.houseName = houseName;
    this.houseType = houseType;
    this.ownerMobile = ownerMobile;
    this.ownerName = ownerName;
    this.personCount = personCount;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseDetailsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDetailsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when supplied, shapes layout parameters only; attachment is the separate addView
    // step below.
    View root = inflater.inflate(R.layout.activity_house_details_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDetailsFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Nine lookups run in the order written; a layout missing only progress passes the first
    // eight, then leaves id at R.id.progress for the error message.
    missingId: {
      id = R.id.add_visit_button;
      Button addVisitButton = ViewBindings.findChildViewById(rootView, id);
      if (addVisitButton == null) {
        break missingId;
      }

      id = R.id.district_name;
      EditText districtName = ViewBindings.findChildViewById(rootView, id);
      if (districtName == null) {
        break missingId;
      }

      id = R.id.house_details;
      ScrollView houseDetails = ViewBindings.findChildViewById(rootView, id);
      if (houseDetails == null) {
        break missingId;
      }

      id = R.id.house_name;
      EditText houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.house_type;
      EditText houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.owner_mobile;
      EditText ownerMobile = ViewBindings.findChildViewById(rootView, id);
      if (ownerMobile == null) {
        break missingId;
      }

      id = R.id.owner_name;
      EditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.person_count;
      EditText personCount = ViewBindings.findChildViewById(rootView, id);
      if (personCount == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Built only after all nine lookups found views; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityHouseDetailsFormBinding((RelativeLayout) rootView, addVisitButton,
          districtName, houseDetails, houseName, houseType, ownerMobile, ownerName, personCount,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view's resource, not the field that would have held it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
