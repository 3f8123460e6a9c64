/*
 * Binds the views of the activity_house_form layout, whose root is a ScrollView, to final typed
 * fields. Callers reach its eighteen child views (seven text inputs, two switches, six buttons, an
 * image and two text notes) without doing their own lookups. Both inflate methods end in bind, and
 * so does passing an already inflated root to bind directly. bind resolves every view by id and
 * only then calls the private constructor, so a binding never holds a missing view.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityHouseFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cameraExplainNote;

  @NonNull
  public final TextView cameraNote;

  @NonNull
  public final Button districtButton;

  @NonNull
  public final TextInputEditText houseDistrict;

  @NonNull
  public final TextInputEditText houseHouseType;

  @NonNull
  public final TextInputEditText houseLocation;

  @NonNull
  public final EditText houseName;

  @NonNull
  public final EditText housePersonCount;

  @NonNull
  public final EditText houseRoomCount;

  @NonNull
  public final TextInputEditText houseSticker;

  @NonNull
  public final Button houseTypeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Switch isGardenExists;

  @NonNull
  public final Switch isRent;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final Button qrcodeButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button sendButton;

  /**
   * Private so that every instance comes from bind, which has already rejected any null view; the
   * constructor only stores its arguments.
   */
  private ActivityHouseFormBinding(@NonNull ScrollView rootView,
      @NonNull TextView cameraExplainNote, @NonNull TextView cameraNote,
      @NonNull Button districtButton, @NonNull TextInputEditText houseDistrict,
      @NonNull TextInputEditText houseHouseType, @NonNull TextInputEditText houseLocation,
      @NonNull EditText houseName, @NonNull EditText housePersonCount,
      @NonNull EditText houseRoomCount, @NonNull TextInputEditText houseSticker,
      @NonNull Button houseTypeButton, @NonNull ImageView imageView,
      @NonNull Switch isGardenExists, @NonNull Switch isRent, @NonNull Button locationButton,
      @NonNull Button qrcodeButton, @NonNull Button saveButton, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.cameraExplainNote = cameraExplainNote;
    this.cameraNote = cameraNote;
    this.districtButton = districtButton;
    this.houseDistrict = houseDistrict;
    this.houseHouseType = houseHouseType;
    this.houseLocation = houseLocation;
    this.houseName = houseName;
    this.housePersonCount = housePersonCount;
    this.houseRoomCount = houseRoomCount;
    this.houseSticker = houseSticker;
    this.houseTypeButton = houseTypeButton;
    this.imageView = imageView;
    this.isGardenExists = isGardenExists;
    this.isRent = isRent;
    this.locationButton = locationButton;
    this.qrcodeButton = qrcodeButton;
    this.saveButton = saveButton;
    this.sendButton = sendButton;
  }

  /**
   * Returns the ScrollView given to bind; the narrowed return type lets callers use it as a
   * ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, so the root's own
   * layout_ attributes are not applied until the caller attaches it.
   */
  @NonNull
  public static ActivityHouseFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityHouseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it; attachToRoot stays false so
    // inflate returns the layout's own root, not the parent, which is what bind needs, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_house_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView inflated from activity_house_form; otherwise a lookup fails or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityHouseFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the fixed order below; the first null leaves the block with id still set to
    // that view's id, so later views are never checked and only one missing view is reported per
    // call.
    missingId: {
      id = R.id.camera_explain_note;
      // findChildViewById searches under rootView and returns null when no view has the id; the
      // result is cast to the declared type, so a view of another class under this id fails with
      // ClassCastException.
      TextView cameraExplainNote = ViewBindings.findChildViewById(rootView, id);
      if (cameraExplainNote == null) {
        break missingId;
      }

      id = R.id.camera_note;
      TextView cameraNote = ViewBindings.findChildViewById(rootView, id);
      if (cameraNote == null) {
        break missingId;
      }

      id = R.id.district_button;
      Button districtButton = ViewBindings.findChildViewById(rootView, id);
      if (districtButton == null) {
        break missingId;
      }

      id = R.id.house_district;
      TextInputEditText houseDistrict = ViewBindings.findChildViewById(rootView, id);
      if (houseDistrict == null) {
        break missingId;
      }

      id = R.id.house_houseType;
      TextInputEditText houseHouseType = ViewBindings.findChildViewById(rootView, id);
      if (houseHouseType == null) {
        break missingId;
      }

      id = R.id.house_location;
      TextInputEditText houseLocation = ViewBindings.findChildViewById(rootView, id);
      if (houseLocation == null) {
        break missingId;
      }

      // Example: if house_name is absent, the six lookups above succeed, id becomes
      // R.id.house_name, the break skips to the throw, and the message ends with the resource name
      // of that id, such as "<package>:id/house_name".
      id = R.id.house_name;
      EditText houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.house_person_count;
      EditText housePersonCount = ViewBindings.findChildViewById(rootView, id);
      if (housePersonCount == null) {
        break missingId;
      }

      id = R.id.house_room_count;
      EditText houseRoomCount = ViewBindings.findChildViewById(rootView, id);
      if (houseRoomCount == null) {
        break missingId;
      }

      id = R.id.house_sticker;
      TextInputEditText houseSticker = ViewBindings.findChildViewById(rootView, id);
      if (houseSticker == null) {
        break missingId;
      }

      id = R.id.house_type_button;
      Button houseTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.is_garden_exists;
      Switch isGardenExists = ViewBindings.findChildViewById(rootView, id);
      if (isGardenExists == null) {
        break missingId;
      }

      id = R.id.is_rent;
      Switch isRent = ViewBindings.findChildViewById(rootView, id);
      if (isRent == null) {
        break missingId;
      }

      id = R.id.location_button;
      Button locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.qrcode_button;
      Button qrcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view, which is why every field can be
      // declared @NonNull.
      return new ActivityHouseFormBinding((ScrollView) rootView, cameraExplainNote, cameraNote,
          districtButton, houseDistrict, houseHouseType, houseLocation, houseName, housePersonCount,
          houseRoomCount, houseSticker, houseTypeButton, imageView, isGardenExists, isRent,
          locationButton, qrcodeButton, saveButton, sendButton);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message
    // names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a layout that does not match this binding
    // fails at bind time, not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
