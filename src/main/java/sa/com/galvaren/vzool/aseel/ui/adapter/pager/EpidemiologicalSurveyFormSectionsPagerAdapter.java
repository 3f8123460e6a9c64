/*
 * Supplies the pages of a ViewPager for one survey form. getCount takes the page count from
 * TITLES, getItem builds the fragment for a position and getPageTitle labels that page's tab.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import sa.com.galvaren.vzool.aseel.ui.fragment.form.EpidemiologicalSurveyFormFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.SignatureFormFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.SymptomsFormFragment;

/** The three pages of an epidemiological survey's form: the form, its symptoms and the signature. */
public class EpidemiologicalSurveyFormSectionsPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"النموذج", "الأعراض", "التوقيع"};

    public EpidemiologicalSurveyFormSectionsPagerAdapter(FragmentManager fm) {
        // With this behavior only the page on screen reaches resumed; the other pages stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Each fragment gets its 1-based page number, so position 0 passes 1.
                return EpidemiologicalSurveyFormFragment.newInstance(position + 1);
            case 1:
                return SymptomsFormFragment.newInstance(position + 1);
            // Position 2, and any position past it, builds the signature page, so this switch must
            // keep the same order as TITLES.
            default:
                return SignatureFormFragment.newInstance(position + 1);
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
