/*
 * Lets the user pick a house type from a searchable list and hands the chosen one back to the
 * calling activity as its result. onCreate wires up the list, swipe refresh and progress dialog,
 * then calls getCache(0). getCache fills the list from the local Realm, and falls back to getData
 * only while is_first_cache_to_http_failed is still true. getData fetches the list through
 * Retrofit: a 200 reply replaces the shown list and rewrites the Realm cache, while other codes
 * either re-read the cache or show an error. The realm field is opened in onCreate, closed in
 * onDestroy, and reopened on demand by both loaders.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.picker;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import sa.com.galvaren.vzool.aseel.api.service.HouseTypeService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityHouseTypePickerBinding;
import sa.com.galvaren.vzool.aseel.model.HouseType;
import sa.com.galvaren.vzool.aseel.model.response.HouseTypeResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerDetailsActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.HouseTypeRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

/**
 * The activity is its own click, refresh and search-text listener, so the adapter, the swipe
 * layout and the SearchView all call back into methods of this class.
 */
public class HouseTypePickerActivity extends AppCompatActivity implements OnRecyclerItemClickListener<HouseType>, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {
    final String TAG = "HouseTypePickerActivity";
    HouseTypeRecyclerViewAdapter mAdapter;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * This same list instance is handed to the adapter in onCreate, so both loaders clear and
     * refill it in place and then notify the adapter, instead of assigning a new list.
     */
    ArrayList<HouseType> items = new ArrayList<>();
    private ActivityHouseTypePickerBinding binding;
    /**
     * Non-cancelable spinner: getData shows it, and onResponse or onFailure hides it.
     */
    SweetAlertDialog progressDialog;
    /**
     * Starts true and is set false by the first getData call that gets past the network check.
     * getCache reads it to decide whether an empty cache may start a download.
     */
    boolean is_first_cache_to_http_failed = true;
    /**
     * Realm instance owned by this activity. It is opened in onCreate and closed in onDestroy, and
     * getCache or the 200 handler replace it with a fresh instance whenever they find it closed.
     */
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHouseTypePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Opened before getCache(0) at the end of onCreate, which queries it straight away.
        realm = Realm.getDefaultInstance();

        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Set adapter
        binding.houseTypeRecyclerView.setHasFixedSize(true);
        binding.houseTypeRecyclerView.setLayoutManager(mLinearLayoutManager);
        binding.houseTypeRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter gets the shared items list and this activity as its click listener, so a
        // tapped row ends up in onClick.
        mAdapter = new HouseTypeRecyclerViewAdapter(items, this);
        binding.houseTypeRecyclerView.setAdapter(mAdapter);
        binding.swipeToRefreshHouseType.setOnRefreshListener(this);

        // Set title
        setTitle(getTitle() + " - " + getString(R.string.choose_houseType));

