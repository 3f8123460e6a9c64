/*
 * Binds the activity_trap_deploy_form layout: a ScrollView root holding two Material
 * TextInputEditText fields. bind is reached directly or through inflate. It resolves both ids
 * beneath the root and throws, naming the first one absent, so a returned binding never holds a
 * null field.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityTrapDeployFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a Material TextInputEditText; like any EditText, its content is read through getText.
   */
  @NonNull
  public final TextInputEditText location;

  @NonNull
  public final TextInputEditText trap;

  private ActivityTrapDeployFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText location, @NonNull TextInputEditText trap) {
    this.rootView = rootView;
    this.location = location;
    this.trap = trap;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrapDeployFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params, then calls addView itself when asked. Asking
   * to attach with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityTrapDeployFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trap_deploy_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves location before trap, so when both are missing only location appears in the error.
   */
  @NonNull
  public static ActivityTrapDeployFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.location;
      TextInputEditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.trap;
      TextInputEditText trap = ViewBindings.findChildViewById(rootView, id);
      if (trap == null) {
        break missingId;
      }

      // The ScrollView cast runs last and throws ClassCastException for any other root type.
      return new ActivityTrapDeployFormBinding((ScrollView) rootView, location, trap);
    }
    // The message names the id in the form package:id/trap, for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
