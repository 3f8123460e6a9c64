/*
 * Binds the awareness-and-picture fragment layout, whose root is a ScrollView containing an
 * ImageView, a Button and a Material TextInputEditText. inflate() creates the tree and bind()
 * looks the three up by ID in that order. bind() returns a binding only when all three exist and
 * otherwise throws a NullPointerException naming the missing one.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import sa.com.galvaren.vzool.aseel.R;

/** Binding for R.layout.fragment_awareness_and_take_picure; bind() throws when a view is missing. */
public final class FragmentAwarenessAndTakePicureBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot() hands callers the concrete root type without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView awarenessImageView;

  @NonNull
  public final Button awarenessTypeButton;

  @NonNull
  public final TextInputEditText awarenessTypeEditText;

  private FragmentAwarenessAndTakePicureBinding(@NonNull ScrollView rootView, @NonNull ImageView awarenessImageView, @NonNull Button awarenessTypeButton, @NonNull TextInputEditText awarenessTypeEditText) {
    this.rootView = rootView;
    this.awarenessImageView = awarenessImageView;
    this.awarenessTypeButton = awarenessTypeButton;
    this.awarenessTypeEditText = awarenessTypeEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwarenessAndTakePicureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwarenessAndTakePicureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is left to the addView below
    // so root stays the ScrollView that bind() expects.
    View root = inflater.inflate(R.layout.fragment_awareness_and_take_picure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwarenessAndTakePicureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.awareness_image_view;
      ImageView awarenessImageView = ViewBindings.findChildViewById(rootView, id);
      if (awarenessImageView == null) {
        break missingId;
      }

      id = R.id.awareness_type_button;
      Button awarenessTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (awarenessTypeButton == null) {
        break missingId;
      }

      id = R.id.awarenessType_edit_text;
      TextInputEditText awarenessTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (awarenessTypeEditText == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView, and another root type makes this cast throw
      // ClassCastException.
      return new FragmentAwarenessAndTakePicureBinding((ScrollView) rootView, awarenessImageView, awarenessTypeButton, awarenessTypeEditText);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
