/*
 * Binds the activity_trap_disband_form layout: a ScrollView root with three TextViews found by id.
 * inflate creates the tree and delegates to bind. bind looks the ids up in order, sample then
 * timeout then trap, and throws with the resource name of the first one missing. A returned
 * binding has every field set.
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

public final class ActivityTrapDisbandFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * If the view carrying this id is not a TextView, the assignment in bind throws
   * ClassCastException, because the generic lookup result is cast on assignment.
   */
  @NonNull
  public final TextView sample;

  @NonNull
  public final TextView timeout;

  @NonNull
  public final TextView trap;

  private ActivityTrapDisbandFormBinding(@NonNull ScrollView rootView, @NonNull TextView sample,
      @NonNull TextView timeout, @NonNull TextView trap) {
    this.rootView = rootView;
    this.sample = sample;
    this.timeout = timeout;
    this.trap = trap;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrapDisbandFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only for layout params while inflating. Attaching happens separately through
   * addView, which throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static ActivityTrapDisbandFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trap_disband_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed before the next one runs, so only the first missing id is ever
   * reported.
   */
  @NonNull
  public static ActivityTrapDisbandFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.sample;
      TextView sample = ViewBindings.findChildViewById(rootView, id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.timeout;
      TextView timeout = ViewBindings.findChildViewById(rootView, id);
      if (timeout == null) {
        break missingId;
      }

      id = R.id.trap;
      TextView trap = ViewBindings.findChildViewById(rootView, id);
      if (trap == null) {
        break missingId;
      }

      // Reached only when all three views are present. A root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityTrapDisbandFormBinding((ScrollView) rootView, sample, timeout, trap);
    }
    // For example, a missing timeout view gives a message ending in id/timeout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
