/*
 * Supplies the five pages of the reproduction area form to a stepstone stepper. createStep builds
 * the fragment for a position, and getViewModel gives that page its button labels and, for some
 * pages, a title. Positions run from 0 to 4, which matches getCount. Each created fragment
 * receives its own position in an arguments Bundle.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.stepper;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.step.ExplainWhyCombatingIsNotPossibleFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.step.IsCombatingPossibleFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.step.LarvaCombatingMethodAndTakePictureFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.step.TakePictureForReproductionAreaFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.step.TakeSampleFragment;

public class ReproductionAreaFormStepperAdapter extends AbstractFragmentStepAdapter {

    /**
     * Log tag for the debug lines written on creation and on each step or view-model request.
     */
    private final String TAG = VisitFormStepperAdapter.class.getSimpleName();
    /**
     * Step positions. These four are public, while TAKE_SAMPLE_STEP_NUM at 0 is private to this
     * adapter.
     */
    public static final int TAKE_PICTURE_FOR_REPRODUCTION_AREA_STEP_NUM = 1;
    public static final int IS_COMBATING_POSSIBLE_STEP_NUM = 2;
    public static final int COMBATING_METHOD_AND_TAKE_PICTURE_STEP_NUM = 3;
    public static final int EXPLAIN_WHY_COMBATING_IS_NOT_POSSIBLE_STEP_NUM = 4;
    private static final int TAKE_SAMPLE_STEP_NUM = 0;
    /**
     * Bundle key under which each step fragment is given its position; the visit form adapter uses
     * the same key string.
     */
    private static final String CURRENT_STEP_POSITION_KEY = "messageResourceId";


    public ReproductionAreaFormStepperAdapter(FragmentManager fm, Context context) {
        super(fm, context);
        Log.d(TAG, "init()");
    }


    @Override
    public Step createStep(@IntRange(from = 0L) int position) {
        Log.d(TAG, "createStep( " + position + " )");
        // Stays null for a position with no case, so a position outside 0 to 4, such as 5, makes
        // this method return null.
        Fragment step = null;
        Bundle b;
        switch (position) {
            case TAKE_SAMPLE_STEP_NUM:
                step = new TakeSampleFragment();
                b = new Bundle();
                // The position is set as an argument before the fragment is returned, so it is
                // already in place when the stepper attaches the fragment.
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case TAKE_PICTURE_FOR_REPRODUCTION_AREA_STEP_NUM:
                step = new TakePictureForReproductionAreaFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case IS_COMBATING_POSSIBLE_STEP_NUM:
                step = new IsCombatingPossibleFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case COMBATING_METHOD_AND_TAKE_PICTURE_STEP_NUM:
                step = new LarvaCombatingMethodAndTakePictureFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case EXPLAIN_WHY_COMBATING_IS_NOT_POSSIBLE_STEP_NUM:
                step = new ExplainWhyCombatingIsNotPossibleFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
        }
        return (Step) step;
    }


    @Override
    public StepViewModel getViewModel(@IntRange(from = 0) int position) {
        Log.d(TAG, "getViewModel( " + position + " )");
        // context is the field that the superclass keeps from the constructor.
        StepViewModel.Builder builder = new StepViewModel.Builder(context);

        // Next and previous are the defaults for any position that the switch below does not
        // relabel.
        builder.setEndButtonLabel(R.string.next);
        builder.setBackButtonLabel(R.string.previous);
        switch (position) {
            case TAKE_SAMPLE_STEP_NUM:
                // The first two pages get a title; the other pages get none.
                builder.setTitle("Test Title");
                break;
            case TAKE_PICTURE_FOR_REPRODUCTION_AREA_STEP_NUM:
                builder.setTitle("Test Title");
                break;
            case IS_COMBATING_POSSIBLE_STEP_NUM:
                // The yes/no question page reuses the two buttons as answers: the end button means
                // no and the back button means yes.
                builder.setEndButtonLabel(R.string.no);
                builder.setBackButtonLabel(R.string.yes);
                break;
            case COMBATING_METHOD_AND_TAKE_PICTURE_STEP_NUM:
            case EXPLAIN_WHY_COMBATING_IS_NOT_POSSIBLE_STEP_NUM:
                // Both outcome pages, combating method and explanation, show save on the end
                // button instead of next.
                builder.setEndButtonLabel(R.string.action_save);
                break;
        }

        return builder.create();
    }

    /**
     * Returns 5 because the step constants run from 0 to 4. A new step needs a constant, a case in
     * createStep, and this count raised by one.
     */
    @Override
    public int getCount() {
        // WARNING: don't forget to update this one if you added new step:
        return 5;
    }


}
