/*
 * Binds a ScrollView-rooted layout holding a progress bar, an error text, a button to show the
 * error and an image view as typed public fields. The inflate overloads inflate
 * R.layout.fragment_reach_house_location without attaching, add it to the parent only on request,
 * and call bind. bind finds the four views in a fixed order and throws naming the first id that is
 * missing.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentReachHouseLocationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView debugMessageImage;

  @NonNull
  public final TextView errorReachHouseLocation;

  @NonNull
  public final ProgressBar reachHouseLocationProgressBar;

  @NonNull
  public final Button showErrorButton;

  /**
   * Private; instances come only from bind, after all four views are found.
   */
  private FragmentReachHouseLocationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView debugMessageImage, @NonNull TextView errorReachHouseLocation,
      @NonNull ProgressBar reachHouseLocationProgressBar, @NonNull Button showErrorButton) {
    this.rootView = rootView;
    this.debugMessageImage = debugMessageImage;
    this.errorReachHouseLocation = errorReachHouseLocation;
    this.reachHouseLocationProgressBar = reachHouseLocationProgressBar;
    this.showErrorButton = showErrorButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReachHouseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReachHouseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, and false makes it
    // return the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_reach_house_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is debug_message_image, error_reach_house_location,
   * reach_house_location_progress_bar, show_error_button. The first null stops the search, so a
   * layout missing both the progress bar and the button reports only the progress bar.
   */
  @NonNull
  public static FragmentReachHouseLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.debug_message_image;
      ImageView debugMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (debugMessageImage == null) {
        break missingId;
      }

      id = R.id.error_reach_house_location;
      TextView errorReachHouseLocation = ViewBindings.findChildViewById(rootView, id);
      if (errorReachHouseLocation == null) {
        break missingId;
      }

      id = R.id.reach_house_location_progress_bar;
      ProgressBar reachHouseLocationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reachHouseLocationProgressBar == null) {
        break missingId;
      }

      id = R.id.show_error_button;
      Button showErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (showErrorButton == null) {
        break missingId;
      }

      // Requires a ScrollView root; any other root type throws ClassCastException here.
      return new FragmentReachHouseLocationBinding((ScrollView) rootView, debugMessageImage,
          errorReachHouseLocation, reachHouseLocationProgressBar, showErrorButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
