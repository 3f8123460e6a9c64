/*
 * Binds the fragment_is_adult_mosquito_exists layout, a ScrollView whose only bound child is a
 * Button with id back_action; both inflate overloads end in bind, which returns an instance only
 * once that Button is found.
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

public final class FragmentIsAdultMosquitoExistsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backAction;

  /**
   * Private; reached only from bind after the lookup succeeds.
   */
  private FragmentIsAdultMosquitoExistsBinding(@NonNull ScrollView rootView,
      @NonNull Button backAction) {
    this.rootView = rootView;
    this.backAction = backAction;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIsAdultMosquitoExistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIsAdultMosquitoExistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind casts; a
    // parent still contributes layout params.
    View root = inflater.inflate(R.layout.fragment_is_adult_mosquito_exists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIsAdultMosquitoExistsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // back_action also appears in other layouts, but the search is confined to rootView, so it
      // resolves within this layout alone.
      id = R.id.back_action;
      Button backAction = ViewBindings.findChildViewById(rootView, id);
      if (backAction == null) {
        break missingId;
      }

      return new FragmentIsAdultMosquitoExistsBinding((ScrollView) rootView, backAction);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
