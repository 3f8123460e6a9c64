/*
 * A stray-cats step of the visit form that checks no input and only routes the user. Next jumps to
 * the rodent step and Back to the stray-cats works step, both through VisitFormActivity.GoToStep
 * rather than the stepper's linear order. A separate back control in the layout jumps to whichever
 * step LAST_STEP holds.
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

import sa.com.galvaren.vzool.aseel.databinding.FragmentDoStrayCatsExistBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class DoStrayCatsExistFragment extends Fragment implements BlockingStep, View.OnClickListener {
    final String TAG = "DoStrayCatsExistFragment";
    /**
     * Static, so one value is shared by every instance. It is 0 until something assigns it, and in
     * that case the back control goes to step 0.
     */
    public static int LAST_STEP;
    private FragmentDoStrayCatsExistBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDoStrayCatsExistBinding.inflate(getLayoutInflater());

        // Only the layout's back control is wired here; the stepper's own Next and Back buttons
        // arrive through the BlockingStep callbacks below.
        binding.backAction.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // isAdded() is checked before the cast because getActivity() is null once the fragment is
        // detached. The callback is not used, so the stepper never advances by itself.
        if (isAdded())
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.IS_RODENT_EXISTS_STEP_NUM);
        else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        if (isAdded())
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.STRAY_CATS_WORKS_STEP_NUM);
        else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Always null, so Next is never blocked and onError is never reached from this step.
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
