/*
 * Shows a paginated, swipe-refreshable list of houses, fetched from the server through
 * HouseService or read from the device's Realm store. onCreateView wires the recycler, the scroll
 * pagination and refresh listeners, and reads the owner and offline flag from the hosting
 * activity's intent. onResume and onRefresh then reload page 1 and clear the list, while scrolling
 * appends later pages. getOnlineData picks the query from owner, is_offline and is_owner, and
 * falls back to getOfflineData when there is nothing to ask the server. The houses list is the
 * adapter's backing data, and the Realm instance lives from onCreateView to onDestroyView.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.realm.Realm;
import io.realm.RealmQuery;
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
import sa.com.galvaren.vzool.aseel.api.service.HouseService;
import sa.com.galvaren.vzool.aseel.databinding.FragmentHouseBinding;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.response.HouseResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.HouseRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.listener.EndlessRecyclerOnScrollListener;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

/**
 * Acts as its own swipe refresh listener and as the item click listener handed to the adapter.
 */
public class HouseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnRecyclerItemClickListener<House> {

    final String TAG = "HouseFragment";
    /**
     * The fragment argument representing the section number for this
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = HouseFragment.class.getSimpleName() + "_section_number";
    private FragmentHouseBinding binding;
    /**
     * Set from the activity intent's EXTRA_MAIN_INTENT extra; when non-null the list is limited to
     * that owner's houses and the add button is hidden.
     */
    Owner owner;

    HouseRecyclerViewAdapter mAdapter;

    /**
     * Shared with mAdapter by reference, so it is cleared and refilled in place and the adapter
     * notified, never reassigned.
     */
    List<House> houses = new ArrayList<>();

    /**
     * Stores sectionNumber in the fragment arguments under ARG_SECTION_NUMBER, where Android keeps
     * it across fragment recreation.
     */
    public static HouseFragment newInstance(int sectionNumber) {
        HouseFragment fragment = new HouseFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    Realm realm;
    /**
     * Becomes true after a 200 response; from then on a lost connection no longer shows the
     * no-connection message, so rows already loaded are not covered by it.
     */
    boolean is_request_succeeded_once_with_data_response = false;
    boolean is_offline = false;
    /**
     * Taken from AseelApp.isOwner() in onCreateView; selects the owner-houses endpoint, hides the
     * add button and picks the owner-specific empty message.
     */
    boolean is_owner = false;

    public HouseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }//onCreate

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHouseBinding.inflate(getLayoutInflater());

