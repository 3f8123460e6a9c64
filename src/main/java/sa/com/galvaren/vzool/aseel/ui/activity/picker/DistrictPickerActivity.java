/*
 * Shows a searchable list of districts that can be pulled to refresh, and returns the chosen one
 * to the caller under the extra "District". getCache reads the districts from Realm and, when none
 * are stored, calls getData once, guarded by a flag that getData clears. getData downloads the
 * list, shows it, and replaces the stored copy in an async transaction. Replies that HttpUtil
 * marks as cache-required come back to getCache with their status code. The districts list is
 * shared with the adapter, and every load refills it in place before notifying.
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
import sa.com.galvaren.vzool.aseel.api.service.DistrictService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityDistrictPickerBinding;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.response.DistrictResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.DistrictRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class DistrictPickerActivity
        extends AppCompatActivity
        implements OnRecyclerItemClickListener<District>
        ,SwipeRefreshLayout.OnRefreshListener
        ,SearchView.OnQueryTextListener {
    private ActivityDistrictPickerBinding binding;

    SweetAlertDialog progressDialog;
    final String TAG = "DistrictPickerActivity";
    /**
     * The adapter receives this list in onCreate; loads clear and refill it rather than replacing
     * it, then notify the adapter.
     */
    ArrayList<District> districts = new ArrayList<>();

    /**
     * Held from onCreate to onDestroy. It may be left closed after a download, which is why
     * getCache checks isClosed() first.
     */
    Realm realm;
    LinearLayoutManager mLinearLayoutManager;
    DistrictRecyclerViewAdapter mAdapter;
    // On an empty cache, fall back to the server only until the first download has been attempted
    boolean is_first_cache_to_http_failed = true;

    /**
     * Views, adapter and progress dialog are set up before getCache(0), since getCache touches
     * them and may start getData, which shows the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDistrictPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        realm = Realm.getDefaultInstance();

        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.districtRecyclerView.setHasFixedSize(true);
        binding.districtRecyclerView.setLayoutManager(mLinearLayoutManager);
        binding.districtRecyclerView.addItemDecoration(new DividerItemDecoration(
                DistrictPickerActivity.this, DividerItemDecoration.VERTICAL));

        mAdapter = new DistrictRecyclerViewAdapter(districts
                ,DistrictPickerActivity.this
        );
        binding.districtRecyclerView.setAdapter(mAdapter);
        binding.swipeToRefreshDistrict.setOnRefreshListener(this);

        setTitle(getTitle() +" - "+getString(R.string.choose_district));
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.downloading));
        progressDialog.setCancelable(false);
        // Status code 0 means this load was started locally, not by a server reply.
        getCache(0);
    }

    /**
     * Loads districts from the store, passing code through to the status view only. With an empty
     * store it calls getData while the flag is still true. After a download attempt clears the
     * flag, it shows only CACHE_MISS, so a server that keeps sending cache-required codes does not
     * trigger repeated requests.
     */
    void getCache(int code){
        Log.d(TAG, "getCache()");
        binding.swipeToRefreshDistrict.setRefreshing(true);
        try{
            // A prior download callback can close the instance it reopened and leave it here, so a
            // new one is obtained before the query.
            if (realm.isClosed())
                realm = Realm.getDefaultInstance();

            RealmResults<District> rs = realm.where(District.class)
                    .findAll();
            // Detached copies do not change when the async write rewrites the table and remain
            // valid after the Realm is closed.
            List<District> result = realm.copyFromRealm(rs);

            // The size is read from the live results; result holds the same rows as copies.
            if (rs.size() > 0) {
                districts.clear();
                districts.addAll(result);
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
        // Stops the swipe spinner even when getData has started, because that request uses
        // progressDialog instead.
        binding.swipeToRefreshDistrict.setRefreshing(false);
    }

    /**
     * Downloads all districts. If AseelApp.hasNetwork() is false, it shows an error and returns
     * with the flag untouched, so the empty-cache fallback stays available.
     */
    void getData() {
        Log.d(TAG, "getData()");

        if (!AseelApp.hasNetwork()) {
            FormUtil.showError(DistrictPickerActivity.this, getString(R.string.no_connection));
            return;
        }

        // Must be cleared before sending. Otherwise a cache-required reply would go through
        // getCache back into getData on an empty store, again and again.
        is_first_cache_to_http_failed = false;

        progressDialog.show();
        AseelClient.getInstance(this).create(DistrictService.class).getAll().enqueue(new Callback<DistrictResponse>() {
            @Override
            public void onResponse(Call<DistrictResponse> call, Response<DistrictResponse> response) {
                if (response==null)
                    return;
                progressDialog.hide();
                int code = response.code();
                // Branch order matters: isCacheRequired is tried before isBadResponse and the
                // explicit 401 check, and any remaining code falls to the last branch. All of them
                // leave the store untouched.
                if (code != HttpURLConnection.HTTP_OK) {
                    if (HttpUtil.isCacheRequired(code)) {
                        Log.d(TAG, "isCacheRequired: TRUE");
                        getCache(code);
                    } else if (HttpUtil.isBadResponse(code)) {
                        CacheUtil.showRequestStatus(binding.requestStatus,CacheUtil.AseelRequestStatus.ERROR,code);
                        String message = null;
                        try {
                            // Any IOException is ignored and leaves message null, so the body, the
                            // error body, then a generic string are tried in turn.
                            message = response.errorBody().string();
                        } catch (IOException ignored) {
                        }
                        if (message != null)
                            FormUtil.showError(DistrictPickerActivity.this, message);
                        else if (response.body() != null)
                            FormUtil.showError(DistrictPickerActivity.this, response.body().toString());
                        else if (response.errorBody() != null)
                            FormUtil.showError(DistrictPickerActivity.this, response.errorBody().toString());
                        else
                            FormUtil.showError(DistrictPickerActivity.this, getString(R.string.operation_failed));
                    } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // Skips the unauthorized handling when the activity is already finishing.
                        if (isFinishing())
                            return;
                        CacheUtil.showRequestStatus(binding.requestStatus,CacheUtil.AseelRequestStatus.ERROR,code);
                        new UnauthorizedHandler<District>().handle(DistrictPickerActivity.this, call, response.message());
                    } else {
                        CacheUtil.showRequestStatus(binding.requestStatus,CacheUtil.AseelRequestStatus.ERROR,code);
                        if (response.body() != null)
                            FormUtil.showError(DistrictPickerActivity.this, response.body().toString());
                        else if (response.errorBody() != null)
                            FormUtil.showError(DistrictPickerActivity.this, response.errorBody().toString());
                        else
                            FormUtil.showError(DistrictPickerActivity.this, getString(R.string.operation_failed));
                    }
                    return;
                }

                DistrictResponse districtResponse = response.body();
                // A 200 without a body keeps the current list and stored rows.
                if (districtResponse==null) return;

                districts.clear();
                districts.addAll(districtResponse.getDistrict());
                mAdapter.notifyDataSetChanged();

                Log.d(TAG, "Adapter Count: " + mAdapter.getItemCount());
                Log.d(TAG, "Countries Count: " + districts.size());

                binding.swipeToRefreshDistrict.setRefreshing(false);

                CacheUtil.showRequestStatus(binding.requestStatus,CacheUtil.AseelRequestStatus.OK,code);

                boolean reopenedRealm = realm.isClosed();
                if (reopenedRealm)
                    realm = Realm.getDefaultInstance();

                // Wipes the stored districts and inserts the downloaded ones in a single
                // transaction, so the store holds exactly the last download.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(District.class)
                                .findAll()
                                .deleteAllFromRealm();
                        realm.copyToRealm(districtResponse.getDistrict());
                    }
                });
                if (reopenedRealm)
                    realm.close();
            }

            // Network or parsing failures show the throwable's message, or a toast when it is
            // null. The status shows ERROR with code 0, and the data is unchanged.
            @Override
            public void onFailure(Call<DistrictResponse> call, Throwable t) {
                if (progressDialog!=null)
                    progressDialog.hide();

                if (t!=null) {
                    Log.d(TAG, "Error: " + t.getMessage());
                    FormUtil.showError(DistrictPickerActivity.this, t.getMessage());
                }else
                    Toast.makeText(DistrictPickerActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();

                CacheUtil.showRequestStatus(binding.requestStatus,CacheUtil.AseelRequestStatus.ERROR,0);
            }
        });
    }


    /**
     * Connects the search view to this activity. The download item forces a server fetch through
     * getData, and the clear-cache item calls AseelClient.deleteCache.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_district, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_filter).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_for_district));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);
        // Returning false does not consume the click, so the activity's usual menu-item handling
        // still gets it.
        menu.findItem(R.id.action_download).setOnMenuItemClickListener(item -> {
            Log.d(TAG, "Download");
            getData();
            return false;
        });
        menu.findItem(R.id.action_clear_cache).setOnMenuItemClickListener(item -> {
            Log.d(TAG, "Clear Cache");
            AseelClient.deleteCache(DistrictPickerActivity.this);
            return false;
        });
        return true;
    }


    /**
     * Sends the tapped district back as the "District" extra with RESULT_OK and finishes. The
     * intent's component is irrelevant, since setResult only returns data to the caller.
     */
    @Override
    public void onClick(District district) {
        Log.d(TAG, "District: District");
        setResult(RESULT_OK
                ,new Intent(DistrictPickerActivity.this, HouseFormActivity.class)
                        .putExtra("District",district));
        finish();
    }

    @Override
    public boolean onLongClick(District item) {
        return false;
    }

    /**
     * Refresh rereads only the store; a server request happens only via getCache's first-empty
     * fallback.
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
     * Each text change runs the adapter's Filter; returning true tells the SearchView the change
     * was handled.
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
