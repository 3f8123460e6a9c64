/*
 * Shows a searchable list of awareness types and returns the one the user taps to the calling
 * activity as its result. getCache reads the local Realm store into the shared list
 * awareness_list, which backs the adapter. Only when that store is empty does getCache fall
 * through to getData, which downloads the list, shows it and replaces the stored copy. The flag
 * is_first_cache_to_http_failed links the two so that an empty store starts at most one automatic
 * download. onDestroy closes the Realm that onCreate opened.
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
import sa.com.galvaren.vzool.aseel.api.service.AwarenessTypeService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityAwarenessTypePickerBinding;
import sa.com.galvaren.vzool.aseel.model.AwarenessType;
import sa.com.galvaren.vzool.aseel.model.response.AwarenessTypeResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerDetailsActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.AwarenessTypeRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class AwarenessTypePickerActivity extends AppCompatActivity
		implements OnRecyclerItemClickListener<AwarenessType>, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {
	private ActivityAwarenessTypePickerBinding binding;

	final String TAG = AwarenessTypePickerActivity.class.getSimpleName();

	SweetAlertDialog progressDialog;
	LinearLayoutManager mLinearLayoutManager;
	AwarenessTypeRecyclerViewAdapter mAdapter;
	/**
	 * The one backing list handed to the adapter in onCreate; every update clears and refills it
	 * in place and then notifies the adapter, so the adapter always sees this same list object.
	 */
	ArrayList<AwarenessType> awareness_list = new ArrayList<>();

	/**
	 * Stays true until getData actually sends a request; while true, an empty cache read starts a
	 * download, and afterwards it only reports a cache miss.
	 */
	boolean is_first_cache_to_http_failed = true;
	/**
	 * Opened in onCreate and closed in onDestroy; getCache and the success path of getData reopen
	 * it if they find it closed.
	 */
	Realm realm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityAwarenessTypePickerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		/// Obtain a Realm instance
		realm = Realm.getDefaultInstance();

		mLinearLayoutManager = new LinearLayoutManager(this);
		mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);

		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setLayoutManager(mLinearLayoutManager);
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		// The adapter is built on awareness_list itself, which is why later code changes that list
		// instead of assigning a new one.
		mAdapter = new AwarenessTypeRecyclerViewAdapter(awareness_list, this);
		binding.recyclerView.setAdapter(mAdapter);
		binding.swipeToRefresh.setOnRefreshListener(this);

		setTitle(getTitle() + " - " + getString(R.string.choose_awareness_type));

		// Created once and reused; getData shows it and both network callbacks hide it.
		progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
		progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
		progressDialog.setTitleText(getString(R.string.downloading));
		progressDialog.setCancelable(false);

		// The first load always tries the cache, with code 0 meaning no HTTP code goes with the
		// status.
		getCache(0);
	}

	/**
	 * Loads cached awareness types into the list; code only feeds the status view, 0 for local
	 * calls or the server's code when a response asked for the cache. Example: on first launch
	 * with an empty store the flag is still true, so the status shows a miss sent to HTTP and
	 * getData runs; if that response is a cache-required code and calls back here with the store
	 * still empty, the flag is now false and only CACHE_MISS is shown, which ends the chain.
	 */
	void getCache(final int code) {
		Log.d(TAG, "getCache()");

		binding.swipeToRefresh.setRefreshing(true);
		try {
			if (realm.isClosed()) {
				realm = Realm.getDefaultInstance();
			}
			final RealmResults<AwarenessType> awarenessTypeRealmResults = realm.where(AwarenessType.class).findAll();
			// Detached copies, so the list entries stay usable after this Realm is closed.
			List<AwarenessType> catalogsLocal = realm.copyFromRealm(awarenessTypeRealmResults);

			// An empty store takes the else branch without clearing what the list already shows.
			if (awarenessTypeRealmResults.size() > 0) {
				awareness_list.clear();
				awareness_list.addAll(catalogsLocal);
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
			// Any Realm failure is reported as a plain cache miss and never starts a download.
			Log.e(TAG, String.valueOf(e.getMessage()));
			CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, code);
		}

		// Runs on every path, since the catch does not rethrow; a download started above is
		// asynchronous, so the spinner is cleared before it finishes and the progress dialog
		// covers that wait.
		binding.swipeToRefresh.setRefreshing(false);
	}

	/**
	 * Requests all awareness types and routes the response by HTTP code: 200 refreshes list and
	 * store, a cache-required code falls back to getCache with that code, a bad response shows the
	 * server's error text, 401 goes to UnauthorizedHandler, and anything else shows a generic
	 * error. Without a network it only shows an error and leaves the flag unchanged, so a later
	 * empty cache read tries again.
	 */
	void getData() {
		Log.d(TAG, "getData()");

		if (!AseelApp.hasNetwork()) {
			FormUtil.showError(this, getString(R.string.no_connection));
			return;
		}

		progressDialog.show();
		// Cleared before the request goes out so that a getCache call caused by this response
		// cannot start another download.
		is_first_cache_to_http_failed = false;

		Call<AwarenessTypeResponse> calls = AseelClient.getInstance(this).create(AwarenessTypeService.class).getAll();

		calls.enqueue(new Callback<AwarenessTypeResponse>() {
			@Override
			public void onResponse(@NonNull Call<AwarenessTypeResponse> call, @NonNull Response<AwarenessTypeResponse> response) {
				if (response != null) {
					progressDialog.hide();
					int code = response.code();

					// Only exactly 200 counts as success; other 2xx codes fall through to the
					// helper checks below.
					if (code == 200) {
						final AwarenessTypeResponse awarenessTypeResponse = response.body();
						if (awarenessTypeResponse != null) {
							awareness_list.clear();
							awareness_list.addAll(awarenessTypeResponse.getAwarenessType());
							mAdapter.notifyDataSetChanged();
							binding.swipeToRefresh.setRefreshing(false);

							CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.OK, code);

							// Records whether the field's Realm was already closed, so that a
							// Realm opened only for this write is closed again right after the
							// write is scheduled.
							boolean reopenedRealm = realm.isClosed();
							if (reopenedRealm) {
								realm = Realm.getDefaultInstance();
							}
							// Runs in the background: it deletes every stored awareness type and
							// then inserts the downloaded ones, so the store mirrors the server
							// list rather than merging with it. The lambda parameter shadows the
							// field and is the transaction's own Realm.
							realm.executeTransactionAsync(realm -> {
								realm.where(AwarenessType.class).findAll().deleteAllFromRealm();
								realm.copyToRealm(awarenessTypeResponse.getAwarenessType());
							});
							if (reopenedRealm) {
								realm.close();
							}
						} else {
							// A 200 with no body leaves both the list and the store unchanged;
							// only the counts are logged.
							Log.d(TAG, "Adapter Count: " + mAdapter.getItemCount());
							Log.d(TAG, "awareness_list Count: " + awareness_list.size());
						}
					} else if (HttpUtil.isCacheRequired(code)) {
						Log.d(TAG, "isCacheRequired: TRUE");
						getCache(code);

					} else if (HttpUtil.isBadResponse(code)) {
						// The error text is chosen in order: the error body read as a string, then
						// the parsed body, then the error body object, then a generic message.
						CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
						String stringErrorBody = null;
						try {
							// A failed read is ignored and leaves stringErrorBody null, so the
							// fallbacks below take over.
							stringErrorBody = response.errorBody().string();
						} catch (IOException e) {
						}
						if (stringErrorBody != null)
							FormUtil.showError(AwarenessTypePickerActivity.this, stringErrorBody);
						else if (response.body() != null)
							FormUtil.showError(AwarenessTypePickerActivity.this, response.body().toString());
						else if (response.errorBody() != null)
							FormUtil.showError(AwarenessTypePickerActivity.this, response.errorBody().toString());
						else
							FormUtil.showError(AwarenessTypePickerActivity.this, getString(R.string.operation_failed));
					} else if (code == 401) {
						// Reached only when neither helper above claimed 401, and skipped once the
						// activity is finishing.
						if (!isFinishing()) {
							CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
							new UnauthorizedHandler<AwarenessTypeResponse>().handle(AwarenessTypePickerActivity.this, call, response.message());
						}
					} else {
						CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
						if (response.body() != null)
							FormUtil.showError(AwarenessTypePickerActivity.this, response.body().toString());
						else if (response.errorBody() != null)
							FormUtil.showError(AwarenessTypePickerActivity.this, response.errorBody().toString());
						else
							FormUtil.showError(AwarenessTypePickerActivity.this, getString(R.string.operation_failed));
					}
				}
			}

			// Covers network failures and exceptions; the status uses code 0 because no HTTP
			// response exists.
			@Override
			public void onFailure(@NonNull Call<AwarenessTypeResponse> call, @NonNull Throwable t) {
				if (progressDialog != null)
					progressDialog.hide();
				if (t != null) {
					Log.d(TAG, "Error: " + t.getMessage());
					FormUtil.showError(AwarenessTypePickerActivity.this, t.getMessage());
				} else {
					Toast.makeText(AwarenessTypePickerActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();
				}
				CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, 0);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.search_awareness_type, menu);
		// Associate searchable configuration with the SearchView
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(R.id.action_filter).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setQueryHint(getString(R.string.search_for_awareness_type));
		searchView.setSubmitButtonEnabled(false);
		searchView.setOnQueryTextListener(this);
		// Downloads regardless of what the cache holds; returning false lets the menu's normal
		// item handling continue.
		menu.findItem(R.id.action_download).setOnMenuItemClickListener(item -> {
			Log.d(TAG, "Download");
			getData();
			return false;
		});
		// Only calls AseelClient.deleteCache; the list on screen and the Realm store are left as
		// they are.
		menu.findItem(R.id.action_clear_cache).setOnMenuItemClickListener(item -> {
			Log.d(TAG, "Clear Cache");
			AseelClient.deleteCache(AwarenessTypePickerActivity.this);
			return false;
		});
		return true;
	}

	@Override
	public void onClick(AwarenessType awarenessType) {
		Log.d(TAG, "AwarenessType: AwarenessType");

		Intent intent = new Intent(AwarenessTypePickerActivity.this, OwnerDetailsActivity.class);
		// The extra key is the simple class name, so the caller must read it with that same key;
		// putExtra needs the type to be Serializable or Parcelable.
		intent.putExtra(AwarenessType.class.getSimpleName(), awarenessType);

		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public boolean onLongClick(AwarenessType awarenessType) {
		return false;
	}

	/**
	 * Pull-to-refresh rereads the local store only; it downloads just when the store is empty and
	 * no request has been sent yet.
	 */
	@Override
	public void onRefresh() {
		getCache(0);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Each keystroke filters the adapter through its Filter; returning true marks the change
		// as handled.
		if (mAdapter != null) mAdapter.getFilter().filter(newText);
		Log.d(TAG, "onQueryTextChange: " + newText);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes whichever Realm the field holds at this point, which may be one reopened by
		// getCache.
		if (realm != null) realm.close();
	}
}
