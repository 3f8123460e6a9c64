/*
 * Provides the branch of the reproduction-area form for when combating is not possible, and asks
 * for a written reason. Verification doubles as completion. A non-blank reason is trimmed, stored
 * on the activity's shared point, and complete() is called from inside verifyStep. A blank reason
 * returns a VerificationError, which the activity shows through its onError dialog. Back returns
 * to the yes/no question step rather than to the previous adapter position.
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

import sa.com.galvaren.vzool.aseel.databinding.FragmentExplainWhyCombatingIsNotPossibleBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.ReproductionAreaFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.ReproductionAreaFormStepperAdapter;

public class ExplainWhyCombatingIsNotPossibleFragment extends Fragment implements BlockingStep {
    private final String TAG = ExplainWhyCombatingIsNotPossibleFragment.class.getSimpleName();
    private FragmentExplainWhyCombatingIsNotPossibleBinding binding;

    public ExplainWhyCombatingIsNotPossibleFragment() {
        Log.d(TAG,"init()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        Log.d(TAG,"onCreateView()");
        binding = FragmentExplainWhyCombatingIsNotPossibleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public VerificationError verifyStep() {
        Log.d(TAG,"verifyStep()");
        VerificationError ve = null;
        // Trimming makes whitespace-only input count as missing. For example "   " gives the
        // error, while "  mud  " stores "mud".
        if (binding.explainWhyCombatingEditTextView.getText().toString().trim().isEmpty()){
            ve = new VerificationError("يجب عليك أن تكتب السبب وراء عدم إمكانيتك من مكافحة البؤرة!");
        }else{
            // A valid reason finishes the form right away
            ReproductionAreaFormActivity.mVisitPoint.setReasonCombatingNotPossible(binding.explainWhyCombatingEditTextView.getText().toString().trim());
            ((ReproductionAreaFormActivity)getActivity()).complete();
        }
        // Null tells the stepper the step passed. By this point complete() may already have called
        // finish() on the activity.
        return ve;
    }

    @Override
    public void onSelected() {
        Log.d(TAG,"onSelected()");
    }

    @Override
    public void onError(VerificationError error) {
        Log.d(TAG,"onError()");
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        Log.d(TAG,"onNextClicked()");
    }

    /**
     * Completion already happens in verifyStep, so this callback is left uncalled.
     */
    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG,"onCompleteClicked()");
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // When the fragment is detached, getActivity() would be null. The guard logs instead of
        // casting and dereferencing it.
        if (isAdded())
            ((ReproductionAreaFormActivity)getActivity()).mStepperLayout.setCurrentStepPosition(ReproductionAreaFormStepperAdapter.IS_COMBATING_POSSIBLE_STEP_NUM);
        else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

}
