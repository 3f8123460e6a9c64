/*
 * Binds the visit form layout, whose CoordinatorLayout root is also exposed as mainContent,
 * together with its required StepperLayout. inflate builds the tree and bind fills the fields,
 * throwing when the stepper is missing.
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

/** Binding for R.layout.activity_visit_form; bind() throws when a view is missing. */
public final class ActivityVisitFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final StepperLayout stepperLayout;

  /**
   * bind passes the same object for rootView and mainContent.
   */
  private ActivityVisitFormBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout mainContent, @NonNull StepperLayout stepperLayout) {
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
  public static ActivityVisitFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when asked to,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainContent is the root itself, cast rather than looked up, so it has no missing-view
      // check; a root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.stepperLayout;
      StepperLayout stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }

      return new ActivityVisitFormBinding((CoordinatorLayout) rootView, mainContent, stepperLayout);
    }
    // Only the stepper lookup can break out of the block, so the message always names the
    // stepperLayout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
