/*
 * Wraps one inflated visit_progress_steps layout whose root is itself a StepperLayout, so no child
 * lookups are needed. inflate builds the tree and optionally attaches it, then bind checks the
 * root and casts it. The same view is exposed through getRoot and through stepperLayout.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.stepstone.stepper.StepperLayout;

import sa.com.galvaren.vzool.aseel.R;

public final class VisitProgressStepsBinding implements ViewBinding {
  @NonNull
  private final StepperLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final StepperLayout stepperLayout;

  private VisitProgressStepsBinding(@NonNull StepperLayout rootView,
      @NonNull StepperLayout stepperLayout) {
    this.rootView = rootView;
    this.stepperLayout = stepperLayout;
  }

  @Override
  @NonNull
  public StepperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitProgressStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitProgressStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visit_progress_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitProgressStepsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would reach the constructor
    // instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a StepperLayout.
    StepperLayout stepperLayout = (StepperLayout) rootView;

    return new VisitProgressStepsBinding((StepperLayout) rootView, stepperLayout);
  }
}
