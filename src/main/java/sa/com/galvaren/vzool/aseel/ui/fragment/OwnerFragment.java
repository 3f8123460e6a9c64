/*
 * Shows a paged list of owners fetched from the server, with pull-to-refresh on the list and on an
 * empty-state layout, and a button that opens OwnerDetailsActivity. onResume and onRefresh call
 * owner_query for page 1 and replace the rows, while the endless scroll listener calls it with
 * later page numbers and appends. owner_query enqueues a Retrofit call. Its callback updates the
 * shared owners list and adapter, stops both refresh spinners, and sends errors to a dialog, the
 * empty-state message or UnauthorizedHandler. The host activity must implement
 * OnListFragmentInteractionListener, which onAttach checks and onCreateView hands to the adapter.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import sa.com.galvaren.vzool.aseel.databinding.FragmentOwnerBinding;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.response.OwnerResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerDetailsActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.OwnerRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.EndlessRecyclerOnScrollListener;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class OwnerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    static final String TAG = "VisitFragment";

    /**
     * Set once a page load returns 200. After that, being offline no longer brings up the
     * no-connection text, and the status-code error text is shown instead.
     */
    boolean is_request_succeeded_once_with_data_response = false;

    /**
     * Backing rows for the list, handed to the adapter in onCreateView. They are cleared on a
     * page-1 reload and added to for each later page, followed by notifyDataSetChanged.
     */
    List<Owner> owners = new ArrayList<>();
    OwnerRecyclerViewAdapter mAdapter;
    /**
     * Set in onAttach from the host and cleared in onDetach. It is given to the adapter when the
     * view is created.
     */
    private OnListFragmentInteractionListener mListener;

    private FragmentOwnerBinding binding;

    public OwnerFragment() {
        Log.d(TAG,"init() called.");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG,"onCreateView() called.");

        // Inflates with the fragment's own inflater and without attaching to container, since the
        // fragment manager adds the returned root itself.
        this.binding = FragmentOwnerBinding.inflate(getLayoutInflater());

        // Opens OwnerDetailsActivity with no extras.
        binding.fabAddOwner.setOnClickListener(v -> getActivity().startActivity(new Intent(getActivity(), OwnerDetailsActivity.class)));

        // Both the list layout and the empty-state layout trigger onRefresh, so a pull works
        // whichever one is visible.
        binding.ownerSwipeRefreshLayout.setOnRefreshListener(this);
        binding.ownerSwipeRefreshEmptyLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(OwnerFragment.this.getActivity());

        binding.ownerRecyclerList.setLayoutManager(layoutManager);
        // mListener is already set here because onAttach runs before onCreateView.
        mAdapter = new OwnerRecyclerViewAdapter(owners, mListener);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(binding.ownerRecyclerList.getContext(),
                layoutManager.getOrientation());
        binding.ownerRecyclerList.addItemDecoration(mDividerItemDecoration);

        // when reaching the end of the page
        binding.ownerRecyclerList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) { //pagination
                Log.d(TAG,String.format("Pagination: current_page(%d)",current_page));
                // Pages after the first are appended rather than replacing the list.
                owner_query(current_page, false);
            }
        });
        binding.ownerRecyclerList.setAdapter(mAdapter);
        return binding.getRoot();
    }

    /**
     * Fills the empty-state text and shows that layout. An empty msg falls back to the no-owners
     * string. Nothing happens once the fragment is detached, and any exception while setting the
     * views is dropped.
     */
    private void showMessage(String msg)
    {
        try {
            if (isAdded()) {
                if (msg.length() == 0)
                    binding.ownerEmptyText.setText(getString(R.string.no_owners_exist_right_now));
                else
                    binding.ownerEmptyText.setText(msg);
                binding.ownerSwipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {}
    }

    /**
     * Hides the empty-state layout after a successful load. It is skipped when the fragment is
     * detached.
     */
    private void hideMessage()
    {
        if (isAdded())
            binding.ownerSwipeRefreshEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG,"onAttach() called.");
        // Fails at attach time if the host cannot receive item clicks.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG,"onDetach() called.");
        mListener = null;
    }

    @Override
    public void onRefresh() {
        // A pull reloads page 1, and the list is cleared only once that page arrives.
        owner_query(1, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the list from page 1, for example after returning from
        // OwnerDetailsActivity.
        owner_query(1, true);
    }

    /**
     * current_page is the server page number, starting at 1. When is_refreshed is true the list is
     * cleared before the page is added; otherwise the page is appended. Both spinners start here,
     * and the callback branches stop them again, except the 401 path.
     */
    void owner_query(int current_page, boolean is_refreshed)
    {
        Log.d(TAG,"owner_query() called.");
        binding.ownerSwipeRefreshLayout.setRefreshing(true);
        binding.ownerSwipeRefreshEmptyLayout.setRefreshing(true);
        AseelClient aseelclient = AseelClient.getInstance(OwnerFragment.this.getActivity());
        OwnerService ownerService = aseelclient.create(OwnerService.class);
        Call<OwnerResponse> call = ownerService.getAll(current_page);
        call.enqueue(new Callback<OwnerResponse>() {
            @Override
            public void onResponse(Call<OwnerResponse> call, Response<OwnerResponse> response) {

                if (response == null) return;
                int code = response.code();
                if (code == 200) {
                    if (response.isSuccessful()) {

                        OwnerResponse owner = response.body();
                        // A null body leaves the rows as they are, but the spinners are still
                        // stopped below.
                        if (owner != null)
                        {
                            hideMessage();
                            // Old rows are dropped only after the new page has arrived, so a
                            // failed refresh keeps what was shown.
                            if (is_refreshed)
                                owners.clear();
                            owners.addAll(owner.getOwner());
                            mAdapter.notifyDataSetChanged();
                            is_request_succeeded_once_with_data_response = true;
                        }

                        Log.d(TAG, "Code: " + response.code());

                        is_request_succeeded_once_with_data_response=true;
                        if (isAdded()) {
                            binding.ownerSwipeRefreshLayout.setRefreshing(false);
                            binding.ownerSwipeRefreshEmptyLayout.setRefreshing(false);
                        }
                    }
                    Log.d(TAG, "DONE");
                    return;
                }
                // Codes that HttpUtil.isBadResponse accepts end here with an error dialog. The 401
                // check below is therefore reached only for codes it rejects.
                if (HttpUtil.isBadResponse(code))
                {
                    if (isAdded()) {
                        binding.ownerSwipeRefreshLayout.setRefreshing(false);
                        binding.ownerSwipeRefreshEmptyLayout.setRefreshing(false);
                    }
                    // Prefers the raw error body text. If reading it throws, errorBody stays null
                    // and the chain falls back to the body's toString, then the error body's
                    // toString, then the generic failure string.
                    String errorBody = null;
                    try {
                        errorBody = response.errorBody().string();
                    } catch (IOException e) {
                    }
                    if (errorBody != null)
                    {
                        FormUtil.showError(getContext(), errorBody);
                    }
                    else if (response.body() != null)
                    {
                        FormUtil.showError(getContext(), response.body().toString());
                    }
                    else if (response.errorBody() != null)
                    {
                        FormUtil.showError(getContext(), response.errorBody().toString());
                    }
                    else
                        FormUtil.showError(getContext(), getString(R.string.operation_failed));
                    return;
                }
                // Skipped when the fragment is detached or the activity is finishing. Otherwise
                // UnauthorizedHandler gets the call and the server message. The spinners are left
                // running on this path.
                if (code == 401)
                {
                    if (!isAdded() || getActivity().isFinishing()) {
                        return;
                    }
                    UnauthorizedHandler handler = new UnauthorizedHandler();
                    handler.handle(getContext(), call, response.message());
                    return;
                }
                // Any other status code lands here and is shown in the empty-state layout.
                Log.e(TAG,"Error: "+response.message());
                if (OwnerFragment.this.getActivity() != null)
                {
                    binding.ownerSwipeRefreshLayout.setRefreshing(false);
                    binding.ownerSwipeRefreshEmptyLayout.setRefreshing(false);
                }

                // A failure inside hasNetwork counts as offline.
                boolean has_internet = false;
                try {
                    has_internet=AseelApp.hasNetwork();
                }
                catch (Exception e){}

                // With no network and no page loaded yet, the empty state shows the no-connection
                // text. Otherwise it shows the code and message, such as Error(500) followed by
                // the server's reason phrase.
                if (!has_internet && !is_request_succeeded_once_with_data_response) {
                    if (isAdded())
                        showMessage(getString(R.string.no_connection));
                }
                else
                    showMessage(String.format("Error(%d): %s",response.code(),response.message()));
            }

            @Override
            public void onFailure(Call<OwnerResponse> call, Throwable t) {
                Log.e(TAG, "onFailure()");
                try {
                    // If the fragment is detached, getContext() returns null and this call throws.
                    // The catch at the end swallows that, so nothing is shown.
                    if (((Activity) getContext()).isFinishing()) {
                        return;
                    }
                    binding.ownerSwipeRefreshLayout.setRefreshing(false);
                    binding.ownerSwipeRefreshEmptyLayout.setRefreshing(false);

                    // Same offline rule as in onResponse: before any successful load, the empty
                    // state shows no-connection instead of an error dialog.
                    if (!AseelApp.hasNetwork() && !is_request_succeeded_once_with_data_response) {
                        showMessage(getString(R.string.no_connection));
                        return;
                    }


                    // The transport error's message goes to a dialog; a null t only shows the
                    // default empty-state text.
                    if (t != null) {
                        Log.e(TAG, String.valueOf(t.getMessage()));

                        FormUtil.showError(getActivity(), t.getMessage());
                    }
                    else {
                        showMessage("");
                    }
                }
                catch (Exception e){}
            }
        });
    }

    /**
     * Implemented by the host activity and handed to the adapter to report a chosen Owner.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Owner item);
    }
}
