/*
 * Shows a pull-to-refresh list of trap visits loaded from the server, with an empty-state layout
 * for messages. onResume and every pull gesture call trap_visit_query, which turns on both
 * spinners and enqueues a Retrofit call. On a 200 with a non-null body, it replaces the shared
 * visits list in place at once, notifies the adapter, and either hides the message or shows the
 * default empty text. Other codes go to an error dialog, the unauthorized handler or an
 * empty-state message, with its own text for 404. The host must implement
 * OnListFragmentInteractionListener, which onAttach checks and onCreateView passes to the adapter.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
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
import sa.com.galvaren.vzool.aseel.api.service.TrapVisitService;
import sa.com.galvaren.vzool.aseel.databinding.FragmentTrapvisitBinding;
import sa.com.galvaren.vzool.aseel.model.TrapVisit;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.TrapVisitRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class TrapVisitFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    static final String TAG = "TrapVisitFragment";
    /**
     * Set by any 200 with a non-null body, even an empty list. Once true, going offline shows an
     * error dialog instead of the no-connection message.
     */
    boolean is_request_succeeded_once_with_data_response  = false;
    private OnListFragmentInteractionListener mListener;
    private FragmentTrapvisitBinding binding;
    TrapVisitRecyclerViewAdapter mAdapter;
    /**
     * The same list object is given to the adapter, so refreshes change it with clear and addAll
     * instead of assigning a new list.
     */
    ArrayList<TrapVisit> visits = new ArrayList<>();
    /**
     * Always 1 here, so the linear branch in onCreateView is taken; a value above 1 would switch
     * to a grid with that many columns.
     */
    int mColumnCount = 1;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TrapVisitFragment() {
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
        binding = FragmentTrapvisitBinding.inflate(getLayoutInflater());
        Context context = binding.getRoot().getContext();

        // The list layout and the empty-state layout both route pull gestures to onRefresh, so a
        // reload works from either.
        binding.trapvisitSwipeRefreshLayout.setOnRefreshListener(this);
        binding.trapvisitSwipeRefreshEmptyLayout.setOnRefreshListener(this);

        // decorate the recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // This layout manager only supplies the orientation for the divider; the list gets its own
        // manager just below.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(binding.trapvisitRecyclerList.getContext(),
                layoutManager.getOrientation());
        binding.trapvisitRecyclerList.addItemDecoration(mDividerItemDecoration);

        if (mColumnCount <= 1) {
            binding.trapvisitRecyclerList.setLayoutManager(new LinearLayoutManager(context));
        } else {
            binding.trapvisitRecyclerList.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }
        // this variable "visits" is reference. so if I'm did the updating now the
        // adapter also update it
        mAdapter = new TrapVisitRecyclerViewAdapter(visits, mListener);
        binding.trapvisitRecyclerList.setAdapter(mAdapter);

        return binding.getRoot();
    }

    /**
     * show some text information inside the center of the list
     * @param message text information to show it's to user.
     */
    private void showMessage(String message){
        // An empty message selects the default no-visits text; any other message is shown as
        // given, and the empty-state layout is made visible only while attached.
        Log.d(TAG,"showMessage("+message+")");
        if(isAdded()) {
            if(message.length()==0){
                binding.trapvisitEmptyText.setText(getString(R.string.no_trap_visits_exist_right_now));
            }else{
                binding.trapvisitEmptyText.setText(message);
            }
            binding.trapvisitSwipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * hide the text inside the center of the list
     */
    private void hideMessage(){
        Log.d(TAG,"hideMessage()");
        if(isAdded())
            binding.trapvisitSwipeRefreshEmptyLayout.setVisibility(View.GONE);
    }
    /**
     * Always replaces the whole list; unlike the team plan screen, it takes no flag to append.
     */
    void trap_visit_query(){
        Log.d(TAG,"visit_query() called.");

        // to show the loading indicator
        binding.trapvisitSwipeRefreshLayout.setRefreshing(true);
        binding.trapvisitSwipeRefreshEmptyLayout.setRefreshing(true);

        TrapVisitService service = AseelClient
                .getInstance(getActivity())
                .create(TrapVisitService.class);

        Call<List<TrapVisit>> call = service.getAll();
        call.enqueue(new Callback<List<TrapVisit>>() {
            @Override
            public void onResponse(Call<List<TrapVisit>> call, Response<List<TrapVisit>> response) {
                if (response == null) {

                }else if (response.code() == 200) {
                    List<TrapVisit> results = response.body();
                    if (results != null) {
                        // The list is replaced and the adapter is notified right away.
                        visits.clear();
                        visits.addAll(results);
                        mAdapter.notifyDataSetChanged();
                        Log.d(TAG,"Code: " + response.code());
                        // Set before the size check, so an empty but successful result also counts
                        // as loaded.
                        is_request_succeeded_once_with_data_response = true;
                        // A non-empty list hides the empty-state layout; an empty one shows the
                        // default no-visits text.
                        if (visits.size() > 0) {
                            hideMessage();
                        } else {
                            showMessage("");
                        }
                    }

                    // Spinners stop after any 200, including one whose body is null.
                    binding.trapvisitSwipeRefreshLayout.setRefreshing(false);
                    binding.trapvisitSwipeRefreshEmptyLayout.setRefreshing(false);
                    Log.d(TAG,"Visits Count: " + visits.size());
                    Log.d(TAG,"DONE");

                } else if (HttpUtil.isBadResponse(response.code())) {
                    binding.trapvisitSwipeRefreshLayout.setRefreshing(false);
                    binding.trapvisitSwipeRefreshEmptyLayout.setRefreshing(false);
                    String errorMessage = null;

                    try {
                        // Reads the error body as text; if reading fails, errorMessage stays null
                        // and the fallbacks below are used.
                        errorMessage = response.errorBody().string();
                    } catch (IOException ignored) {
                        // error while trying to read response body
                    }

                    // Fallback order for the dialog: error body text, then body toString, then
                    // errorBody toString, then the generic failure string.
                    if (errorMessage != null) {
                        Log.d(TAG,"Message: "+response.message());
                        FormUtil.showError(getContext(), errorMessage);
                    } else if (response.body() != null) {
                        FormUtil.showError(getContext(), response.body().toString());
                    } else if (response.errorBody() != null) {
                        FormUtil.showError(getContext(), response.errorBody().toString());
                    } else {
                        FormUtil.showError(getContext(), getString(R.string.operation_failed));
                    }
                } else if (response.code() == 401) { // does security operation has problem ?
                    // Handled only while the fragment is attached and its activity is not
                    // finishing.
                    if( isAdded() && !getActivity().isFinishing() ) {
                     new UnauthorizedHandler<List<TrapVisit>>().handle(getContext(), call, response.message());
                    }
                } else {
                    Log.e(TAG,"Error: " + response.message());
                    binding.trapvisitSwipeRefreshLayout.setRefreshing(false);
                    binding.trapvisitSwipeRefreshEmptyLayout.setRefreshing(false);
                    // Offline with no earlier successful load shows the no-connection text.
                    // Otherwise the code selects the message.
                    if (! AseelApp.hasNetwork() && !is_request_succeeded_once_with_data_response) {
                        if(isAdded()) {
                            showMessage(getString(R.string.no_connection));
                        }
                    } else {
                        // A 404 gets a fixed message. Any other code is formatted with the
                        // visit_error_format resource using the code and the reason, for example
                        // 500 and its reason text.
                        if(response.code()==404){
                            showMessage("لا توجد زيارات بسبب أنك لا تنتمي إلى أي فريق");
                        }else{
                            showMessage(
                                    String.format(getString(R.string.visit_error_format),response.code(), response.message())
                            );
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TrapVisit>> call, Throwable e) {
                binding.trapvisitSwipeRefreshLayout.setRefreshing(false);
                binding.trapvisitSwipeRefreshEmptyLayout.setRefreshing(false);

                // Unlike the team plan screen, the exception message is shown in a dialog even
                // after the no-connection text is shown, because the two checks are separate.
                if(!AseelApp.hasNetwork() && !is_request_succeeded_once_with_data_response) {
                    if(isAdded()) {
                        showMessage(getString(R.string.no_connection));
                    }
                }
                if (e != null) {
                    Log.e(TAG,String.valueOf(e.getMessage()));
                    FormUtil.showError(getActivity(), e.getMessage());
                }
            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG,"onAttach()");
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            // Fails fast when the host does not implement the listener, so the adapter always gets
            // one.
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"onResume()");
        // Reloads on every resume, so the list reflects the server each time the screen comes
        // back.
        trap_visit_query();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG,"onDetach()");
        // Drops the host reference after detaching.
        mListener = null;
    }

    @Override
    public void onRefresh() {
        Log.d(TAG,"onRefresh()");
        trap_visit_query();
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(TrapVisit item);
    }
}
