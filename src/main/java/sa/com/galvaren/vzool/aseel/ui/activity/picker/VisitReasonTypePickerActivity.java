/*
 * Lets the user pick a visit reason type from a searchable, swipe-refreshable list and hands the
 * chosen item back to the caller as an activity result. getCache loads the list from the local
 * Realm store. If that store is empty and no HTTP request has been started yet, getCache calls
 * getData instead, which downloads the list, shows it and replaces the stored copies in a
 * background transaction. Typing in the search view filters the adapter, and tapping a row returns
 * that item and finishes the activity. A single Realm field, opened in onCreate and reopened
 * whenever it is found closed, serves both paths and is closed in onDestroy.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.picker;

import android.app.Activity;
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
import sa.com.galvaren.vzool.aseel.api.service.VisitReasonTypeService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityVisitReasonTypePickerBinding;
import sa.com.galvaren.vzool.aseel.model.VisitReasonType;
import sa.com.galvaren.vzool.aseel.model.response.VisitReasonTypeResponse;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.VisitReasonTypeRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

/**
 * The activity is its own row-click, swipe-refresh and search-text listener, so the adapter, the
 * refresh layout and the SearchView all call back into these methods.
 */
public class VisitReasonTypePickerActivity extends AppCompatActivity implements
        OnRecyclerItemClickListener<VisitReasonType> ,
        SwipeRefreshLayout.OnRefreshListener ,
        SearchView.OnQueryTextListener {

    final String TAG = "VisitReasonTypePickerActivity";
    /**
     * The adapter is built on this list. Both load paths clear and refill this same instance and
     * then call notifyDataSetChanged, rather than assigning a new list to the field.
     */
    ArrayList<VisitReasonType> items = new ArrayList();
    LinearLayoutManager mLinearLayoutManager;
    VisitReasonTypeRecyclerViewAdapter mAdapter;

    private ActivityVisitReasonTypePickerBinding binding;

    SweetAlertDialog progressDialog;

    Realm realm;

    /**
     * Stays true until getData gets past its network check. While it is true, an empty store makes
     * getCache start an HTTP fetch. Once it is false, an empty store only reports a miss, so
     * getData and getCache cannot keep calling each other in a loop.
     */
    boolean is_first_cache_to_http_failed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityVisitReasonTypePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This instance is closed in onDestroy, and getCache and getData reopen it if they find it
        // closed.
        realm = Realm.getDefaultInstance();

        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(mLinearLayoutManager);

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter = new VisitReasonTypeRecyclerViewAdapter(items, this);
        binding.recyclerView.setAdapter(mAdapter);

        binding.swipeToRefresh.setOnRefreshListener(this);
        setTitle(getTitle() + " - " + getString(R.string.choose_visitReasonType));

        // The dialog is built once and cannot be cancelled. getData shows it before each request,
        // and onResponse or onFailure hides it again with hide, not dismiss, so the same dialog is
        // reused.
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.downloading));
        progressDialog.setCancelable(false);

        // Response code 0 is passed because no HTTP response exists yet and the value is only
        // forwarded to the status display.
        getCache(0);
    }

    @Override
    public void onClick(VisitReasonType item) {
        Log.d(TAG, "VisitReasonType: VisitReasonType");
        // The intent only carries the result back through setResult. The caller reads the chosen
        // item under the key "VisitReasonType".
        Intent intent = new Intent(VisitReasonTypePickerActivity.this, VisitFormActivity.class);
        intent.putExtra("VisitReasonType", item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onLongClick(VisitReasonType item) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens on every text change, and the submit button is disabled in
        // onCreateOptionsMenu, so submitting is left to the default handling.
        return false;
    }

    @Override
    public void onRefresh() {
        // A swipe reloads from the local store, not the network. HTTP is used only if the store is
        // empty and no request has been started yet.
        getCache(0);
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        if (mAdapter != null) {
            mAdapter.getFilter().filter(newText);
        }

        Log.d(TAG, "onQueryTextChange: " + newText);

        // Returning true marks the text change as handled.
        return true;
    }

    /**
     * responseCode is only forwarded to showRequestStatus. Local callers pass 0, and getData
     * passes the HTTP code that sent it back to the cache.
     */
    void getCache(int responseCode) {
        Log.d(TAG, "getCache()");
        binding.swipeToRefresh.setRefreshing(true);
        try {
            if(realm.isClosed())
            {
                realm = Realm.getDefaultInstance();
            }

            RealmResults<VisitReasonType> request_ = realm.where(VisitReasonType.class).findAll();

            // copyFromRealm produces unmanaged copies, so the entries in items do not depend on
            // the live query results or on the Realm staying open.
            List<VisitReasonType> request = realm.copyFromRealm(request_);

            if (request_.size() > 0) {

                items.clear();
                items.addAll(request);
                mAdapter.notifyDataSetChanged();
                Log.d(TAG, "isCacheRequired Read: DONE");
                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_HIT, responseCode);
            } else {
                Log.e(TAG, "isCacheRequired Read: FAILED");
                // Example: on the first launch with an empty store the flag is still true, so HTTP
                // is tried. If the server later answers with a code that isCacheRequired accepts
                // and the store is still empty, the flag is now false and only CACHE_MISS is
                // shown.
                if(is_first_cache_to_http_failed)
                {
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS_FAILED_TO_HTTP, responseCode);
                    getData();
                }
                else
                {
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, responseCode);
                }
            }

        } catch (Exception e) {
            // Any failure while reading the store is reported as a plain miss, with no network
            // fallback.
            Log.e(TAG, String.valueOf(e.getMessage()));
            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, responseCode);

        }
        // This runs right after getData has only enqueued its request, so the spinner stops before
        // the download finishes. During the download the progress dialog is what shows activity.
        binding.swipeToRefresh.setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_visit_reason_type, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_filter).getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_for_visitReasonType));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);

        // Download always goes to the network, whatever the store holds. Returning false leaves
        // the click unconsumed.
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

    void getData()
    {
        Log.d(TAG, "getData()");
        // Without a network the flag is left untouched, so a later empty-store read will still try
        // HTTP.
        if(!AseelApp.hasNetwork())
        {
            FormUtil.showError(VisitReasonTypePickerActivity.this, getString(R.string.no_connection));
        }
        else {
            // The flag is cleared before the request is sent, so any getCache call triggered by
            // this response will not fetch again.
            is_first_cache_to_http_failed = false;
            progressDialog.show();
            Call<VisitReasonTypeResponse> disciplineCall = AseelClient.getInstance(VisitReasonTypePickerActivity.this).create(VisitReasonTypeService.class).getAll();

            disciplineCall.enqueue(new Callback<VisitReasonTypeResponse>() {
                @Override
                public void onResponse(Call<VisitReasonTypeResponse> call, Response<VisitReasonTypeResponse> response) {

                    if(response != null) {
                        progressDialog.hide();
                        int codeResponse = response.code();

                        // On 200 with a body, the list and the status are updated on screen first,
                        // and then the store is rewritten.
                        if(codeResponse == 200) {
                            VisitReasonTypeResponse currentResponse = response.body();
                            if(currentResponse != null) {
                                items.clear();
                                items.addAll(currentResponse.getVisitReasonType());
                                mAdapter.notifyDataSetChanged();

                                binding.swipeToRefresh.setRefreshing(false);
                                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.OK, codeResponse);

                                if(realm.isClosed())
                                {
                                    realm = Realm.getDefaultInstance();
                                }

                                // Deleting every stored row and inserting the downloaded ones in
                                // one async transaction replaces the whole cached set at once,
                                // away from the UI thread. The lambda parameter shadows the realm
                                // field.
                                realm.executeTransactionAsync(realm -> {
                                    realm.where(VisitReasonType.class).findAll().deleteAllFromRealm();
                                    realm.copyToRealm(currentResponse.getVisitReasonType());
                                });

                            }else {
                                // A 200 with no body only logs counts. The list and the status
                                // stay as they were.
                                Log.d(TAG, "Adapter Count: " + mAdapter.getItemCount());
                                Log.d(TAG, "Visit Reason type Count: " + items.size());
                            }
                        }else if(HttpUtil.isCacheRequired(codeResponse)) {

                            Log.d(TAG, "isCacheRequired: TRUE");

                            // The server's code is passed on, so the status display can show why
                            // stored data is being used.
                            getCache(codeResponse);


                        } else if(HttpUtil.isBadResponse(codeResponse)) {

                            // Message preference runs as follows: the error body text, then the
                            // body's toString, then the error body's toString, then a generic
                            // failure string.
                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, codeResponse);

                            String serverMessage = null;

                            try {
                                // If reading the error body throws IOException, serverMessage
                                // stays null and the later fallbacks decide what is shown.
                                serverMessage = response.errorBody().string();
                            } catch (IOException e) {
                                     }

                            if(serverMessage != null) {
                                Log.d(TAG, "Message: " + response.message());
                                FormUtil.showError(VisitReasonTypePickerActivity.this, serverMessage);
                            }
                            else if(response.body() != null) {
                                FormUtil.showError(VisitReasonTypePickerActivity.this, response.body().toString());
                            }
                            else if(response.errorBody() != null) {
                                FormUtil.showError(VisitReasonTypePickerActivity.this, response.errorBody().toString());
                            }
                            else
                            {
                                FormUtil.showError(VisitReasonTypePickerActivity.this, getString(R.string.operation_failed));
                            }
                        }
                        else if(codeResponse == 401)
                        {
                            // This branch is tested after isBadResponse, so it only runs for a 401
                            // that that check does not claim. The isFinishing guard skips the
                            // status and the handler while the activity is closing. The handler
                            // receives the original call.
                            if(!isFinishing()) {
                                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, codeResponse);
                                UnauthorizedHandler<VisitReasonTypeResponse> handler = new UnauthorizedHandler<VisitReasonTypeResponse>();
                                handler.handle(VisitReasonTypePickerActivity.this, call, response.message());
                            }
                        }
                        else
                        {
                            // Any other code is shown as an error with the best message available,
                            // without the error-body text read.
                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, codeResponse);
                            if(response.body() != null) {
                                FormUtil.showError(VisitReasonTypePickerActivity.this, response.body().toString());
                            }
                            else if(response.errorBody() != null) {
                                FormUtil.showError(VisitReasonTypePickerActivity.this, response.errorBody().toString());
                            }
                            else
                            {
                                FormUtil.showError(VisitReasonTypePickerActivity.this, getString(R.string.operation_failed));
                            }
                        }

                    }

                }

                @Override
                public void onFailure(Call<VisitReasonTypeResponse> call, Throwable t) {

                    // onFailure covers requests that produced no HTTP response at all, so the
                    // status shows code 0.
                    if(progressDialog != null)
                    {
                        progressDialog.hide();
                    }
                    if(t != null) {
                        Log.d(TAG, "Error: " + t.getMessage());
                        FormUtil.showError(VisitReasonTypePickerActivity.this, t.getMessage());
                    }else {
                        Toast.makeText(VisitReasonTypePickerActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();
                    }

                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, 0);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(realm != null)
        {
            // This closes only the field's instance. The async transaction runs on a Realm that it
            // manages itself.
            realm.close();
        }

    }
}
