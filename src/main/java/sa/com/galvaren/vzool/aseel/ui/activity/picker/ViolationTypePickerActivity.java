/*
 * Shows a list of violation types for the user to pick one, and hands the choice back to the
 * caller as the activity result. onCreate builds the list and progress dialog, then getCache loads
 * the stored ViolationType rows from Realm. On the first empty cache, getCache falls through to
 * getData. getData fetches from the server, replaces the shown list and rewrites the Realm table
 * in a background transaction. Search text filters the adapter, swipe-to-refresh rereads the
 * cache, and menu items force a download or clear the client cache. The Realm instance opened in
 * onCreate is shared by these methods and closed in onDestroy.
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

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.ViolationTypeService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityViolationTypePickerBinding;
import sa.com.galvaren.vzool.aseel.model.ViolationType;
import sa.com.galvaren.vzool.aseel.model.response.ViolationTypeResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.ViolationTypeRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class ViolationTypePickerActivity extends AppCompatActivity implements OnRecyclerItemClickListener<ViolationType>, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {
    final String TAG = "ViolationTypePickerActivity";
    private ActivityViolationTypePickerBinding binding;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Handed to the adapter once in onCreate, so every load clears and refills this same list in
     * place and then calls notifyDataSetChanged rather than assigning a new list.
     */
    ArrayList<ViolationType> items = new ArrayList<>();
    ViolationTypeRecyclerViewAdapter mAdapter;
    SweetAlertDialog progressDialog;
    /**
     * Starts true so the first empty cache triggers a network fetch. getData sets it false once a
     * request is really sent, so later misses only report CACHE_MISS instead of calling the server
     * again.
     */
    boolean is_first_cache_to_http_failed = true;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViolationTypePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        realm = Realm.getDefaultInstance();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLinearLayoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter = new ViolationTypeRecyclerViewAdapter(items, this);
        binding.recyclerView.setAdapter(mAdapter);
        binding.swipeToRefresh.setOnRefreshListener(this);
        setTitle(getTitle() + " - " + getString(R.string.choose_violationType));
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.downloading));
        progressDialog.setCancelable(false);
        // Code 0 marks a local load with no HTTP response behind it; it is passed on to
        // showRequestStatus.
        getCache(0);

    }

    /**
     * The code parameter is 0 for local loads, or the HTTP code that sent the flow back to the
     * cache.
     */
    void getCache(int code) {
        Log.d(TAG, "getCache()");
        binding.swipeToRefresh.setRefreshing(true);
        RealmResults<ViolationType> realmResults = null;
        List<ViolationType> list = null;
        try {
            // The shared instance may already be closed, for example by the reopen-and-close path
            // in getData, so it is reopened before querying.
            if (realm.isClosed())
                realm = Realm.getDefaultInstance();
            realmResults = realm.where(ViolationType.class).findAll();
            // Detached copies let the list stay usable without depending on the Realm instance or
            // on later transactions.
            list = realm.copyFromRealm(realmResults);
            // An empty table counts as a miss; only a non-empty table replaces what is shown.
            if (realmResults.size() > 0) {
                items.clear();
                items.addAll(list);
                mAdapter.notifyDataSetChanged();
                Log.d(TAG, "isCacheRequired Read: DONE");
                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_HIT, code);
            } else {
                Log.e(TAG, "isCacheRequired Read: FAILED");
                if (is_first_cache_to_http_failed) {
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS_FAILED_TO_HTTP, code);
                    getData();
                } else {
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, code);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            // Any Realm failure is reported as a plain miss and never falls back to the network.
            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, code);
        }
        // Runs on every path, so when getData was called the spinner stops right away and the
        // progress dialog covers the request still running.
        binding.swipeToRefresh.setRefreshing(false);
    }

    void getData() {
        Log.d(TAG, "getData()");
        // Without a network the flag stays true, so a later empty cache read will try the server
        // again.
        if (!AseelApp.hasNetwork()) {
            FormUtil.showError(this, getString(R.string.no_connection));
        } else {
            is_first_cache_to_http_failed = false;
            progressDialog.show();
            AseelClient.getInstance(this).create(ViolationTypeService.class).getAll().enqueue(new Callback<ViolationTypeResponse>() {
                @Override
                public void onResponse(Call<ViolationTypeResponse> call, Response<ViolationTypeResponse> response) {
                    if (response != null) {
                        // Hidden only when a response object exists, before the code is examined,
                        // so every response branch starts with the dialog gone.
                        progressDialog.hide();
                        int responseCode = response.code();
                        if (responseCode == HttpsURLConnection.HTTP_OK) {
                            ViolationTypeResponse violationTypeResponse = response.body();
                            if (violationTypeResponse != null) {
                                items.clear();
                                // The screen is updated from the response first; persisting to
                                // Realm happens afterwards and does not delay the display.
                                items.addAll(violationTypeResponse.getViolationType());
                                mAdapter.notifyDataSetChanged();
                                binding.swipeToRefresh.setRefreshing(false);
                                // If the shared instance was closed, a temporary one is opened
                                // just to start the transaction and is closed again right after,
                                // so the field is left closed as it was.
                                boolean reopenedRealm = realm.isClosed();
                                if (reopenedRealm)
                                    realm = Realm.getDefaultInstance();
                                // Deleting every stored row and copying the new list in one
                                // transaction makes the table mirror the latest server list, with
                                // no mix of old and new rows.
                                realm.executeTransactionAsync(realm -> {
                                    RealmResults<ViolationType> realmResults = realm.where(ViolationType.class).findAll();
                                    realmResults.deleteAllFromRealm();
                                    realm.copyToRealm(violationTypeResponse.getViolationType());
                                });
                                if (reopenedRealm)
                                    realm.close();
                            } else {
                                // A 200 with no body leaves the current list unchanged and only
                                // logs the counts.
                                Log.d(TAG, "Adapter Count: " + mAdapter.getItemCount());
                                Log.d(TAG, "House type Count: " + items.size());
                            }
                        } else {
                            // The tests run in this order, so a code matched by an earlier
                            // HttpUtil check never reaches the later branches, including the 401
                            // branch.
                            if (HttpUtil.isCacheRequired(responseCode)) {
                                Log.d(TAG, "isCacheRequired: TRUE");
                                // The flag is already false here, so an empty cache only reports
                                // CACHE_MISS and cannot start another request.
                                getCache(responseCode);
                            } else if (HttpUtil.isBadResponse(responseCode)) {
                                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, responseCode);
                                String message = null;
                                try {
                                    // An IOException while reading leaves message null, which
                                    // moves the choice of error text to the later fallbacks.
                                    message = response.errorBody().string();
                                } catch (IOException e) {
                                }

                                if (message != null) {
                                    Log.d(TAG, "Message: " + response.message());
                                    FormUtil.showError(ViolationTypePickerActivity.this, message);
                                } else if (response.body() != null) {
                                    FormUtil.showError(ViolationTypePickerActivity.this, response.body().toString());
                                } else if (response.errorBody() != null) {
                                    FormUtil.showError(ViolationTypePickerActivity.this, response.errorBody().toString());
                                } else {
                                    FormUtil.showError(ViolationTypePickerActivity.this, getString(R.string.operation_failed));
                                }
                            } else if (responseCode == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                // Unauthorized handling is skipped when the activity is already
                                // finishing, since there is no screen left to act on.
                                if (!isFinishing()) {
                                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, responseCode);
                                    UnauthorizedHandler<ViolationTypeResponse> handler = new UnauthorizedHandler<>();
                                    handler.handle(ViolationTypePickerActivity.this, call, response.message());
                                }
                            } else {
                                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, responseCode);
                                if (response.body() != null) {
                                    FormUtil.showError(ViolationTypePickerActivity.this, response.body().toString());
                                } else if (response.errorBody() != null) {
                                    FormUtil.showError(ViolationTypePickerActivity.this, response.errorBody().toString());
                                } else {
                                    FormUtil.showError(ViolationTypePickerActivity.this, getString(R.string.operation_failed));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ViolationTypeResponse> call, Throwable error) {
                    // Transport failures, such as no route or a timeout, reach here with no HTTP
                    // code, so the status is shown with code 0.
                    if (progressDialog != null)
                        progressDialog.hide();
                    if (error != null) {
                        Log.d(TAG, "Error: " + error.getMessage());
                        Toast.makeText(ViolationTypePickerActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(ViolationTypePickerActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, 0);
                }
            });
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Three menu items are wired here: the search action filters the list, download calls
        // getData, and clear cache calls AseelClient.deleteCache.
        getMenuInflater().inflate(R.menu.search_violation_type, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.action_filter);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_for_violationType));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);
        MenuItem menuItemDownload = menu.findItem(R.id.action_download);
        menuItemDownload.setOnMenuItemClickListener(item -> {
            Log.d(TAG, "Download");
            // A download always goes to the server when a network is present, whatever the cache
            // holds or the flag says.
            getData();
            // Returning false does not consume the click, so the normal menu handling may still
            // run after this listener.
            return false;
        });
        MenuItem menuItemClearCache = menu.findItem(R.id.action_clear_cache);
        menuItemClearCache.setOnMenuItemClickListener(menuItem1 -> {
            Log.d(TAG, "Clear Cache");
            AseelClient.deleteCache(this);
            return false;
        });
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Nothing happens on submit; the submit button is disabled and filtering already runs on
        // every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on each keystroke; an empty string passes straight to the adapter's filter.
        if (mAdapter != null)
            mAdapter.getFilter().filter(newText);
        Log.d(TAG, "onQueryTextChange: " + newText);
        return true;
    }

    @Override
    public void onClick(ViolationType item) {
        Log.d(TAG, "HouseType: ViolationType");
        // setResult only sends the intent's extras back to the caller; the chosen item travels
        // under the key "ViolationType" and the target class has no effect on where it goes.
        setResult(RESULT_OK, new Intent(this, HouseFormActivity.class).putExtra("ViolationType", item));
        finish();
    }

    @Override
    public boolean onLongClick(ViolationType item) {
        return false;
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh reads the cache only, so once the flag is false it never contacts the
        // server; fresh data comes from the download item.
        getCache(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance shared by getCache and getData; the null check covers an onCreate
        // that ended before the field was set.
        if (realm != null) {
            realm.close();
        }
    }
}
