/*
 * Searches houses by a typed keyword and lets the user pick one, paging results in as the list
 * scrolls. A submitted query is stored in mKeyword and fetched from page 1. The scroll listener
 * asks for later pages with the same keyword, and a swipe or onResume reloads page 1. The activity
 * is its own Retrofit callback: onResponse appends each page to houses, clearing it first when
 * is_text_changed is set, and hides the empty view once any list arrives. A RESULT_OK from the
 * details screen finishes the picker, passing the chosen house back when the caller asked for a
 * direct return.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.picker;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.VisitService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityHousePickerByTextSearchBinding;
import sa.com.galvaren.vzool.aseel.model.HouseDetails;
import sa.com.galvaren.vzool.aseel.model.response.VisitSearchResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.VisitByTextRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.EndlessRecyclerOnScrollListener;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class HousePickerByTextSearchActivity
        extends AppCompatActivity
        implements SearchView.OnQueryTextListener
        , SwipeRefreshLayout.OnRefreshListener
        , OnRecyclerItemClickListener<HouseDetails>
        , Callback<VisitSearchResponse> {

    final String TAG = getClass().getSimpleName();

    private ActivityHousePickerByTextSearchBinding binding;

    VisitByTextRecyclerViewAdapter mAdapter;

    /**
     * Last submitted query. It is null until the first submit, so the refresh from the first
     * onResume sends page 1 with a null keyword.
     */
    String mKeyword;
    /**
     * When set, the next successful page replaces the list instead of appending. Set by a submit
     * or a refresh, and cleared in onResponse after the list is emptied.
     */
    boolean is_text_changed;
    /**
     * The list given to the adapter in onCreate; onResponse mutates it and then calls
     * notifyDataSetChanged.
     */
    List<HouseDetails> houses = new ArrayList<>();

    /**
     * True when the caller passed any non-null IS_RETURN_DIRECTLY string extra; its value is never
     * read.
     */
    boolean is_return_directly_requested = false;
    boolean is_owner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHousePickerByTextSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final Intent intent = getIntent();
        is_return_directly_requested = intent.getStringExtra("IS_RETURN_DIRECTLY")!=null;
        Log.d(TAG, "is_return_directly_requested: " + is_return_directly_requested);
        binding.refreshLayout.setOnRefreshListener(this);
        // Opens the house form in selector mode with startActivity, so no result returns here;
        // onResume reloads the list when the user comes back.
        binding.fabAddHouse.setOnClickListener(v -> {
            Intent intentAdd = new Intent(HousePickerByTextSearchActivity.this, HouseFormActivity.class);
            intentAdd.putExtra("IS_SELECTOR_MODE", true);
            startActivity(intentAdd);
        });
        setTitle(getTitle() + " - " + getString(R.string.search_for_house_keyword));
        mAdapter = new VisitByTextRecyclerViewAdapter(houses, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerList.setLayoutManager(layoutManager);
        // Later pages reuse mKeyword, so scrolling keeps paging the last submitted query.
        binding.recyclerList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager){
            @Override
            public void onLoadMore(int current_page) {
                Log.d(TAG, String.format("Pagination: current_page(%d)",current_page));
                getData(current_page,mKeyword);
            }
        });
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        binding.recyclerList.setAdapter(mAdapter);
        is_owner = AseelApp.isOwner();
        // Visible until a search returns a list. onResponse hides it, and nothing in this activity
        // shows it again.
        binding.emptyView.setVisibility(View.VISIBLE);

    }

    /**
     * Sends one page of the keyword search, choosing the owner endpoint by the flag read in
     * onCreate. Offline it stops the swipe spinner, since no callback will run, and shows the
     * no-connection error; is_text_changed stays set, so the next successful page still clears the
     * list.
     */
    void getData(int current_page, String keyword){
        if(!AseelApp.hasNetwork()){
            binding.refreshLayout.setRefreshing(false);
            FormUtil.showError(this, getString(R.string.no_connection));
            return;
        }
        if(is_owner)
            AseelClient.getInstance(this).create(VisitService.class).searchByTextByOwner( current_page,keyword).enqueue(this);
        else
            AseelClient.getInstance(this).create(VisitService.class).searchByText(current_page,keyword).enqueue(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.search_visit, menu);
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_filter).getActionView();
        // Ties the search view to this activity's searchable configuration from the system
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_by_keyword));
        // With no submit button, the keyboard's search action is what triggers onQueryTextSubmit.
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.d(TAG, "onQueryTextSubmit("+query+")");
        mKeyword = query;
        is_text_changed = true;
        binding.refreshLayout.setRefreshing(true);
        getData(1,query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d(TAG, "onQueryTextChange("+newText+")");
        return true;
    }

    @Override
    public void onClick(HouseDetails houseDetails) {
        Log.d(TAG, "onClick() : " + houseDetails.getId());
        Intent intent = new Intent(this, HouseDetailsFormActivity.class);
        intent.putExtra("HouseDetailsFormActivity", houseDetails);
        if(is_return_directly_requested){
            intent.putExtra("IS_RETURN_DIRECTLY", "IS_RETURN_DIRECTLY");
        }
        startActivityForResult(intent,0);
    }


    @Override
    public boolean onLongClick(HouseDetails houseDetails) {
        Log.d(TAG, "onLongClick() : " + houseDetails.getId());
        return false;
    }

    @Override
    public void onResponse(Call<VisitSearchResponse> call, Response<VisitSearchResponse> response) {
        Log.d(TAG, "onResponse()");
        binding.refreshLayout.setRefreshing(false);
        if(response != null) {
            Log.d(TAG, "response Not Null");
            // Error responses carry an error body, so they reach the 401 and other-code branches
            // too.
            if (response.isSuccessful() || response.errorBody() != null) {
                final int code = response.code();
                if (code == 200) {
                    Log.d(TAG, "response is Successful");
                    final VisitSearchResponse result = response.body();
                    if (result != null) {
                        Log.d(TAG, "result Not Null");
                        List<HouseDetails> newHousesList = result.getHouseDetails();
                        if (newHousesList != null) {
                            // Hidden even when the returned list is empty, as long as it isn't
                            // null.
                            binding.emptyView.setVisibility(View.GONE);
                            Log.d(TAG, "newHousesList Not Null");
                            // Example: 20 houses shown, a new query submitted, and a 5-item page
                            // arrives: the list becomes 5. A scroll page of 5 with the flag clear
                            // gives 25.
                            if (is_text_changed) {
                                Log.d(TAG, "is_text_changed: " + "True");
                                houses.clear();
                                is_text_changed = false;
                            } else {
                                Log.d(TAG, "is_text_changed: " + "False");
                            }
                            Log.d(TAG, "houses size before: " + houses.size());
                            Log.d(TAG, "newHousesList size: " + newHousesList.size());
                            houses.addAll(newHousesList);
                            Log.d(TAG, "houses size after: " + houses.size());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Log.d(TAG, "newHousesList is Null");
                        }
                    } else {
                        Log.d(TAG, "result is Null");
                    }
                } else if (HttpUtil.isBadResponse(code)) {
                    String errorMessage = null;
                    try {
                        // If reading fails, errorMessage stays null and the body and errorBody
                        // fallbacks run instead.
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                    }
                    if (errorMessage != null) {
                        Log.d(TAG, "Message: " + response.message());
                        // The ResponseBody itself, not the string read above, is passed on with
                        // FormType.HOUSE for formatting.
                        FormUtil.showError(this, response.errorBody(), FormUtil.FormType.HOUSE);
                    } else if(response.body()!=null){
                        FormUtil.showError(this, response.body().toString());
                    } else if (response.errorBody() != null) {
                        final String errorBody = response.errorBody().toString();
                        FormUtil.showError(this, errorBody);
                    } else {
                        FormUtil.showError(this, getString(R.string.operation_failed));
                    }
                } else if (code == 401) {
                    // Skipped while the activity is finishing, so no handler starts for a closing
                    // screen.
                    if (!isFinishing()) {
                        final UnauthorizedHandler<VisitSearchResponse> handler = new UnauthorizedHandler<>();
                        handler.handle(this, call, response.message());
                    }
                } else {
                    if (response.body() != null) {
                        FormUtil.showError(this, response.body().toString());
                    } else if (response.errorBody() != null) {
                        final String errorBody = response.errorBody().toString();
                        FormUtil.showError(this, errorBody);
                    } else {
                        FormUtil.showError(this, getString(R.string.operation_failed));
                    }
                }
            } else {
                Log.e(TAG, "response is NOT Successful");
            }
        } else {
            Log.e(TAG, "response is Null");
            Log.d(TAG, "Error: Unknown");
        }
    }

    @Override
    public void onFailure(Call<VisitSearchResponse> call, Throwable t) {
        Log.e(TAG, "onFailure()");
        if(t!=null) {
            Log.e(TAG, "Error: " + t.getMessage());
            FormUtil.showError(HousePickerByTextSearchActivity.this, t.getMessage());
        } else {
            Log.d(TAG, "Error: Unknown");
            Toast.makeText(this, "Error: " + "Unknown", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh()");
        is_text_changed = true;
        getData(1,mKeyword);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() - requestCode: " + requestCode);
        Log.d(TAG, "onActivityResult() - resultCode: " + resultCode);
        switch (resultCode){
            case RESULT_OK:
                Log.d(TAG, "onActivityResult(): OK");
                if(is_return_directly_requested) {
                    Log.d(TAG, "is_return_directly_requested(): " + is_return_directly_requested);
                    final HouseDetails houseSelected = data.getParcelableExtra("HouseDetails");
                    if(houseSelected!=null) {
                        Intent result = new Intent();
                        result.putExtra("HouseDetails", houseSelected);
                        setResult(RESULT_OK,result);
                    }
                }
                finish();
                break;
            // Cancelling leaves the picker open, and onResume then reloads page 1.
            case RESULT_CANCELED:
                break;
        }
    }
}
