/*
 * Binds the registration screen's layout to typed fields. inflate loads R.layout.activity_register
 * and hands the root to bind, which looks up eleven child views by id and passes them, with the
 * root, to the private constructor. A caller that already has an inflated root can skip inflate
 * and call bind directly. The object only holds references, so each field is the same view found
 * in the tree returned by getRoot. If any required view is absent, no binding is created and a
 * NullPointerException names the missing id.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts it to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView emailRegister;

  @NonNull
  public final LinearLayout emailRegisterForm;

  @NonNull
  public final Switch isObserverSwitch;

  @NonNull
  public final AutoCompleteTextView mobileRegister;

  @NonNull
  public final AutoCompleteTextView nameRegister;

  @NonNull
  public final EditText passwordConfirmationRegister;

  @NonNull
  public final EditText passwordRegister;

  @NonNull
  public final ScrollView registerForm;

  @NonNull
  public final ProgressBar registerProgress;

  @NonNull
  public final EditText serverRegister;

  @NonNull
  public final TextView version;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView emailRegister, @NonNull LinearLayout emailRegisterForm,
      @NonNull Switch isObserverSwitch, @NonNull AutoCompleteTextView mobileRegister,
      @NonNull AutoCompleteTextView nameRegister,
      @NonNull EditText passwordConfirmationRegister, @NonNull EditText passwordRegister,
      @NonNull ScrollView registerForm, @NonNull ProgressBar registerProgress,
      @NonNull EditText serverRegister, @NonNull TextView version) {
    this.rootView = rootView;
    this.emailRegister = emailRegister;
    this.emailRegisterForm = emailRegisterForm;
    this.isObserverSwitch = isObserverSwitch;
    this.mobileRegister = mobileRegister;
    this.nameRegister = nameRegister;
    this.passwordConfirmationRegister = passwordConfirmationRegister;
    this.passwordRegister = passwordRegister;
    this.registerForm = registerForm;
    this.registerProgress = registerProgress;
    this.serverRegister = serverRegister;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. The root gets no
   * layout params from a container, and the caller must place it in the window or a view group.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent. parent, when given, only supplies layout params. Attaching is done afterwards by
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order their fields are declared, and stores each id in id before its
   * lookup. Example: if email_register is found but email_register_form is not, the block breaks
   * with id equal to R.id.email_register_form, and the exception names that entry rather than any
   * later missing view.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.email_register;
      AutoCompleteTextView emailRegister = ViewBindings.findChildViewById(rootView, id);
      if (emailRegister == null) {
        break missingId;
      }

      id = R.id.email_register_form;
      LinearLayout emailRegisterForm = ViewBindings.findChildViewById(rootView, id);
      if (emailRegisterForm == null) {
        break missingId;
      }

      id = R.id.is_observer_switch;
      Switch isObserverSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isObserverSwitch == null) {
        break missingId;
      }

      id = R.id.mobile_register;
      AutoCompleteTextView mobileRegister = ViewBindings.findChildViewById(rootView, id);
      if (mobileRegister == null) {
        break missingId;
      }

      id = R.id.name_register;
      AutoCompleteTextView nameRegister = ViewBindings.findChildViewById(rootView, id);
      if (nameRegister == null) {
        break missingId;
      }

      id = R.id.password_confirmation_register;
      EditText passwordConfirmationRegister = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationRegister == null) {
        break missingId;
      }

      id = R.id.password_register;
      EditText passwordRegister = ViewBindings.findChildViewById(rootView, id);
      if (passwordRegister == null) {
        break missingId;
      }

      id = R.id.register_form;
      ScrollView registerForm = ViewBindings.findChildViewById(rootView, id);
      if (registerForm == null) {
        break missingId;
      }

      id = R.id.register_progress;
      ProgressBar registerProgress = ViewBindings.findChildViewById(rootView, id);
      if (registerProgress == null) {
        break missingId;
      }

      id = R.id.server_register;
      EditText serverRegister = ViewBindings.findChildViewById(rootView, id);
      if (serverRegister == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, emailRegister, emailRegisterForm,
          isObserverSwitch, mobileRegister, nameRegister, passwordConfirmationRegister,
          passwordRegister, registerForm, registerProgress, serverRegister, version);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // This line runs only when the labeled block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
