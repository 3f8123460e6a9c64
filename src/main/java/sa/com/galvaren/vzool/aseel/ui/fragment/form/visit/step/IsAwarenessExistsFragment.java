/*
 * An awareness step of the visit form that only logs its lifecycle and routes the user. Next jumps
 * to the notes step and Back to the awareness and picture step through VisitFormActivity.GoToStep,
 * overriding the stepper's linear order. The layout's back control jumps to the step number stored
 * in LAST_STEP.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import sa.com.galvaren.vzool.aseel.databinding.FragmentIsAwarenessExistsBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class IsAwarenessExistsFragment extends Fragment implements BlockingStep, View.OnClickListener {
    /**
     * Shared by all instances because it is static; it holds 0 until something sets it, which
     * would send the back control to step 0.
     */
    public static int LAST_STEP;
    private final String TAG = "IsLarvaExistsFragment";
    private FragmentIsAwarenessExistsBinding binding;

    public IsAwarenessExistsFragment() {
        Log.d(TAG, "init()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentIsAwarenessExistsBinding.inflate(getLayoutInflater());

        binding.backAction.setOnClickListener(this);

        return binding.getRoot();
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");

        // Always null, so leaving this step is never blocked.
        return null;
    }

    @Override
    public void onSelected() {
        Log.d(TAG, "onSelected()");
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Log.d(TAG, "onError()");
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // The callback stays unused, so the host activity alone decides the next page; isAdded()
        // keeps a detached fragment from casting a null activity.
        if (isAdded())
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.WRITE_NOTES_STEP_NUM);
        else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Back goes to a fixed earlier step rather than the stepper's previous page.
        if (isAdded())
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.AWARENESS_AND_TACK_PICTURE_STEP_NUM);
        else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    @Override
    public void onClick(View view) {
        Log.d(TAG, "On Back Action");
        ((VisitFormActivity) getActivity()).GoToStep(LAST_STEP);
    }
}
