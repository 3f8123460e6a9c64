/*
 * Asks whether the visit can take place, stores the answer in the shared
 * VisitFormActivity.gVisitAck, and then jumps by explicit step number through
 * VisitFormActivity.GoToStep. The stepper's Next button sets isInaccessible to 0 and leads into
 * the larva question. Its Back button sets the flag to 1 and leads to the step that records why
 * the visit was not possible. The layout's backAction view returns to the house-picture step and
 * leaves gVisitAck unchanged.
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

import sa.com.galvaren.vzool.aseel.databinding.FragmentIsVisitPossibleBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class IsVisitPossibleFragment extends Fragment implements BlockingStep, View.OnClickListener {

    final String TAG = IsVisitPossibleFragment.class.getSimpleName();
    private FragmentIsVisitPossibleBinding binding = null;

    public IsVisitPossibleFragment() {
        Log.d(TAG, "init()");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentIsVisitPossibleBinding.inflate(getLayoutInflater());
        binding.backAction.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Never blocks: returning null lets every Next press reach onNextClicked.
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
        Log.d(TAG, "NEXT");
        // Set before the attachment check, so the flag changes even when navigation is skipped and
        // only an error is logged.
        VisitFormActivity.gVisitAck.setIsInaccessible(0);
        if (isAdded()) {
            // Ensure the fragment is added before accessing VisitFormActivity
            VisitFormActivity activity = (VisitFormActivity) getActivity();
            activity.GoToStep(VisitFormStepperAdapter.IS_THERE_LARVA_STEP_NUM);
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }

    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {

        // The stepper's Back button is the path that marks the visit inaccessible with 1, and it
        // too is written before the attachment check.
        VisitFormActivity.gVisitAck.setIsInaccessible(1);

        if (isAdded()) {
        // Ensure the fragment is added before accessing VisitFormActivity
        VisitFormActivity activity = (VisitFormActivity) getActivity();
        activity.GoToStep(VisitFormStepperAdapter.DETERMINE_VISIT_NOT_POSSIBLE_STEP_NUM);
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }

        Log.d(TAG, "BACK");
    }

    /**
     * Listener for binding.backAction, wired in onCreateView; this is the move back to the
     * previous screen, since the stepper's Back button answers the question instead.
     */
    @Override
    public void onClick(View view) {
        Log.d(TAG, "On Back Action");
        ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.TAKE_PICTURE_FOR_HOUSE_STEP_NUM);
    }
}
