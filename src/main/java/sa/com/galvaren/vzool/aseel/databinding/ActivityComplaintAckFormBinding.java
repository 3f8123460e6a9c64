/*
 * Binds the activity_complaint_ack_form layout, whose root is a ScrollView, to twenty-five typed
 * final fields. Both inflate overloads end in bind. bind resolves each child by id in a fixed
 * order, stops at the first one not found and throws with its name, and otherwise passes all of
 * them to the private constructor. The fields mix buttons, label and value TextViews, three
 * ExpansionLayout panels with matching header indicator images, one LinearLayout and one text
 * input. A caller reaches any of them without findViewById or casts.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.textfield.TextInputEditText;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityComplaintAckFormBinding implements ViewBinding {
  /**
   * Scrolling root of the whole form. getRoot returns it typed as ScrollView, and bind casts the
   * passed view to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button callOwner;

  /**
   * Many values come as a value field plus a label field, e.g. createdDate beside
   * createdDateLabel. Both halves are required lookups, so removing only a label from the layout
   * makes bind throw just as removing a value does.
   */
  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView createdDateLabel;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView districtLabel;

  @NonNull
  public final TextView districtName;

  /**
   * ExpansionLayout comes from the expansionpanel library. Each of the three is matched by section
   * name (assignment, complaint details, location) with a headerIndicator image field below, and
   * all six are required.
   */
  @NonNull
  public final ExpansionLayout expansionLayoutAssignment;

  @NonNull
  public final ExpansionLayout expansionLayoutComplaintDetails;

  @NonNull
  public final ExpansionLayout expansionLayoutLocation;

  @NonNull
  public final Button goToGoogleMapsButton;

  @NonNull
  public final AppCompatImageView headerIndicatorAssignment;

  @NonNull
  public final AppCompatImageView headerIndicatorComplaintDetails;

  @NonNull
  public final AppCompatImageView headerIndicatorLocation;

  /**
   * The only editable text input in this binding; every other text field is a plain TextView.
   */
  @NonNull
  public final TextInputEditText houseHouse;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView mobileLabel;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final TextView ownerLabel;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final Button saveButton;

  /**
   * Bound as LinearLayout. The typed lookup assigns whatever view carries this id, so a layout
   * declaring an unrelated type here throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout selectHouseForm;

  @NonNull
  public final TextView underProcessingNote;

  @NonNull
  public final TextView what3words;

  @NonNull
  public final TextView what3wordsLabel;

  /**
   * Takes the root and all twenty-five views in field order. Only bind calls it, once every lookup
   * succeeded, so no argument is null.
   */
  private ActivityComplaintAckFormBinding(@NonNull ScrollView rootView, @NonNull Button callOwner,
      @NonNull TextView createdDate, @NonNull TextView createdDateLabel,
      @NonNull Button deleteButton, @NonNull TextView districtLabel, @NonNull TextView districtName,
      @NonNull ExpansionLayout expansionLayoutAssignment,
      @NonNull ExpansionLayout expansionLayoutComplaintDetails,
      @NonNull ExpansionLayout expansionLayoutLocation, @NonNull Button goToGoogleMapsButton,
      @NonNull AppCompatImageView headerIndicatorAssignment,
      @NonNull AppCompatImageView headerIndicatorComplaintDetails,
      @NonNull AppCompatImageView headerIndicatorLocation,
      @NonNull TextInputEditText houseHouse, @NonNull TextView location,
      @NonNull TextView locationLabel, @NonNull TextView mobileLabel, @NonNull TextView mobileNo,
      @NonNull TextView ownerLabel, @NonNull TextView ownerName, @NonNull Button saveButton,
      @NonNull LinearLayout selectHouseForm, @NonNull TextView underProcessingNote,
      @NonNull TextView what3words, @NonNull TextView what3wordsLabel) {
    this.rootView = rootView;
    this.callOwner = callOwner;
    this.createdDate = createdDate;
    this.createdDateLabel = createdDateLabel;
    this.deleteButton = deleteButton;
    this.districtLabel = districtLabel;
    this.districtName = districtName;
    this.expansionLayoutAssignment = expansionLayoutAssignment;
    this.expansionLayoutComplaintDetails = expansionLayoutComplaintDetails;
    this.expansionLayoutLocation = expansionLayoutLocation;
    this.goToGoogleMapsButton = goToGoogleMapsButton;
    this.headerIndicatorAssignment = headerIndicatorAssignment;
    this.headerIndicatorComplaintDetails = headerIndicatorComplaintDetails;
    this.headerIndicatorLocation = headerIndicatorLocation;
    this.houseHouse = houseHouse;
    this.location = location;
    this.locationLabel = locationLabel;
    this.mobileLabel = mobileLabel;
    this.mobileNo = mobileNo;
    this.ownerLabel = ownerLabel;
    this.ownerName = ownerName;
    this.saveButton = saveButton;
    this.selectHouseForm = selectHouseForm;
    this.underProcessingNote = underProcessingNote;
    this.what3words = what3words;
    this.what3wordsLabel = what3wordsLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Same root on every call; every public field lives inside it.
    return rootView;
  }

  @NonNull
  public static ActivityComplaintAckFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintAckFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attaching happens
    // through addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complaint_ack_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintAckFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    // The twenty-five lookups run in field declaration order, and the first failure ends the
    // block. If call_owner and save_button are both absent, only call_owner is reported;
    // save_button shows up on the next run once call_owner exists.
    missingId: {
      id = R.id.call_owner;
      // findChildViewById searches the root's descendants; a root view that itself carried this id
      // would not count.
      Button callOwner = ViewBindings.findChildViewById(rootView, id);
      if (callOwner == null) {
        break missingId;
      }

      id = R.id.created_date;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.created_date_label;
      TextView createdDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdDateLabel == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.district_label;
      TextView districtLabel = ViewBindings.findChildViewById(rootView, id);
      if (districtLabel == null) {
        break missingId;
      }

      id = R.id.district_name;
      TextView districtName = ViewBindings.findChildViewById(rootView, id);
      if (districtName == null) {
        break missingId;
      }

      // Resource ids keep their mixed case in R.id, e.g. expansionLayout_assignment, while the
      // field is the camel-case expansionLayoutAssignment. Search the layout by the id, not the
      // field name.
      id = R.id.expansionLayout_assignment;
      ExpansionLayout expansionLayoutAssignment = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayoutAssignment == null) {
        break missingId;
      }

      id = R.id.expansionLayout_complaint_details;
      ExpansionLayout expansionLayoutComplaintDetails = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayoutComplaintDetails == null) {
        break missingId;
      }

      id = R.id.expansionLayout_location;
      ExpansionLayout expansionLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayoutLocation == null) {
        break missingId;
      }

      id = R.id.go_to_google_maps_button;
      Button goToGoogleMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToGoogleMapsButton == null) {
        break missingId;
      }

      id = R.id.headerIndicator_assignment;
      AppCompatImageView headerIndicatorAssignment = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicatorAssignment == null) {
        break missingId;
      }

      id = R.id.headerIndicator_complaint_details;
      AppCompatImageView headerIndicatorComplaintDetails = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicatorComplaintDetails == null) {
        break missingId;
      }

      id = R.id.headerIndicator_location;
      AppCompatImageView headerIndicatorLocation = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicatorLocation == null) {
        break missingId;
      }

      // The id house_house maps to the field houseHouse; renaming the id in the layout changes
      // this constant and the field name together.
      id = R.id.house_house;
      TextInputEditText houseHouse = ViewBindings.findChildViewById(rootView, id);
      if (houseHouse == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.mobile_label;
      TextView mobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileLabel == null) {
        break missingId;
      }

      id = R.id.mobile_no;
      TextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.owner_label;
      TextView ownerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownerLabel == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.select_house_form;
      LinearLayout selectHouseForm = ViewBindings.findChildViewById(rootView, id);
      if (selectHouseForm == null) {
        break missingId;
      }

      id = R.id.under_processing_note;
      TextView underProcessingNote = ViewBindings.findChildViewById(rootView, id);
      if (underProcessingNote == null) {
        break missingId;
      }

      // The digit in what3words stays in both the id and the field name; the label is a separate
      // required lookup.
      id = R.id.what3words;
      TextView what3words = ViewBindings.findChildViewById(rootView, id);
      if (what3words == null) {
        break missingId;
      }

      id = R.id.what3words_label;
      TextView what3wordsLabel = ViewBindings.findChildViewById(rootView, id);
      if (what3wordsLabel == null) {
        break missingId;
      }

      // Cast to ScrollView. It runs only after all lookups passed, so a root of another type fails
      // here with ClassCastException rather than the missing-view error.
      return new ActivityComplaintAckFormBinding((ScrollView) rootView, callOwner, createdDate,
          createdDateLabel, deleteButton, districtLabel, districtName, expansionLayoutAssignment,
          expansionLayoutComplaintDetails, expansionLayoutLocation, goToGoogleMapsButton,
          headerIndicatorAssignment, headerIndicatorComplaintDetails, headerIndicatorLocation,
          houseHouse, location, locationLabel, mobileLabel, mobileNo, ownerLabel, ownerName,
          saveButton, selectHouseForm, underProcessingNote, what3words, what3wordsLabel);
    }
    // Resolves the last id tried, which is the one that was missing, to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever seeing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
