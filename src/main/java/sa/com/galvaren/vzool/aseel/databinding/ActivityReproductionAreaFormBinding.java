/*
 * Binds the reproduction area form layout, whose root is a CoordinatorLayout holding a
 * StepperLayout from the stepstone stepper library. inflate loads
 * R.layout.activity_reproduction_area_form and passes the root to bind. bind performs a single
 * child lookup, and a missing stepperLayout raises a NullPointerException naming its id.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stepstone.stepper.StepperLayout;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityReproductionAreaFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final StepperLayout stepperLayout;

  private ActivityReproductionAreaFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull StepperLayout stepperLayout) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.stepperLayout = stepperLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReproductionAreaFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is returned, then adds it to parent only when
   * asked. parent must be non-null in that case.
   */
  @NonNull
  public static ActivityReproductionAreaFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reproduction_area_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReproductionAreaFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // mainContent is the root itself, not a child, so it needs no lookup and can never be
      // missing. It and rootView refer to the same CoordinatorLayout object.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.stepperLayout;
      StepperLayout stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }

      return new ActivityReproductionAreaFormBinding((CoordinatorLayout) rootView, mainContent,
          stepperLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
