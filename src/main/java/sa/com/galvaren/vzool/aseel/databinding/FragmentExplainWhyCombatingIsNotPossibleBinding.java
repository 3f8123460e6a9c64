/*
 * Binds the fragment_explain_why_combating_is_not_possible layout, a ScrollView holding one
 * EditText, so callers can read or set that field through a typed reference; both inflate and bind
 * reach the private constructor only after the EditText is found.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentExplainWhyCombatingIsNotPossibleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText explainWhyCombatingEditTextView;

  /**
   * Only bind calls this, after confirming the EditText exists.
   */
  private FragmentExplainWhyCombatingIsNotPossibleBinding(@NonNull ScrollView rootView,
      @NonNull EditText explainWhyCombatingEditTextView) {
    this.rootView = rootView;
    this.explainWhyCombatingEditTextView = explainWhyCombatingEditTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplainWhyCombatingIsNotPossibleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplainWhyCombatingIsNotPossibleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root, not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_explain_why_combating_is_not_possible, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplainWhyCombatingIsNotPossibleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.explain_why_combating_edit_text_view;
      EditText explainWhyCombatingEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (explainWhyCombatingEditTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView.
      return new FragmentExplainWhyCombatingIsNotPossibleBinding((ScrollView) rootView,
          explainWhyCombatingEditTextView);
    }
    // Reports the missing view by its resource name rather than by its raw integer id, so the
    // message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
