/*
 * A stray-dogs step of the visit form with no validation of its own. Its BlockingStep callbacks
 * route Next to the stray-cats question and Back to the stray-dogs works step through
 * VisitFormActivity.GoToStep, bypassing the stepper's default order. The layout's back control
 * jumps instead to the step number held in the static LAST_STEP.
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

import sa.com.galvaren.vzool.aseel.databinding.FragmentDoStrayDogsExistBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class DoStrayDogsExistFragment extends Fragment implements BlockingStep, View.OnClickListener {
    final String TAG = "DoStrayDogsExistFragment";
    /**
     * One value is shared across all instances of this class; before any assignment it holds 0,
     * which would send the back control to the first step.
     */
    public static int LAST_STEP;
    private FragmentDoStrayDogsExistBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDoStrayDogsExistBinding.inflate(getLayoutInflater());

        // The fragment itself is the click listener, so onClick below handles only this back
        // control.
        binding.backAction.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // The callback is ignored and the host activity is asked to jump instead; without the
        // isAdded() guard, the cast of a null activity would fail after detachment.
        if (isAdded())
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.DO_STRAY_CATS_EXIST_STEP_NUM);
        else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        if (isAdded())
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.STRAY_DOGS_WORKS_STEP_NUM);
        else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // No condition is checked, so the stepper always lets the user continue.
        return null;
    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    @Override
    public void onClick(View view) {
        Log.d(TAG, "Back On-Back");
        ((VisitFormActivity) getActivity()).GoToStep(LAST_STEP);
    }

    @Override
    public void onSelected() {

    }
}
