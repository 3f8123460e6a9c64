/*
 * Stand-in for material-stepper's StepperLayout (not served): shows the adapter's current step
 * fragment above a bar with back and next/complete buttons. Next verifies the step first; a
 * BlockingStep gets the button through its callbacks and moves the stepper itself.
 */
package com.stepstone.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class StepperLayout extends LinearLayout {
    public interface StepperListener {
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    public class OnNextClickedCallback {
        public void goToNextStep() {
            setCurrentStepPosition(currentStep + 1);
        }
    }

    public class OnCompleteClickedCallback {
        public void complete() {
            if (listener != null) listener.onCompleted(nextButton);
        }
    }

    public class OnBackClickedCallback {
        public void goToPrevStep() {
            if (currentStep == 0) {
                if (listener != null) listener.onReturn();
            } else {
                setCurrentStepPosition(currentStep - 1);
            }
        }
    }

    private final FrameLayout content;
    private final Button backButton;
    private final Button nextButton;
    private AbstractFragmentStepAdapter adapter;
    private StepperListener listener;
    private int currentStep = -1;

    public StepperLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout; the library's StepperLayout reads its own ms_
     * attributes, such as stepper type and colors, and shows a progress indicator that this bar
     * lacks.
     */
    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        backButton = new Button(context);
        nextButton = new Button(context);
        bar.addView(backButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(nextButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        backButton.setOnClickListener(v -> onBack());
        nextButton.setOnClickListener(v -> onNext());
    }

    public void setAdapter(AbstractFragmentStepAdapter adapter) {
        this.adapter = adapter;
        currentStep = -1;
        setCurrentStepPosition(0);
    }

    public void setListener(StepperListener listener) {
        this.listener = listener;
    }

    public void setCurrentStepPosition(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) return;
        FragmentManager fm = adapter.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentStep >= 0 && currentStep != position) {
            transaction.detach((Fragment) adapter.findStep(currentStep));
        }
        Fragment fragment = (Fragment) adapter.findStep(position);
        if (fragment.isAdded()) {
            transaction.attach(fragment);
        } else {
            transaction.add(content.getId(), fragment, "step" + position);
        }
        currentStep = position;
        StepViewModel model = adapter.getViewModel(position);
        boolean last = position == adapter.getCount() - 1;
        // The default labels here are fixed strings, whereas the library takes its next, complete
        // and back defaults from its own string resources.
        nextButton.setText(model.getEndButtonLabel() != null ? model.getEndButtonLabel() : last ? "إرسال" : "التالي");
        backButton.setText(model.getBackButtonLabel() != null ? model.getBackButtonLabel() : "السابق");
        transaction.runOnCommit(() -> {
            ((Step) fragment).onSelected();
            if (listener != null) listener.onStepSelected(position);
        });
        // Steps are swapped by attach and detach in a plain container, whereas the library pages
        // them in a ViewPager.
        transaction.commitAllowingStateLoss();
    }

    private Step current() {
        return adapter == null || currentStep < 0 ? null : adapter.findStep(currentStep);
    }

    private void onNext() {
        Step step = current();
        if (step == null) return;
        VerificationError error = step.verifyStep();
        if (error != null) {
            step.onError(error);
            if (listener != null) listener.onError(error);
            return;
        }
        boolean last = currentStep == adapter.getCount() - 1;
        if (step instanceof BlockingStep) {
            if (last) {
                ((BlockingStep) step).onCompleteClicked(new OnCompleteClickedCallback());
            } else {
                ((BlockingStep) step).onNextClicked(new OnNextClickedCallback());
            }
        } else if (last) {
            new OnCompleteClickedCallback().complete();
        } else {
            new OnNextClickedCallback().goToNextStep();
        }
    }

    private void onBack() {
        Step step = current();
        if (step == null) return;
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onBackClicked(new OnBackClickedCallback());
        } else {
            new OnBackClickedCallback().goToPrevStep();
        }
    }
}
