/*
 * Shows the rodent-presence step of the visit form and moves between steps by explicit step
 * numbers through VisitFormActivity.GoToStep, leaving the stepper callbacks unused. Neither Next
 * nor Back writes anything to the visit record: Next goes to the crawling-insects step and Back to
 * the rodent-works step. The layout's backAction view returns to whatever step number LAST_STEP
 * holds at click time.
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

import sa.com.galvaren.vzool.aseel.databinding.FragmentIsRodentExistsBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class IsRodentExistsFragment extends Fragment implements BlockingStep, View.OnClickListener {

    /**
     * Static, so one value is shared by every instance; only onClick reads it, and as an
     * unassigned static int it is 0 until some code sets it.
     */
    public static int LAST_STEP;
    final String TAG = IsRodentExistsFragment.class.getSimpleName();
    private FragmentIsRodentExistsBinding binding = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentIsRodentExistsBinding.inflate(getLayoutInflater());
        binding.backAction.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Always passes, so the stepper always proceeds to onNextClicked.
     */
    @Override
    public VerificationError verifyStep() {
        //return null if the user can go to the next step, create a new VerificationError instance otherwise
        return null;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onError(@NonNull VerificationError error) {
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {

        if (isAdded()) {
            // Ensure the fragment is added before accessing VisitFormActivity
            VisitFormActivity activity = (VisitFormActivity) getActivity();
            // The callback argument is not used; the next step is chosen by number.
            activity.GoToStep(VisitFormStepperAdapter.IS_CRAWLING_INSECTS_EXIST_STEP_NUM);
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }

    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {

        if (isAdded()) {
            // Ensure the fragment is added before accessing VisitFormActivity
            VisitFormActivity activity = (VisitFormActivity) getActivity();
            activity.GoToStep(VisitFormStepperAdapter.RODENT_WORKS_STEP_NUM);
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }

    }

    /**
     * Handles binding.backAction; GoToStep receives LAST_STEP as it stands when the view is
     * clicked.
     */
    @Override
    public void onClick(View view) {
        Log.d(TAG, "Back On-Back");
        ((VisitFormActivity) getActivity()).GoToStep(LAST_STEP);
    }
}
