/*
 * Shows the visits fetched from the server in a swipe-to-refresh list, with a local Realm copy
 * shown when the server answer calls for the cache. Each onResume or pull-to-refresh runs
 * visit_query, which gathers the ids of locally stored VisitAck rows marked isOnlineOrigin and
 * passes them to query as an AseelIgnore request body. The response callback then branches on the
 * HTTP code: on 200 it refills the shared visits list, refreshes the adapter and replaces the
 * cached Visit table; other codes lead to the cache, an error dialog, an unauthorized handler or
 * an empty-state message. The floating buttons open house pickers. The QR path first asks for a
 * visit mode, which is kept in the static IS_OFFLINE_VISIT_MODE flag and read again in
 * onActivityResult to choose which form opens.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.VisitService;
import sa.com.galvaren.vzool.aseel.databinding.FragmentVisitBinding;
import sa.com.galvaren.vzool.aseel.model.AseelIgnore;
import sa.com.galvaren.vzool.aseel.model.Visit;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.form.AddOfflineVisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.HousePickerByGPSActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.HousePickerByTextSearchActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.QrCodeScanPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.VisitRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class VisitFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The fragment argument representing the column count attribute.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Log & Debug Tag.
     */
    static final String TAG = "VisitFragment";
    /**
     * Created in onCreateView over the same visits list object; the callbacks change that list in
     * place and then notify this adapter, so the list field must keep pointing at the instance the
     * adapter was given.
     */
    VisitRecyclerViewAdapter mAdapter;
    /**
     * Mandatory database connection
     */
    Realm realm;
    /**
     * Shared with the adapter; it is cleared and refilled on every successful response and on
     * every cache read that finds rows.
     */
    List<Visit> visits = new ArrayList<>();
    /**
     * Visit offline mode indicator.
     */
    public static boolean IS_OFFLINE_VISIT_MODE = false;
    /**
     * Once the request succeeded with some data a full available screen
     * list instead of required list could be rendered.
     */
    boolean is_request_succeeded_once_with_data_response = false;
    /**
     * Customized binding view
     */
    private FragmentVisitBinding binding;

    /**
     * Default of 1 gives a vertical list; onCreate may overwrite it from the "column-count"
     * argument, and any value above 1 selects a grid with that many columns.
     */
    private int mColumnCount = 1;

    /**
     * Taken from the host in onAttach and handed to the adapter when the view is built; onDetach
     * sets it back to null.
     */
    private OnListFragmentInteractionListener mListener;

    /**
     * Constructor
     */
    public VisitFragment() {
        Log.d(TAG, "init() called.");
    }

    /**
     * If arguments exist but hold no "column-count" key, getInt returns 0, which still selects the
     * linear layout because the check is mColumnCount <= 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() called.");
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means the list is fetched again every time the fragment returns to the
        // foreground, for example after a picker or form activity closes.
        visit_query();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView()");

        /**
         * Assigned view
         */
        binding = FragmentVisitBinding.inflate(getLayoutInflater());

        View view = binding.getRoot();
        // The context of the inflated root is used for the layout managers; the Realm instance
        // opened next stays open until onDestroyView closes it.
        Context context = binding.getRoot().getContext();
/**
 * From the first moment
 */
        realm = Realm.getDefaultInstance();

/**
 * Listener of the refresher
 */
        binding.visitSwipeRefreshLayout.setOnRefreshListener(this);
        // The list layout and the empty-state layout share this listener, so a pull on either one
        // runs visit_query again.
        binding.visitSwipeRefreshEmptyLayout.setOnRefreshListener(this);

        /*
         * Text Search
         */
        binding.fabAddVisitByTextSearch.setOnClickListener(view1 -> {
            Log.d(TAG, "Text Search");
            // The button menu is closed without animation before the picker opens.
            binding.visitFabGroup.close(false);
            Intent i = new Intent(getContext(), HousePickerByTextSearchActivity.class);
            startActivity(i);
        });

        /*
         * GPS
         */
        binding.fabAddVisitByGps.setOnClickListener(view12 -> {
            Log.d(TAG, "GPS Search");
            binding.visitFabGroup.close(false);
            // The GPS picker is only started when location is enabled; otherwise an alert is shown
            // and nothing else happens.
            if (LocationUtil.IS_GPS_ENABLED(getContext()) == false) {
                LocationUtil.showAlertMessageNoGps(getContext());
            } else {
                Intent i = new Intent(getContext(), HousePickerByGPSActivity.class);
                startActivity(i);
            }
        });

        /*
         * Qr Code
         */
        binding.fabAddVisitByQrcode.setOnClickListener(view13 -> {
            Log.d(TAG, "QrCode Search");
            binding.visitFabGroup.close(false);
            // The QR button does not open the scanner directly; confirmVisitMode asks for the mode
            // first and then starts the scan.
            confirmVisitMode();
        });

