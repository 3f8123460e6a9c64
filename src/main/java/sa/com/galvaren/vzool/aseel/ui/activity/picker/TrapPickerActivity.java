/*
 * Lets the user pick a trap from a searchable list downloaded from the server and returns it to
 * the calling activity, refusing deployed traps. It keeps no local copy: getData runs on create
 * and on every swipe, clearing and refilling the list shared with the adapter. The swipe spinner
 * serves as the loading indicator, and the search box filters whatever the adapter currently
 * holds.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.picker;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.TrapService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityTrapPickerBinding;
import sa.com.galvaren.vzool.aseel.model.Trap;
import sa.com.galvaren.vzool.aseel.model.response.TrapAllResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerDetailsActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.TrapRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

/**
 * Acts as its own item-click, swipe-refresh and search-text listener, so the adapter, the swipe
 * layout and the SearchView all call back into this instance.
 */
public class TrapPickerActivity extends AppCompatActivity implements OnRecyclerItemClickListener<Trap>, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {

    private ActivityTrapPickerBinding binding;
    final String TAG = TrapPickerActivity.class.getSimpleName();
    TrapRecyclerViewAdapter mAdapter;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Same list instance given to the adapter in onCreate; it is updated in place and followed by
     * notifyDataSetChanged.
     */
    ArrayList<Trap> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrapPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.trapRecyclerView.setHasFixedSize(true);
        binding.trapRecyclerView.setLayoutManager(mLinearLayoutManager);
        binding.trapRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mAdapter = new TrapRecyclerViewAdapter(items, this);
        binding.trapRecyclerView.setAdapter(mAdapter);
        binding.swipeToRefreshTrap.setOnRefreshListener(this);
        this.setTitle(getTitle() + " - " + getString(R.string.choose_Trap));
        // Starts the first download immediately; with no network the list stays empty after the
        // error is shown.
        getData();
    }

    /**
     * Downloads all traps into the list. Without a network it turns off any spinner a swipe
     * started and returns.
     */
    void getData() {
        if (!AseelApp.hasNetwork()) {
            FormUtil.showError(this, getString(R.string.no_connection));
            binding.swipeToRefreshTrap.setRefreshing(false);
            return;
        }
        // The spinner is turned off on a 200 with a body, on any non-200 status, or in onFailure.
        binding.swipeToRefreshTrap.setRefreshing(true);
        AseelClient.getInstance(this).create(TrapService.class).getAll().enqueue(new Callback<TrapAllResponse>() {
            @Override
            public void onResponse(Call<TrapAllResponse> call, Response<TrapAllResponse> response) {
                if (response != null) {
                    int status_code = response.code();
                    if (status_code == 200) {
                        TrapAllResponse trapAllResponse = response.body();
                        // A 200 with a null body only logs the counts and leaves the current list
                        // as it is.
                        if (trapAllResponse != null) {
                            items.clear();
                            items.addAll(trapAllResponse.getTrap());
                            mAdapter.notifyDataSetChanged();
                            binding.swipeToRefreshTrap.setRefreshing(false);
                        } else {
                            Log.d(TAG, "Adapter Count: " + mAdapter.getItemCount());
                            Log.d(TAG, "Job typies Count: " + items.size());
                        }
                    } else {
                        binding.swipeToRefreshTrap.setRefreshing(false);
                        // isBadResponse is tested before the 401 check, so a 401 reaches the
                        // UnauthorizedHandler only if that helper does not claim it. No non-200
                        // path offers any fallback data.
                        if (HttpUtil.isBadResponse(status_code)) {
                            String message = null;
                            try {
                                // Reads the error body as text. If that read throws, message stays
                                // null and the body, errorBody, generic-message chain is used
                                // instead.
                                message = response.errorBody().string();
                            } catch (IOException e) {
                            }
                            if (message != null) {
                                Log.d(TAG, "Message: " + response.message());
                                FormUtil.showError(TrapPickerActivity.this, message);
                            } else {
                                if (response.body() != null) {
                                    FormUtil.showError(TrapPickerActivity.this, response.body().toString());
                                } else if (response.errorBody() != null) {
                                    FormUtil.showError(TrapPickerActivity.this, response.errorBody().toString());
                                } else {
                                    FormUtil.showError(TrapPickerActivity.this, getString(R.string.operation_failed));
                                }
                            }
                        } else if (status_code == 401) {
                            // Skipped while the activity is finishing, because the handler acts on
                            // this activity.
                            if (!isFinishing()) {
                                UnauthorizedHandler<TrapPickerActivity> unauthorizedHandler = new UnauthorizedHandler<>();
                                unauthorizedHandler.handle(TrapPickerActivity.this, call, response.message());
                            }
                        } else {
                            if (response.body() != null) {
                                FormUtil.showError(TrapPickerActivity.this, response.body().toString());
                            } else if (response.errorBody() != null) {
                                FormUtil.showError(TrapPickerActivity.this, response.errorBody().toString());
                            } else {
                                FormUtil.showError(TrapPickerActivity.this, getString(R.string.operation_failed));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TrapAllResponse> call, Throwable t) {
                // Transport failures appear as a long toast with the exception message, or with a
                // generic unknown-error text when no throwable is given.
                if (t != null) {
                    Log.d(TAG, "Error: " + t.getMessage());
                    Toast.makeText(TrapPickerActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(TrapPickerActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();
                }
                binding.swipeToRefreshTrap.setRefreshing(false);
            }
        });
    }

    /**
     * Inflates the search_job_type menu resource and wires only its filter item. With submit
     * disabled, filtering happens as the text changes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_job_type, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_filter).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_for_trap));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);
        return true;
    }


    /**
     * Returns the trap under the extra key Trap and closes, but only when getIsDeployed() is
     * exactly 0. Any other value, such as 1, keeps the picker open and shows a short toast. The
     * intent names OwnerDetailsActivity yet is only handed to setResult, so nothing is launched.
     */
    @Override
    public void onClick(Trap item) {
        Log.d(TAG, "Trap: " + item.getId());
        Log.d(TAG, "Trap(isDeployed): " + item.getIsDeployed());
        // Only traps that are not deployed can be picked
        if (item.getIsDeployed() == 0) {
            Intent result = new Intent(this, OwnerDetailsActivity.class).putExtra("Trap", item);
            setResult(RESULT_OK, result);
            finish();
        } else {
            Toast.makeText(this, R.string.unable_to_select_deployed_trap, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public boolean onLongClick(Trap item) {
        return false;
    }

    /**
     * A swipe always re-downloads the full list from the server, since there is no cache to read.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Returning false leaves the SearchView's default submit action in place.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Runs the adapter's Filter on every text change and reports the event as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (mAdapter != null) mAdapter.getFilter().filter(newText);
        Log.d(TAG, "onQueryTextChange: " + newText);
        return true;
    }

}
