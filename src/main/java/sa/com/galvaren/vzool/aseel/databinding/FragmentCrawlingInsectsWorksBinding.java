/*
 * Gives typed access to six views of the fragment_crawling_insects_works layout under its
 * ScrollView root: two Buttons, two Material TextInputEditTexts, an ImageView and a plain
 * EditText. The inflate methods build the tree and pass it to bind, which looks up each id in a
 * fixed order. The private constructor is called only when all six are found; otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentCrawlingInsectsWorksBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button deviceTypeButton;

  @NonNull
  public final TextInputEditText deviceTypeEditText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button treatmentTypeButton;

  @NonNull
  public final TextInputEditText treatmentTypeEditText;

  @NonNull
  public final EditText useCount;

  /**
   * Private so only bind creates it. The two Button and two TextInputEditText parameters share
   * types, so their order must match the call in bind, or fields would receive the wrong views.
   */
  private FragmentCrawlingInsectsWorksBinding(@NonNull ScrollView rootView,
      @NonNull Button deviceTypeButton, @NonNull TextInputEditText deviceTypeEditText,
      @NonNull ImageView imageView, @NonNull Button treatmentTypeButton,
      @NonNull TextInputEditText treatmentTypeEditText, @NonNull EditText useCount) {
    this.rootView = rootView;
    this.deviceTypeButton = deviceTypeButton;
    this.deviceTypeEditText = deviceTypeEditText;
    this.imageView = imageView;
    this.treatmentTypeButton = treatmentTypeButton;
    this.treatmentTypeEditText = treatmentTypeEditText;
    this.useCount = useCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrawlingInsectsWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrawlingInsectsWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent.
    // Attachment is done separately below and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_crawling_insects_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrawlingInsectsWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_type_button;
      Button deviceTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeButton == null) {
        break missingId;
      }

      // The resource id is spelled device_Type_edit_text, with a capital T, while the field is
      // deviceTypeEditText. Renaming the id in the layout requires changing this reference to
      // match.
      id = R.id.device_Type_edit_text;
      TextInputEditText deviceTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeEditText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.treatment_type_button;
      Button treatmentTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (treatmentTypeButton == null) {
        break missingId;
      }

      id = R.id.treatment_type_edit_text;
      TextInputEditText treatmentTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (treatmentTypeEditText == null) {
        break missingId;
      }

      id = R.id.use_count;
      EditText useCount = ViewBindings.findChildViewById(rootView, id);
      if (useCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the ScrollView cast then throws
      // ClassCastException if the root has another type.
      return new FragmentCrawlingInsectsWorksBinding((ScrollView) rootView, deviceTypeButton,
          deviceTypeEditText, imageView, treatmentTypeButton, treatmentTypeEditText, useCount);
    }
    // Example: with use_count missing, the first five lookups pass, id still holds R.id.use_count,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
