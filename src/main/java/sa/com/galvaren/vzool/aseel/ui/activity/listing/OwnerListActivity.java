/*
 * Lists the owners kept in Realm with isUploaded false and opens OwnerDetailsActivity in offline
 * mode for a tapped one. The list reloads on each onResume, so changes made in the details screen
 * show on return; there is no pull-to-refresh. Clicks reach this activity through OwnerFragment's
 * listener interface, which is passed to the adapter. The Realm opened in onCreate is closed in
 * onDestroy.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.listing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerDetailsActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.OwnerRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.fragment.OwnerFragment;

/** The owners saved on the device and not uploaded yet; a click opens one to edit it offline. */
public class OwnerListActivity extends AppCompatActivity implements OwnerFragment.OnListFragmentInteractionListener {
    /**
     * Same list object the adapter holds, refilled in place on each resume.
     */
    private final List<Owner> owners = new ArrayList<>();
    private OwnerRecyclerViewAdapter adapter;
    private TextView emptyText;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_list);
        setTitle(getString(R.string.owners));
        realm = Realm.getDefaultInstance();
        emptyText = findViewById(R.id.owner_empty_text);
        RecyclerView list = findViewById(R.id.owner_recycler_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new OwnerRecyclerViewAdapter(owners, this);
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        owners.clear();
        // Unmanaged copies stay usable after the Realm closes and can be passed as intent extras.
        owners.addAll(realm.copyFromRealm(realm.where(Owner.class).equalTo("isUploaded", false).findAll()));
        adapter.notifyDataSetChanged();
        emptyText.setText(R.string.no_offline_owners_stored_on_the_device);
        // The empty text shows only when no owner is stored; the list view itself is never hidden.
        emptyText.setVisibility(owners.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onListFragmentInteraction(Owner item) {
        startActivity(new Intent(this, OwnerDetailsActivity.class)
                .putExtra("EXTRA_MAIN_INTENT", item)
                .putExtra("IS_OFFLINE", true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
