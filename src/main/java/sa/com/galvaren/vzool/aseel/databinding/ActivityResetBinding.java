/*
 * Binds the reset screen's layout: a RelativeLayout root with an email field and its form
 * container, a scroll container, a progress bar, a server field and a version label. inflate loads
 * R.layout.activity_reset, and bind resolves six children in declaration order. bind stops at the
 * first absent view and throws a NullPointerException that names it. The constructor is private,
 * so every instance comes through bind with all fields non-null.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityResetBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView emailReset;

  @NonNull
  public final LinearLayout emailResetForm;

  @NonNull
  public final ScrollView resetForm;

  @NonNull
  public final ProgressBar resetProgress;

  @NonNull
  public final EditText serverReset;

  @NonNull
  public final TextView version;

  private ActivityResetBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView emailReset, @NonNull LinearLayout emailResetForm,
      @NonNull ScrollView resetForm, @NonNull ProgressBar resetProgress,
      @NonNull EditText serverReset, @NonNull TextView version) {
    this.rootView = rootView;
    this.emailReset = emailReset;
    this.emailResetForm = emailResetForm;
    this.resetForm = resetForm;
    this.resetProgress = resetProgress;
    this.serverReset = serverReset;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params. The attach flag given to the inflater
   * is always false, so the return value is this layout's root. When attachToParent is true,
   * addView is then called on parent, which must not be null.
   */
  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.email_reset;
      AutoCompleteTextView emailReset = ViewBindings.findChildViewById(rootView, id);
      if (emailReset == null) {
        break missingId;
      }

      id = R.id.email_reset_form;
      LinearLayout emailResetForm = ViewBindings.findChildViewById(rootView, id);
      if (emailResetForm == null) {
        break missingId;
      }

      id = R.id.reset_form;
      ScrollView resetForm = ViewBindings.findChildViewById(rootView, id);
      if (resetForm == null) {
        break missingId;
      }

      id = R.id.reset_progress;
      ProgressBar resetProgress = ViewBindings.findChildViewById(rootView, id);
      if (resetProgress == null) {
        break missingId;
      }

      id = R.id.server_reset;
      EditText serverReset = ViewBindings.findChildViewById(rootView, id);
      if (serverReset == null) {
        break missingId;
      }

      // version is looked up last, so when several views are missing the message names the
      // earliest in this order. For example, it names email_reset when both email_reset and
      // version are absent.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new ActivityResetBinding((RelativeLayout) rootView, emailReset, emailResetForm,
          resetForm, resetProgress, serverReset, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
