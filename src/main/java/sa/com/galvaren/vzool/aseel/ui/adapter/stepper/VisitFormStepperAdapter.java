/*
 * Supplies the 23 pages of the visit form to a stepstone stepper. createStep maps each position
 * from 0 to 22 to its own step fragment and passes that position in an arguments Bundle.
 * getViewModel sets each page's button labels. On yes/no question pages the two buttons become
 * answers, and on the last page the end button reads send. getCount returns 23, one past the
 * highest step constant, which bounds the positions the stepper asks for.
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
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.AwarenessAndTakePictureFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.CleansingWorksFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.CrawlingInsectsWorksFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.DetermineVisitNotPossibleFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.DoStrayCatsExistFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.DoStrayDogsExistFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.GoToHouseLocationFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsAdultMosquitoExistsFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsAwarenessExistsFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsCleansingWorksExistFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsCrawlingInsectsExistFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsLarvaExistsFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsRodentExistsFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsVisitPossibleFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.PreventiveCombatingAndTakePictureFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.ReachHouseLocationFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.RodentWorksFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.ScanQrCodeFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.StrayCatsWorksFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.StrayDogsWorksFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.TakePictureForHouseFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.WriteNotesFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.fragment.ReproductionAreaListFragment;

public class VisitFormStepperAdapter extends AbstractFragmentStepAdapter {

    /**
     * Log tag for the debug lines written on creation and on each step or view-model request.
     */
    private final String TAG = VisitFormStepperAdapter.class.getSimpleName();
    /**
     * Positions 0 to 2 cover getting to and identifying the house and are private. The rest are
     * public and can be named from other classes.
     */
    private static final int DRIVE_TO_LOCATION_STEP_NUM = 0;
    private static final int REACH_VISIT_LOCATION_STEP_NUM = 1;
    private static final int SCAN_QRCODE_STEP_NUM = 2;
    public static final int TAKE_PICTURE_FOR_HOUSE_STEP_NUM = 3;
    public static final int IS_VISIT_POSSIBLE_STEP_NUM = 4;
    public static final int DETERMINE_VISIT_NOT_POSSIBLE_STEP_NUM = 5;
    /**
     * The larva question sits at 6 and the reproduction area list at 7. createStep lists their
     * cases in the other order, which has no effect in a switch.
     */
    public static final int IS_THERE_LARVA_STEP_NUM = 6;
    public static final int REPRODUCTION_AREA_LIST_STEP_NUM = 7;
    public static final int PREVENTIVE_COMBATING_AND_TAKE_PICTURE_STEP_NUM = 8;
    public static final int IS_ADULT_MOSQUITO_EXISTS_STEP_NUM = 9;
    /**
     * Each works page here comes one position before its existence question: dogs works at 10,
     * dogs question at 11, cats works at 12, cats question at 13.
     */
    public static final int STRAY_DOGS_WORKS_STEP_NUM = 10;
    public static final int DO_STRAY_DOGS_EXIST_STEP_NUM = 11;
    public static final int STRAY_CATS_WORKS_STEP_NUM = 12;
    public static final int DO_STRAY_CATS_EXIST_STEP_NUM = 13;


    /**
     * From 14 on, each existence question comes before its works page: rodent 14 then 15, crawling
     * insects 16 then 17, cleansing 18 then 19, awareness 20 then 21.
     */
    public static final int IS_RODENT_EXISTS_STEP_NUM = 14;
    public static final int RODENT_WORKS_STEP_NUM = 15;
    public static final int IS_CRAWLING_INSECTS_EXIST_STEP_NUM = 16;
    public static final int CRAWLING_INSECTS_WORKS_STEP_NUM = 17;
    public static final int IS_CLEANSING_WORKS_STEP_NUM = 18;
    public static final int CLEANSING_WORKS_STEP_NUM = 19;
    public static final int IS_AWARENESS_EXISTS_STEP_NUM = 20;
    public static final int AWARENESS_AND_TACK_PICTURE_STEP_NUM = 21;
    /**
     * Last position. getCount returns 23 so that positions 0 to 22 are all requested.
     */
    public static final int WRITE_NOTES_STEP_NUM = 22;


    /**
     * Same key string as the reproduction area adapter; each step fragment is given its position
     * under this key.
     */
    private static final String CURRENT_STEP_POSITION_KEY = "messageResourceId";


    public VisitFormStepperAdapter(FragmentManager fm, Context context) {
        super(fm, context);
        Log.d(TAG, "init()");
    }


    @Override
    public Step createStep(@IntRange(from = 0L) int position) {
        Log.d(TAG, "createStep( " + position + " )");
        // Every position from 0 to 22 has a case below, so null is returned only for a position
        // outside that range, such as 23.
        Fragment step = null;
        Bundle b;
        switch (position) {
            case DRIVE_TO_LOCATION_STEP_NUM:

                step = new GoToHouseLocationFragment();
                b = new Bundle();
                // Each branch follows the same pattern: a new fragment and a new Bundle holding
                // its position. The arguments are set before the fragment is returned, so they are
                // in place when the stepper attaches it.
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case REACH_VISIT_LOCATION_STEP_NUM:

                step = new ReachHouseLocationFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case SCAN_QRCODE_STEP_NUM:

                step = new ScanQrCodeFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case TAKE_PICTURE_FOR_HOUSE_STEP_NUM:

                step = new TakePictureForHouseFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case IS_VISIT_POSSIBLE_STEP_NUM:

                step = new IsVisitPossibleFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case DETERMINE_VISIT_NOT_POSSIBLE_STEP_NUM:

                step = new DetermineVisitNotPossibleFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case REPRODUCTION_AREA_LIST_STEP_NUM:

                step = new ReproductionAreaListFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case IS_THERE_LARVA_STEP_NUM:

                step = new IsLarvaExistsFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case PREVENTIVE_COMBATING_AND_TAKE_PICTURE_STEP_NUM:

                step = new PreventiveCombatingAndTakePictureFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case IS_ADULT_MOSQUITO_EXISTS_STEP_NUM:

                step = new IsAdultMosquitoExistsFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case IS_RODENT_EXISTS_STEP_NUM:

                step = new IsRodentExistsFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case RODENT_WORKS_STEP_NUM:

                step = new RodentWorksFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case IS_CRAWLING_INSECTS_EXIST_STEP_NUM:

                step = new IsCrawlingInsectsExistFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case CRAWLING_INSECTS_WORKS_STEP_NUM:

                step = new CrawlingInsectsWorksFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case IS_CLEANSING_WORKS_STEP_NUM:

                step = new IsCleansingWorksExistFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case CLEANSING_WORKS_STEP_NUM:

                step = new CleansingWorksFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case IS_AWARENESS_EXISTS_STEP_NUM:

                step = new IsAwarenessExistsFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case AWARENESS_AND_TACK_PICTURE_STEP_NUM:

                step = new AwarenessAndTakePictureFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case STRAY_DOGS_WORKS_STEP_NUM:

                step = new StrayDogsWorksFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case DO_STRAY_DOGS_EXIST_STEP_NUM:

                step = new DoStrayDogsExistFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case STRAY_CATS_WORKS_STEP_NUM:

                step = new StrayCatsWorksFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case DO_STRAY_CATS_EXIST_STEP_NUM:

                step = new DoStrayCatsExistFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;
            case WRITE_NOTES_STEP_NUM:

                step = new WriteNotesFragment();
                b = new Bundle();
                b.putInt(CURRENT_STEP_POSITION_KEY, position);
                step.setArguments(b);
                break;

        }
        // Each step fragment class must implement Step because the Fragment is cast here; a class
        // that did not would throw ClassCastException at this line.
        return (Step) step;
    }


    @Override
    public StepViewModel getViewModel(@IntRange(from = 0) int position) {
        Log.d(TAG, "getViewModel( " + position + " )");
        // context is the field that the superclass keeps from the constructor.
        StepViewModel.Builder builder = new StepViewModel.Builder(context);

        // Next and previous are the defaults; only the cases below that set a label change them.
        builder.setEndButtonLabel(R.string.next);
        builder.setBackButtonLabel(R.string.previous);
        switch (position) {
            case IS_VISIT_POSSIBLE_STEP_NUM:
                // On the visit-possible question, the back button reads no and the end button
                // reads yes.
                builder.setBackButtonLabel(R.string.no);
                builder.setEndButtonLabel(R.string.yes);
                break;
            case DETERMINE_VISIT_NOT_POSSIBLE_STEP_NUM:
                // Keeps the default next and previous labels, like the cases grouped at the end of
                // the switch.
                break;
            case IS_THERE_LARVA_STEP_NUM:
            case IS_ADULT_MOSQUITO_EXISTS_STEP_NUM:
            case IS_RODENT_EXISTS_STEP_NUM:
            case IS_CRAWLING_INSECTS_EXIST_STEP_NUM:
            case IS_CLEANSING_WORKS_STEP_NUM:
            case IS_AWARENESS_EXISTS_STEP_NUM:
            case DO_STRAY_CATS_EXIST_STEP_NUM:
            case DO_STRAY_DOGS_EXIST_STEP_NUM:
                // The existence questions use the opposite mapping to the visit-possible question:
                // the end button reads no and the back button reads yes. A new question page must
                // be placed in the group whose mapping it needs.
                builder.setEndButtonLabel(R.string.no);
                builder.setBackButtonLabel(R.string.yes);
                break;
            case WRITE_NOTES_STEP_NUM:
                // Last page: the end button reads send instead of next, and the back button keeps
                // previous.
                builder.setEndButtonLabel(R.string.send);
                break;
            case DRIVE_TO_LOCATION_STEP_NUM:
            case REACH_VISIT_LOCATION_STEP_NUM:
            case SCAN_QRCODE_STEP_NUM:
            case TAKE_PICTURE_FOR_HOUSE_STEP_NUM:
            case REPRODUCTION_AREA_LIST_STEP_NUM:
            case PREVENTIVE_COMBATING_AND_TAKE_PICTURE_STEP_NUM:
            case RODENT_WORKS_STEP_NUM:
            case CRAWLING_INSECTS_WORKS_STEP_NUM:
            case CLEANSING_WORKS_STEP_NUM:
            case AWARENESS_AND_TACK_PICTURE_STEP_NUM:
            case STRAY_DOGS_WORKS_STEP_NUM:
            case STRAY_CATS_WORKS_STEP_NUM:
            // These pages are listed only to show that they keep next and previous; default would
            // cover them anyway.
            default:
                break;
        }

        return builder.create();
    }

    /**
     * Returns 23 because WRITE_NOTES_STEP_NUM is 22 and positions start at 0. A new step needs a
     * constant, a case in createStep, a case in getViewModel if its buttons differ, and this count
     * raised by one.
     */
    @Override
    public int getCount() {
        // WARNING: don't forget to update this one if you added new step:
        return 23;
    }


}
