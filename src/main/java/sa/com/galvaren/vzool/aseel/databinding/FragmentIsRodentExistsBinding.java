/*
 * Binds the fragment_is_rodent_exists layout, a ScrollView whose one bound child is the
 * back_action Button; inflate defers to bind, which either returns a fully set binding or throws.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentIsRodentExistsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backAction;

  /**
   * Private, so instances come only from bind after the lookup succeeds.
   */
  private FragmentIsRodentExistsBinding(@NonNull ScrollView rootView, @NonNull Button backAction) {
    this.rootView = rootView;
    this.backAction = backAction;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIsRodentExistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIsRodentExistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts; attaching
    // follows when requested.
    View root = inflater.inflate(R.layout.fragment_is_rodent_exists, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIsRodentExistsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.back_action;
      // The search stays beneath rootView, so back_action resolves within this layout even though
      // other layouts share that id.
      Button backAction = ViewBindings.findChildViewById(rootView, id);
      if (backAction == null) {
        break missingId;
      }

      return new FragmentIsRodentExistsBinding((ScrollView) rootView, backAction);
    }
    // Reached only when back_action is missing; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
