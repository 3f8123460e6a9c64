/*
 * Shows a paged list of complaints fetched from the server. When the HTTP code calls for cache, it
 * falls back to a local Realm copy, and it gives owners three ways to start a new complaint.
 * onCreateView builds the list, adapter and refresh listeners, and both onResume and
 * pull-to-refresh call getData for page 1 with refresh set, so the list is rebuilt each time the
 * fragment returns to the foreground. getData's callback shares the items list with the adapter,
 * replaces the cached complaints after a non-empty page, and switches the empty-state layout
 * through showMessage and hideMessage. The host must implement OnListFragmentInteractionListener,
 * which onAttach captures before onCreateView hands it to the adapter.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import sa.com.galvaren.vzool.aseel.api.service.ComplaintService;
import sa.com.galvaren.vzool.aseel.databinding.FragmentComplaintBinding;
import sa.com.galvaren.vzool.aseel.model.Complaint;
import sa.com.galvaren.vzool.aseel.model.response.ComplaintPaginatedResponse;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.form.ComplaintNewFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.HousePickerByGPSActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.HousePickerByTextSearchActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.QrCodeScanPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.ComplaintRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class ComplaintFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    final String TAG = "ComplaintFragment";
    /**
     * Request code for the QR scan picker; onActivityResult acts only on a RESULT_OK result
     * carrying this code.
     */
    public static final int REQUEST_CODE_SEARCH_QR_CODE = 231;

    /**
     * Set in onAttach, cleared in onDetach, and handed to the adapter in onCreateView.
     */
    private OnListFragmentInteractionListener mListener;

    /**
     * Shared by reference with the adapter, so every change to it here is followed by
     * notifyDataSetChanged.
     */
    List<Complaint> items = new ArrayList<>();
    ComplaintRecyclerViewAdapter mAdapter;
    /**
     * Holds the latest successful body; the delayed Handler task reads it when it runs, not when
     * the task was posted.
     */
    ComplaintPaginatedResponse mComplaintPaginatedResponse;
    /**
     * Opened in onCreateView, read synchronously for the cache fallback, and reopened before the
     * cache write if it has been closed.
     */
    Realm realm;

    /**
     * The first flag turns true once a non-empty page is shown and never resets, so later failures
     * show error text instead of the no-connection message. is_owner is read from AseelApp in
     * onCreateView and picks the endpoint, the empty text and whether the add buttons appear.
     */
    boolean
            is_request_succeeded_once_with_data_response = false,
            is_owner = false;

    private FragmentComplaintBinding binding;

    public ComplaintFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with the fragment's own inflater and no parent, so the fragment manager
        // attaches the returned root.
        binding = FragmentComplaintBinding.inflate(getLayoutInflater());
        Context context = binding.getRoot().getContext();
        this.realm = Realm.getDefaultInstance();

        binding.list.setLayoutManager(new LinearLayoutManager(context));
        // The listener is non-null here, because onAttach runs first and throws when the host
        // lacks it.
        mAdapter = new ComplaintRecyclerViewAdapter(items, mListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.list.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(), linearLayoutManager.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);
        binding.list.setAdapter(mAdapter);
        // Both swipe layouts call onRefresh, so pulling either the list or the empty view reloads
        // page 1.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshEmptyLayout.setOnRefreshListener(this);

        this.is_owner = AseelApp.isOwner();
        // Only owners get the three add buttons; for everyone else the whole floating button group
        // is hidden.
        if (is_owner) {
            binding.fabAddComplaintByTextSearch.setOnClickListener(v -> {
                Log.d(TAG, "Text Search");
                // close(false) collapses the group without animation before the next screen opens.
                binding.complaintFabGroup.close(false);
                startActivity(new Intent(getContext(), HousePickerByTextSearchActivity.class));
            });

            binding.fabAddComplaintByGps.setOnClickListener(v -> {
                Log.d(TAG, "GPS Search");
                binding.complaintFabGroup.close(false);
                determineGPSSearchMethod();
            });

            binding.fabAddComplaintByQrcode.setOnClickListener(v -> {
                Log.d(TAG, "QrCode Search");
                binding.complaintFabGroup.close(false);
                startScanActivity();
            });
        } else {
            binding.complaintFabGroup.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    /**
     * Builds a three-way choice for a GPS complaint: the positive button opens the new complaint
     * form directly, the negative one opens the GPS house picker, and the neutral one cancels.
     * setCancelable(false) blocks back and outside taps, so the user must press one of the
     * buttons.
     */
    void determineGPSSearchMethod() {
        Log.d(TAG, "determineGPSSearchMethod() called.");
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setTitle("إضافة بلاغ بواسطة الاحداثيات");
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.ic_gps_fixed_black_24dp);
        alertDialog.setMessage("يمكنك أن تختار موقعك الحالي أو أن تقوم بالبحث في نقاط العمل المجاورة لك ونتيجة البحث سوف ترتب لك نقاط العمل بناءا على قربها الجغرافي لك ، ماذا تريد أن تفعل؟");

        // Set the Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "موقعي الحالي", (dialog, which) -> {
            Log.d(TAG, "My Location");
            startActivity(new Intent(getContext(), ComplaintNewFormActivity.class));
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "البحث الجغرافي", (dialog, which) -> {
            Log.d(TAG, "GPS Search");
            startActivity(new Intent(getContext(), HousePickerByGPSActivity.class));
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "إلغاء الأمر", (dialog, which) -> {
            Log.d(TAG, "Cancel");
            dialog.cancel();
        });

        alertDialog.show();
    }

    /**
     * Loads one page for the owner or the general endpoint and routes the result by HTTP code. 200
     * shows and caches data, cache-required codes read Realm, bad-response codes show the server
     * error, 401 goes to UnauthorizedHandler, and other codes show an error in the empty layout.
     * With is_refreshed, old rows are cleared only when a non-empty page arrives, so they stay
     * visible while loading.
     */
    void getData(int pageIndex, final boolean is_refreshed) {
        Log.d(TAG, "getData() called.");

        // Both spinners start, because either the list or the empty layout may be the one on
        // screen.
        binding.refreshLayout.setRefreshing(true);
        binding.swipeRefreshEmptyLayout.setRefreshing(true);

        Call<ComplaintPaginatedResponse> call;
        if (this.is_owner) {
            call = AseelClient.getInstance(getContext()).create(ComplaintService.class).getPageByOwner(pageIndex);
        } else {
            call = AseelClient.getInstance(getContext()).create(ComplaintService.class).getPage(pageIndex);
        }

        call.enqueue(new Callback<ComplaintPaginatedResponse>() {
            @Override
            public void onResponse(Call<ComplaintPaginatedResponse> call, Response<ComplaintPaginatedResponse> response) {
                Log.d(TAG, "onResponse()");
                if (response != null) {
                    final int httpCode = response.code();
                    Log.d(TAG, "Code: " + httpCode);
                    if (httpCode == 200) {
                        if (response.isSuccessful()) {
                            mComplaintPaginatedResponse = response.body();
                            // An empty page clears the list and shows the default empty text
                            // through showMessage(""), worded by role.
                            if (mComplaintPaginatedResponse.getComplaint().size() > 0) {
                                //hide
                                hideMessage();
                                //Response
                                new Handler().postDelayed(() -> {

                                    // Runs 500 ms after the response. A refresh clears the old
                                    // rows so they are replaced; with is_refreshed false the page
                                    // would be appended to them instead.
                                    if (is_refreshed) items.clear();

                                    final List<Complaint> complaint = mComplaintPaginatedResponse.getComplaint();
                                    items.addAll(complaint);
                                    mAdapter.notifyDataSetChanged();
                                    is_request_succeeded_once_with_data_response = true;
                                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.OK, httpCode);
                                    //cache
                                    if (realm.isClosed()) realm = Realm.getDefaultInstance();
                                    // Deletes every cached Complaint and stores only this page, so
                                    // after page 1 returns 20 rows the cache holds exactly those
                                    // 20. The lambda's realm is the transaction's own instance,
                                    // not the field.
                                    realm.executeTransactionAsync(realm -> {
                                        RealmResults<Complaint> complaintRealmResults = realm.where(Complaint.class).findAll();
                                        complaintRealmResults.deleteAllFromRealm();
                                        realm.copyToRealm(complaint);
                                    });
                                }, 500);

                            } else {
                                items.clear();
                                mAdapter.notifyDataSetChanged();
                                showMessage("");
                            }
                            //Stop
                            if (isAdded()) {
                                binding.refreshLayout.setRefreshing(false);
                                binding.swipeRefreshEmptyLayout.setRefreshing(false);
                            }

                            Log.d(TAG, "Epidemiological Survey Count: " + mComplaintPaginatedResponse.getComplaint().size());
                        }
                    } else if (HttpUtil.isCacheRequired(httpCode)) {
                        Log.d(TAG, "isCacheRequired: TRUE");
                        try {
                            // Reads the cache synchronously on the callback thread. copyFromRealm
                            // gives plain objects, so the list does not depend on the Realm
                            // staying open.
                            final RealmResults<Complaint> complaintRealmResults = realm.where(Complaint.class).findAll();
                            List<Complaint> data = realm.copyFromRealm(complaintRealmResults);
                            // With no cached rows the list stays as it was, and the status reports
                            // a cache miss.
                            if (complaintRealmResults.size() > 0) {
                                items.clear();
                                items.addAll(data);
                                mAdapter.notifyDataSetChanged();
                                Log.d(TAG, "isCacheRequired Read: DONE");
                                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_HIT, httpCode);
                            } else {
                                Log.e(TAG, "isCacheRequired Read: FAILED");
                                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, httpCode);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, String.valueOf(e.getMessage()));
                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, httpCode);
                        }
                        binding.refreshLayout.setRefreshing(false);
                    } else if (HttpUtil.isBadResponse(httpCode)) {
                        CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, httpCode);
                        binding.refreshLayout.setRefreshing(false);
                        binding.swipeRefreshEmptyLayout.setRefreshing(false);
                        String errorResponse = null;
                        try {
                            // The error body's text comes first. If reading it throws, the value
                            // stays null and the fallbacks try the body, then the error body's
                            // toString, then a generic failure string.
                            errorResponse = (response.errorBody()).string();
                        } catch (IOException e) {
                        }
                        if (errorResponse != null) {
                            FormUtil.showError(getContext(), errorResponse);
                        } else {
                            if (response.body() != null)
                                FormUtil.showError(getContext(), response.body().toString());
                            else if (response.errorBody() != null)
                                FormUtil.showError(getContext(), response.errorBody().toString());
                            else
                                FormUtil.showError(getContext(), getString(R.string.operation_failed));
                        }
                    } else if (httpCode == 401) {
                        // This branch is reached only if neither isCacheRequired nor isBadResponse
                        // matched 401.
                        if (isAdded()) {
                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, httpCode);
                            // Passes the original call and the server message to
                            // UnauthorizedHandler, unless the host activity is already finishing.
                            if (!getActivity().isFinishing()) {
                                new UnauthorizedHandler<>().handle(getContext(), call, response.message());
                            }
                        }
                    } else {
                        Log.e(TAG, "Error: " + response.message());
                        if (isAdded()) {
                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, httpCode);
                            binding.refreshLayout.setRefreshing(false);
                            binding.swipeRefreshEmptyLayout.setRefreshing(false);
                        }
                        // The no-connection text appears only while offline and before any data
                        // page has loaded; otherwise code and message are shown, e.g. "Error(500):
                        // Internal Server Error".
                        if (!AseelApp.hasNetwork() && !is_request_succeeded_once_with_data_response) {
                            showMessage(getString(R.string.no_connection));
                        } else {
                            showMessage(String.format("Error(%d): %s", response.code(), response.message()));
                        }
                    }
                }
                Log.d(TAG, "DONE");
            }

            @Override
            public void onFailure(Call<ComplaintPaginatedResponse> call, Throwable t) {
                // Reached when no HTTP response arrived at all, so the status is shown with code
                // 0. The no-connection rule matches onResponse; otherwise the throwable's message
                // goes to FormUtil.showError.
                Log.e(TAG, "onFailure()");
                if (isAdded()) {
                    binding.refreshLayout.setRefreshing(false);
                    binding.swipeRefreshEmptyLayout.setRefreshing(false);
                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, 0);
                }
                if (!AseelApp.hasNetwork() && !is_request_succeeded_once_with_data_response) {
                    if (isAdded()) showMessage(getString(R.string.no_connection));
                } else {
                    if (t != null) {
                        Log.e(TAG, String.valueOf(t.getMessage()));
                        FormUtil.showError(getActivity(), t.getMessage());
                    } else {
                        showMessage("");
                    }
                }
            }
        });
    }

    /**
     * An empty msg picks the default empty text by role, and any other text is shown as given.
     * This method makes the empty layout visible but does not hide the list.
     */
    private void showMessage(final String msg) {
        if (isAdded()) {
            if (msg.length() == 0) {
                if (is_owner) {
                    binding.emptyText.setText(getString(R.string.no_complaints_exist_right_now_for_the_owner));
                } else
                    binding.emptyText.setText(getString(R.string.no_complaints_exist_right_now));
            } else {
                binding.emptyText.setText(msg);
            }
            binding.swipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only when a non-empty page has arrived, so the list is shown without the empty-state
     * layout over it.
     */
    private void hideMessage() {
        if (isAdded()) {
            binding.swipeRefreshEmptyLayout.setVisibility(View.GONE);
        }
    }

    private void startScanActivity() {
        Log.d(TAG, "startScanActivity()");

        // If the user chose never to be asked and the camera is not granted, only the forbidden
        // message appears. Otherwise CameraUtil checks the permission and runs the callback that
        // opens the scanner for a result.
        if (PermissionsManager.get().neverAskForCamera(this) &&
                !PermissionsManager.get().isCameraGranted()) {
            CameraUtil.showForbiddenMessage(getContext());
        } else {
            CameraUtil.hasPermission(getContext(), () -> {
                Intent intent = new Intent(getContext(), QrCodeScanPickerActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SEARCH_QR_CODE);
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult() called.");

        // A non-empty scanned value opens HouseDetailsFormActivity under the key equal to that
        // class's simple name; an empty string opens nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SEARCH_QR_CODE) {
            String scannedData = data.getStringExtra("scannedData");
            if (scannedData.length() > 0) {
                Intent intent = new Intent(getContext(), HouseDetailsFormActivity.class);
                intent.putExtra(HouseDetailsFormActivity.class.getSimpleName(), scannedData);
                startActivity(intent);
            }
            Log.d(TAG, "onActivityResult(): " + scannedData);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time if the host does not implement the listener, before any view is
        // built.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to its host.
        mListener = null;
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh()");
        // Always reloads the first page and replaces the current rows.
        getData(1, true);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume()");
        // Reloads on every resume, so coming back from a picker, form or scanner refreshes the
        // list.
        getData(1, true);

    }

    /**
     * Implemented by the host; the fragment only passes it on to the adapter.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Complaint item);
    }
}