        // Opened here and closed in onDestroyView; getOfflineData queries through it, so it must
        // only run while the view exists.
        realm = Realm.getDefaultInstance();

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.houseRecyclerList.setLayoutManager(mLayoutManager);
        mAdapter = new HouseRecyclerViewAdapter(this.houses, this);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.houseRecyclerList.getContext(), mLayoutManager.getOrientation());
        binding.houseRecyclerList.addItemDecoration(dividerItemDecoration);

        // The listener passes the next page number to onLoadMore; those pages are appended with
        // is_refreshed false instead of replacing the list.
        binding.houseRecyclerList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                Log.d(TAG, String.format("Pagination: current_page(%d)", current_page));
                getOnlineData(current_page, false);

            }
        });

        // Inputs come from the hosting activity's intent, not the fragment arguments; a missing
        // owner extra leaves owner null, which means no owner filter.
        Intent intent = getActivity().getIntent();
        owner = intent.getParcelableExtra("EXTRA_MAIN_INTENT");
        is_offline = intent.getBooleanExtra("IS_OFFLINE", false);

        binding.houseSwipeRefreshLayout.setOnRefreshListener(this);
        binding.houseSwipeRefreshEmptyLayout.setOnRefreshListener(this);

        binding.houseRecyclerList.setAdapter(mAdapter);

        is_owner = AseelApp.isOwner();
        // The add button is hidden when a specific owner's houses are shown or when the user is an
        // owner; otherwise it opens an empty HouseFormActivity carrying the offline flag.
        if (owner != null || is_owner) {
            binding.fabAddHouse.setVisibility(View.GONE);
        } else {
            binding.fabAddHouse.setOnClickListener((View view) -> {
                Intent intent2 = new Intent(getActivity(), HouseFormActivity.class);

                intent2.putExtra("IS_OFFLINE", is_offline);

                getActivity().startActivity(intent2);
            });
        }

        return binding.getRoot();
    }

    /**
     * Loads one page into houses; is_refreshed true clears the list first, as onResume and
     * onRefresh do for page 1. Routing: owner with server id gives that owner's houses online;
     * owner without server id reads Realm; no owner and online gives the user's own houses if
     * is_owner, else all houses; no owner and offline reads Realm. In the Realm cases call stays
     * null and nothing is enqueued.
     */
    void getOnlineData(int current_page, boolean is_refreshed) {
        // Both layouts spin together because either the list or the empty-message layout may be on
        // screen; skipped once the fragment has no activity.
        if (getActivity() != null) {
            binding.houseSwipeRefreshLayout.setRefreshing(true);
            binding.houseSwipeRefreshEmptyLayout.setRefreshing(true);
        }

        Call<HouseResponse> call = null;

        if (owner != null) {
            if (owner.getId() != null) {
                call = AseelClient.getInstance(getContext())
                        .create(HouseService.class)
                        .getAll(owner.getId(), current_page);
            } else {
                // An owner with no server id can only be matched by its ids in the local store.
                getOfflineData();
            }
        } else if (!is_offline) {
            if (is_owner) {
                call = AseelClient.getInstance(getContext())
                        .create(HouseService.class)
                        .getOwnerHouses( current_page);
            } else {
                call = AseelClient.getInstance(getContext())
                        .create(HouseService.class)
                        .getAll( current_page);
            }
        } else {
            getOfflineData();
        }

        if (call != null) {
            // Retrofit delivers these callbacks on the Android main thread, so views are touched
            // directly, but the fragment may have been detached in the meantime, hence the
            // attachment checks.
            call.enqueue(new Callback<HouseResponse>() {
                @Override
                public void onResponse(Call<HouseResponse> call, Response<HouseResponse> response) {
                    if (getActivity() != null) {
                        binding.houseSwipeRefreshLayout.setRefreshing(false);
                        binding.houseSwipeRefreshEmptyLayout.setRefreshing(false);
                    }

                    if (response != null) {
                        if (response.code() == 200) {
                            if (response.isSuccessful()) {
                                HouseResponse house_response = response.body();

                                if (house_response != null) {
                                    // The list is cleared only once a body has arrived, so a
                                    // failed refresh keeps the previous rows on screen.
                                    if (is_refreshed) {
                                        houses.clear();
                                    }

                                    houses.addAll(house_response.getHouse());
                                    mAdapter.notifyDataSetChanged();


                                    // houses.size() counts every loaded page, so an empty later
                                    // page does not bring the message back once earlier pages
                                    // returned rows.
                                    if (houses.size() <= 0) {
                                        if (is_owner) {
                                            showMessage("لا توجد منازل خاصة بك");
                                        } else {
                                            showMessage("لا توجد بيانات");
                                        }
                                    } else {
                                        hideMessage();
                                    }

                                    is_request_succeeded_once_with_data_response = true;
                                }
                            }
                            Log.d(TAG, "Code: " + response.code());

                            is_request_succeeded_once_with_data_response = true;

                            if (isAdded()) {
                                binding.houseSwipeRefreshLayout.setRefreshing(false);
                                binding.houseSwipeRefreshEmptyLayout.setRefreshing(false);
                            }

                        } else {


                            // Error text is the first available of: the error body's content, the
                            // body's toString, the error body's toString, then the
                            // operation_failed string; an IOException while reading the error body
                            // moves on to the next source.
                            if (HttpUtil.isBadResponse(response.code())) {
                                String errorMessage = null;
                                try {
                                    errorMessage = response.errorBody().string();
                                } catch (IOException e) {
                                    // fall back to the other error sources below
                                }

                                if (errorMessage != null)
                                    FormUtil.showError(getContext(), errorMessage);
                                else if (response.body() != null)
                                    FormUtil.showError(getContext(), response.body().toString());
                                else if (response.errorBody() != null)
                                    FormUtil.showError(getContext(), response.errorBody().toString());
                                else {
                                    FormUtil.showError(getContext(), getString(R.string.operation_failed));
                                }


                            } else if (response.code() == 401) {

                                if (isAdded() && !getActivity().isFinishing()) {
                                    UnauthorizedHandler<HouseResponse> authorizedHandler = new UnauthorizedHandler<>();
                                    authorizedHandler.handle(getContext(), call, response.message());
                                }

                            } else {
                                Log.e(TAG, "Error: " + response.message());
                                if (isAdded()) {
                                    binding.houseSwipeRefreshLayout.setRefreshing(false);
                                    binding.houseSwipeRefreshEmptyLayout.setRefreshing(false);
                                }

                                // A network check that throws counts as offline; the message
                                // appears only if no request has succeeded yet.
                                boolean has_network = false;
                                try {
                                    has_network = AseelApp.hasNetwork();
                                } catch (Exception e) {
                                    // treated as no network
                                }
                                if (!has_network && !is_request_succeeded_once_with_data_response) {
                                    showMessage(getString(R.string.no_connection));
                                }
                            }
                        }
                    }


                    Log.d("TEST"
                            , "DONE");
                }

                @Override
                public void onFailure(Call<HouseResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        binding.houseSwipeRefreshLayout.setRefreshing(false);
                        binding.houseSwipeRefreshEmptyLayout.setRefreshing(false);

                        if (!AseelApp.hasNetwork() && !is_request_succeeded_once_with_data_response) {
                            showMessage(getString(R.string.no_connection));
                        }
                    }

                    if (t != null) {
                        Log.e("TEST"
                                , "Error: " + t.getMessage()
                        );

                        FormUtil.showError(getActivity(), t.getMessage());
                    } else {
                        Log.e("TEST"
                                , "Error: " + "Unknown "
                        );
                    }

                }
            });
        }
    }

    /**
     * Loads houses stored on the device for the current owner, matching ownerId against either the
     * local or the server id. With no owner, every stored house is listed. Any exception is shown
     * as an error.
     */
    void getOfflineData() {
        if (getActivity() != null) {
            binding.houseSwipeRefreshLayout.setRefreshing(false);
            binding.houseSwipeRefreshEmptyLayout.setRefreshing(false);
        }
        try {
            RealmQuery<House> query = realm.where(House.class);

            // The two conditions are joined with or(), so with local id L and server id S a row
            // matches when ownerId equals L or S; with no owner neither filter applies.
            if (owner != null && owner.getLocalID() != null) {
                query.equalTo("ownerId", owner.getLocalID());
            }
            if (owner != null && owner.getId() != null) {
                query.or().equalTo("ownerId", owner.getId());
            }
            RealmResults<House> rows = query.findAll();

            // Returns before houses is cleared, so rows from an earlier load stay in the adapter
            // behind the message.
            if (rows.size() == 0) {
                showMessage("لا توجد منازل مخزنة بالجهاز خاصة بهذا المالك");
                return;
            }

            hideMessage();

            houses.clear();
            // Detached copies, so a row stays valid after realm closes and can be edited outside a
            // transaction.
            houses.addAll(realm.copyFromRealm(rows));
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            FormUtil.showError(getActivity(), e.getMessage());
        }
    }

    /**
     * Shows the empty-message layout, using the no_visits_exist_right_now string when message is
     * empty; message must be non-null, and nothing happens once detached.
     */
    private void showMessage(String message) {
        if (isAdded()) {
            if (message.length() == 0)
                binding.houseEmptyText.setText(getString(R.string.no_visits_exist_right_now));
            else
                binding.houseEmptyText.setText(message);
            binding.houseSwipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the empty-message layout is hidden; the list itself is never hidden here.
     */
    private void hideMessage() {
        if (isAdded()) {
            binding.houseSwipeRefreshEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including a return from HouseFormActivity, so the list is reloaded
        // from page 1 each time.
        getOnlineData(1, true);


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {

        getOnlineData(1, true);

    }

    /**
     * Opens HouseFormActivity for the clicked house, passing the owner under Owner's simple class
     * name and the offline flag. Any non-null image is replaced with an empty string on the item
     * before it is put into the intent.
     */
    @Override
    public void onClick(House item) {
        Log.d(TAG, "OnClick: " + item.getId());

        if (item.getImg() != null)
            item.setImg("");

        Intent intent = new Intent(getContext(), HouseFormActivity.class);
        intent.putExtra("EXTRA_MAIN_INTENT", item);
        intent.putExtra(Owner.class.getSimpleName(), owner);
        intent.putExtra("IS_OFFLINE", is_offline);
        startActivity(intent);
    }

    @Override
    public boolean onLongClick(House item) {
        Log.d(TAG, "onLongClick: " + item.getId());
        // Returning false leaves the long click unconsumed.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Pairs with the getDefaultInstance in onCreateView; houses built offline holds detached
        // copies, so those rows stay usable after the close.
        if (realm != null) {
            realm.close();
        }
    }
}
