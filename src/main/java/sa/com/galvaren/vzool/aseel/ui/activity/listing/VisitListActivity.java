/*
 * Lists the visit records stored on the device in Realm, reloading them on every resume and on a
 * swipe on either refresh layout. Tapping an unfinished visit opens the visit form in offline
 * mode, and long-pressing a finished one offers to delete it with its points. A menu item with id
 * delete wipes every visit and every point. One Realm opened in onCreate and closed in onDestroy
 * serves the reads. Deletes run in async transactions whose success callback reloads through
 * getData. The visits list backs the adapter and is refilled in place, so every change to it is
 * followed by notifyDataSetChanged.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.listing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.ActivityVisitListBinding;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.form.AddOfflineVisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.QrCodeScanPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.VisitAckRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.fragment.VisitFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;

public class VisitListActivity extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        VisitFragment.OnListInteractionListener {
    final String TAG = "VisitListActivity";
    /**
     * Created once in onCreate over the visits list; getData must call notifyDataSetChanged after
     * each change to that list.
     */
    VisitAckRecyclerViewAdapter mAdapter;
    /**
     * UI-thread Realm used by getData's query and by copyFromRealm in the delete dialog; it stays
     * open until onDestroy.
     */
    Realm realm;
    /**
     * The same instance is handed to the adapter and is only cleared and refilled, never
     * reassigned.
     */
    List<VisitAck> visits = new ArrayList<>();
    private ActivityVisitListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVisitListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Opened here because onResume, which runs after onCreate, calls getData and needs it.
        realm = Realm.getDefaultInstance();

        binding.fabSelectHouse.setOnClickListener(view -> {
            binding.visitFabGroup.close(true);

            Intent houseListIntent = new Intent(VisitListActivity.this, HouseListActivity.class);
            // The house list is started with IS_SELECTOR_MODE set to true.
            houseListIntent.putExtra("IS_SELECTOR_MODE", true);

            startActivity(houseListIntent);
        });

        binding.fabAddVisitByQrcode.setOnClickListener(view -> {
            binding.visitFabGroup.close(true);
            startScanActivity();
        });

        // Both layouts share this listener, so pulling either the list or the empty view calls
        // getData.
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshEmptyLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(VisitListActivity.this);
        binding.recyclerList.setLayoutManager(layoutManager);

        // This activity is passed in next to the list; it implements the click and long-press
        // callbacks below.
        mAdapter = new VisitAckRecyclerViewAdapter(visits, this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerList.getContext(),
                layoutManager.getOrientation());
        binding.recyclerList.addItemDecoration(dividerItemDecoration);

        binding.recyclerList.setAdapter(mAdapter);

        // Appends a fixed suffix to the title set for this activity.
        setTitle(getTitle() + " - " + "قائمة الزيارات المخزنة بالجهاز");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        // Reloading on each resume makes visits added or edited in other screens show when the
        // user returns.
        getData();
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh()");
        getData();
    }

    //////////////////////////////////////////// QR BARCODE /////////////////////////////////
    private void startScanActivity() {
        Log.d(TAG, "startScanActivity()");
        // When the user has chosen never to be asked again and the camera is still not granted, a
        // request would not prompt, so only the forbidden message is shown.
        if (PermissionsManager.get().neverAskForCamera(this) && !PermissionsManager.get().isCameraGranted()) {
            // never ask again is checked
            CameraUtil.showForbiddenMessage(this);
            return;
        }
        // ask for permission of camera
        CameraUtil.hasPermission(this, () -> {
            // immediately try to invoked the scan activity after permission granted
            startActivityForResult(new Intent(this, QrCodeScanPickerActivity.class), 231);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called.");
        if (resultCode == Activity.RESULT_OK) {
            // 231 is the request code used when the scanner is started in startScanActivity.
            if (requestCode == 231) {
                String result = data.getStringExtra("scannedData");
                // An empty scan opens nothing and is only logged. A scan of "ABC" opens the
                // offline visit form with "ABC" under the extra key HouseDetailsFormActivity.
                if (result.length() > 0) {
                    // intent new visit without any relation
                    Intent houseFormIntent = new Intent(this, AddOfflineVisitFormActivity.class);
                    houseFormIntent.putExtra("HouseDetailsFormActivity", result);
                    startActivity(houseFormIntent);
                }
                Log.d(TAG, "onActivityResult(): " + result);
            }
        }
    }

    //////////////////////////////////////////// QR BARCODE /////////////////////////////////
    void getData() {
        Log.d(TAG, "getData()");
        // Both spinners start on. The early return on an empty result skips the lines at the end,
        // so showMessage turns them off on that path.
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.swipeRefreshEmptyLayout.setRefreshing(true);

        try {
            // Every stored visit is read, with no filter and no sort order set.
            RealmResults<VisitAck> results = realm.where(VisitAck.class)
                    .findAll();
            // Cleared before the size check, so an empty result also empties the rows on screen.
            visits.clear();
            if (results.size() == 0) {
                Log.d(TAG, "VisitAck is Zero");
                // Notifying before the message is shown removes any rows left from the last load.
                mAdapter.notifyDataSetChanged();
                showMessage(getString(R.string.no_offline_visits_stored_on_the_device));
                return;
            }
            Log.d(TAG, "There is records in VisitAck");
            hideMessage();
            // The list now holds the Realm-managed objects from this query.
            visits.addAll(results);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            FormUtil.showError(this, e.getMessage());
        }
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.swipeRefreshEmptyLayout.setRefreshing(false);
    }

    private void showMessage(String msg) {
        // An empty message falls back to the default no-visits text.
        if (msg.length() == 0)
            binding.emptyText.setText(getString(R.string.no_offline_visits_stored_on_the_device));
        else
            binding.emptyText.setText(msg);
        // The empty layout is shown here and hidden with GONE by hideMessage when records exist.
        binding.swipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.swipeRefreshEmptyLayout.setRefreshing(false);
    }

    private void hideMessage() {
        binding.swipeRefreshEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onListFragmentInteraction(VisitAck item) {
        Log.d(TAG, "onListFragmentInteraction(): " + item.getLocalID());
        // a list item was clicked
        if (item.getIsDone()){
            // finished visits can't be edited
            Toast.makeText(VisitListActivity.this,"لا يمكنك تعديل الزيارات بعد الإنتهاء منها", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent detailsViewForm = new Intent(VisitListActivity.this, VisitFormActivity.class);
        // The form gets the offline flag and the visit itself under the VisitAck class name.
        detailsViewForm.putExtra("IS_OFFLINE", true);
        detailsViewForm.putExtra(VisitAck.class.getName(), item);
        startActivity(detailsViewForm);
    }

    @Override
    public void onLongPress(VisitAck item) {
        Log.d(TAG, "onLongPress(): " + item.getLocalID());
        // visit that not ended yet is not allowed to call delete.
        if (item.getIsDone()) {
            Log.d(TAG, "This visit is DONE and ready to be asked for deletion");
            new SweetAlertDialog(VisitListActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("هل أنت متأكد؟")
                    .setContentText("سوف تقوم بعملية حذف نهائية لهذه الزيارة (" + item.getHouseName() +
                            ") وجميع عناصرها المخزنة بجهازك ما عدا الساكن ونقطة العمل!")
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.delete))
                    .showCancelButton(true)
                    .setCancelClickListener(sDialog -> sDialog.cancel())
                    .setConfirmClickListener(sDialog -> {
                        sDialog.cancel();
                        // An unmanaged copy is taken because a managed object from the UI-thread
                        // Realm can't be read inside the background transaction that deleteOne
                        // runs.
                        VisitAck oneVisit = realm.copyFromRealm(item);
                        deleteOne(oneVisit);
                    })
                    .show();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes to the default handling.
        if (item.getItemId() == R.id.delete) {
            Log.d(TAG, "Delete All");
            confirmNuke();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation and calls nuke only when the user confirms.
     */
    void confirmNuke() {
        Log.d(TAG, "confirmDelete()");
        new SweetAlertDialog(VisitListActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("هل أنت متأكد؟")
                .setContentText("سوف تقوم بعملية حذف نهائية لجميع الزيارات وعناصرها المخزنة بجهازك!")
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.delete))
                .showCancelButton(true)
                .setCancelClickListener(sDialog -> sDialog.cancel())
                .setConfirmClickListener(sDialog -> {
                    sDialog.cancel();
                    nuke();
                })
                .show();
    }

    void nuke() {
        Log.d(TAG, "nuke()");
        // Visits and points are deleted in one transaction, so both tables are emptied together or
        // not at all. Every VisitPoint is deleted, not only those tied to a listed visit.
        realm.executeTransactionAsync(bgRealm -> {
            RealmResults<VisitAck> visitAsNews = bgRealm.where(VisitAck.class)
                    .findAll();

            visitAsNews.deleteAllFromRealm();

            RealmResults<VisitPoint> visitAsNewsPoints = bgRealm.where(VisitPoint.class)
                    .findAll();

            visitAsNewsPoints.deleteAllFromRealm();
        }, () -> {
            // Original queries and Realm objects are automatically updated.
            FormUtil.showSuccess(VisitListActivity.this, dialog -> getData());
        }, error -> FormUtil.showError(VisitListActivity.this, error.getMessage()));
    }

    /**
     * Expects an unmanaged VisitAck, such as the copy from onLongPress, since its getters are
     * called on the background thread.
     */
    void deleteOne(VisitAck item) {
        Log.d(TAG, "deleteOne()");
        Log.d(TAG, "======================================================================");
        Log.d(TAG, "LocalID: " + item.getLocalID());
        Log.d(TAG, "VisitID: " + item.getVisitId());
        Log.d(TAG, "======================================================================");
        // Points are removed before the visit itself. Both queries match the local ID, and the
        // server visit ID only when the visit has one, so a visit saved offline and one already
        // given a server ID are both caught, along with their points, and no other visit is.
        realm.executeTransactionAsync(bgRealm -> {
            RealmQuery<VisitPoint> visitPoints =
                    bgRealm.where(VisitPoint.class)
                            .equalTo("visitId", item.getLocalID());
            RealmQuery<VisitAck> visit = bgRealm.where(VisitAck.class)
                    .equalTo("localID", item.getLocalID());
            // Example: localID "L1" and visitId "V9" delete points whose visitId is "L1" or "V9"
            // and visits whose localID is "L1" or whose visitId is "V9". With a null visitId only
            // "L1" is matched.
            if (item.getVisitId() != null) {
                visitPoints.or().equalTo("visitId", item.getVisitId());
                visit.or().equalTo("visitId", item.getVisitId());
            }
            // The results of each query are found and deleted inside the same transaction.
            visitPoints.findAll().deleteAllFromRealm();

            visit.findAll().deleteAllFromRealm();

        }, () -> {
            // Original queries and Realm objects are automatically updated.
            FormUtil.showSuccess(VisitListActivity.this, dialog -> getData());
        }, error -> FormUtil.showError(VisitListActivity.this, error.getMessage()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing releases the Realm opened in onCreate. Async transactions use their own
        // background Realm.
        if (realm != null)
            realm.close();
    }
}
