/*
 * Shows a paged list of epidemiological surveys fetched over the network, with a local Realm cache
 * used when the server reply calls for it. Each resume or swipe-to-refresh requests page 1 through
 * getData, whose callback decides by HTTP status whether to show fresh data, read the cache,
 * report an error or hand off a 401. A non-empty fresh page is shown after a short delay and then
 * written over the whole cache. The shared items list backs the adapter, and the Realm instance
 * opened in onCreateView is closed in onDestroyView.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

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
import sa.com.galvaren.vzool.aseel.api.service.EpidemiologicalSurveyService;
import sa.com.galvaren.vzool.aseel.databinding.FragmentEpidemiologicalsurveyBinding;
import sa.com.galvaren.vzool.aseel.model.EpidemiologicalSurvey;
import sa.com.galvaren.vzool.aseel.model.response.EpidemiologicalSurveyPaginatedResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.form.EpidemiologicalSurveyAddFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.EpidemiologicalSurveyRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.CacheUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

/**
 * A fragment representing a list of Items.
 */
public class EpidemiologicalSurveyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    final String TAG = "EpidemiologicalSurveyFragment";
    /**
     * Holds the body of the most recent 200 response; the delayed update and the count log read it
     * after the callback has set it.
     */
    EpidemiologicalSurveyPaginatedResponse mEpidemiologicalSurveyPaginatedResponse;
    EpidemiologicalSurveyRecyclerViewAdapter mAdapter;
    /**
     * Backing list handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<EpidemiologicalSurvey> items = new ArrayList<>();
    private FragmentEpidemiologicalsurveyBinding binding;
    /**
     * Opened in onCreateView and closed in onDestroyView; the delayed success path reopens it if a
     * later response arrives after it was closed.
     */
    Realm realm;
    /**
     * Set true once a non-empty page has been shown and never reset here; it keeps the "no
     * connection" message from covering data that was already loaded.
     */
    boolean is_request_succeeded_once_with_data_response = false;
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public EpidemiologicalSurveyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated with the fragment's own getLayoutInflater() rather than the
        // inflater argument.
        binding = FragmentEpidemiologicalsurveyBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // Set the adapter
        Context context = view.getContext();
        realm = Realm.getDefaultInstance();
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        // mListener is already set here because onAttach runs before onCreateView.
        mAdapter = new EpidemiologicalSurveyRecyclerViewAdapter(items, mListener);
        // This second layout manager replaces the one set two lines above, and its vertical
        // orientation also gives the divider its direction.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.list.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(),
                mLayoutManager.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);
        binding.list.setAdapter(mAdapter);
        // Both the list layout and the empty-state layout trigger onRefresh, so a refresh can be
        // pulled whichever one is visible.
        binding.epidemiologicalsurveyRefreshLayout.setOnRefreshListener(this);
        binding.epidemiologicalsurveySwipeRefreshEmptyLayout.setOnRefreshListener(this);
        binding.fabAddEpidemiologicalsurvey.setOnClickListener(view1 -> {
            Log.d(TAG, "FAB CLICKED");
            startActivity(new Intent(getContext(), EpidemiologicalSurveyAddFormActivity.class));
        });

        return view;
    }

    /**
     * Always called with page 1 and is_refreshed true from onResume and onRefresh, so each load
     * replaces the list with the first page. Both spinners are turned on before the request and
     * are turned off in the branches below.
     */
    void getData(int page, boolean is_refreshed) {
        Log.d(TAG, "getData() called.");
        binding.epidemiologicalsurveyRefreshLayout.setRefreshing(true);
        binding.epidemiologicalsurveySwipeRefreshEmptyLayout.setRefreshing(true);
        AseelClient.getInstance(getContext()).
                create(EpidemiologicalSurveyService.class).
                getPage(page).
                enqueue(new Callback<EpidemiologicalSurveyPaginatedResponse>() {
                    @Override
                    public void onResponse(Call<EpidemiologicalSurveyPaginatedResponse> call, Response<EpidemiologicalSurveyPaginatedResponse> response) {
                        Log.d(TAG, "onResponse()");
                        if (response != null) {
                            int code = response.code();
                            Log.d(TAG, "Code: " + code);
                            if ( code == 200) {
                                if (response.isSuccessful()) {
                                    mEpidemiologicalSurveyPaginatedResponse = response.body();
                                    // A non-empty page is shown. An empty page clears the list and
                                    // shows the default empty text, because showMessage("") falls
                                    // back to the no-surveys string.
                                    if (mEpidemiologicalSurveyPaginatedResponse.getEpidemiologicalSurvey().size() > 0) {
                                        hideMessage();

                                        // The Handler is bound to the calling thread's looper;
                                        // Retrofit on Android delivers callbacks on the main
                                        // thread, so the list update after 500 ms also runs there.
                                        new Handler().postDelayed(() -> {
                                            if (is_refreshed)
                                                items.clear();

                                            List<EpidemiologicalSurvey> epidemiologicalSurvey = mEpidemiologicalSurveyPaginatedResponse.getEpidemiologicalSurvey();
                                            items.addAll(epidemiologicalSurvey);
                                            mAdapter.notifyDataSetChanged();
                                            is_request_succeeded_once_with_data_response = true;
                                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.OK, code);
                                            // The view may have been destroyed during the delay,
                                            // which closes realm, so a fresh default instance is
                                            // taken before writing.
                                            if (realm.isClosed())
                                                realm = Realm.getDefaultInstance();

                                            // Replace the cached surveys with the fresh page
                                            realm.executeTransactionAsync(realm -> {
                                                // Deleting everything before copying means the cache
                                                // only ever holds the latest fetched page, not an
                                                // accumulation of pages.
                                                realm.where(EpidemiologicalSurvey.class).findAll().deleteAllFromRealm();
                                                realm.copyToRealm(epidemiologicalSurvey);
                                            });
                                        }, 500);
                                    } else {
                                        items.clear();
                                        mAdapter.notifyDataSetChanged();
                                        showMessage("");
                                    }

                                    // Spinners stop here at once, before the delayed block adds
                                    // the items 500 ms later.
                                    if (isAdded()) {
                                        binding.epidemiologicalsurveyRefreshLayout.setRefreshing(false);
                                        binding.epidemiologicalsurveySwipeRefreshEmptyLayout.setRefreshing(false);
                                    }

                                    // The body is read again outside the size check; on the empty
                                    // branch this logs a count of 0.
                                    Log.d(TAG, "Epidemiological Survey Count: " + mEpidemiologicalSurveyPaginatedResponse.getEpidemiologicalSurvey().size());
                                }
                            } else if (HttpUtil.isCacheRequired(code)) {
                                Log.d(TAG, "isCacheRequired: TRUE");
                                try {
                                    RealmResults<EpidemiologicalSurvey> epidemiologicalSurvey = realm
                                            .where(EpidemiologicalSurvey.class)
                                            .findAll()
                                            ;
                                    // copyFromRealm gives unmanaged copies, so the list keeps its
                                    // contents after the Realm instance is closed.
                                    List<EpidemiologicalSurvey> copiedFromRealm = realm.copyFromRealm(epidemiologicalSurvey);

                                    if (epidemiologicalSurvey.size() > 0) {
                                        items.clear();
                                        items.addAll(copiedFromRealm);
                                        mAdapter.notifyDataSetChanged();

                                        Log.d(TAG, "isCacheRequired Read: DONE");
                                        // CACHE_HIT replaces the list only when the cache has
                                        // rows; an empty cache leaves the current items shown and
                                        // reports CACHE_MISS.
                                        CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_HIT, code);
                                    } else {
                                        Log.e(TAG, "isCacheRequired Read: FAILED");
                                        CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, code);
                                    }
                                } catch (Exception e){
                                    Log.e(TAG, String.valueOf(e.getMessage()));
                                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.CACHE_MISS, code);
                                }
                                binding.epidemiologicalsurveyRefreshLayout.setRefreshing(false);
                            } else if (HttpUtil.isBadResponse(code)) {
                                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
                                binding.epidemiologicalsurveyRefreshLayout.setRefreshing(false);
                                binding.epidemiologicalsurveySwipeRefreshEmptyLayout.setRefreshing(false);
                                String errorMessage = null;
                                try {
                                    // errorBody().string() consumes the error body, and its text
                                    // is preferred. If that read fails, the fallbacks below show
                                    // the body, the error body's toString, or the generic
                                    // operation_failed string.
                                    errorMessage = response.errorBody().string();
                                } catch (IOException ignore) {}
                                if (null != errorMessage) {
                                    FormUtil.showError(getContext(), errorMessage);
                                } else if (null != response.body()) {
                                    FormUtil.showError(getContext(), response.body().toString());
                                } else if (null != response.errorBody()) {
                                    FormUtil.showError(getContext(), response.errorBody().toString());
                                } else {
                                    FormUtil.showError(getContext(), getString(R.string.operation_failed));
                                }
                            } else if (code == 401) {
                                if (isAdded()) {
                                CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
                                    // The unauthorized handler is skipped when the host activity
                                    // is already finishing.
                                    if ( false
                                            == getActivity().isFinishing()
                                    )
                                        new UnauthorizedHandler<>().handle(getContext(), call, response.message());
                                }
                            } else {
                                Log.e(TAG, "Error: " + response.message());
                                if (isAdded()) {
                                    CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, code);
                                    binding.epidemiologicalsurveyRefreshLayout.setRefreshing(false);
                                    binding.epidemiologicalsurveySwipeRefreshEmptyLayout.setRefreshing(false);
                                }

                                // Example: with no network and no page ever loaded, the empty view
                                // shows no_connection. Once a non-empty page has appeared, the
                                // same failure shows "Error(503): Service Unavailable" for a 503
                                // reply.
                                if (false
                                        == AseelApp.hasNetwork()
                                        &&
                                        // no network and nothing was ever loaded
                                        false
                                                ==
                                                is_request_succeeded_once_with_data_response
                                )
                                    showMessage(getString(R.string.no_connection));
                                else
                                    showMessage(String.format("Error(%d): %s", response.code(), response.message()));
                            }

                        }
                        Log.d(TAG, "DONE");
                    }

                    @Override
                    public void onFailure(Call<EpidemiologicalSurveyPaginatedResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure()");
                        if (isAdded()) {
                            binding.epidemiologicalsurveyRefreshLayout.setRefreshing(false);
                            binding.epidemiologicalsurveySwipeRefreshEmptyLayout.setRefreshing(false);
                            // No HTTP status exists on a transport failure, so 0 is passed as the
                            // code.
                            CacheUtil.showRequestStatus(binding.requestStatus, CacheUtil.AseelRequestStatus.ERROR, 0);
                        }

                        // This mirrors the no-connection test in onResponse. Otherwise the
                        // throwable's message is shown as an error dialog, and a null throwable
                        // falls back to the default empty text.
                        if (false == AseelApp.hasNetwork()
                                && false == is_request_succeeded_once_with_data_response// no network and nothing was ever loaded
                        ) {
                            if (isAdded()) {
                                showMessage(getString(R.string.no_connection));
                            }
                        } else if (null != t) {
                            Log.e(TAG, String.valueOf(t.getMessage()));
                            FormUtil.showError(getActivity(), t.getMessage());
                        } else {
                            showMessage("");
                        }
                    }
                });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnListFragmentInteractionListener; any other context
        // makes attachment fail with a RuntimeException naming that context.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh()");
        // Page 1 with is_refreshed true clears the current items before the new page is added.
        getData(1, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from the add-form
        // activity opened by the FAB.
        getData(1, true);
    }

    private void showMessage(String message) {
        if (isAdded()) {
            // An empty message selects the default no-surveys text, so callers pass "" for the
            // plain empty state.
            if (0 == message.length())
                binding.epidemiologicalsurveyEmptyText.setText(getString(R.string.no_epidemiologicalsurvey_exist_right_now));
            else
                binding.epidemiologicalsurveyEmptyText.setText(message);
            // Only the empty-state layout is made visible here; hideMessage is the only place that
            // hides it again.
            binding.epidemiologicalsurveySwipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideMessage() {
        if (isAdded()) {
            binding.epidemiologicalsurveySwipeRefreshEmptyLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Set in onAttach and cleared in onDetach; onCreateView passes its value to the adapter.
     */
    private OnListFragmentInteractionListener mListener;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing here pairs with the getDefaultInstance in onCreateView, and the delayed success
        // path checks isClosed before reuse.
        if (null != realm)
            realm.close();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Receives a single survey; the fragment itself never calls this, and only passes the
         * listener to the adapter.
         */
        void onListFragmentInteraction(EpidemiologicalSurvey item);
    }
}
