/*
 * Gives typed access to the views of the fragment_rodent_works layout: a ScrollView root holding
 * two Buttons, two TextInputEditTexts, an ImageView and an EditText. An instance comes either from
 * an inflate method, which builds the view tree and passes its root on, or from calling bind on a
 * root inflated elsewhere. bind finds all six child views before building the object, so every
 * public field is set once and is never null afterwards.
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

public final class FragmentRodentWorksBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its ScrollView type.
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
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentRodentWorksBinding(@NonNull ScrollView rootView,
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
  public static FragmentRodentWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRodentWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done by addView below instead. A given parent still
    // shapes the root's layout params, but attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_rodent_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRodentWorksBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with id naming the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If device_type_button and
      // use_count were both absent, only device_type_button would be named.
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

      // The cast throws ClassCastException when the root given is not a ScrollView.
      return new FragmentRodentWorksBinding((ScrollView) rootView, deviceTypeButton,
          deviceTypeEditText, imageView, treatmentTypeButton, treatmentTypeEditText, useCount);
    }
    // The numeric id becomes a full resource name such as sa.com.galvaren.vzool.aseel:id/use_count
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
