/*
 * An adult-mosquito step of the visit form that validates nothing and only steers navigation. Next
 * sends the user on to the stray-dogs question, and Back sends them to the preventive combating
 * and picture step, both via VisitFormActivity.GoToStep instead of the stepper's sequence. A back
 * control inside the layout jumps to the step stored in the static LAST_STEP.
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

import sa.com.galvaren.vzool.aseel.databinding.FragmentIsAdultMosquitoExistsBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class IsAdultMosquitoExistsFragment extends Fragment implements BlockingStep, View.OnClickListener {
    final String TAG = "IsAdultMosquitoExistsFragment";
    /**
     * Static and therefore shared by every instance; it reads 0 until assigned, so the back
     * control would then open step 0.
     */
    public static int LAST_STEP;
    private FragmentIsAdultMosquitoExistsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIsAdultMosquitoExistsBinding.inflate(getLayoutInflater());

        binding.backAction.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // Skips callback.goToNextStep() and lets the host pick the target step; the guard avoids
        // casting a null activity after the fragment is detached.
        if (isAdded())
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.DO_STRAY_DOGS_EXIST_STEP_NUM);
        else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // The stepper's previous page is not used; the host jumps to a fixed step instead.
        if (isAdded())
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.PREVENTIVE_COMBATING_AND_TAKE_PICTURE_STEP_NUM);
        else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Returns null unconditionally, so this step never stops the user.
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
