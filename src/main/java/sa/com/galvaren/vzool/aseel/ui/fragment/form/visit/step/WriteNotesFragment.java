/*
 * Provides the closing step of the visit form stepper, where the user types free-text notes. On
 * Complete, non-empty notes are copied into the visit acknowledgment held statically on
 * VisitFormActivity, and then the stepper is told to finish. Back does not go to the previous
 * adapter position; it jumps to whatever index LAST_STEP holds. A save button calls the activity's
 * confirm_save, and that button and the offline note are hidden whenever full offline mode is off.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import sa.com.galvaren.vzool.aseel.Const;
import sa.com.galvaren.vzool.aseel.databinding.FragmentWriteNotesBinding;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;

public class WriteNotesFragment extends Fragment implements BlockingStep {
    final String TAG = WriteNotesFragment.class.getSimpleName();
    private FragmentWriteNotesBinding binding;
    /**
     * Read only in onBackClicked. As a static int it starts at 0, so Back goes to step 0 until
     * something assigns it.
     */
    public static int LAST_STEP;

    public WriteNotesFragment() {
        Log.d(TAG,"init()");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle saved) {
        Log.d(TAG,"onCreateView()");
        binding = FragmentWriteNotesBinding.inflate(getLayoutInflater());
        // The cast means the fragment must be hosted by VisitFormActivity, otherwise a click
        // throws ClassCastException.
        binding.saveButton.setOnClickListener(view -> {
            ((VisitFormActivity) getActivity()).confirm_save();
        });

        if (!Const.Alpha.IS_FULL_OFFLINE_ACTIVE) {
            binding.saveButton.setVisibility(View.GONE);
            binding.offlineNote.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override
    public VerificationError verifyStep() {
        Log.d(TAG,"verifyStep()");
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

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        Log.d(TAG,"onNextClicked()");
    }

    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG,"onCompleteClicked()");
        // Empty text leaves any notes already on gVisitAck unchanged. The text is not trimmed, so
        // "  " counts as non-empty and is stored.
        if (!binding.writeNotesEditText.getText().toString().isEmpty())
            VisitFormActivity.gVisitAck.setNotes(binding.writeNotesEditText.getText().toString());
        // Reached whether or not notes were stored, so leaving the field blank still completes the
        // form.
        callback.complete();
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // The callback is never invoked, so the stepper's default back move is skipped and
        // GoToStep alone picks the target.
        Log.d(TAG,"onBackClicked()");
        ((VisitFormActivity) getActivity()).GoToStep(LAST_STEP);
    }

}
