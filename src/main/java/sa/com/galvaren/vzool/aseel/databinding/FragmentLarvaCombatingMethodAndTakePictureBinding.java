/*
 * Wraps the fragment_larva_combating_method_and_take_picture layout: two buttons, two Material
 * text inputs, an image view and a plain edit text under a ScrollView root, each exposed as a
 * typed field. inflate builds the tree and forwards it to bind. bind looks up the six views in a
 * fixed order and either returns a fully populated instance or throws on the first one it cannot
 * find. Each call to inflate produces a fresh view tree, and instances share no state.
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

public final class FragmentLarvaCombatingMethodAndTakePictureBinding implements ViewBinding {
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

  private FragmentLarvaCombatingMethodAndTakePictureBinding(@NonNull ScrollView rootView,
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
  public static FragmentLarvaCombatingMethodAndTakePictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against.
    // Callers that will add the root to a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLarvaCombatingMethodAndTakePictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create layout params; attaching happens separately
    // below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_larva_combating_method_and_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLarvaCombatingMethodAndTakePictureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.device_type_button;
      Button deviceTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeButton == null) {
        break missingId;
      }

      // Suppose this input and use_count are both absent. The break happens here and the message
      // names device_Type_edit_text, because lookups stop at the first miss in this order.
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

      // The cast assumes the layout root is a ScrollView. If bind is given a different root type,
      // it ends in ClassCastException rather than the missing-view message.
      return new FragmentLarvaCombatingMethodAndTakePictureBinding((ScrollView) rootView,
          deviceTypeButton, deviceTypeEditText, imageView, treatmentTypeButton,
          treatmentTypeEditText, useCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
