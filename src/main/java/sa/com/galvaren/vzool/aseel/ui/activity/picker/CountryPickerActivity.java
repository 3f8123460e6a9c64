/*
 * Shows a searchable list of countries and hands the tapped one back to the caller through the
 * activity result. getCache fills the shared list countries from the local Realm store. An empty
 * store leads to getData, which fetches countries over HTTP, shows them and overwrites the stored
 * copy. is_first_cache_to_http_failed makes sure an empty store causes at most one automatic
 * download. The Realm opened in onCreate is closed in onDestroy.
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
import sa.com.galvaren.vzool.aseel.api.service.CountryService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityCountryPickerBinding;
import sa.com.galvaren.vzool.aseel.model.Country;
import sa.com.galvaren.vzool.aseel.model.response.CountryResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerDetailsActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.CountryRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class CountryPickerActivity extends AppCompatActivity
		implements OnRecyclerItemClickListener<Country>, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {
	private ActivityCountryPickerBinding binding;

	final String TAG = CountryPickerActivity.class.getSimpleName();

	SweetAlertDialog progressDialog;
	LinearLayoutManager mLinearLayoutManager;
	CountryRecyclerViewAdapter mAdapter;
	/**
	 * Backs the adapter; updates always clear and refill this list in place before notifying,
	 * never replace it.
	 */
	ArrayList<Country> countries = new ArrayList<>();

	/**
	 * True until a request is actually sent; from then on an empty store is only reported, not
	 * downloaded again.
	 */
	boolean is_first_cache_to_http_failed = true;
	/**
	 * Opened in onCreate, closed in onDestroy, and reopened by getCache or the success path of
	 * getData when found closed.
	 */
	Realm realm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityCountryPickerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		/// Obtain a Realm instance
		realm = Realm.getDefaultInstance();

		mLinearLayoutManager = new LinearLayoutManager(this);
		mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);

		binding.countryRecyclerView.setHasFixedSize(true);
		binding.countryRecyclerView.setLayoutManager(mLinearLayoutManager);
		binding.countryRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		// The adapter holds this exact list, so every refresh must change countries in place.
		mAdapter = new CountryRecyclerViewAdapter(countries, this);
		binding.countryRecyclerView.setAdapter(mAdapter);
		binding.swipeToRefreshCountry.setOnRefreshListener(this);

		setTitle(getTitle() + " - " + getString(R.string.choose_country));

		// Single dialog shown by getData and hidden by either network callback.
		progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
		progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
		progressDialog.setTitleText(getString(R.string.downloading));
		progressDialog.setCancelable(false);

		// The first load reads the cache, with code 0 standing for no HTTP code.
		getCache(0);
	}

	/**
	 * Fills countries from the store; code is only shown in the status view, 0 for local calls or
	 * the HTTP code when a response sent control back here. Example: with an empty store on first
	 * launch, the flag is true, so getData runs; if its response is a cache-required code and the
	 * store is still empty, this second call finds the flag false and stops at CACHE_MISS instead
	 * of downloading again.
	 */
	void getCache(final int code) {
		Log.d(TAG, "getCache()");

		binding.swipeToRefreshCountry.setRefreshing(true);
		try {
			if (realm.isClosed()) {
				realm = Realm.getDefaultInstance();
			}
			final RealmResults<Country> CountryRealmResults = realm.where(Country.class).findAll();
			// copyFromRealm detaches the objects, so the list stays valid after the Realm closes.
			List<Country> catalogsLocal = realm.copyFromRealm(CountryRealmResults);

			// When the store is empty the current list is kept as it is, not cleared.
			if (CountryRealmResults.size() > 0) {
				countries.clear();
				countries.addAll(catalogsLocal);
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
			// Read errors become a cache miss status and never lead to a download.
			Log.e(TAG, String.valueOf(e.getMessage()));
			CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, code);
		}

		// Reached on every path because the catch swallows the exception; an asynchronous download
		// started above is still running, and the progress dialog marks that wait.
		binding.swipeToRefreshCountry.setRefreshing(false);
	}

	/**
	 * Fetches every country and branches on the HTTP code: 200 updates list and store, a
	 * cache-required code goes back to getCache with that code, a bad response shows the server's
	 * error text, 401 goes to UnauthorizedHandler, and the rest show a generic error. With no
	 * network it returns early, leaving the flag true so a later empty read retries.
	 */
	void getData() {
		Log.d(TAG, "getData()");

		if (!AseelApp.hasNetwork()) {
			FormUtil.showError(this, getString(R.string.no_connection));
			return;
		}

		// Set before the request so a cache-required response leading back to getCache cannot
		// trigger a second download.
		is_first_cache_to_http_failed = false;
		progressDialog.show();

		Call<CountryResponse> calls = AseelClient.getInstance(this).create(CountryService.class).getAll();

		calls.enqueue(new Callback<CountryResponse>() {
			@Override
			public void onResponse(@NonNull Call<CountryResponse> call, @NonNull Response<CountryResponse> response) {
				if (response != null) {
					progressDialog.hide();
					int code = response.code();

					// Only exactly 200 is success; other codes, even other 2xx, go through the
					// helper checks.
					if (code == 200) {
						final CountryResponse countryResponse = response.body();
						if (countryResponse != null) {
							countries.clear();
							countries.addAll(countryResponse.getCountry());
							mAdapter.notifyDataSetChanged();
							binding.swipeToRefreshCountry.setRefreshing(false);

							CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.OK, code);

							// If the field's Realm was closed, a fresh one is opened just for this
							// write and closed once the write is queued.
							boolean reopenedRealm = realm.isClosed();
							if (reopenedRealm) {
								realm = Realm.getDefaultInstance();
							}
							// Background transaction that first removes all stored countries and
							// then inserts the downloaded ones, replacing the store instead of
							// merging. The lambda's realm is the transaction instance, not the
							// field.
							realm.executeTransactionAsync(realm -> {
								realm.where(Country.class).findAll().deleteAllFromRealm();
								realm.copyToRealm(countryResponse.getCountry());
							});
							if (reopenedRealm) {
								realm.close();
							}
						} else {
							// An empty 200 body changes neither list nor store; only counts are
							// logged.
							Log.d(TAG, "Adapter Count: " + mAdapter.getItemCount());
							Log.d(TAG, "Countries Count: " + countries.size());
						}
					} else if (HttpUtil.isCacheRequired(code)) {
						Log.d(TAG, "isCacheRequired: TRUE");
						getCache(code);

					} else if (HttpUtil.isBadResponse(code)) {
						// Message order: error body text, then parsed body, then error body
						// object, then a generic failure message.
						CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
						String stringErrorBody = null;
						try {
							// An IOException here is dropped and stringErrorBody stays null, so a
							// fallback is shown instead.
							stringErrorBody = response.errorBody().string();
						} catch (IOException e) {
						}
						if (stringErrorBody != null)
							FormUtil.showError(CountryPickerActivity.this, stringErrorBody);
						else if (response.body() != null)
							FormUtil.showError(CountryPickerActivity.this, response.body().toString());
						else if (response.errorBody() != null)
							FormUtil.showError(CountryPickerActivity.this, response.errorBody().toString());
						else
							FormUtil.showError(CountryPickerActivity.this, getString(R.string.operation_failed));
					} else if (code == 401) {
						// Only reached when neither helper matched 401, and ignored if the
						// activity is already finishing.
						if (!isFinishing()) {
							CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
							new UnauthorizedHandler<CountryResponse>().handle(CountryPickerActivity.this, call, response.message());
						}
					} else {
						CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
						if (response.body() != null)
							FormUtil.showError(CountryPickerActivity.this, response.body().toString());
						else if (response.errorBody() != null)
							FormUtil.showError(CountryPickerActivity.this, response.errorBody().toString());
						else
							FormUtil.showError(CountryPickerActivity.this, getString(R.string.operation_failed));
					}
				}
			}

			// Handles failures with no HTTP response, so the status is shown with code 0.
			@Override
			public void onFailure(@NonNull Call<CountryResponse> call, @NonNull Throwable t) {
				if (progressDialog != null)
					progressDialog.hide();
				if (t != null) {
					Log.d(TAG, "Error: " + t.getMessage());
					FormUtil.showError(CountryPickerActivity.this, t.getMessage());
				} else {
					Toast.makeText(CountryPickerActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();
				}
				CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, 0);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.search_country, menu);
		// Associate searchable configuration with the SearchView
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(R.id.action_filter).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setQueryHint(getString(R.string.search_for_country));
		searchView.setSubmitButtonEnabled(false);
		searchView.setOnQueryTextListener(this);
		// Download on demand, whatever the cache holds; returning false keeps the menu's default
		// handling.
		menu.findItem(R.id.action_download).setOnMenuItemClickListener(item -> {
			Log.d(TAG, "Download");
			getData();
			return false;
		});
		// Calls AseelClient.deleteCache only; neither the shown list nor the Realm store changes
		// here.
		menu.findItem(R.id.action_clear_cache).setOnMenuItemClickListener(item -> {
			Log.d(TAG, "Clear Cache");
			AseelClient.deleteCache(CountryPickerActivity.this);
			return false;
		});
		return true;
	}

	@Override
	public void onClick(Country country) {
		Log.d(TAG, "Country: Country");

		Intent intent = new Intent(CountryPickerActivity.this, OwnerDetailsActivity.class);
		// Keyed by the simple class name, which the caller must use to read the country back;
		// putExtra needs the type to be Serializable or Parcelable.
		intent.putExtra(Country.class.getSimpleName(), country);

		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public boolean onLongClick(Country country) {
		return false;
	}

	/**
	 * Swipe refresh rereads the store only; it downloads just when the store is empty and no
	 * request has gone out yet.
	 */
	@Override
	public void onRefresh() {
		getCache(0);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Filters the adapter on every text change; returning true marks the event as handled.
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
		// Closes the current field Realm, possibly one reopened by getCache after an earlier
		// close.
		if (realm != null) realm.close();
	}
}