        // Init progress Dialog
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.downloading));
        progressDialog.setCancelable(false);
        // The first load always comes from the cache; the network is hit from here only when the
        // cache turns out to be empty.
        getCache(0);
    }

    /**
     * getCache shows the cached house types and reports the outcome through
     * CacheUtil.showRequestStatus, passing code through unchanged: 0 for local calls, or the HTTP
     * code when getData routes a reply here.
     */
    @SuppressLint("NotifyDataSetChanged")
    void getCache(int code) {
        Log.d(TAG, "getCache()");
        binding.swipeToRefreshHouseType.setRefreshing(true);
        try {
            // The field's instance may already be closed by onDestroy or by the 200 handler. Realm
            // throws when a closed instance is queried, so a fresh one is taken instead.
            if (realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            RealmResults<HouseType> realmResults = realm.where(HouseType.class).findAll();
            // copyFromRealm yields detached objects, so the entries put into items stay readable
            // after the Realm instance is closed.
            List<HouseType> houseTypeList = realm.copyFromRealm(realmResults);
            if (realmResults.size() > 0) {
                this.items.clear();
                this.items.addAll(houseTypeList);
                mAdapter.notifyDataSetChanged();
                Log.d(TAG, "isCacheRequired Read: DONE");
                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_HIT, code);
            } else {
                Log.e(TAG, "isCacheRequired Read: FAILED");
                // Worked trace: on first launch the cache is empty and the flag is true, so
                // getData runs and clears the flag. If the server then answers with a code
                // HttpUtil.isCacheRequired accepts, getCache(code) finds the cache still empty and
                // the flag false, so it only reports CACHE_MISS and the two methods do not call
                // each other again.
                if (this.is_first_cache_to_http_failed) {
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS_FAILED_TO_HTTP, code);
                    getData();
                } else {
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, code);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, code);
        }
        // The swipe spinner is cleared even when getData was just started, because that call
        // returns at once; the progress dialog marks the running download instead.
        binding.swipeToRefreshHouseType.setRefreshing(false);
    }

    /**
     * getData downloads all house types through HouseTypeService.getAll and handles the reply in
     * the enqueued callback. When AseelApp.hasNetwork() is false it returns before clearing
     * is_first_cache_to_http_failed, so a later refresh on an empty cache will try the download
     * again.
     */
    void getData() {
        Log.d(TAG, "getData()");
        if (!AseelApp.hasNetwork()) {
            FormUtil.showError(this, getString(R.string.no_connection));
            return;
        }
        this.is_first_cache_to_http_failed = false;
        progressDialog.show();
        AseelClient client = AseelClient.getInstance(this);
        HouseTypeService service = client.create(HouseTypeService.class);
        Call<HouseTypeResponse> call = service.getAll();
        // Retrofit on Android delivers these callbacks on the main thread, which is why they touch
        // views, the dialog and the adapter directly.
        call.enqueue(new Callback<HouseTypeResponse>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(@NonNull Call<HouseTypeResponse> call, @NonNull Response<HouseTypeResponse> response) {
                if (response != null) {
                    progressDialog.hide();
                    int code = response.code();
                    // Only 200 counts as success. A 200 with a null body just logs the counts and
                    // leaves the list and the status line as they were.
                    if (code == 200) {
                        HouseTypeResponse houseTypeResponse = response.body();
                        if (houseTypeResponse != null) {
                            items.clear();
                            items.addAll(houseTypeResponse.getHouseType());
                            mAdapter.notifyDataSetChanged();
                            binding.swipeToRefreshHouseType.setRefreshing(false);

                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.OK, code);
                            // onDestroy may already have closed the Realm when the response
                            // arrives, so it is reopened for the write and closed again once the
                            // write is queued.
                            boolean reopenedRealm = realm.isClosed();
                            if (reopenedRealm){
                                realm = Realm.getDefaultInstance();
                            }
                            // A single background transaction deletes every cached HouseType and
                            // then copies in the new list, so the cache matches the latest server
                            // list with no stale rows. The lambda's realm parameter is the
                            // transaction's own instance, not the field.
                            realm.executeTransactionAsync(realm -> {
                                realm.where(HouseType.class).findAll().deleteAllFromRealm();
                                realm.copyToRealm(houseTypeResponse.getHouseType());
                            });
                            if (reopenedRealm) {
                                realm.close();
                            }
                        } else {
                            Log.d(TAG, "Adapter Count: " + mAdapter.getItemCount());
                            Log.d(TAG, "House type Count: " + items.size());
                        }
                    } else if (HttpUtil.isCacheRequired(code)) {
                        Log.d(TAG, "isCacheRequired: TRUE");
                        // The HTTP code is passed on so the status line shows which reply sent the
                        // list back to the cache.
                        getCache(code);
                    } else if (HttpUtil.isBadResponse(code)) {
                        CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
                        // Get Error Message From Server.
                        String message = null;
                        try {
                            // Reads the error body as text. An IOException leaves message null,
                            // and the fallbacks below pick what to show.
                            message = response.errorBody().string();
                        } catch (IOException ignored) {
                        }
                        if (message != null) {
                            Log.d(TAG, "Message: " + response.message());
                            FormUtil.showError(HouseTypePickerActivity.this, message);
                        } else {
                            // Fallback order: the parsed body, then the error body object, then
                            // the generic operation_failed string.
                            if (response.body() != null) {
                                FormUtil.showError(HouseTypePickerActivity.this, response.body().toString());
                            } else if (response.errorBody() != null) {
                                FormUtil.showError(HouseTypePickerActivity.this, response.errorBody().toString());
                            } else {
                                FormUtil.showError(HouseTypePickerActivity.this, getString(R.string.operation_failed));
                            }
                        }
                    } else if (code == 401) {
                        // Skipped when the activity is already finishing, so no status or
                        // unauthorized handling runs for a screen that is going away.
                        if (!isFinishing()) {
                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
                            new UnauthorizedHandler<HouseTypeResponse>().handle(HouseTypePickerActivity.this, call, response.message());
                        }
                    } else {
                        // Every other code gets the ERROR status and the same three-step message
                        // fallback as the bad-response branch.
                        CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
                        if (response.body() != null) {
                            FormUtil.showError(HouseTypePickerActivity.this, response.body().toString());
                        } else if (response.errorBody() != null) {
                            FormUtil.showError(HouseTypePickerActivity.this, response.errorBody().toString());
                        } else {
                            FormUtil.showError(HouseTypePickerActivity.this, getString(R.string.operation_failed));
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<HouseTypeResponse> call, Throwable error) {
                if (progressDialog != null) {
                    progressDialog.hide();
                }
                if (error != null) {
                    Log.d(TAG, "Error: " + error.getMessage());
                    FormUtil.showError(HouseTypePickerActivity.this, error.getMessage());
                } else {
                    Toast.makeText(HouseTypePickerActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();
                }
                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, 0);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the options menu from XML
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_house_type, menu);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_filter);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_for_houseType));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);

        // The download button.
        MenuItem downloadMenuItem = menu.findItem(R.id.action_download);
        // Download forces getData whatever the cache holds. Returning false lets normal menu-item
        // handling continue after the listener.
        downloadMenuItem.setOnMenuItemClickListener(menuItem -> {
            Log.d(TAG, "Download");
            getData();
            return false;
        });
        // The clear cache button.
        MenuItem clearCacheMenuItem = menu.findItem(R.id.action_clear_cache);
        // Hands off to AseelClient.deleteCache. This listener itself leaves the Realm rows and the
        // shown list unchanged.
        clearCacheMenuItem.setOnMenuItemClickListener(menuItem -> {
            Log.d(TAG, "Clear Cache");
            AseelClient.deleteCache(HouseTypePickerActivity.this);
            return false;
        });
        return true;
    }

    /**
     * The chosen house type goes back under the "HouseType" key with RESULT_OK, and then the
     * activity finishes. setResult only carries the intent back to the activity that started this
     * one; OwnerDetailsActivity is not launched from here.
     */
    @Override
    public void onClick(HouseType houseType) {
        Log.d(TAG, "HouseType: HouseType");
        Intent resultIntent = new Intent(this, OwnerDetailsActivity.class);
        resultIntent.putExtra("HouseType", houseType);
        setResult(RESULT_OK,resultIntent);
        finish();
    }

    @Override
    public boolean onLongClick(HouseType houseType) {
        // Long presses are not consumed, so no long-click action exists for a row.
        return false;
    }

    @Override
    public void onRefresh() {
        getCache(0);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke is passed to the adapter's filter, and returning true marks the change as
        // handled.
        if (mAdapter != null)
            mAdapter.getFilter().filter(newText);
        Log.d(TAG, "onQueryTextChange: " + newText);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any callback that arrives after this point reopens its own instance before it touches
        // Realm.
        if (realm != null) {
            realm.close();
        }
    }
}
