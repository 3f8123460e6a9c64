/*
 * Binds the fragment_take_sample layout, a ScrollView root holding one required sample number
 * TextView. inflate creates the tree, and bind resolves the TextView by id before building the
 * instance.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class FragmentTakeSampleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView sampleNumberTextView;

  private FragmentTakeSampleBinding(@NonNull ScrollView rootView,
      @NonNull TextView sampleNumberTextView) {
    this.rootView = rootView;
    this.sampleNumberTextView = sampleNumberTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_take_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeSampleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report as missing is
    // sample_number_text_view.
    missingId: {
      id = R.id.sample_number_text_view;
      TextView sampleNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (sampleNumberTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ScrollView.
      return new FragmentTakeSampleBinding((ScrollView) rootView, sampleNumberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
