/*
 * Records why a visit cannot be carried out. The select button opens VisitReasonTypePickerActivity
 * for a result. onActivityResult stores the chosen VisitReasonType in this fragment, copies its id
 * and name into the shared VisitFormActivity.gVisitAck, and shows the name on screen. verifyStep
 * keeps the step blocked until a reason has been picked. Next then jumps straight to the notes
 * step through the host activity instead of the stepper's own order.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step;

import android.app.Activity;
import android.content.Intent;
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

import sa.com.galvaren.vzool.aseel.databinding.FragmentDetermineVisitNotPossibleBinding;
import sa.com.galvaren.vzool.aseel.model.VisitReasonType;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.VisitReasonTypePickerActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class DetermineVisitNotPossibleFragment extends Fragment implements BlockingStep {
    final String TAG = "DetermineVisitNotPossibleFragment";
    /**
     * Stays null until a picker result with data arrives; verifyStep tests only this field to
     * decide whether the user may leave the step.
     */
    VisitReasonType visitReasonType;
    private FragmentDetermineVisitNotPossibleBinding binding;

    public DetermineVisitNotPossibleFragment() {
        Log.d(TAG, "init()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentDetermineVisitNotPossibleBinding.inflate(getLayoutInflater());

        binding.selectButton.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), VisitReasonTypePickerActivity.class);
            // 3423 only pairs this launch with the branch in onActivityResult, so both places must
            // keep the same value.
            startActivityForResult(intent, 3423);
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        else
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));

        // A cancelled pick or a result without data changes nothing, so any reason chosen earlier
        // stays in place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 3423) {
                visitReasonType = data.getParcelableExtra("VisitReasonType");
                // The choice goes into the static gVisitAck owned by VisitFormActivity, so it is
                // shared beyond this fragment rather than kept only here.
                VisitFormActivity.gVisitAck.setVisitReasonTypeId(visitReasonType.getId());
                VisitFormActivity.gVisitAck.setVisitReasonTypeName(visitReasonType.getName());
                binding.visitReasonType.setText(visitReasonType.getName());
                Log.d(TAG, "Selected Visit Reason Type: " + visitReasonType.getName());
            }
        }
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");

        //return null if the user can go to the next step, create a new VerificationError instance
        //otherwise
        if (visitReasonType == null)
            return new VerificationError("يرجى اختيار سبب يمنعك من إكمال الزيارة!");

        // Returning null lets StepperLayout go on to onNextClicked; a VerificationError goes to
        // onError instead and the step stays put.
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
        Log.d(TAG, "onNextClicked()");

        // Next never calls callback.goToNextStep(), so the host activity's jump to the notes step
        // replaces the stepper's linear order. The cast requires the host to be a
        // VisitFormActivity.
        if (isAdded()) {
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.WRITE_NOTES_STEP_NUM);
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }

    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG, "onCompleteClicked()");
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        Log.d(TAG, "onBackClicked()");
        // Back keeps the stepper's normal behaviour and returns to the previous page.
        callback.goToPrevStep();
    }
}
