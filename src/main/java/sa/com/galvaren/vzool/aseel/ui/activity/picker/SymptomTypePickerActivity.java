/*
 * Lets the user pick a symptom type from a searchable list and returns it to the calling activity
 * as a result. The list is filled first from the local Realm cache. Only when the cache is empty
 * and no download has been attempted yet does it fall back to an HTTP download, whose result then
 * replaces the cache contents. The items list is shared with the adapter, so every loading path
 * clears and refills it and then calls notifyDataSetChanged. A swipe re-reads the cache, while the
 * download menu item always goes to the network.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.SymptomTypeService;
import sa.com.galvaren.vzool.aseel.databinding.ActivitySymptomTypePickerBinding;
import sa.com.galvaren.vzool.aseel.model.SymptomType;
import sa.com.galvaren.vzool.aseel.model.response.SymptomTypeResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerDetailsActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.SymptomTypeRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

/**
 * Acts as its own item-click, swipe-refresh and search-text listener, so the adapter, the swipe
 * layout and the SearchView all call back into this instance.
 */
public class SymptomTypePickerActivity extends AppCompatActivity implements OnRecyclerItemClickListener<SymptomType>, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {

    private ActivitySymptomTypePickerBinding binding;
    final String TAG = SymptomTypePickerActivity.class.getSimpleName();
    SymptomTypeRecyclerViewAdapter mAdapter;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Backing list handed to the adapter in onCreate; it is changed in place rather than
     * reassigned, because the adapter was built with this reference.
     */
    ArrayList<SymptomType> items = new ArrayList<>();
    /**
     * Stays true until getData passes its network check. While true, an empty cache in getCache
     * starts a download; once false, an empty cache only reports CACHE_MISS. This stops a non-200
     * response that routes back to getCache from starting another request. Without a network the
     * flag stays true, so the next swipe on an empty cache tries the download again.
     */
    boolean is_first_cache_to_http_failed = true;

