/*
 * Asks whether larvae are present as one blocking step of the visit form, and records the answer
 * in the shared VisitFormActivity.gVisitAck before jumping to the step that follows that answer.
 * The stepper's Next button stores 0 and moves to the adult-mosquito step. Its Back button stores
 * 1 and moves to the reproduction-area list. The layout's backAction view returns to the
 * visit-possible step without storing anything. Each jump goes through VisitFormActivity.GoToStep
 * with an explicit step number from VisitFormStepperAdapter, not through the stepper callback.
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

import sa.com.galvaren.vzool.aseel.databinding.FragmentIsLarvaExistsBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class IsLarvaExistsFragment extends Fragment implements BlockingStep, View.OnClickListener {

    private final String TAG = IsLarvaExistsFragment.class.getSimpleName();
    private FragmentIsLarvaExistsBinding binding = null;

    public IsLarvaExistsFragment() {
        Log.d(TAG, "init()");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentIsLarvaExistsBinding.inflate(getLayoutInflater());
        binding.backAction.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Always returns null, so the stepper never blocks here and every Next press reaches
     * onNextClicked.
     */
    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");
        //return null if the user can go to the next step, create a new VerificationError instance otherwise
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
        // The value is written before the isAdded check, so it is stored even when the jump below
        // is skipped and only an error is logged.
        VisitFormActivity.gVisitAck.setIsLarvaExists(0);

        if (isAdded()) {
            // Ensure the fragment is added before accessing VisitFormActivity
            VisitFormActivity activity = (VisitFormActivity) getActivity();
            // The callback argument is left unused; the next step is decided here by its number.
            activity.GoToStep(VisitFormStepperAdapter.IS_ADULT_MOSQUITO_EXISTS_STEP_NUM);
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }

    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        VisitFormActivity.gVisitAck.setIsLarvaExists(1);

        if (isAdded()) {
            // Ensure the fragment is added before accessing VisitFormActivity
            VisitFormActivity activity = (VisitFormActivity) getActivity();
            activity.GoToStep(VisitFormStepperAdapter.REPRODUCTION_AREA_LIST_STEP_NUM);
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }

    }

    /**
     * Click handler for binding.backAction, registered in onCreateView; it navigates without
     * touching gVisitAck.
     */
    @Override
    public void onClick(View view) {
        Log.d(TAG, "On Back Action");
        ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.IS_VISIT_POSSIBLE_STEP_NUM);
    }
}
