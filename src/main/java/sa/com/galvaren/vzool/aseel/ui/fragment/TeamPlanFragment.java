/*
 * Shows a pull-to-refresh list of team plans loaded from the server, with a label giving the total
 * of their district house counts. onResume and every pull gesture call getData(true), which turns
 * on both refresh spinners and enqueues a Retrofit call. On a 200 with a non-empty list, it waits
 * 500 ms, refills the shared items list in place, notifies the adapter and recomputes the total in
 * house_sum. Other outcomes go to an error dialog, the unauthorized handler or the empty-state
 * message. The host must implement OnListFragmentInteractionListener, which onAttach checks and
 * onCreateView passes to the adapter.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.content.Context;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.TeamPlanService;
import sa.com.galvaren.vzool.aseel.databinding.FragmentTeamplanBinding;
import sa.com.galvaren.vzool.aseel.model.TeamPlan;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.TeamPlanRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 *
 */
public class TeamPlanFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from the host context in onAttach and cleared in onDetach; the adapter receives whatever
     * value it holds when onCreateView runs.
     */
    private OnListFragmentInteractionListener mListener;
    private FragmentTeamplanBinding binding;
    final String TAG = "TeamPlanFragment";

    /**
     * The same list object is handed to the adapter, and the code only ever changes it in place
     * with clear and addAll followed by notifyDataSetChanged.
     */
    List<TeamPlan> items = new ArrayList<>();
    LinearLayoutManager mLayoutManager;
    TeamPlanRecyclerViewAdapter mAdapter;
    /**
     * Becomes true after the first non-empty result. After that, an empty result no longer shows
     * the empty-state text, so the earlier rows stay. Going offline also no longer shows the
     * no-connection message.
     */
    boolean is_request_succeeded_once_with_data_response  = false;

    public TeamPlanFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated with the fragment's own inflater and not attached to the container; the root is
        // returned at the end for the fragment to host.
        binding = FragmentTeamplanBinding.inflate(getLayoutInflater());

        // Set the adapter

        // before set adapter
        mLayoutManager = new LinearLayoutManager( binding.getRoot().getContext() );
        binding.list.setLayoutManager(mLayoutManager);

        // mListener is already set here because the fragment lifecycle runs onAttach before
        // onCreateView.
        mAdapter = new TeamPlanRecyclerViewAdapter(items,mListener);
        binding.list.setAdapter(mAdapter);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(binding.list.getContext(),
                mLayoutManager.getOrientation());
        binding.list.addItemDecoration(mDividerItemDecoration);

        // after set adapter
        binding.list.setAdapter(mAdapter);
        // The list layout and the empty-state layout both send pull gestures to onRefresh, so the
        // user can reload from either one.
        binding.teamplanRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
        binding.teamplanSwipeRefreshEmptyLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);

        return binding.getRoot();
    }
    /**
     * Adds getDistrictHouseCount over all items and writes a label to houseSum. For example,
     * counts 3 and 4 give a total of 7, which takes the 3-to-10 branch. With an empty list or a
     * total of zero or less, it only logs and leaves the label's previous text in place.
     */
    void house_sum(){
        Log.d(TAG,"house_sum()");
        if(items != null) {
            if (items.size() > 0) {
                int total = 0;
                for (TeamPlan i : items) {
                    total += i.getDistrictHouseCount();
                }
                if (total > 0) {
                    String text = "";

                    // Picks one of four label forms by total: exactly 1, exactly 2, 3 to 10 with
                    // the number, and any other total, such as 11 or more, with the number.
                    if (total == 1)
                        text = "المجموع: نقطة عمل واحدة فقط";
                    else if (total == 2)
                        text = "المجموع: نقطتان عمل فقط";
                    else if (total >= 3 && total <= 10)
                        text = "المجموع: " + total + " نقاط عمل";
                    else
                        text = "المجموع: " + total + " نقطة عمل";

                    binding.houseSum.setText(text);
                } else {
                    Log.e(TAG, "items is ZERO(1)");
                }
            } else {
                Log.e(TAG, "items is ZERO(2)");
            }
        }else{
            Log.e(TAG, "items is NULL");
        }
    }
    /**
     * Reloading Data From Server
     */
    void getData(boolean is_refreshed) {
        // When is_refreshed is true, the rows are cleared before new results are added, so they
        // are replaced. When false, results are appended. Both callers here pass true.
        Log.d(TAG,"getData() called.");

        // to show the loading indicator
        binding.teamplanRefreshLayout.setRefreshing(true);
        // A non-null response turns both spinners off at the start of onResponse, and onFailure
        // turns them off as well.
        binding.teamplanSwipeRefreshEmptyLayout.setRefreshing(true);

        // Builds a service from the client returned for the current context on every call.
        TeamPlanService service = AseelClient
                .getInstance(getContext())
                .create(TeamPlanService.class);

        Call<List<TeamPlan>> call = service.getAll();
        // Runs asynchronously. Retrofit on Android delivers these callbacks on the main thread,
        // which is why they can touch views directly.
        call.enqueue(new Callback<List<TeamPlan>>() {
            @Override
            public void onResponse(Call<List<TeamPlan>> call, Response<List<TeamPlan>> response) {
                Log.d(TAG,"onResponse()");
                if (response != null){
                    binding.teamplanRefreshLayout.setRefreshing(false);
                    binding.teamplanSwipeRefreshEmptyLayout.setRefreshing(false);
                    // Only code 200 counts as data. Any other code, including other 2xx codes,
                    // falls to the branches below.
                    if (response.code() == 200) {
                        if (response.isSuccessful()) {
                            List<TeamPlan> results = response.body();

                            Log.d(TAG,"Code: " + response.code());

                            if(results != null){
                                if(results.size() > 0){
                                    hideMessage();
                                    // The Handler posts to the callback thread's looper. Until the
                                    // 500 ms delay ends, items still holds the old rows, and the
                                    // empty-state layout is already hidden.
                                    new Handler().postDelayed(() -> {
                                        if(is_refreshed)
                                            items.clear();

                                        items.addAll(results);
                                        mAdapter.notifyDataSetChanged();
                                        is_request_succeeded_once_with_data_response = true;
                                        house_sum();
                                    },500);
                                    Log.d(TAG,"Team Plan Count: " + results.size());
                                }else {
                                    // An empty result shows the default empty text only if data
                                    // has never been loaded; otherwise the current rows are left
                                    // as they are.
                                    if (!is_request_succeeded_once_with_data_response){
                                        showMessage("");
                                    }
                                }
                            }
                            Log.d(TAG,"DONE");
                        }
                    }else if (HttpUtil.isBadResponse(response.code())){
                        String errorMessage = null;

                        try {
                            // Reads the error body as a string; if that read fails, errorMessage
                            // stays null and the fallbacks below are used.
                            errorMessage = response.errorBody().string();
                        } catch (IOException ignored) {
                            // error while trying to read response body
                        }

                        // Fallback order for the dialog text: error body text, then body toString,
                        // then errorBody toString, then the generic failure string.
                        if(errorMessage != null){
                            FormUtil.showError(getContext(), errorMessage);
                        } else if (response.body() != null) {
                            FormUtil.showError(getContext(), response.body().toString());
                        } else if (response.errorBody() != null) {
                            FormUtil.showError(getContext(), response.errorBody().toString());
                        } else {
                            FormUtil.showError(getContext(), getString(R.string.operation_failed));
                        }
                    }else if(response.code() == 401) { // does security operation has problem ?
                        // Handled only while the fragment is attached and its activity is not
                        // finishing, so a screen that is closing does not react.
                        if( isAdded() && !getActivity().isFinishing() ) {
                            new UnauthorizedHandler<List<TeamPlan>>().handle(getContext(), call, response.message());
                        }
                    }else{
                        Log.e(TAG, "Error: "+response.message());

                        if (getActivity() != null) {
                            // When offline with no data loaded yet, shows the no-connection text.
                            // Otherwise shows the code and reason, for example "Error(500):
                            // Internal Server Error".
                            if (!AseelApp.hasNetwork() && !is_request_succeeded_once_with_data_response) {
                                showMessage(getString(R.string.no_connection));
                            } else{
                                showMessage(
                                        String.format("Error(%d): %s", response.code(), response.message())
                                );
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TeamPlan>> call, Throwable e) {
                Log.e(TAG,"onFailure()");
                binding.teamplanRefreshLayout.setRefreshing (false);
                binding.teamplanSwipeRefreshEmptyLayout.setRefreshing (false);

                // Offline with no earlier data shows the no-connection text in the empty-state
                // layout, if the fragment is attached. Otherwise the exception message goes to an
                // error dialog, and a null throwable shows the default empty text.
                if(! AseelApp.hasNetwork() && !is_request_succeeded_once_with_data_response){
                    if (isAdded())
                        showMessage(getString(R.string.no_connection));
                }else {
                    if (e != null) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        FormUtil.showError(getActivity(), e.getMessage());
                    } else {
                        showMessage("");
                    }
                }
            }
        });
    }
    private void showMessage(String message){
        if(getActivity() != null) {
            // An empty message selects the default no-plan text; any other message is shown as
            // given. The empty-state layout is then made visible.
            if(message.length()==0){
                binding.teamplanEmptyText.setText(getString(R.string.no_plan_exist_right_now));
            }else{
                binding.teamplanEmptyText.setText(message);
            }
            binding.teamplanSwipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
        }
    }
    private void hideMessage(){
        // Guarded by isAdded, while showMessage checks getActivity instead.
        if(isAdded())
            binding.teamplanSwipeRefreshEmptyLayout.setVisibility(View.GONE);
    }
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            // Fails fast when attaching to a host that does not implement the listener, so the
            // adapter is never built without one.
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference once the fragment is detached.
        mListener = null;
    }

    @Override
    public void onRefresh() {
        Log.d(TAG,"onRefresh()");
        getData(true);
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(TeamPlan item);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"onResume()");
        // Reloads every time the fragment resumes, replacing the rows instead of adding to them.
        getData(true);
    }
}
