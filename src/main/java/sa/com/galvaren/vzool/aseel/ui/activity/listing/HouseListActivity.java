/*
 * Shows the houses kept in Realm with isUploaded false and routes a tap either to an editing
 * screen or to a visit-starting screen. onRefresh reloads the list on each onResume, so edits made
 * in the opened form appear on return, and also on a pull from either swipe layout. One Realm
 * instance is opened in onCreate and closed in onDestroy, and every query runs between the two.
 * The selector flag read from the intent is also handed on to the add button's form.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.listing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.ActivityHouseListBinding;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.HouseRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;

/**
 * The houses saved on the device and not uploaded yet. A click opens the house's form to edit it
 * offline; in selector mode ("IS_SELECTOR_MODE") it opens the house to start an offline visit.
 */
public class HouseListActivity extends AppCompatActivity implements OnRecyclerItemClickListener<House>,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private final List<House> houses = new ArrayList<>();
    private ActivityHouseListBinding binding;
    private HouseRecyclerViewAdapter adapter;
    private boolean isSelectorMode;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHouseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.houses));
        realm = Realm.getDefaultInstance();
        isSelectorMode = getIntent().getBooleanExtra("IS_SELECTOR_MODE", false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.houseRecyclerList.setLayoutManager(layoutManager);
        binding.houseRecyclerList.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        adapter = new HouseRecyclerViewAdapter(houses, this);
        binding.houseRecyclerList.setAdapter(adapter);
        // Both swipe layouts get the listener, so pulling works whether the list or only the empty
        // text is showing.
        binding.houseSwipeRefreshLayout.setOnRefreshListener(this);
        binding.houseSwipeRefreshEmptyLayout.setOnRefreshListener(this);
        binding.fabAddHouse.setOnClickListener(v -> startActivity(new Intent(this, HouseFormActivity.class)
                .putExtra("IS_SELECTOR_MODE", isSelectorMode)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        houses.clear();
        // copyFromRealm gives unmanaged copies, so the houses stay readable after this Realm
        // closes and can be put into intent extras.
        houses.addAll(realm.copyFromRealm(realm.where(House.class).equalTo("isUploaded", false).findAll()));
        adapter.notifyDataSetChanged();
        boolean empty = houses.isEmpty();
        binding.houseEmptyText.setText(R.string.no_offline_houses_stored_on_the_device);
        // Exactly one of the two layouts is visible: the empty one when no house is stored, the
        // list one otherwise.
        binding.houseSwipeRefreshEmptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.houseSwipeRefreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Both spinners are stopped, whichever layout the pull came from.
        binding.houseSwipeRefreshLayout.setRefreshing(false);
        binding.houseSwipeRefreshEmptyLayout.setRefreshing(false);
    }

    @Override
    public void onClick(House house) {
        Intent intent = new Intent(this, isSelectorMode ? HouseDetailsFormActivity.class : HouseFormActivity.class)
                .putExtra("EXTRA_MAIN_INTENT", house)
                .putExtra("IS_OFFLINE", true);
        // Only selector mode adds IS_OPEN_VISIT_AFTER_CREATION; in edit mode the extra is absent.
        if (isSelectorMode) intent.putExtra("IS_OPEN_VISIT_AFTER_CREATION", true);
        startActivity(intent);
    }

    @Override
    public boolean onLongClick(House house) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
