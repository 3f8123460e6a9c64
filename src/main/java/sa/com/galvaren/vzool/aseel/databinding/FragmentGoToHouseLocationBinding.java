/*
 * Wraps the fragment_go_to_house_location layout, a ScrollView with a single Button, so a caller
 * can reach goToGoogleMapsButton without a lookup of its own; every path to an instance passes
 * through bind.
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

public final class FragmentGoToHouseLocationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button goToGoogleMapsButton;

  /**
   * Private constructor; bind supplies a Button it has already found.
   */
  private FragmentGoToHouseLocationBinding(@NonNull ScrollView rootView,
      @NonNull Button goToGoogleMapsButton) {
    this.rootView = rootView;
    this.goToGoogleMapsButton = goToGoogleMapsButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoToHouseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoToHouseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root so that bind can cast it; when a
    // parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_go_to_house_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoToHouseLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // The search runs under rootView, so the id is resolved within this layout alone.
      id = R.id.go_to_google_maps_button;
      Button goToGoogleMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToGoogleMapsButton == null) {
        break missingId;
      }

      return new FragmentGoToHouseLocationBinding((ScrollView) rootView, goToGoogleMapsButton);
    }
    // Maps the integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
