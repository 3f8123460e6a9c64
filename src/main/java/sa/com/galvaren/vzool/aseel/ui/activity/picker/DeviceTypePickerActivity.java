/*
 * Shows a searchable list of device types that can be pulled to refresh, and hands the tapped one
 * back to the caller. getCache loads the list from the local Realm store. When the store is empty
 * it calls getData, but only if no download has been attempted yet. getData fetches the full list
 * through Retrofit, replaces the shown list and rewrites the stored table asynchronously. A
 * non-200 reply goes back to the cache, shows an error, or goes to UnauthorizedHandler, depending
 * on HttpUtil's code checks. Both load paths clear and refill the shared items list before
 * notifying the adapter.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.picker;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.DeviceTypeService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityDeviceTypePickerBinding;
import sa.com.galvaren.vzool.aseel.model.DeviceType;
import sa.com.galvaren.vzool.aseel.model.response.DeviceTypeResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerDetailsActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.DeviceTypeRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class DeviceTypePickerActivity
        extends AppCompatActivity
        implements OnRecyclerItemClickListener<DeviceType>
        ,SwipeRefreshLayout.OnRefreshListener
        ,SearchView.OnQueryTextListener
{
    private ActivityDeviceTypePickerBinding binding;

    SweetAlertDialog progressDialog;
    final String TAG = "DeviceTypePickerActivity";
    /**
     * Given to the adapter in onCreate; getCache and getData refill this same list in place and
     * then call notifyDataSetChanged.
     */
    ArrayList<DeviceType> items = new ArrayList<>();

    /**
     * Opened in onCreate and closed in onDestroy. The response callback can leave a closed
     * instance here, so readers reopen it when isClosed() is true.
     */
    Realm realm;
    LinearLayoutManager mLinearLayoutManager;
    DeviceTypeRecyclerViewAdapter mAdapter;
    // On an empty cache, fall back to the server only until the first download has been attempted
    boolean is_first_cache_to_http_failed = true;


    /**
     * The list UI, adapter and progress dialog must exist before getCache(0) runs, because
     * getCache uses the swipe layout and adapter and may call getData, which shows progressDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDeviceTypePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        realm = Realm.getDefaultInstance();

        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLinearLayoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(
                DeviceTypePickerActivity.this, DividerItemDecoration.VERTICAL));

        mAdapter = new DeviceTypeRecyclerViewAdapter(items
                ,DeviceTypePickerActivity.this
        );
        binding.recyclerView.setAdapter(mAdapter);
        binding.swipeToRefresh.setOnRefreshListener(this);

        setTitle(getTitle() +" - "+getString(R.string.choose_deviceType));
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.downloading));
        progressDialog.setCancelable(false);
        // Code 0 marks a load not caused by an HTTP reply; it is only forwarded to the status
        // display.
        getCache(0);
    }

    /**
     * Fills the list from the store. The code argument is only forwarded to showRequestStatus.
     * Example: on first launch the store is empty and the flag is true, so the status becomes
     * CACHE_MISS_FAILED_TO_HTTP and getData runs. Once getData clears the flag, a later refresh on
     * a still-empty store only shows CACHE_MISS.
     */
    void getCache(int code){
        Log.d(TAG, "getCache()");
        binding.swipeToRefresh.setRefreshing(true);
        try{
            // The response callback may have closed the instance it reopened and left it in this
            // field, so a fresh one is taken before querying.
            if (realm.isClosed())
                realm = Realm.getDefaultInstance();

            RealmResults<DeviceType> rs = realm.where(DeviceType.class)
                    .findAll();
            // Unmanaged copies keep the list items usable after the Realm closes and unaffected
            // when the table is rewritten.
            List<DeviceType> result = realm.copyFromRealm(rs);
            if (rs.size() > 0) {
                items.clear();
                items.addAll(result);
                mAdapter.notifyDataSetChanged();
                Log.d(TAG, "isCacheRequired Read: DONE");
                CacheUtil.showRequestStatus(binding.requestStatus,CacheUtil.AseelRequestStatus.CACHE_HIT,code);
            } else {
                Log.e(TAG, "isCacheRequired Read: FAILED");
                if (is_first_cache_to_http_failed) {
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS_FAILED_TO_HTTP,code);
                    getData();
                } else {
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, code);
                }
            }

        }catch (Exception ex) {
            Log.e(TAG, String.valueOf(ex.getMessage()));
            CacheUtil.showRequestStatus(binding.requestStatus,CacheUtil.AseelRequestStatus.CACHE_MISS,code);
        }
        // The spinner stops even if getData was just started; that request shows progressDialog
        // instead.
        binding.swipeToRefresh.setRefreshing(false);
    }



    /**
     * Fetches every device type from the server. Without a network it returns before the flag is
     * cleared, so a later empty-cache read can still fall back here.
     */
    void getData() {
        Log.d(TAG, "getData()");

        if (!AseelApp.hasNetwork()) {
            FormUtil.showError(DeviceTypePickerActivity.this, getString(R.string.no_connection));
            return;
        }

        // This is cleared before the request. A cache-required reply calls getCache, and on an
        // empty store getCache would otherwise call getData again and loop.
        is_first_cache_to_http_failed = false;

        progressDialog.show();
        AseelClient.getInstance(this).create(DeviceTypeService.class).getAll().enqueue(new Callback<DeviceTypeResponse>() {
            @Override
            public void onResponse(Call<DeviceTypeResponse> call, Response<DeviceTypeResponse> response) {
                if (response==null)
                    return;
                progressDialog.hide();
                int code = response.code();
                // Non-200 codes are checked in order: isCacheRequired, isBadResponse, 401, then
                // any other code. None of these branches writes to the store.
                if (code != HttpURLConnection.HTTP_OK) {
                    if (HttpUtil.isCacheRequired(code)) {
                        Log.d(TAG, "isCacheRequired: TRUE");
                        getCache(code);

                    } else if (HttpUtil.isBadResponse(code)) {
                        CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR,code);
                        String message = null;
                        // Reads the error body as text. An IOException leaves message null, so the
                        // fallbacks below are tried.
                        try {
                            message = response.errorBody().string();
                        } catch (IOException e1) {
                        }
                        if (message != null) {
                            Log.d(TAG, "Message: " + response.message());
                            FormUtil.showError(DeviceTypePickerActivity.this, message);
                        } else if (response.body() != null)
                            FormUtil.showError(DeviceTypePickerActivity.this, response.body().toString());
                        else if (response.errorBody() != null)
                            FormUtil.showError(DeviceTypePickerActivity.this, response.errorBody().toString());
                        else FormUtil.showError(DeviceTypePickerActivity.this, getString(R.string.operation_failed));
                    } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        if (!isFinishing()) {
                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR,code);
                            new UnauthorizedHandler<DeviceType>().handle(DeviceTypePickerActivity.this, call, response.message());
                        }
                    } else {
                        CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR,code);
                        if (response.body() != null)
                            FormUtil.showError(DeviceTypePickerActivity.this, response.body().toString());
                        else if (response.errorBody() != null)
                            FormUtil.showError(DeviceTypePickerActivity.this, response.errorBody().toString());
                        else FormUtil.showError(DeviceTypePickerActivity.this, getString(R.string.operation_failed));
                    }
                    return;
                }

                // A 200 with no body leaves both the list and the store unchanged.
                DeviceTypeResponse deviceTypeResponse = response.body();
                if (deviceTypeResponse == null) {
                    Log.d(TAG, "Adapter Count: " + mAdapter.getItemCount());
                    Log.d(TAG, "House type Count: " + items.size());
                    return;
                }

                items.clear();
                items.addAll(deviceTypeResponse.getDeviceType());
                mAdapter.notifyDataSetChanged();

                binding.swipeToRefresh.setRefreshing(false);
                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.OK,code);

                boolean reopenedRealm = realm.isClosed();
                if (reopenedRealm)
                    realm = Realm.getDefaultInstance();

                // Deletes every stored DeviceType and inserts the download in one transaction, so
                // the table mirrors the latest reply instead of gaining duplicates.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(DeviceType.class)
                                .findAll()
                                .deleteAllFromRealm();
                        realm.copyToRealm(deviceTypeResponse.getDeviceType());
                    }
                });
                if (reopenedRealm)
                    realm.close();

            }

            // Network or conversion failures show the throwable's message and report ERROR with
            // code 0, leaving the list and store as they were.
            @Override
            public void onFailure(Call<DeviceTypeResponse> call, Throwable t) {
                if (progressDialog!=null)
                    progressDialog.hide();
                if (t!=null) {
                    Log.d(TAG, "Error: " + t.getMessage());
                    FormUtil.showError(DeviceTypePickerActivity.this, t.getMessage());
                }else
                    Toast.makeText(DeviceTypePickerActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();

                CacheUtil.showRequestStatus(binding.requestStatus,CacheUtil.AseelRequestStatus.ERROR,0);
            }
        });
    }


    /**
     * The download item calls getData directly, bypassing the cache. Search text goes to
     * onQueryTextChange.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_device_type, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_filter).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_for_deviceType));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);
        // Returning false leaves the click unconsumed, so normal menu-item handling still runs.
        menu.findItem(R.id.action_download).setOnMenuItemClickListener(item -> {
            Log.d(TAG, "Download");
            getData();
            return false;
        });
        menu.findItem(R.id.action_clear_cache).setOnMenuItemClickListener(item -> {
            Log.d(TAG, "Clear Cache");
            AseelClient.deleteCache(DeviceTypePickerActivity.this);
            return false;
        });
        return true;
    }


    /**
     * Returns the tapped type under the extra key "DeviceType" with RESULT_OK. setResult only
     * delivers the intent's data to the caller, so its target class plays no part.
     */
    @Override
    public void onClick(DeviceType deviceType) {
        Log.d(TAG, "DeviceType: DeviceType");
        setResult(RESULT_OK ,new Intent(DeviceTypePickerActivity.this, OwnerDetailsActivity.class).putExtra("DeviceType",deviceType));
        finish();
    }

    @Override
    public boolean onLongClick(DeviceType item) {
        return false;
    }

    /**
     * Pull-to-refresh only rereads the store; it reaches the server only through getCache's
     * empty-store fallback.
     */
    @Override
    public void onRefresh() {
        getCache(0);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters through the adapter's Filter on every keystroke; returning true marks the change as
     * handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        if (mAdapter!=null)
            mAdapter.getFilter().filter(newText);
        Log.d(TAG, "onQueryTextChange: "+newText);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm!=null)
            realm.close();
    }

}
