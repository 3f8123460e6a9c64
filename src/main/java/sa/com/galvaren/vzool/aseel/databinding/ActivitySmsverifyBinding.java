/*
 * Binds R.layout.activity_smsverify to typed fields under a RelativeLayout root: a code entry
 * field, two text labels, a button, a progress bar and three containers. inflate creates the tree
 * and hands it to bind. bind checks eight ids in field order and builds the binding only when all
 * are found; otherwise it throws a NullPointerException carrying the resource name of the first
 * absent view. The binding stores references only, so changing a field's view, such as setting
 * timerView's text, changes the live layout returned by getRoot.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivitySmsverifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final LinearLayout linearLayoutFocus;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView timerView;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final ScrollView verifyForm;

  @NonNull
  public final ProgressBar verifyProgress;

  @NonNull
  public final LinearLayout verifySmsForm;

  /**
   * Private, and bind is its only caller. bind passes views it has already checked, so every field
   * is non-null after construction.
   */
  private ActivitySmsverifyBinding(@NonNull RelativeLayout rootView, @NonNull EditText codeEditText,
      @NonNull LinearLayout linearLayoutFocus, @NonNull TextView mobileNumber,
      @NonNull TextView timerView, @NonNull Button verifyButton, @NonNull ScrollView verifyForm,
      @NonNull ProgressBar verifyProgress, @NonNull LinearLayout verifySmsForm) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.linearLayoutFocus = linearLayoutFocus;
    this.mobileNumber = mobileNumber;
    this.timerView = timerView;
    this.verifyButton = verifyButton;
    this.verifyForm = verifyForm;
    this.verifyProgress = verifyProgress;
    this.verifySmsForm = verifySmsForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivitySmsverifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so it returns the layout root. Attaching happens
   * separately through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySmsverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smsverify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsverifyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.code_edit_text;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.linearLayout_focus;
      LinearLayout linearLayoutFocus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFocus == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.timer_view;
      TextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.verify_button;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.verify_form;
      ScrollView verifyForm = ViewBindings.findChildViewById(rootView, id);
      if (verifyForm == null) {
        break missingId;
      }

      id = R.id.verify_progress;
      ProgressBar verifyProgress = ViewBindings.findChildViewById(rootView, id);
      if (verifyProgress == null) {
        break missingId;
      }

      id = R.id.verify_sms_form;
      LinearLayout verifySmsForm = ViewBindings.findChildViewById(rootView, id);
      if (verifySmsForm == null) {
        break missingId;
      }

      // Eight lookups passed, so the constructor receives no nulls. The root cast needs the
      // layout's top element to be a RelativeLayout.
      return new ActivitySmsverifyBinding((RelativeLayout) rootView, codeEditText,
          linearLayoutFocus, mobileNumber, timerView, verifyButton, verifyForm, verifyProgress,
          verifySmsForm);
    }
    // Example: if only verify_button is absent, the first four lookups succeed and id is set to
    // R.id.verify_button. The break then skips the rest, and the message is the fixed prefix
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
