/*
 * Wraps the fragment_owner_dashboard layout, giving typed access to two RelativeLayout sections,
 * complaints and houses, and two image views inside a ScrollView root. inflate creates the tree
 * and forwards it to bind. bind resolves the four ids in order and either returns the binding or
 * throws, naming the first missing id.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentOwnerDashboardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout complaints;

  @NonNull
  public final RelativeLayout houses;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  /**
   * Called only from bind, after all four views are found. The two RelativeLayout parameters share
   * a type, as do the two ImageView parameters, so their order must match the call in bind.
   */
  private FragmentOwnerDashboardBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout complaints, @NonNull RelativeLayout houses,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6) {
    this.rootView = rootView;
    this.complaints = complaints;
    this.houses = houses;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only, and attaching is a separate step below. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_owner_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerDashboardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.complaints;
      RelativeLayout complaints = ViewBindings.findChildViewById(rootView, id);
      if (complaints == null) {
        break missingId;
      }

      id = R.id.houses;
      RelativeLayout houses = ViewBindings.findChildViewById(rootView, id);
      if (houses == null) {
        break missingId;
      }

      // If imageView5 is missing, the break leaves id at R.id.imageView5 and imageView6 is never
      // looked up, so the message names only the first absent view.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      return new FragmentOwnerDashboardBinding((ScrollView) rootView, complaints, houses,
          imageView5, imageView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
