/*
 * Asks whether combating is possible and uses the stepper's own buttons as the answer. Next
 * records 0 ("No") on the shared point and jumps to the explain-why step. Back records 1 ("Yes")
 * and jumps to the combating-method-and-picture step. Neither callback is invoked, so these
 * position jumps replace the stepper's default linear navigation. A separate backAction view jumps
 * to the picture step without recording any answer.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.step;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import sa.com.galvaren.vzool.aseel.databinding.FragmentIsCombatingPossibleBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.ReproductionAreaFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.ReproductionAreaFormStepperAdapter;

public class IsCombatingPossibleFragment extends Fragment implements BlockingStep, View.OnClickListener {
    private final String TAG = IsCombatingPossibleFragment.class.getSimpleName();
    private FragmentIsCombatingPossibleBinding binding;

    public IsCombatingPossibleFragment() {
        Log.d(TAG,"init()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        Log.d(TAG,"onCreateView()");
        binding = FragmentIsCombatingPossibleBinding.inflate(getLayoutInflater());
        binding.backAction.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public VerificationError verifyStep() {
        Log.d(TAG,"verifyStep()");
        // Always passes, so pressing Next always reaches onNextClicked and the "No" branch.
        return null;
    }

    @Override
    public void onSelected() {
        Log.d(TAG,"onSelected()");
    }

    @Override
    public void onError(VerificationError error) {
        Log.d(TAG,"onError()");
    }

    // The next button answers "No": combating is not possible
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // The answer is stored before navigating, so the explain step and complete() both see 0 on
        // the point.
        Log.d(TAG,"onBackClicked():No");ReproductionAreaFormActivity.mVisitPoint.setIsCombatingPossible(0);
        if (isAdded())
            ((ReproductionAreaFormActivity)getActivity()).mStepperLayout.setCurrentStepPosition(ReproductionAreaFormStepperAdapter.EXPLAIN_WHY_COMBATING_IS_NOT_POSSIBLE_STEP_NUM);
        else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    /**
     * Does nothing. The answer is given only through Next or Back.
     */
    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {

    }

    // The back button answers "Yes": combating is possible
    @Override
    public void onBackClicked(final StepperLayout.OnBackClickedCallback callback) {
        Log.d(TAG,"onBackClicked():Yes");ReproductionAreaFormActivity.mVisitPoint.setIsCombatingPossible(1);

        // Same detachment guard as the Next handler, so the answer is recorded even when no jump
        // can be made.
        if (isAdded())
            ((ReproductionAreaFormActivity)getActivity()).mStepperLayout.setCurrentStepPosition(ReproductionAreaFormStepperAdapter.COMBATING_METHOD_AND_TAKE_PICTURE_STEP_NUM);
        else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    /**
     * Unlike the two button handlers, this neither touches mVisitPoint nor checks isAdded(). It
     * only returns to the picture step.
     */
    @Override
    public void onClick(View v) {
        Log.d(TAG,"On Back Action");
        ((ReproductionAreaFormActivity)getActivity()).mStepperLayout.setCurrentStepPosition(ReproductionAreaFormStepperAdapter.TAKE_PICTURE_FOR_REPRODUCTION_AREA_STEP_NUM);
    }
}
