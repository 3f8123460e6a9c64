/*
 * Lets the user find an owner by keyword and hand the chosen one back to the calling screen. A
 * submitted query, a swipe refresh or onResume starts getData at page 1. The endless scroll
 * listener asks for later pages with the same static keyword. This activity's own onResponse and
 * onFailure answer every request. The is_text_changed flag, set before page-1 requests, tells
 * onResponse to clear the list before appending, so later pages add to what is shown. Tapping a
 * row sets a RESULT_OK result carrying the owner and finishes; the FAB opens OwnerDetailsActivity
 * with OwnerIdentity cleared, and onResume searches for OwnerIdentity when it is non-null on
 * return.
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
import sa.com.galvaren.vzool.aseel.api.service.OwnerService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityOwnerPickerByTextSearchBinding;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.response.OwnerResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerDetailsActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.EpidemiologicalSurveyFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.OwnerSearchByTextRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.EndlessRecyclerOnScrollListener;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class OwnerPickerByTextSearchActivity extends AppCompatActivity implements
        SearchView.OnQueryTextListener,
        SwipeRefreshLayout.OnRefreshListener,
        OnRecyclerItemClickListener<Owner>,
        Callback<OwnerResponse> {

    final String TAG = getClass().getSimpleName();
    /**
     * Set true before each page-1 request and cleared by the first successful response, which
     * empties owners before appending; onLoadMore leaves it alone, so pages 2, 3 and so on are
     * appended to the rows already shown.
     */
    boolean is_text_changed;

    SearchView mSearchView;

    OwnerSearchByTextRecyclerViewAdapter mAdapter;
    private ActivityOwnerPickerByTextSearchBinding binding;
    /**
     * Backing list shared with mAdapter; it is changed in place and the adapter notified, never
     * replaced by a new list.
     */
    List<Owner> owners = new ArrayList<>();

    /**
     * Static, so it can be written while this activity is in the background; onResume consumes it
     * once as the search keyword and resets it to null, and the FAB clears it before opening
     * OwnerDetailsActivity.
     */
    public static String OwnerIdentity;
    /**
     * Last submitted keyword, static so it survives across instances of this activity; onLoadMore
     * and onRefresh reuse it, and it is null until a search is submitted or OwnerIdentity is
     * consumed.
     */
    static String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOwnerPickerByTextSearchBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Swipe-to-refresh reloads page 1 of the current keyword through onRefresh.
        binding.refreshLayout.setOnRefreshListener(this);
        setTitle(getTitle() + " - " + getString(R.string.search_for_owner_keyword));

        mAdapter = new OwnerSearchByTextRecyclerViewAdapter(owners, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.recyclerList.setLayoutManager(mLayoutManager);
        // onLoadMore does not set is_text_changed, so the page it requests is appended to the
        // current list rather than replacing it.
        binding.recyclerList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                Log.d(TAG, String.format("Pagination: current_page(%d)", page));
                getData(page, mKeyword);
            }
        });
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerList.setAdapter(mAdapter);

        // The empty view stays visible until the first response that carries a non-null owner
        // list.
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.fabAddOwner.setOnClickListener((v) -> {
            Log.d(TAG, "FAB Clicked");
            OwnerIdentity = null;
            Intent intent = new Intent(this, OwnerDetailsActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Starts an asynchronous search for one page; the reply arrives in onResponse or onFailure on
     * this activity. Without a network the spinner is stopped, an error shown and no request sent,
     * and is_text_changed stays as the caller left it.
     */
    void getData(int page, String keyword) {
        if (!AseelApp.hasNetwork()) {
            binding.refreshLayout.setRefreshing(false);
            FormUtil.showError(this, getString(R.string.no_connection));
            return;
        }
        binding.refreshLayout.setRefreshing(true);
        AseelClient.getInstance(this)
                .create(OwnerService.class)
                .searchByText(page, keyword)
                .enqueue(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        // Inflate the options menu from XML
        getMenuInflater().inflate(R.menu.search_owner, menu);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Assumes current activity is the searchable activity
        mSearchView = (SearchView) menu.findItem(R.id.action_filter).getActionView();
        // Hooks the SearchView to this activity's searchable configuration; with the submit button
        // disabled, a search runs only when the keyboard submits, since onQueryTextChange does
        // nothing with the text.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setQueryHint(getString(R.string.search_by_keyword));
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        Log.d(TAG, "onQueryTextSubmit(" + s + ")");
        // Stores the keyword for pagination and refresh, and marks the next response as a new
        // result set so the old rows are cleared; returning false leaves the SearchView's default
        // submit handling in place.
        mKeyword = s;
        is_text_changed = true;
        binding.refreshLayout.setRefreshing(true);
        getData(1, s);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        Log.d(TAG, "onQueryTextChange(" + s + ")");
        // Returning true consumes every keystroke without searching; results only change on
        // submit.
        return true;
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh()");
        // Reloads page 1 of the current keyword, replacing the shown rows; before any search
        // mKeyword is null and that null is passed to the service.
        is_text_changed = true;
        getData(1, mKeyword);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records whether setQuery below already submitted the search, so the fetch further down
        // does not request the same page a second time.
        boolean is_mSearchView_setQuery = false;
        if (OwnerIdentity != null) {
            mKeyword = OwnerIdentity;
            if (mSearchView != null) {
                Log.d(TAG, "mSearchView is NOT null");
                // Passing true submits the query, which runs onQueryTextSubmit and its page-1
                // request. mSearchView is assigned only in onCreateOptionsMenu, so it can be null
                // here; then the keyword is fetched by the direct call below instead.
                mSearchView.setQuery(mKeyword, true);
                mSearchView.clearFocus();
                is_mSearchView_setQuery = true;
            } else {
                Log.e(TAG, "mSearchView is NULL");
            }
            OwnerIdentity = null;
        } else {
            Log.w(TAG, "OwnerIdentity is NULL");
        }
        // Without a pending OwnerIdentity the last keyword is reloaded, so results refresh on
        // every return to this screen. An empty keyword fetches nothing; a null keyword goes
        // through onRefresh, which requests page 1 with null.
        if (mKeyword != null && !is_mSearchView_setQuery) {
            if (mKeyword.length() > 0) {
                is_text_changed = true;
                getData(1, mKeyword);
            }
        } else if (!is_mSearchView_setQuery) {
            onRefresh();
        }
    }

    @Override
    public void onClick(Owner owner) {
        Log.d(TAG, "onClick() : " + owner.getId());
        Intent intent = new Intent(this, EpidemiologicalSurveyFormActivity.class);
        // The picked owner travels back in the result intent under the "Owner" extra; the class
        // set on the intent plays no part in delivering a result.
        intent.putExtra("Owner", owner);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onLongClick(Owner owner) {
        Log.d(TAG, "onLongClick() : " + owner.getId());
        // Returning false marks the long press as not consumed.
        return false;
    }

    @Override
    public void onResponse(Call<OwnerResponse> call, Response<OwnerResponse> response) {
        Log.d(TAG, "onResponse()");
        binding.refreshLayout.setRefreshing(false);
        if (response != null) {
            Log.d(TAG, "response Not Null");
            int code = response.code();
            // Only HTTP 200 with a non-null body and owner list changes the rows; any other code
            // goes through the error branches below.
            if (code == 200) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "response is Successful");
                    OwnerResponse result = response.body();
                    if (result != null) {
                        Log.d(TAG, "result Not Null");
                        List<Owner> newOwnersList = result.getOwner();
                        if (newOwnersList != null) {
                            binding.emptyView.setVisibility(View.GONE);
                            Log.d(TAG, "newOwnersList Not Null");
                            // The old rows are cleared here, when the reply arrives, so the
                            // previous results stay visible while a new search or refresh is in
                            // flight.
                            if (is_text_changed) {
                                Log.d(TAG, "is_text_changed: True");
                                owners.clear();
                                is_text_changed = false;
                            } else {
                                Log.d(TAG, "is_text_changed: False");
                            }
                            Log.d(TAG, "owners size before: " + owners.size());
                            Log.d(TAG, "newOwnersList size: " + newOwnersList.size());
                            owners.addAll(newOwnersList);
                            Log.d(TAG, "houses size after: " + owners.size());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Log.d(TAG, "newOwnersList is Null");
                        }
                    } else {
                        Log.d(TAG, "result is Null");
                    }
                } else {
                    Log.e(TAG, "response is NOT Successful");
                }
            } else if (HttpUtil.isBadResponse(code)) {
                String error = null;
                try {
                    // Reading the error body can throw IOException; that leaves error null, and
                    // the message falls back to the body, then the error body object's text, then
                    // a generic string.
                    error = response.errorBody().string();
                } catch (IOException e) {
                }
                if (error != null) {
                    Log.d(TAG, "Message: " + response.message());
                    FormUtil.showError(this, error);
                } else {
                    if (response.body() != null) {
                        FormUtil.showError(this, response.body().toString());
                    } else {
                        if (response.errorBody() != null) {
                            FormUtil.showError(this, response.errorBody().toString());
                        } else {
                            FormUtil.showError(this, getString(R.string.operation_failed));
                        }
                    }
                }
            } else if (code == 401) {
                if (!isFinishing()) {
                    UnauthorizedHandler<OwnerResponse> unauthorizedHandler = new UnauthorizedHandler<>();
                    unauthorizedHandler.handle(this, call, response.message());
                }
            } else {
                if (response.body() != null) {
                    FormUtil.showError(this, response.body().toString());
                } else {
                    if (response.errorBody() != null) {
                        FormUtil.showError(this, response.errorBody().toString());
                    } else {
                        FormUtil.showError(this, getString(R.string.operation_failed));
                    }
                }
            }
        } else {
            Log.e(TAG, "response is Null");
            Log.d(TAG, "Error: Unknown");
        }
    }

    @Override
    public void onFailure(Call<OwnerResponse> call, Throwable t) {
        binding.refreshLayout.setRefreshing(false);
        Log.e(TAG, "onFailure()");
        // A null throwable gets a generic toast instead of the error dialog.
        if (t != null) {
            Log.e(TAG, "Error: " + t.getMessage());
            FormUtil.showError(this, t.getMessage());
        } else {
            Log.d(TAG, "Error: Unknown");
            Toast.makeText(this, "Error: Unknown", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult()");
        // A RESULT_OK from any activity started from here also closes this picker; the request
        // code is not checked.
        if (resultCode == RESULT_OK) {
            Log.d(TAG, "onActivityResult(): OK");
            finish();
        }
    }
}
