/*
 * Gives typed access to the views of the fragment_stray_dogs_works layout. Its ScrollView root
 * holds two Buttons, two TextInputEditTexts, an ImageView and an EditText. Either inflate method
 * creates the tree and forwards the root to bind, or a caller passes an existing root to bind
 * directly. bind resolves all six children before the object is built, so the public fields never
 * hold null and never change.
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

public final class FragmentStrayDogsWorksBinding implements ViewBinding {
  /**
   * Private, returned by getRoot as a ScrollView.
   */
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
   * Private, so instances are made only by bind, once every lookup has succeeded.
   */
  private FragmentStrayDogsWorksBinding(@NonNull ScrollView rootView,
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
  public static FragmentStrayDogsWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrayDogsWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does it instead. A null parent
    // together with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.fragment_stray_dogs_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrayDogsWorksBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with id naming the view that was not found.
    int id;
    missingId: {
      // Checks run in this order and end at the first view not found. With device_type_button
      // present but device_Type_edit_text missing, the message names device_Type_edit_text.
      id = R.id.device_type_button;
      Button deviceTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeButton == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is some other view type than ScrollView.
      return new FragmentStrayDogsWorksBinding((ScrollView) rootView, deviceTypeButton,
          deviceTypeEditText, imageView, treatmentTypeButton, treatmentTypeEditText, useCount);
    }
    // Builds a name like sa.com.galvaren.vzool.aseel:id/use_count for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
