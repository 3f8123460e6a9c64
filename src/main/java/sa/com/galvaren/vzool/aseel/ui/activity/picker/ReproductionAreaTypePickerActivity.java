/*
 * Shows the list of reproduction area types for picking, reading it from the local Realm cache
 * first and from the server when needed. getCache runs on create and on swipe refresh. An empty
 * cache triggers one automatic getData, guarded by is_first_cache_to_http_failed, so a cache miss
 * after any request never calls the server again. A successful download replaces both the shown
 * list and, asynchronously, the cached rows; codes that HttpUtil.isCacheRequired accepts fall back
 * to getCache with that code. The search box filters the adapter as the text changes, and tapping
 * an item returns it as a RESULT_OK result and finishes.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.picker;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import sa.com.galvaren.vzool.aseel.api.service.ReproductionAreaTypeService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityReproductionAreaTypePickerBinding;
import sa.com.galvaren.vzool.aseel.model.ReproductionAreaType;
import sa.com.galvaren.vzool.aseel.model.response.ReproductionAreaTypeResponse;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.ReproductionAreaTypeRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class ReproductionAreaTypePickerActivity extends AppCompatActivity
        implements OnRecyclerItemClickListener<ReproductionAreaType>, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {
    final String TAG = "ReproductionAreaTypePickerActivity";
    ReproductionAreaTypeRecyclerViewAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; both the cache read and the download replace its contents
     * in place and notify the adapter.
     */
    ArrayList<ReproductionAreaType> items = new ArrayList<>();
    LinearLayoutManager mLinearLayoutManager;
    private ActivityReproductionAreaTypePickerBinding binding;
    /**
     * Built once in onCreate and reused; getData shows it and the response or failure callback
     * hides it.
     */
    SweetAlertDialog progressDialog;
    /**
     * Opened in onCreate and closed in onDestroy; getCache and the download handler reopen it if
     * they find it closed.
     */
    Realm realm;
    /**
     * True until getData first passes its network check. While true, an empty cache starts a
     * download; afterwards an empty cache only reports CACHE_MISS, so getCache and a
     * cache-required response cannot call each other in a loop. Example: empty cache on create,
     * getCache(0) calls getData and the flag becomes false; a cache-required code then calls
     * getCache(code), finds nothing and stops.
     */
    boolean is_first_cache_to_http_failed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReproductionAreaTypePickerBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        realm = Realm.getDefaultInstance();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.reproductionAreaTypeRecyclerView.setHasFixedSize(true);
        binding.reproductionAreaTypeRecyclerView.setLayoutManager(mLinearLayoutManager);
        binding.reproductionAreaTypeRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new ReproductionAreaTypeRecyclerViewAdapter(items, this);
        binding.reproductionAreaTypeRecyclerView.setAdapter(mAdapter);
        binding.swipeToRefreshReproductionAreaType.setOnRefreshListener(this);
        setTitle(getTitle() + " - " + getString(R.string.choose_reproductionAreaType));

        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.downloading));
        progressDialog.setCancelable(false);

        // 0 is passed because no HTTP response exists yet; the fallback from getData passes the
        // real code instead.
        getCache(0);
    }

    /**
     * Loads every cached ReproductionAreaType into the list; statusCode is only forwarded to the
     * status display. The refresh spinner is on only while this synchronous read runs.
     */
    void getCache(int statusCode) {
        Log.d(TAG, "getCache()");
        binding.swipeToRefreshReproductionAreaType.setRefreshing(true);
        try {
            if (realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            RealmResults<ReproductionAreaType> itemsRealmResults = realm.where(ReproductionAreaType.class).findAll();
            // copyFromRealm makes detached objects, so the list stays usable after the Realm is
            // closed.
            List<ReproductionAreaType> newItems = realm.copyFromRealm(itemsRealmResults);
            // An empty cache leaves the current list untouched.
            if (itemsRealmResults.size() > 0) {
                items.clear();
                items.addAll(newItems);
                mAdapter.notifyDataSetChanged();

                Log.d(TAG, "isCacheRequired Read: DONE");
                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_HIT, statusCode);
            } else {
                Log.e(TAG, "isCacheRequired Read: FAILED");
                if (is_first_cache_to_http_failed) {
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS_FAILED_TO_HTTP, statusCode);
                    getData();
                } else {
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, statusCode);
                }
            }
        } catch (Exception e) {
            // Any Realm error is logged and reported as a plain miss, without falling back to the
            // server.
            Log.e(TAG, String.valueOf(e.getMessage()));
            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, statusCode);
        }
        binding.swipeToRefreshReproductionAreaType.setRefreshing(false);
    }

    /**
     * Downloads the full list from the server. Without a network it only shows an error and leaves
     * the flag set, so a later empty-cache refresh can still try the download.
     */
    void getData() {
        Log.d(TAG, "getData()");
        if (!AseelApp.hasNetwork()) {
            FormUtil.showError(this, getString(R.string.no_connection));
            return;
        }
        // Cleared before the request rather than after success, so even a failed download stops
        // further automatic downloads from getCache.
        is_first_cache_to_http_failed = false;
        progressDialog.show();
        AseelClient.getInstance(this)
                .create(ReproductionAreaTypeService.class)
                .getAll()
                .enqueue(new Callback<ReproductionAreaTypeResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ReproductionAreaTypeResponse> call, @NonNull Response<ReproductionAreaTypeResponse> response) {
                        if (response != null) {
                            progressDialog.hide();
                            int code = response.code();
                            if (code == 200) {
                                ReproductionAreaTypeResponse result = response.body();
                                if (result != null) {
                                    items.clear();
                                    // The server list replaces the shown rows outright, and the
                                    // same list is then written to the cache.
                                    items.addAll(result.getReproductionAreaType());
                                    mAdapter.notifyDataSetChanged();
                                    binding.swipeToRefreshReproductionAreaType.setRefreshing(false);
                                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.OK, code);
                                    // If the field's Realm was closed, a new instance is opened
                                    // just for this write and closed again after scheduling it; an
                                    // instance that was already open is left for onDestroy.
                                    boolean reopenedRealm = realm.isClosed();
                                    if (reopenedRealm) {
                                        realm = Realm.getDefaultInstance();
                                    }
                                    // Deleting every row before copying makes the cache hold
                                    // exactly the last downloaded list, with nothing left from
                                    // earlier downloads.
                                    realm.executeTransactionAsync((r) -> {
                                        r.where(ReproductionAreaType.class).findAll().deleteAllFromRealm();
                                        r.copyToRealm(result.getReproductionAreaType());
                                    });
                                    if (reopenedRealm) {
                                        realm.close();
                                    }
                                } else {
                                    // A 200 with no body keeps the current rows; only the counts
                                    // are logged.
                                    Log.d(TAG, "Adapter Count: " + mAdapter.getItemCount());
                                    Log.d(TAG, "Job types Count: " + items.size());
                                }
                            } else {
                                // For codes HttpUtil.isCacheRequired accepts, the cached list is
                                // shown instead, labelled with that code; the flag is already
                                // false, so a miss there ends without another request.
                                if (HttpUtil.isCacheRequired(code)) {
                                    Log.d(TAG, "isCacheRequired: TRUE");
                                    getCache(code);
                                } else if (HttpUtil.isBadResponse(code)) {
                                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
                                    String error = null;
                                    try {
                                        // Reading the error body can throw IOException; that
                                        // leaves error null, and the message falls back to the
                                        // body, then the error body object's text, then a generic
                                        // string.
                                        error = response.errorBody().string();
                                    } catch (IOException e) {
                                    }
                                    if (error != null) {
                                        Log.d(TAG, "Message: " + response.message());
                                        FormUtil.showError(ReproductionAreaTypePickerActivity.this, error);
                                    } else {
                                        if (response.body() != null) {
                                            FormUtil.showError(ReproductionAreaTypePickerActivity.this, response.body().toString());
                                        } else {
                                            if (response.errorBody() != null) {
                                                FormUtil.showError(ReproductionAreaTypePickerActivity.this, response.errorBody().toString());
                                            } else {
                                                FormUtil.showError(ReproductionAreaTypePickerActivity.this, getString(R.string.operation_failed));
                                            }
                                        }
                                    }
                                } else if (code == 401) {
                                    // Reached only for a 401 not already taken by isBadResponse;
                                    // the status is shown and UnauthorizedHandler gets the call
                                    // unless the activity is finishing.
                                    if (!isFinishing()) {
                                        CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
                                        UnauthorizedHandler<ReproductionAreaTypeResponse> unauthorizedHandler = new UnauthorizedHandler<>();
                                        unauthorizedHandler.handle(ReproductionAreaTypePickerActivity.this, call, response.message());
                                    }
                                } else {
                                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
                                    if (response.body() != null) {
                                        FormUtil.showError(ReproductionAreaTypePickerActivity.this, response.body().toString());
                                    } else {
                                        if (response.errorBody() != null) {
                                            FormUtil.showError(ReproductionAreaTypePickerActivity.this, response.errorBody().toString());
                                        } else {
                                            FormUtil.showError(ReproductionAreaTypePickerActivity.this, getString(R.string.operation_failed));
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ReproductionAreaTypeResponse> call, @NonNull Throwable t) {
                        if (progressDialog != null)
                            progressDialog.hide();
                        if (t != null) {
                            Log.d(TAG, "Error: " + t.getMessage());
                            FormUtil.showError(ReproductionAreaTypePickerActivity.this, t.getMessage());
                        } else {
                            Toast.makeText(ReproductionAreaTypePickerActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();
                        }
                        // A failure has no HTTP code, so 0 is shown with the ERROR status.
                        CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, 0);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        // Inflate the options menu from XML
        getMenuInflater().inflate(R.menu.search_reproduction_area_type, menu);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Assumes current activity is the searchable activity
        SearchView searchView = (SearchView) menu.findItem(R.id.action_filter).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_for_reproductionAreaType));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);

        MenuItem download = menu.findItem(R.id.action_download);
        // Download forces a server request whatever the cache holds or the first-miss flag says;
        // returning false does not mark the click as consumed.
        download.setOnMenuItemClickListener(item -> {
            Log.d(TAG, "Download");
            getData();
            return false;
        });
        MenuItem clear_cache = menu.findItem(R.id.action_clear_cache);
        // This handler calls AseelClient.deleteCache and does not reload the list afterwards.
        clear_cache.setOnMenuItemClickListener(item -> {
            Log.d(TAG, "Clear Cache");
            AseelClient.deleteCache(this);
            return false;
        });
        return true;
    }

    @Override
    public void onClick(ReproductionAreaType typeOfReproductionAreaType) {
        Log.d(TAG, "ReproductionAreaType: ReproductionAreaType");

        Intent intent = new Intent(this, VisitFormActivity.class);
        // The chosen type goes back in the result intent under the "ReproductionAreaType" extra.
        intent.putExtra("ReproductionAreaType", typeOfReproductionAreaType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onLongClick(ReproductionAreaType reproductionAreaType) {
        return false;
    }

    @Override
    public void onRefresh() {
        // Swipe refresh rereads the cache only; it reaches the server here only while the
        // first-miss flag is still true.
        getCache(0);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView; filtering already happens on every
        // change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke runs the adapter's filter with the new text.
        if (mAdapter != null)
            mAdapter.getFilter().filter(newText);
        Log.d(TAG, "onQueryTextChange: " + newText);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance held in the field at destroy time, which may be one reopened by
        // getCache.
        if (realm != null)
            realm.close();
    }
}
