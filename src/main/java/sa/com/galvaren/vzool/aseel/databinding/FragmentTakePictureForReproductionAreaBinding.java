/*
 * Holds typed references to the views of the fragment_take_picture_for_reproduction_area layout,
 * whose root is a ScrollView: two count EditText fields, the type TextInputEditText and ImageView,
 * and the select Button. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up every child by id in a fixed order and calls the private constructor only once all five
 * are found. A missing child stops binding with a NullPointerException naming its id, so the
 * layout must keep these ids and view types.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentTakePictureForReproductionAreaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText itemCount;

  @NonNull
  public final EditText positiveCount;

  @NonNull
  public final TextInputEditText takeReproductionAreaReproductionAreaTypeEditText;

  @NonNull
  public final ImageView takeReproductionAreaReproductionAreaTypeImageView;

  @NonNull
  public final Button takeReproductionAreaSelectReproductionAreaTypeButton;

  private FragmentTakePictureForReproductionAreaBinding(@NonNull ScrollView rootView,
      @NonNull EditText itemCount, @NonNull EditText positiveCount,
      @NonNull TextInputEditText takeReproductionAreaReproductionAreaTypeEditText,
      @NonNull ImageView takeReproductionAreaReproductionAreaTypeImageView,
      @NonNull Button takeReproductionAreaSelectReproductionAreaTypeButton) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.positiveCount = positiveCount;
    this.takeReproductionAreaReproductionAreaTypeEditText = takeReproductionAreaReproductionAreaTypeEditText;
    this.takeReproductionAreaReproductionAreaTypeImageView = takeReproductionAreaReproductionAreaTypeImageView;
    this.takeReproductionAreaSelectReproductionAreaTypeButton = takeReproductionAreaSelectReproductionAreaTypeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePictureForReproductionAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePictureForReproductionAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can give the root layout params from it. Attaching is
    // left to addView below, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_take_picture_for_reproduction_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePictureForReproductionAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found.
    // For example, if item_count resolves but positive_count does not, the exception names
    // positive_count and the last three lookups are skipped.
    missingId: {
      id = R.id.item_count;
      EditText itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.positive_count;
      EditText positiveCount = ViewBindings.findChildViewById(rootView, id);
      if (positiveCount == null) {
        break missingId;
      }

      id = R.id.take_reproduction_area_reproductionAreaType_edit_text;
      TextInputEditText takeReproductionAreaReproductionAreaTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (takeReproductionAreaReproductionAreaTypeEditText == null) {
        break missingId;
      }

      id = R.id.take_reproduction_area_reproductionAreaType_image_view;
      ImageView takeReproductionAreaReproductionAreaTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (takeReproductionAreaReproductionAreaTypeImageView == null) {
        break missingId;
      }

      id = R.id.take_reproduction_area_select_reproduction_area_type_button;
      Button takeReproductionAreaSelectReproductionAreaTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (takeReproductionAreaSelectReproductionAreaTypeButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a different root type throws
      // ClassCastException even when all children are found.
      return new FragmentTakePictureForReproductionAreaBinding((ScrollView) rootView, itemCount,
          positiveCount, takeReproductionAreaReproductionAreaTypeEditText,
          takeReproductionAreaReproductionAreaTypeImageView,
          takeReproductionAreaSelectReproductionAreaTypeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