/*
Set the divider
 */
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // The divider takes its orientation from a separate vertical LinearLayoutManager that is
        // never installed, so a grid layout gets the same horizontal dividers as the list.
        DividerItemDecoration did = new DividerItemDecoration(binding.visitRecyclerList.getContext(),
                llm.getOrientation());
        binding.visitRecyclerList.addItemDecoration(did);
// Set the adapter
        if (mColumnCount <= 1) {
            binding.visitRecyclerList.setLayoutManager(new LinearLayoutManager(context));
        } else {
            binding.visitRecyclerList.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }
// Adapter
        mAdapter = new VisitRecyclerViewAdapter(visits, mListener);
        // The adapter captures mListener as it is at this moment, which is after onAttach has set
        // it.
        binding.visitRecyclerList.setAdapter(mAdapter);

        return view;
    }

    /**
     * To ask about the expectation of the offline mode for the visit.
     */
    private void confirmVisitMode() {
        // The cancel button sets IS_OFFLINE_VISIT_MODE to true and the confirm button sets it to
        // false, and both then start the scanner. The flag is static, so it outlives this fragment
        // instance and is still set when the scan result comes back.
        Log.d(TAG, "confirmVisitMode()");

        SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("ما هي وضعية الزيارة؟")
                .setContentText("يرجى اختيار وضعية لإضافة الزيارة بواسطة الملصق حيث أن" +
                        " وضعية \"الإرسال بالشبكة\" تحتاج إلى اتصال بالإنترنت ،" +
                        " أو \"وضعية التخزين\" بالجهاز")
                .setCancelText("تخزين")
                .setConfirmText("شبكة")
                .showCancelButton(true)
                .setCancelClickListener(sDialog -> {
                    sDialog.cancel();
                    IS_OFFLINE_VISIT_MODE = true;
                    startScanActivity();
                }).setConfirmClickListener(sDialog -> {
                    sDialog.cancel();
                    IS_OFFLINE_VISIT_MODE = false;
                    startScanActivity();
                });
        pDialog.show();
    }

    /**
     * Implementing starter method.
     */
    private void startScanActivity() {
        Log.d(TAG, "startScanActivity()");

        // When the camera prompt may no longer be shown and the permission is not granted, a
        // forbidden message is shown and the method returns without asking again.
        if (PermissionsManager.get().neverAskForCamera(this)) {
            if (!PermissionsManager.get().isCameraGranted()) {
                CameraUtil.showForbiddenMessage(getContext());
                return;
            }
        }

        // The scanner is started from the callback handed to CameraUtil.hasPermission rather than
        // directly.
        CameraUtil.hasPermission(getContext(), () -> {
                    Intent i = new Intent(getContext(), QrCodeScanPickerActivity.class);
            // Request code 231 must match the check in onActivityResult, or the scanned text is
            // ignored.
            startActivityForResult(i, 231);
        });

    }

    /**
     * To show any occurs message.
     *
     * @param message the message content.
     */
    private void showMessage(String message) {
        // getString and the binding both need the fragment to be attached, so an answer that
        // arrives after detaching shows nothing.
        if (isAdded() == false) return;

        // An empty message selects the default no-visits text; the success branch passes "" when
        // the server returns an empty list.
        if (message.length() == 0)
            binding.visitEmptyText.setText(getString(R.string.no_visits_exist_right_now));
        else
            binding.visitEmptyText.setText(message);

        // Making the empty-state layout visible is the only visibility change made here;
        // hideMessage hides it again after a non-empty result.
        binding.visitSwipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * After requesting successful hide information messages.
     */
    private void hideMessage() {
        // Guarded on the activity so that a late callback does not touch the view after the host
        // is gone.
        if (getActivity() != null) {
            binding.visitSwipeRefreshEmptyLayout.setVisibility(View.GONE);
        }
    }
    /*
        Overrides Section
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Log.d(TAG, "onAttach() called.");

        // Any activity hosting this fragment must implement the listener, otherwise attaching
        // throws.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
    }
}

    @Override
    public void onDetach() {
        super.onDetach();

        Log.d(TAG, "onDetach() called.");

        // Only the field is cleared; the adapter keeps the reference it was given in onCreateView.
        mListener = null;
    }

    @Override
    public void onRefresh() {
        // A pull from either swipe layout triggers the same reload as onResume.
        visit_query();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult() called.");

        // Only a successful result from the QR scanner, request 231, is handled; all other results
        // fall through.
        if (resultCode == Activity.RESULT_OK && requestCode == 231) {
            String scannedData = data.getStringExtra("scannedData");
            // An empty scan opens nothing.
            if (scannedData.length() > 0) {
                // The static mode flag chosen in confirmVisitMode picks the form: offline mode
                // opens AddOfflineVisitFormActivity, otherwise HouseDetailsFormActivity. Both
                // receive the scanned text under the key "HouseDetailsFormActivity".
                Intent i = new Intent(getContext(), IS_OFFLINE_VISIT_MODE ? AddOfflineVisitFormActivity.class : HouseDetailsFormActivity.class);
                i.putExtra("HouseDetailsFormActivity", scannedData);
                startActivity(i);
            }
            Log.d(TAG, "onActivityResult(): " + scannedData);
        }
    }

    /**
     * Builds the ignore list sent to the server. For example, if Realm holds three VisitAck rows
     * and two of them have isOnlineOrigin true, the request carries those two visit ids. Any
     * exception while reading Realm is logged, and no request is sent.
     */
    void visit_query() {
        try {
            RealmResults<VisitAck> result = realm.where(VisitAck.class)
                    .equalTo("isOnlineOrigin", true)
                    .findAll();
            final List<String> list = new ArrayList<>();
            for (VisitAck visitAck : result)
                list.add(visitAck.getVisitId());

            query(new AseelIgnore().withIgnore(list));
        } catch (Exception ex) {
            Log.e(TAG, String.valueOf(ex.getMessage()));
        }
    }

    /**
     * To do the fetching operations after taking the included implementations.
     */
    void query(AseelIgnore aseelIgnore) {

        Log.d(TAG, "visit_query() called.");

// A fragment that is not attached sends no request.
if (!isAdded())
    return;

if (getActivity() != null) {
    // Both spinners are started because either layout may be the visible one.
    binding.visitSwipeRefreshLayout.setRefreshing(true);
    binding.visitSwipeRefreshEmptyLayout.setRefreshing(true);
}

        /*
         * Start consume service operations.
         */
        AseelClient.getInstance(getActivity())
                .create(VisitService.class)
                .getVisits(aseelIgnore)
                .enqueue(new Callback<List<Visit>>() {

                    // A non-200 code goes to the first matching branch in this order: cache
                    // required, bad response, 401, anything else. A code accepted by
                    // isCacheRequired is therefore never handled by the branches below it.
                    @Override
                    public void onResponse(Call<List<Visit>> call, final Response<List<Visit>> response) {

                        if (response == null) return;

                        if (response.code() != 200) {

                            /*
                             * Read last stored data
                             */
                            if (HttpUtil.isCacheRequired(response.code())) {

                                Log.d(TAG, "isCacheRequired: TRUE");

                                try {
                                    // copyFromRealm gives detached copies, so the list holds plain
                                    // objects that do not depend on this Realm instance staying
                                    // open.
                                    RealmResults<Visit> result = realm.where(Visit.class)
                                            .findAll();
                                    // When the cache is empty the status shows CACHE_MISS and the
                                    // list keeps whatever it already showed.
                                    if (result.size() > 0) {
                                        visits.clear();
                                        visits.addAll(realm.copyFromRealm(result));
                                        mAdapter.notifyDataSetChanged();

                                        Log.d(TAG, "isCacheRequired Read: DONE");
                                        CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_HIT, response.code());
                                    } else {
                                        Log.e(TAG, "isCacheRequired Read: FAILED");
                                        CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, response.code());
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, String.valueOf(e.getMessage()));
                                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, response.code());
                                }

                                binding.visitSwipeRefreshLayout.setRefreshing(false);
                            } else if (HttpUtil.isBadResponse(response.code())) {

                                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, response.code());
                                binding.visitSwipeRefreshLayout.setRefreshing(false);
                                binding.visitSwipeRefreshEmptyLayout.setRefreshing(false);

                                // string() reads the error body once; if reading fails, error
                                // stays null and the text falls back to the body, then to
                                // errorBody().toString(), and finally to the generic
                                // operation_failed string.
                                String error = null;
                                try {
                                    error = response.errorBody().string();
                                } catch (IOException ignored) {
                                }
                                if (error != null) {
                                    Log.d(TAG, "Message: " + response.message());
                                    FormUtil.showError(getContext(), error);
                                } else {
                                    if (response.body() != null) {
                                        FormUtil.showError(getContext(), response.body().toString());
                                    } else {
                                        if (response.errorBody() != null)
                                            FormUtil.showError(getContext(), response.errorBody().toString());
                                        else
                                            FormUtil.showError(getContext(), getString(R.string.operation_failed));
                                    }
                                }
                            } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
// On 401 the status bar shows ERROR and UnauthorizedHandler receives the call and reason phrase,
// but only while the host activity is not finishing.
if (isAdded()) {
    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, response.code());

    if (getActivity().isFinishing() == false)
                                    new UnauthorizedHandler<VisitAck>().handle(VisitFragment.this.getContext(), call, response.message());
}
} else {
                                // Every remaining non-200 code ends up here.
                                Log.e(TAG, "Error: " + response.message());

                                if (getActivity() != null) {
                                    binding.visitSwipeRefreshLayout.setRefreshing(false);
                                    binding.visitSwipeRefreshEmptyLayout.setRefreshing(false);

                                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, response.code());
                                }

                                // Any exception from hasNetwork is treated as having no network.
                                boolean isNetworkAvaliable = false;
                                try {
                                    isNetworkAvaliable = AseelApp.hasNetwork();
                                } catch (Exception ex) {
                                    ;
                                }

                                // The no-connection message appears only while offline and before
                                // any data has been shown. Otherwise 404 gets its own fixed text,
                                // and any other code fills visit_error_format with the code and
                                // reason phrase, for example 500 and its message.
                                if (isNetworkAvaliable == false && !is_request_succeeded_once_with_data_response) {
                                    showMessage(getString(R.string.no_connection));
                                } else {
                                    try {
                                        if (response.code() == 404)
                                            showMessage("لا توجد زيارات بسبب أنك لا تنتمي إلى أي فريق");
                                        else
                                            showMessage(String.format(getString(R.string.visit_error_format), response.code(), response.message()));
                                    } catch (Exception ignored) {
                                }
                            }
                        }
                        } else {
                            /**
                             * Otherwise.
                             */
                            List<Visit> body = response.body();
                            // A 200 answer with a null body changes neither the list nor the
                            // message; only the spinners are stopped below.
                            if (body != null) {
                                visits.clear();
                                visits.addAll(body);
                                Log.d(TAG, "Code: " + response.code());

                                /*
                                 * Working with any available visits.
                                 */
                                if (visits.size() > 0) {

                                    hideMessage();

                                    // The adapter is notified 500 ms later on the callback
                                    // thread's looper. The flag that protects a shown list is also
                                    // set only at that point, so later empty or offline results no
                                    // longer replace the list with an empty-state message.
                                    new Handler().postDelayed(() -> {
                                        mAdapter.notifyDataSetChanged();
                                        is_request_succeeded_once_with_data_response = true;
                                    }, 500);

                                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.OK, response.code());

// The realm is reopened if it was closed. The async transaction deletes every cached Visit and
// then stores the new body, so the cache always matches the last non-empty server list.
if (realm != null) {
    if (realm.isClosed())
        realm = Realm.getDefaultInstance();
                                    realm.executeTransactionAsync(r -> {
                                        RealmResults<Visit> result = r.where(Visit.class).findAll();
                                        result.deleteAllFromRealm();
                                        r.copyToRealm(body);
                                    });
}
                                } else {
                                    // An empty list shows the default message only if no data was
                                    // ever shown; otherwise the old rows stay in the adapter even
                                    // though visits was cleared, because notifyDataSetChanged is
                                    // not called.
                                    if (!is_request_succeeded_once_with_data_response) {
                                        showMessage("");
                                    }
                                }
                            }
                            // Spinners are stopped only when attached, because the binding belongs
                            // to the fragment's view.
                            if (isAdded()) {
                                binding.visitSwipeRefreshLayout.setRefreshing(false);
                                binding.visitSwipeRefreshEmptyLayout.setRefreshing(false);
                            }

                            Log.d(TAG, "Visits Count: " + visits.size());
                            Log.d(TAG, "DONE");
                        }
                    }
                    // Called for transport failures where no HTTP response exists, so the status
                    // bar is given code 0.
                    @Override
                    public void onFailure(Call<List<Visit>> call, Throwable t) {
                        if (isAdded()) {
                            binding.visitSwipeRefreshLayout.setRefreshing(false);
                            binding.visitSwipeRefreshEmptyLayout.setRefreshing(false);

                            // As in the error branch, the no-connection text is shown only if data
                            // has never been displayed.
                            if (AseelApp.hasNetwork() == false && !is_request_succeeded_once_with_data_response) {
                                showMessage(getString(R.string.no_connection));
                            }
                        }
                        if (t != null) {
                            Log.e(TAG, String.valueOf(t.getMessage()));
                            FormUtil.showError(getActivity(), t.getMessage());

CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, 0); //Error request status
                        }
                    }
                });

    }

    @Override
public void onDestroyView() {
    // Closes the Realm opened in onCreateView; the next onCreateView opens a new one.
    super.onDestroyView();

    if (realm != null) {
        realm.close();
    }
}

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Called by the adapter, through the host activity, when a visit row is chosen.
         */
        void onListFragmentInteraction(Visit item);
    }

    public interface OnListInteractionListener {
        /**
         * Declares tap and long-press callbacks that take VisitAck items instead of Visit.
         */
        void onListFragmentInteraction(VisitAck item);

        void onLongPress(VisitAck visitAck);
    }
}
