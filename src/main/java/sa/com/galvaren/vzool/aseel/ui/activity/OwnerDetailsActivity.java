package sa.com.galvaren.vzool.aseel.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ui.fragment.HouseFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.OwnerFormFragment;

/**
 * An owner's form and, for an owner that exists, the owner's houses, as two tabs. Both tabs read
 * the owner ("EXTRA_MAIN_INTENT") and "IS_OFFLINE" from this activity's intent; without an owner
 * only the form is shown, to add one.
 */
public class OwnerDetailsActivity extends AppCompatActivity {
    /** How many tabs are shown: 1 while adding an owner, 2 for an owner that exists. */
    public static int TabsCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_details);
        // Set before the adapter is made, because getCount reads it; being static, it holds the
        // value of the last owner screen opened.
        TabsCount = getIntent().hasExtra("EXTRA_MAIN_INTENT") ? 2 : 1;
        ViewPager container = findViewById(R.id.container);
        container.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(container);
    }

    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        SectionsPagerAdapter(FragmentManager fm) {
            // Only the visible tab is resumed; the other one stays at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the form and 1 the houses; each gets its 1-based tab number, 1 or 2.
            return position == 0 ? OwnerFormFragment.newInstance(position + 1) : HouseFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return TabsCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.owner_data : R.string.houses);
        }
    }
}
