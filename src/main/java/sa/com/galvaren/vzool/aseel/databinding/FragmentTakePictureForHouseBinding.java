/*
 * Gives typed access to the single ImageView inside the ScrollView root of the
 * fragment_take_picture_for_house layout, created through inflate or bound to an existing root
 * through bind.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentTakePictureForHouseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  private FragmentTakePictureForHouseBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePictureForHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePictureForHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView below, which fails if attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_take_picture_for_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePictureForHouseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with id naming the view that was not found.
    int id;
    missingId: {
      // The only lookup, so a missing image_view is the only way this block is left early.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView.
      return new FragmentTakePictureForHouseBinding((ScrollView) rootView, imageView);
    }
    // The id becomes a name like sa.com.galvaren.vzool.aseel:id/image_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
