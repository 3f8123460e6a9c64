/*
 * Shows a sample number label as a step of the Stepstone stepper and stops the user from going
 * back. The label reads the offline-mode string when VisitFormActivity.IS_OFFLINE_MODE is set.
 * Otherwise it is the visit's revision number prefixed by "V-" or "D-", chosen by whether
 * getIsEpidemiologicalSurvey returns null. verifyStep always returns null, so the step always
 * passes.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.step;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentTakeSampleBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;

public class TakeSampleFragment extends Fragment implements BlockingStep {

    final String TAG = "TakeSampleFragment";
    private FragmentTakeSampleBinding binding;

    public TakeSampleFragment() {
        Log.d(TAG, "init()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentTakeSampleBinding.inflate(getLayoutInflater());

        if (VisitFormActivity.IS_OFFLINE_MODE) {
            binding.sampleNumberTextView.setText(R.string.offline_mode);
        } else {
            // Only null picks "V-"; any non-null value, including false, picks "D-". Revision 3
            // shows "V-3" or "D-3".
            if (VisitFormActivity.gVisit.getIsEpidemiologicalSurvey() == null) {
                binding.sampleNumberTextView.setText("V-" + VisitFormActivity.gVisit.getRevisionNo());
            } else {
                binding.sampleNumberTextView.setText("D-" + VisitFormActivity.gVisit.getRevisionNo());
            }
        }

        return binding.getRoot();
    }

    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");
        return null;
    }

    @Override
    public void onSelected() {
        Log.d(TAG, "onSelected()");
    }

    @Override
    public void onError(@NonNull VerificationError verificationError) {
        Log.d(TAG, "onError()");
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // Nothing is saved or checked before advancing; the callback is invoked at once.
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG, "onCompleteClicked()");
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // The back callback is never invoked, so the stepper stays on this step and only a toast
        // appears.
        Toast.makeText(getContext(), R.string.not_allowed_to_go_back, Toast.LENGTH_SHORT).show();
    }
}
