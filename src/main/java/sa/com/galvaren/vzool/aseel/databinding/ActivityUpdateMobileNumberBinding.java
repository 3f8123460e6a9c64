/*
 * Binds the mobile-number update layout: a LinearLayout root holding a text view, an edit text, a
 * button, a form container and a progress bar, all of them required. inflate builds the tree and
 * passes it to bind, which checks the five ids in order and throws for the first one that is
 * absent.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import sa.com.galvaren.vzool.aseel.R;

/** Binding for R.layout.activity_update_mobile_number; bind() throws when a view is missing. */
public final class ActivityUpdateMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final EditText newMobileEditText;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final LinearLayout updateMobileForm;

  @NonNull
  public final ProgressBar updateProgress;

  private ActivityUpdateMobileNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView mobileNumber, @NonNull EditText newMobileEditText, @NonNull Button updateButton, @NonNull LinearLayout updateMobileForm, @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.mobileNumber = mobileNumber;
    this.newMobileEditText = newMobileEditText;
    this.updateButton = updateButton;
    this.updateMobileForm = updateMobileForm;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false and is carried out by addView afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateMobileNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view, and the
    // views after it are not checked.
    missingId: {
      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.new_mobile_edit_text;
      EditText newMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (newMobileEditText == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_mobile_form;
      LinearLayout updateMobileForm = ViewBindings.findChildViewById(rootView, id);
      if (updateMobileForm == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityUpdateMobileNumberBinding((LinearLayout) rootView, mobileNumber, newMobileEditText, updateButton, updateMobileForm, updateProgress);
    }
    // If update_button is missing, the message reads "Missing required view with ID: " followed by
    // its package:id/update_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
