/*
 * Wraps the house-by-sticker details form layout, giving typed access under a RelativeLayout root
 * to a button, a scroll view, a progress bar and eight text fields for district, house name and
 * type, last visit, owner name and mobile, person count and room count. inflate produces the view
 * tree, and bind resolves all eleven children by id before building the holder. A child absent
 * from the layout stops binding with an exception naming that child's resource, so a layout edit
 * that drops or renames one of these ids breaks binding at runtime.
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

public final class ActivityHouseByStickerDetailsFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText districtName;

  @NonNull
  public final ScrollView houseDetails;

  @NonNull
  public final EditText houseName;

  @NonNull
  public final EditText houseType;

  @NonNull
  public final EditText lastVisit;

  @NonNull
  public final EditText ownerMobile;

  @NonNull
  public final EditText ownerName;

  @NonNull
  public final EditText personCount;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText roomCount;

  /**
   * Takes all eleven views in the same order as the lookups in bind; eight arguments share the
   * EditText type, so swapping two of them compiles but wires the wrong field.
   */
  private ActivityHouseByStickerDetailsFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Button button, @NonNull EditText districtName, @NonNull ScrollView houseDetails,
      @NonNull EditText houseName, @NonNull EditText houseType, @NonNull EditText lastVisit,
      @NonNull EditText ownerMobile, @NonNull EditText ownerName, @NonNull EditText personCount,
      @NonNull ProgressBar progress, @NonNull EditText roomCount) {
    this.rootView = rootView;
    this.button = button;
    this.districtName = districtName;
    this.houseDetails = houseDetails;
    this.houseName = houseName;
    this.houseType = houseType;
    this.lastVisit = lastVisit;
    this.ownerMobile = ownerMobile;
    this.ownerName = ownerName;
    this.personCount = personCount;
    this.progress = progress;
    this.roomCount = roomCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseByStickerDetailsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseByStickerDetailsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and the given parent lets the parent shape layout parameters
    // without adding the view.
    View root = inflater.inflate(R.layout.activity_house_by_sticker_details_form, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseByStickerDetailsFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Eleven lookups run in the order written; if both last_visit and room_count are missing, id
    // is R.id.last_visit at the break and that name is reported.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.last_visit;
      EditText lastVisit = ViewBindings.findChildViewById(rootView, id);
      if (lastVisit == null) {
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

      id = R.id.room_count;
      EditText roomCount = ViewBindings.findChildViewById(rootView, id);
      if (roomCount == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityHouseByStickerDetailsFormBinding((RelativeLayout) rootView, button,
          districtName, houseDetails, houseName, houseType, lastVisit, ownerMobile, ownerName,
          personCount, progress, roomCount);
    }
    // getResourceName renders the id as its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
