/*
 * Lists houses near the device's current position and lets the user pick one, paging results in as
 * the list scrolls. Getting a location is asynchronous: getLocation fills the shared mLocation and
 * calls getData(1) only while is_refresh_requested is set, while scrolling calls getData with
 * later pages directly. The activity is its own Retrofit callback, so onResponse appends each page
 * to houses, clearing it first when a swipe refresh is pending. onResume runs the same path as a
 * swipe, and a RESULT_OK from the details screen finishes the picker, passing the chosen house
 * back when the caller asked for a direct return.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.picker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import sa.com.galvaren.vzool.aseel.databinding.ActivityHousePickerByGpsBinding;
import sa.com.galvaren.vzool.aseel.model.AseelLocation;
import sa.com.galvaren.vzool.aseel.model.HouseDetails;
import sa.com.galvaren.vzool.aseel.model.response.VisitSearchResponse;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.VisitByGPSRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.EndlessRecyclerOnScrollListener;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;

public class HousePickerByGPSActivity extends AppCompatActivity
        implements Callback<VisitSearchResponse>
        , SwipeRefreshLayout.OnRefreshListener
        , OnRecyclerItemClickListener<HouseDetails> {

    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    final String TAG = getClass().getSimpleName();

    private ActivityHousePickerByGpsBinding binding;

    VisitByGPSRecyclerViewAdapter mAdapter;

    SweetAlertDialog progressDialog;

    /**
     * One instance reused for every search; the location callback overwrites its latitude and
     * longitude before each page-1 query, and later pages send whatever it last held.
     */
    AseelLocation mLocation = new AseelLocation();
    /**
     * Starts true so the first location fix triggers a search. getData clears it once a request is
     * actually sent, so later location callbacks don't re-query; an offline return leaves it set.
     */
    boolean is_refresh_requested = true;
    /**
     * Makes the next successful page replace the list instead of appending to it; set by onRefresh
     * and cleared in onResponse once houses has been emptied.
     */
    boolean is_swipe_requested = false;
    /**
     * Set when the caller passed any non-null IS_RETURN_DIRECTLY string extra; the extra's value
     * itself is never read.
     */
    boolean is_return_directly_requested = false;
    /**
     * Read once in onCreate; selects the owner search endpoint in getData.
     */
    boolean is_owner = false;
    /**
     * The list given to the adapter in onCreate; onResponse mutates it and then calls
     * notifyDataSetChanged.
     */
    List<HouseDetails> houses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHousePickerByGpsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final Intent intent = getIntent();
        is_return_directly_requested = intent.getStringExtra("IS_RETURN_DIRECTLY")!=null;
        Log.d(TAG, "is_return_directly_requested: " + is_return_directly_requested);
        binding.refreshLayout.setOnRefreshListener(this);
        // Opens the house form in selector mode with startActivity, so nothing comes back through
        // onActivityResult; the list is reloaded by onResume's refresh when the user returns.
        binding.fabAddHouse.setOnClickListener(v -> {
            Intent intentAdd = new Intent(HousePickerByGPSActivity.this, HouseFormActivity.class);
            intentAdd.putExtra("IS_SELECTOR_MODE", true);
            startActivity(intentAdd);
        });
        progressDialog
                = new SweetAlertDialog(HousePickerByGPSActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        // The progress dialog can't be cancelled by the user. Every path that shows it must reach
        // a dismiss, which is done in getData when offline, in onResponse and in onFailure when it
        // has a Throwable.
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.searching));
        progressDialog.setCancelable(false);
        setTitle(getTitle() + " - " + getString(R.string.search_by_gps_location));
        mAdapter = new VisitByGPSRecyclerViewAdapter(houses, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerList.setLayoutManager(layoutManager);
        // Each page number the listener reports goes straight to getData, skipping the location
        // step, so it reuses the last mLocation.
        binding.recyclerList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager){
            @Override
            public void onLoadMore(int current_page) {
                Log.d(TAG, String.format("Pagination: current_page(%d)", current_page));
                getData(current_page);
            }
        });
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        binding.recyclerList.setAdapter(mAdapter);
        is_owner = AseelApp.isOwner();
        // onResume runs next and calls getLocation again through onRefresh.
        getLocation();
    }

    /**
     * Shows the non-cancellable progress dialog and asks LocationUtil for a position. When
     * location permission is both refused and marked never-ask, it shows the forbidden message and
     * returns before the dialog is shown.
     */
    void getLocation(){
        try {
            if (PermissionsManager.get().neverAskForLocation(this) && !PermissionsManager.get().isLocationGranted()) {
                LocationUtil.showForbiddenMessage(this);
                return;
            }
            progressDialog.show();
            // If a pagination request has already cleared is_refresh_requested, the callback only
            // updates mLocation and sends nothing.
            LocationUtil.getLocation(this, location -> {
                mLocation.setLatitude(location.getLatitude());
                mLocation.setLongitude(location.getLongitude());
                if(is_refresh_requested){
                    getData(1);
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Sends one page of the GPS search for mLocation, with the activity as callback. Pages start
     * at 1; page 1 comes from the location callback and later pages from the scroll listener.
     */
    void getData(int current_page){
        Log.d(TAG, "getData()");
        // Offline, no callback will run. is_refresh_requested stays set, so the next location fix
        // tries again.
        if(!AseelApp.hasNetwork()){
            progressDialog.dismiss();
            FormUtil.showError(this, getString(R.string.no_connection));
            return;
        }
        binding.refreshLayout.setRefreshing(true);
        is_refresh_requested = false;

        Log.d(TAG, "Latitude: " + String.valueOf(mLocation.getLatitude()));
        Log.d(TAG, "Longitude: " + String.valueOf(mLocation.getLongitude()));

        // Both endpoints take the same page and location; only the owner flag from onCreate
        // chooses between them.
        if(is_owner)
            AseelClient.getInstance(this).create(VisitService.class).searchByGPSByOwner(current_page,mLocation).enqueue(this);
        else
            AseelClient.getInstance(this).create(VisitService.class).searchByGPS(current_page,mLocation).enqueue(this);

    }

    @Override
    public void onResponse(Call<VisitSearchResponse> call, Response<VisitSearchResponse> response) {
        Log.d(TAG, "onResponse()");
        progressDialog.dismiss();
        binding.refreshLayout.setRefreshing(false);
        if(response != null) {
            Log.d(TAG, "response Not Null");
            if (response.isSuccessful() || response.errorBody() != null) {
                final int code = response.code();
                // Error responses carry an error body, so they reach the 401 and other-code
                // branches too, as does a 2xx other than 200.
                if (code == 200) {
                    Log.d(TAG, "response is Successful");
                    final VisitSearchResponse result = response.body();
                    if (result != null) {
                        Log.d(TAG, "result Not Null");
                        List<HouseDetails> newHousesList = result.getHouseDetails();
                        if (newHousesList != null) {
                            Log.d(TAG, "newHousesList Not Null");
                            // Example: with 20 houses shown and a swipe pending, a 10-item page
                            // leaves 10; with no swipe pending the list grows to 30.
                            if (is_swipe_requested) {
                                Log.d(TAG, "is_swipe_requested: " + "True");
                                houses.clear();
                                is_swipe_requested = false;
                            } else {
                                Log.d(TAG, "is_swipe_requested: " + "False");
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
                        // A failed read leaves errorMessage null, so the body and errorBody
                        // fallbacks below run instead.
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
        binding.refreshLayout.setRefreshing(false);
        if(t!=null) {
            Log.e(TAG, "Error: " + t.getMessage());
            progressDialog.dismiss();
            FormUtil.showError(HousePickerByGPSActivity.this, t.getMessage());
        } else {
            Log.d(TAG, "Error: Unknown");
            Toast.makeText(this, "Error: " + "Unknown", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh()");
        is_refresh_requested = true;
        is_swipe_requested = true;
        getLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        onRefresh();
    }

    @Override
    public void onClick(HouseDetails houseDetails) {
        Log.d(TAG, "onClick()");
        Log.d(TAG, "onClick - ID:"+ houseDetails.getId());
        Intent intent = new Intent(this, HouseDetailsFormActivity.class);
        intent.putExtra("HouseDetailsFormActivity", houseDetails);
        if(is_return_directly_requested){
            intent.putExtra("IS_RETURN_DIRECTLY", "IS_RETURN_DIRECTLY");
        }
        startActivityForResult(intent,0);
    }

    @Override
    public boolean onLongClick(HouseDetails houseDetails) {
        Log.d(TAG, "onLongClick()");
        Log.d(TAG, "onLongClick - ID:"+ houseDetails.getId());
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult()");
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
            // A cancelled details screen leaves the picker open, and onResume then refreshes the
            // list.
            case RESULT_CANCELED:
                break;
        }
    }
}
