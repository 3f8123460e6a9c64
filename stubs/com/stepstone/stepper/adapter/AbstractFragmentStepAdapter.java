/*
 * Stand-in for material-stepper's AbstractFragmentStepAdapter: creates each step fragment once
 * and keeps it, so findStep gives the live step.
 */
package com.stepstone.stepper.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFragmentStepAdapter {
    protected final Context context;
    private final FragmentManager fragmentManager;
    private final Map<Integer, Step> steps = new HashMap<>();

    public AbstractFragmentStepAdapter(FragmentManager fm, Context context) {
        this.fragmentManager = fm;
        this.context = context;
    }

    public abstract Step createStep(int position);

    public abstract int getCount();

    public StepViewModel getViewModel(int position) {
        return new StepViewModel.Builder(context).create();
    }

    /**
     * Steps are cached in this map; the library's adapter extends FragmentPagerAdapter and looks
     * up the fragment its pager added.
     */
    public Step findStep(int position) {
        Step step = steps.get(position);
        if (step == null) {
            step = createStep(position);
            steps.put(position, step);
        }
        return step;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