    /**
     * Progress dialog for downloads; because it is not cancelable, it goes away only when
     * onResponse or onFailure hides it.
     */
    SweetAlertDialog progressDialog;
    /**
     * Realm instance for this activity, opened in onCreate and closed in onDestroy; getCache and
     * getData both reopen it if they find it closed.
     */
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySymptomTypePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        realm = Realm.getDefaultInstance();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.symptomTypeRecyclerView.setHasFixedSize(true);
        binding.symptomTypeRecyclerView.setLayoutManager(mLinearLayoutManager);
        binding.symptomTypeRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mAdapter = new SymptomTypeRecyclerViewAdapter(items, this);
        binding.symptomTypeRecyclerView.setAdapter(mAdapter);
        binding.swipeToRefreshSymptomType.setOnRefreshListener(this);
        this.setTitle(getTitle() + " - " + getString(R.string.choose_symptomType));

        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.downloading));
        progressDialog.setCancelable(false);
        // Start Getting From Cache or HTTP And Display
        getCache(0);
    }

    /**
     * Loads cached symptom types into the list and reports how the data was obtained. status_code
     * is only passed through to showRequestStatus: 0 for a local read, or the HTTP code when
     * getData routes a response here. Example: on first launch with an empty cache the flag is
     * true, so it shows CACHE_MISS_FAILED_TO_HTTP and calls getData. After that attempt, an empty
     * cache just shows CACHE_MISS.
     */
    void getCache(int status_code) {
        Log.d(TAG, "getCache()");
        // The swipe spinner covers only this synchronous read and is switched off at the end even
        // when getData was started, since a download shows progressDialog instead.
        binding.swipeToRefreshSymptomType.setRefreshing(true);
        // Read Cache
        try {
            if (realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            RealmResults<SymptomType> symptomTypeRealmResults = realm.where(SymptomType.class).findAll();
            // copyFromRealm produces unmanaged copies, so the list and the adapter keep working
            // after the Realm is closed.
            List<SymptomType> symptomTypes = realm.copyFromRealm(symptomTypeRealmResults);
            if (symptomTypeRealmResults.size() > 0) {
                items.clear();
                items.addAll(symptomTypes);
                mAdapter.notifyDataSetChanged();
                Log.d(TAG, "isCacheRequired Read: DONE");
                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_HIT, status_code);
            } else {
                Log.e(TAG, "isCacheRequired Read: FAILED");
                if (is_first_cache_to_http_failed){
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS_FAILED_TO_HTTP, status_code);
                    getData();
                } else{
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, status_code);
                }
            }
        } catch (Exception e) {
            // Any failure while reading Realm is reported as a plain cache miss and never starts a
            // download.
            Log.e(TAG, String.valueOf(e.getMessage()));
            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, status_code);
        }
        binding.swipeToRefreshSymptomType.setRefreshing(false);
    }

    /**
     * Downloads all symptom types, shows them, and replaces the Realm cache with them. Without a
     * network it only shows an error and leaves the fallback flag untouched.
     */
    void getData() {
        Log.d(TAG, "getData()");
        if (!AseelApp.hasNetwork()) {
            FormUtil.showError(this, getString(R.string.no_connection));
            return;
        }
        // Cleared before the request is sent, so even a failed download counts as the one
        // automatic fallback from an empty cache.
        is_first_cache_to_http_failed = false;
        progressDialog.show();
        AseelClient.getInstance(this).create(SymptomTypeService.class).getAll().enqueue(new Callback<SymptomTypeResponse>() {
            @Override
            public void onResponse(Call<SymptomTypeResponse> call, Response<SymptomTypeResponse> response) {
                if (response != null) {
                    // Hidden for every response that arrives, whatever its status; onFailure hides
                    // it for transport errors.
                    progressDialog.hide();
                    int status_code = response.code();
                    if (status_code == 200) {
                        SymptomTypeResponse symptomTypeResponse = response.body();
                        if (symptomTypeResponse != null) {
                            items.clear();
                            items.addAll(symptomTypeResponse.getSymptomType());
                            mAdapter.notifyDataSetChanged();
                            binding.swipeToRefreshSymptomType.setRefreshing(false);
                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.OK, status_code);
                            // The Realm may be closed here if the activity was destroyed while the
                            // request was in flight. In that case it is reopened for the write and
                            // closed again once the write is scheduled.
                            boolean reopenedRealm = realm.isClosed();
                            if (reopenedRealm) {
                                realm = Realm.getDefaultInstance();
                            }
                            // Replace the cached symptom types with the downloaded ones
                            realm.executeTransactionAsync(r -> {
                                // The delete and the insert run in one background transaction, so
                                // the cache switches from the old set to the new one as a unit
                                // instead of mixing new rows with stale ones.
                                r.where(SymptomType.class).findAll().deleteAllFromRealm();
                                r.copyToRealm(symptomTypeResponse.getSymptomType());
                            });
                            if (reopenedRealm) {
                                realm.close();
                            }
                        } else {
                            // A 200 with no body leaves the list and the status line unchanged and
                            // only logs the counts.
                            Log.d(TAG, "Adapter Count: " + mAdapter.getItemCount());
                            Log.d(TAG, "Job typies Count: " + items.size());
                        }
                    } else {
                        // Order matters: isCacheRequired and isBadResponse are checked before the
                        // explicit 401 test, so a 401 reaches the UnauthorizedHandler only when
                        // neither helper claims it. A cache-required code falls back to getCache
                        // with the HTTP code. Because the flag is already false, an empty cache
                        // stops there instead of looping back here.
                        if (HttpUtil.isCacheRequired(status_code)) {
                            Log.d(TAG, "isCacheRequired: TRUE");
                            getCache(status_code);
                        } else if (HttpUtil.isBadResponse(status_code)) {
                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, status_code);
                            String message = null;
                            try {
                                // string() reads the whole error body as text. If that read
                                // throws, message stays null and the body, errorBody,
                                // generic-message chain below is used instead.
                                message = response.errorBody().string();
                            } catch (IOException e) {
                            }
                            if (message != null) {
                                Log.d(TAG, "Message: " + response.message());
                                FormUtil.showError(SymptomTypePickerActivity.this, message);
                            } else {
                                if (response.body() != null) {
                                    FormUtil.showError(SymptomTypePickerActivity.this, response.body().toString());
                                } else if (response.errorBody() != null) {
                                    FormUtil.showError(SymptomTypePickerActivity.this, response.errorBody().toString());
                                } else {
                                    FormUtil.showError(SymptomTypePickerActivity.this, getString(R.string.operation_failed));
                                }
                            }
                        } else if (status_code == 401) {
                            // Skips unauthorized handling when the activity is already closing,
                            // since the handler is given this activity.
                            if (!isFinishing()) {
                                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, status_code);
                                UnauthorizedHandler<SymptomTypePickerActivity> unauthorizedHandler = new UnauthorizedHandler<>();
                                unauthorizedHandler.handle(SymptomTypePickerActivity.this, call, response.message());
                            }
                        } else {
                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, status_code);
                            if (response.body() != null) {
                                FormUtil.showError(SymptomTypePickerActivity.this, response.body().toString());
                            } else if (response.errorBody() != null) {
                                FormUtil.showError(SymptomTypePickerActivity.this, response.errorBody().toString());
                            } else {
                                FormUtil.showError(SymptomTypePickerActivity.this, getString(R.string.operation_failed));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SymptomTypeResponse> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.hide();
                }
                if (t != null) {
                    Log.d(TAG, "Error: " + t.getMessage());
                    FormUtil.showError(SymptomTypePickerActivity.this, t.getMessage());
                } else {
                    Toast.makeText(SymptomTypePickerActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();
                }
                // The code 0 marks an error that has no HTTP status.
                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, 0);
            }
        });
    }

    /**
     * The download item always calls getData and bypasses the cache. Returning false from both
     * item listeners lets the menu's normal selection handling run as well.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_symptom_type, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_filter).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_for_SymptomType));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);
        menu.findItem(R.id.action_download).setOnMenuItemClickListener(item -> {
            Log.d(TAG, "Download");
            getData();
            return false;
        });
        menu.findItem(R.id.action_clear_cache).setOnMenuItemClickListener(item -> {
            Log.d(TAG, "Clear Cache");
            AseelClient.deleteCache(this);
            return false;
        });
        return true;
    }

    /**
     * Returns the picked item to the caller under the extra key SymptomType and closes. The intent
     * names OwnerDetailsActivity but is only passed to setResult, so nothing is started; the
     * caller receives it in its result callback.
     */
    @Override
    public void onClick(SymptomType item) {
        Log.d(TAG, "SymptomType: " + "SymptomType");
        Intent result = new Intent(this, OwnerDetailsActivity.class).putExtra("SymptomType", item);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onLongClick(SymptomType item) {
        return false;
    }

    /**
     * A swipe re-reads the cache with status 0 rather than downloading. The network is used only
     * when the cache is empty and the flag is still true, or through the download menu item.
     */
    @Override
    public void onRefresh() {
        getCache(0);
    }

    /**
     * Returning false leaves the SearchView's default submit action in place.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Each keystroke runs the adapter's Filter on the new text, and returning true marks the
     * change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (mAdapter != null) mAdapter.getFilter().filter(newText);
        Log.d(TAG, "onQueryTextChange: " + newText);
        return true;
    }

    /**
     * Releases the Realm instance held in the realm field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null){
            realm.close();
        }
    }

}
