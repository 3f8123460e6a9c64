/*
 * Shows how many owners, houses, visits with their points, and epidemiological survey forms are
 * still stored in the local Realm database without being uploaded, and uploads them on request.
 * count() queries the pending totals on a background thread and writes them to the views. send()
 * checks that something is pending and that a network exists, then runs the upload steps in a
 * fixed order on one worker thread: owners, houses, sticker-created visits, visits that already
 * hold a remote visit ID, fully offline visits, and finally local cleanup. The order matters
 * because each step rewrites local references (owner ID on houses, house ID on visits, visit ID on
 * points) to the remote IDs that the previous step received. Counters kept in fields are shared
 * between the worker thread and UI-thread callbacks, and errors collected during the run feed a
 * report dialog when not every item was sent.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import es.dmoral.prefs.Prefs;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.HouseService;
import sa.com.galvaren.vzool.aseel.api.service.OwnerService;
import sa.com.galvaren.vzool.aseel.api.service.VisitService;
import sa.com.galvaren.vzool.aseel.databinding.FragmentOfflineSavedDataBinding;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.HouseType;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.model.form.EpidemiologicalSurveyForm;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.model.response.HouseCreateResponse;
import sa.com.galvaren.vzool.aseel.model.response.OwnerCreateResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.listing.HouseListActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.listing.OwnerListActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.listing.VisitListActivity;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.ImageUtil;
import sa.com.galvaren.vzool.aseel.util.RecordUtil;
import sa.com.galvaren.vzool.aseel.util.StringUtil;

/**
 * Acts as its own pull-to-refresh listener, so a swipe on the list re-runs count() through
 * onRefresh.
 */
public class OfflineSavedDataFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * View binding created in onCreateView. Both background threads reach the views through it, so
     * it must exist before count() or send() run.
     */
    private FragmentOfflineSavedDataBinding binding;

    /**
     * Progress dialog built once in onCreateView and reused for every sync. Worker steps change
     * only its title, and they do so through runOnUiThread because the dialog belongs to the UI
     * thread.
     */
    SweetAlertDialog progressDialog;

    final String TAG = "OfflineSavedDataFragment";
    /**
     * Counters shared between worker threads and UI-thread lambdas. The *_count values come from
     * the last count() and decide which upload steps run. total_items and total_sent decide in
     * show_the_result() whether the run was complete. Example: 2 owners, 3 houses, 1 visit with 4
     * points and 0 surveys give total_items = 2 + 3 + (1 + 4) + 0 = 10.
     */
    long
            owner_count = 0, house_count = 0, visit_count = 0,
            visit_points_count = 0, epidemiological_survey_count = 0,
            uploaded_owners = 0, uploaded_houses = 0, uploaded_points = 0,
            failed_uploaded_owners = 0, failed_uploaded_houses = 0, failed_uploaded_points = 0,
            total_items = 0, total_sent = 0;
    /**
     * is_offline_origin_visits_transformed is cleared at the start of sync_offline_origin_visits
     * and set when that step gives a visit a remote ID. It triggers a second pass of
     * send_online_origin_visits.
     */
    boolean is_offline_origin_visits_transformed = false, is_debug = false;
    /**
     * Error lines for the report. stack_and_log_error adds a header when the list is empty, and
     * show_errors_report joins and clears it. Lines therefore pile up across sync runs until a
     * report is actually shown.
     */
    List<String> errors = new ArrayList<>();

    public OfflineSavedDataFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is inflated without attaching it to container. Returning its root below lets
        // the fragment manager attach the view itself.
        binding = FragmentOfflineSavedDataBinding.inflate(getLayoutInflater());

        // A pull gesture calls onRefresh, which re-reads the pending counts from Realm.
        binding.swipeRefresh.setOnRefreshListener(this);

        // Each row opens its list screen; the logged count is whatever the last count() stored.
        binding.owner.setOnClickListener(v -> {
            Log.d(TAG, "mOwnerRow clicked");
            openOwners();
        });

        binding.house.setOnClickListener(v -> {
            Log.d(TAG, "mHouseRow clicked");
            openHouses();
        });

        binding.visit.setOnClickListener(v -> {
            Log.d(TAG, "mVisitRow clicked");
            openVisits();
        });

        // The survey row only writes a log line; no screen is opened for it.
        binding.epidemiologicalSurvey.setOnClickListener(v -> {
            Log.d(TAG, "mEpidemiologicalSurveyRow clicked");
        });

        // Starts the upload. send() itself returns early when nothing is pending or there is no
        // network.
        binding.syncButton.setOnClickListener(v -> {
            Log.d(TAG, "Button Clicked");
            send();
        });

        // The dialog is prepared here and shown only by send(). Its title is replaced step by step
        // while the upload thread runs.
        progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.saving_record));
        progressDialog.setCancelable(false);
        // Cancelling only dismisses the dialog. Nothing here stops the worker thread started by
        // send(), which keeps updating the title and later hides the dialog in show_the_result().
        progressDialog.showCancelButton(true);
        progressDialog.setCancelText(getString(R.string.cancel));
        progressDialog.setOnCancelListener(DialogInterface::dismiss);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAdded() keeps count() from running before the fragment is attached, because count()
        // posts its view updates through getActivity().
        if (isAdded()) {
            count();
        }
    }

    /**
     * Starts the owner list screen through the host activity; owner_count is only logged.
     */
    void openOwners() {
        Log.d(TAG, "Open owner list count: " + owner_count);
        this.getActivity().startActivity(new Intent(getContext(), OwnerListActivity.class));
    }

    /**
     * Starts the house list screen through the host activity.
     */
    void openHouses() {
        Log.d(TAG, "Open house list count: " + house_count);
        this.getActivity().startActivity(new Intent(getContext(), HouseListActivity.class));
    }

    /**
     * Starts the visit list screen through the host activity.
     */
    void openVisits() {
        Log.d(TAG, "Open house list count: " + visit_count);
        this.getActivity().startActivity(new Intent(getContext(), VisitListActivity.class));
    }

    /**
     * Swipe-refresh callback. The spinner it starts is turned off inside count() when the queries
     * finish.
     */
    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh()");
        count();
    }

    /**
     * Runs the Realm queries on a new thread so the UI thread is not blocked. The Realm instance
     * is opened and closed on that same thread, because Realm instances are tied to the thread
     * that opened them. count() also resets total_sent, so it belongs before or after a sync.
     * show_the_result calls it only after computing the remaining count.
     */
    void count() {
        Log.d(TAG, "count()");
        new Thread(() -> {
            // Turns on the refresh spinner from the UI thread. It is turned off in the view update
            // at the end of this thread.
            getActivity().runOnUiThread(() -> binding.swipeRefresh.setRefreshing(true));

            Realm rLocal = Realm.getDefaultInstance();

            // Every query counts only records with isUploaded false. Uploaded records that cleanup
            // kept because pending records still refer to them do not show up here.
            owner_count = rLocal.where(Owner.class).equalTo("isUploaded", false).count();
            house_count = rLocal.where(House.class).equalTo("isUploaded", false).count();
            visit_count = rLocal.where(VisitAck.class).equalTo("isUploaded", false).count();
            long points_count = rLocal.where(VisitPoint.class).equalTo("isUploaded", false).count();
            // Visits and their loose points are summed into one figure that serves as the progress
            // total for visit uploads. Example: 2 pending visits with 5 pending points give
            // visit_points_count 7.
            visit_points_count = visit_count + points_count;
            epidemiological_survey_count = rLocal.where(EpidemiologicalSurveyForm.class).equalTo("isUploaded", false).count();
            // total_items is the target that show_the_result compares against: the run counts as
            // complete when total_sent reaches it.
            total_items = owner_count + house_count + visit_points_count + epidemiological_survey_count;
            // Reset so the next sync counts its successes from zero.
            total_sent = 0;
            debug_spot();
            // The view update is skipped when the fragment was detached while the queries ran; the
            // Realm is still closed below.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    binding.ownerCount.setText(StringUtil.ThousandsSeparator(owner_count));
                    binding.houseCount.setText(StringUtil.ThousandsSeparator(house_count));
                    // There are three display cases. Nothing pending shows 0. Visits without loose
                    // points show the visit count alone. Anything else, including points with zero
                    // visits, shows one Arabic sentence with the point count first and the visit
                    // count second. Example: 1200 points in 3 visits gives 1,200 and 3, formatted
                    // with thousands separators.
                    if (points_count == 0 && visit_count == 0) {
                        binding.visitCount.setText("0");
                    } else if ((visit_count > 0) && (points_count == 0)) {
                        binding.visitCount.setText(StringUtil.ThousandsSeparator(visit_count));
                    } else {
                        binding.visitCount.setText(String.format("عدد %s عناصر في %s زيارة", StringUtil.ThousandsSeparator(points_count), StringUtil.ThousandsSeparator(visit_count)));
                    }
                    binding.epidemiologicalSurveyCount.setText(StringUtil.ThousandsSeparator(epidemiological_survey_count));

                    // Stops the spinner started at the top of this thread.
                    binding.swipeRefresh.setRefreshing(false);
                });
            }
            if (rLocal != null) rLocal.close();
        }).start();
    }

    /**
     * Writes every counter to the debug log. send() calls it after each step, so the log shows how
     * total_sent grows through the run.
     */
    void debug_spot() {
        Log.d(TAG, "debug_spot()");
        Log.d(TAG, String.format("owner_count: %d \nhouse_count: %d \nvisit_count: %d \nvisit_points_count: %d \nepidemiological_survey_count: %d \ntotal_items: %d \ntotal_sent: %d \n",
                owner_count,
                house_count,
                visit_count,
                visit_points_count,
                epidemiological_survey_count,
                total_items,
                total_sent));
    }

    /**
     * Validates on the UI thread, then runs the whole pipeline on one background thread with one
     * Realm instance. That instance is passed to each step, so each step works against the same
     * database handle. The checks use the counts from the last count(), not fresh queries.
     * Example: if the last refresh found 0 owners, 0 houses, 0 visits and 0 surveys, the toast
     * appears and no thread starts.
     */
    void send() {
        Log.d(TAG, "sync()");
        if (house_count == 0 && owner_count == 0 && visit_count == 0 && epidemiological_survey_count == 0) {
            Toast.makeText(getContext(), R.string.unable_to_upload_not_existed_records, Toast.LENGTH_SHORT).show();
            return;
        } else if (!AseelApp.hasNetwork()) {
            FormUtil.showError(getContext(), getString(R.string.no_connection));
            return;
        } else {
            // Shown before the thread starts, so title updates from the first step land on a
            // visible dialog.
            progressDialog.show();
        }

        new Thread(() -> {
            Realm rLocal = Realm.getDefaultInstance();
            // Owners go first so their houses already carry the remote owner ID when send_houses
            // posts them.
            send_owners(rLocal);
            debug_spot();
            // Houses come next. This rewrites houseId on pending visits, so the visit steps send
            // remote house IDs.
            send_houses(rLocal);
            debug_spot();
            // Sticker-created visits get a remote visit ID and the online-origin flag here, which
            // makes them eligible for the next step.
            sync_visits_created_offline_by_sticker(rLocal);
            debug_spot();
            // Uploads the points and acknowledgements of visits that already hold a remote visit
            // ID.
            send_online_origin_visits(rLocal);
            debug_spot();
            // Gives visits with no visit ID a remote one. If any succeed, this step calls
            // send_online_origin_visits a second time.
            sync_offline_origin_visits(rLocal);
            debug_spot();
            // Cleanup runs after every upload step, so it sees the final isUploaded flags of this
            // run.
            clean_sent_data(rLocal);
            debug_spot();
            // Closed on the thread that opened it, before the result is posted to the UI.
            rLocal.close();
            show_the_result();
            // Cleans images from the worker thread; show_the_result's UI callback calls the same
            // cleanup again.
            ImageUtil.cleanImages(getContext());
        }).start();
    }

    /**
     * Posts each pending owner with a blocking call. On a fully validated reply it marks the owner
     * uploaded and repoints its houses. Each failed check records a numbered error, increments
     * failed_uploaded_owners and moves to the next owner. An IOException is recorded without
     * touching that counter. The whole step is skipped when the last count() found no owners.
     */
    void send_owners(Realm rLocal) {
        Log.d(TAG, "send_owners()");
        if (owner_count > 0) {
            uploaded_owners = 0;
            failed_uploaded_owners = 0;

            // Queried once before the loop. The progress total comes from owner_count, not from
            // this result's size.
            RealmResults<Owner> realmResultsOwners = rLocal.where(Owner.class).equalTo("isUploaded", false).findAll();
            for (Owner owner : realmResultsOwners) {
                Log.d(TAG, "Owner: " + owner);

                // --------------- Here we got unuploaded $owner ---------------

                if (getActivity() != null) {
                    // The title shows the ordinal of the owner being sent, the expected successes
                    // and the failures so far. Example: owner_count 5, with 2 uploaded and 1
                    // failed, gives 3, 4 and 1.
                    getActivity().runOnUiThread(() -> progressDialog.setTitleText(
                            String.format(getString(R.string.failed_upload_owners), 1 + uploaded_owners, owner_count - failed_uploaded_owners, failed_uploaded_owners)
                    ));
                }

                try {
                    // copyFromRealm detaches the owner, so the request body is built from a plain
                    // object rather than a live Realm record. execute() blocks this worker thread
                    // until the reply arrives.
                    Response<OwnerCreateResponse> response = AseelClient
                            .getInstance(getActivity())
                            .create(OwnerService.class)
                            .create(rLocal.copyFromRealm(owner))
                            .execute();
                    // Each layer of the reply (response, body, owner, local ID, remote ID) is
                    // checked before anything is written locally.
                    if (response == null) {
                        stack_and_log_error(String.format("#001 Owner response is NULL for local_id: %s", owner.getLocalID()));
                        failed_uploaded_owners++;
                        continue;
                    }

                    // Retrofit leaves the body null for unsuccessful HTTP codes; in that case the
                    // raw error body is recorded as well.
                    OwnerCreateResponse $response = response.body();

                    if ($response == null) {
                        stack_and_log_error(String.format("#002 Owner result is NULL for local_id: %s", owner.getLocalID()));
                        if (!response.isSuccessful()) {
                            stack_and_log_error(response.errorBody().string());
                        }
                        failed_uploaded_owners++;
                        continue;
                    }

                    Owner owner_result = $response.getOwner();

                    if (owner_result == null) {
                        stack_and_log_error(String.format("#003 owner_result is NULL for local_id: %s", owner.getLocalID()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_owners++;
                        continue;
                    }

                    // The server must echo the local ID, which ties the reply to the record that
                    // was sent. A mismatch leaves the owner pending.
                    if (owner_result.getLocalID() == null) {
                        stack_and_log_error(String.format("#004 local_id for owner_result is NULL for local_id: %s", owner.getLocalID()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_owners++;
                        continue;
                    }

                    if (!owner_result.getLocalID().equals(owner.getLocalID())) {
                        stack_and_log_error(String.format("#005 local_id for owner_result is not match with local_id: %s", owner.getLocalID()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_owners++;
                        continue;
                    }

                    // A non-null, non-empty remote ID is required because it replaces the local ID
                    // held by the owner's houses.
                    if (owner_result.getId() == null) {
                        stack_and_log_error(String.format("#006 remote ID for owner_result is NULL for local_id: %s", owner.getLocalID()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_owners++;
                        continue;
                    }

                    if (owner_result.getId().isEmpty()) {
                        stack_and_log_error(String.format("#006 remote ID for owner_result is EMPTY for local_id: %s", owner.getLocalID()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_owners++;
                        continue;
                    }

                    // --------------- Here we got valid $owner_result for $owner ---------------

                    if (getActivity() != null) {
                        // A second title update announces the house-linking work for this owner.
                        getActivity().runOnUiThread(() -> progressDialog.setTitleText(getString(R.string.sync_owners_houses)));
                    }

                    // Runs synchronously on this thread. The house updates and the owner flag are
                    // committed in one transaction, so either both change or neither does.
                    rLocal.executeTransaction(r -> {
                        // point the owner's local houses to the remote owner ID
                        RealmResults<House> realmResultsHouse = r.where(House.class).equalTo("ownerId", owner_result.getLocalID()).findAll();
                        // Houses still refer to the owner by local ID; after this loop they carry
                        // the remote ID that send_houses passes to the server.
                        for (House house : realmResultsHouse) {
                            house.setOwnerId(owner_result.getId());
                        }
                        r.copyToRealmOrUpdate(realmResultsHouse);

                        // Writes the server's owner object, flagged as uploaded, into Realm.
                        // copyToRealmOrUpdate replaces any stored object with the same primary
                        // key.
                        owner_result.setIsUploaded(true);
                        r.copyToRealmOrUpdate(owner_result);
                    });
                    // total_sent counts successes across all steps for the comparison in
                    // show_the_result.
                    uploaded_owners++;
                    total_sent++;
                } catch (IOException e) {
                    // A network error leaves the owner pending for the next run. The failure
                    // counter is not raised, so the expected total in the title stays unchanged.
                    stack_and_log_error(e.getMessage());
                }
            }
        }
    }

    /**
     * Follows the same per-record pattern as send_owners, with an extra check on the server's
     * status field. Owner uploads happen first, so a house whose owner upload succeeded now holds
     * the remote owner ID. The house is then posted through the owner-scoped call.
     */
    void send_houses(Realm rLocal) {
        Log.d(TAG, "send_houses()");
        if (house_count > 0) {
            uploaded_houses = 0;
            failed_uploaded_houses = 0;

            RealmResults<House> realmResultsHouses = rLocal.where(House.class).equalTo("isUploaded", false).findAll();
            for (House house : realmResultsHouses) {
                try {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> progressDialog.setTitleText(String.format(getString(R.string.failed_upload_houses), 1 + uploaded_houses, house_count - failed_uploaded_houses, failed_uploaded_houses)));

                    // A null ownerId picks the single-argument create. Example: a house whose
                    // owner was just uploaded holds the remote owner ID and goes through the
                    // two-argument call instead.
                    Response<HouseCreateResponse> response = house.getOwnerId() == null ?
                            AseelClient.getInstance(getActivity()).create(HouseService.class).create(rLocal.copyFromRealm(house)).execute() :
                            AseelClient.getInstance(getActivity()).create(HouseService.class).create(house.getOwnerId(), rLocal.copyFromRealm(house)).execute();

                    if (response == null) {
                        stack_and_log_error(String.format("#111 House response is NULL for local_id: %s", house.getLocalID()));
                        failed_uploaded_houses++;
                        continue;
                    }

                    HouseCreateResponse $response = response.body();

                    if ($response == null) {
                        stack_and_log_error(String.format("#112 House result is NULL for local_id: %s", house.getLocalID()));
                        if (!response.isSuccessful()) {
                            stack_and_log_error(response.errorBody().string());
                        }
                        failed_uploaded_houses++;
                        continue;
                    }

                    // An explicit "error" status is turned into a readable message by
                    // FormUtil.getError and tagged with the house's local ID.
                    if ($response.getStatus() != null && $response.getStatus().equals("error")) {
                        stack_and_log_error(FormUtil.getError($response.getCode(), FormUtil.FormType.HOUSE, $response.getMessage()) + " - " + house.getLocalID());
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_houses++;
                        continue;
                    }

                    House house_result = $response.getHouse();

                    if (house_result == null) {
                        stack_and_log_error(String.format("#112.5 house_result is NULL for local_id: %s", house.getLocalID()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_houses++;
                        continue;
                    }

                    // When the server sends no status, a missing remote ID fails the house here;
                    // the ID checks below cover replies that do carry a status.
                    if ($response.getStatus() == null && house_result.getId() == null) {
                        stack_and_log_error(String.format("#113 House result.getStatus() is NULL for local_id: %s", house.getLocalID()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_houses++;
                        continue;
                    }

                    if (house_result.getLocalID() == null) {
                        stack_and_log_error(String.format("#114 local_id for house_result is NULL for local_id: %s", house.getLocalID()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_houses++;
                        continue;
                    }

                    // The echoed local ID must match, so the reply is tied to this house.
                    if (!house_result.getLocalID().equals(house.getLocalID())) {
                        stack_and_log_error(String.format("#115 local_id for house_result is not match with local_id: %s", house.getLocalID()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_houses++;
                        continue;
                    }

                    if (house_result.getId() == null) {
                        stack_and_log_error(String.format("#116 remote ID for house_result is NULL for local_id: %s", house.getLocalID()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_houses++;
                        continue;
                    }

                    if (house_result.getId().isEmpty()) {
                        stack_and_log_error(String.format("#117 remote ID for house_result is EMPTY for local_id: %s", house.getLocalID()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_houses++;
                        continue;
                    }

                    // --------------- Here we got valid $house_result for $house ---------------

                    rLocal.executeTransaction(r -> {
                        // point the house's local visits to the remote house ID
                        RealmResults<VisitAck> results = r.where(VisitAck.class).equalTo("houseId", house_result.getLocalID()).findAll();
                        // Visits refer to the house by local ID. Switching them to the remote ID
                        // lets the visit steps send an ID the server knows.
                        for (VisitAck ack : results) {
                            ack.setHouseId(house_result.getId());
                        }
                        r.copyToRealmOrUpdate(results);

                        // Here the managed local house is updated in place, whereas send_owners
                        // stores the server's returned object.
                        house.setId(house_result.getId());
                        house.setIsUploaded(true);
                        r.copyToRealmOrUpdate(house);
                    });
                    uploaded_houses++;
                    total_sent++;
                } catch (IOException e) {
                    // A network error leaves the house pending; the failure counter is not
                    // changed.
                    stack_and_log_error("# send_houses exception: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Handles finished offline visits that have no server visit yet. For each one it asks the
     * server to open a visit using the house ID, or the sticker when no house ID is set. On
     * success it stores the returned visit ID on the visit and its points and flags the visit
     * online-origin, so the next step picks it up. The step runs whatever the counts are. Failures
     * go into failed_uploaded_points, which send_online_origin_visits resets right after.
     */
    void sync_visits_created_offline_by_sticker(Realm rLocal) {
        Log.d(TAG, "sync_visits_created_offline_by_sticker()");

        // All four flags must match: done, not uploaded, created offline and not yet
        // online-origin.
        RealmResults<VisitAck> realmResultsAckCreatedOfflineBySticker = rLocal
                .where(VisitAck.class)
                .equalTo("isDone", true)
                .equalTo("isUploaded", false)
                .equalTo("isOffline", true)
                .equalTo("isOnlineOrigin", false)
                .findAll();
        // The title changes only when at least one such visit exists.
        if (realmResultsAckCreatedOfflineBySticker.size() > 0) {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.setTitleText(getString(R.string.sync_visits)));

            for (VisitAck ack : realmResultsAckCreatedOfflineBySticker) {
                try {
                    // The sticker is used as the identifier when the visit has no house ID.
                    String houseID = ack.getHouseId() == null ?
                            ack.getSticker() :
                            ack.getHouseId();
                    // With neither value there is nothing to send, so the visit's dates and IDs
                    // are logged and it is skipped.
                    if (houseID == null) {
                        Log.w(TAG, "[HouseID] is null");
                        stack_and_log_error(String.format("#399 HouseID is NULL for local_id: %s - start_date(%s) - finish_date(%s) - Sticker(%s) - visit_id(%s)",
                                ack.getLocalID(),
                                ack.getStartDate(),
                                ack.getFinishDate(),
                                ack.getSticker(),
                                ack.getVisitId()));
                        failed_uploaded_points++;
                        continue;
                    }
                    Log.d(TAG, "[HouseID]: " + houseID);

                    Response<AseelResponse> response = AseelClient.getInstance(getActivity())
                            .create(VisitService.class)
                            .makeVisit(houseID)
                            .execute();

                    if (response == null) {
                        stack_and_log_error(String.format("#400 sync_visits_created_offline_by_sticker response is NULL for local_id: %s - Sticker(%s)", ack.getLocalID(), ack.getSticker()));
                        failed_uploaded_points++;
                        continue;
                    }

                    AseelResponse $response = response.body();

                    if ($response == null) {
                        stack_and_log_error(String.format("#401 sync_visits_created_offline_by_sticker result is NULL for local_id: %s - Sticker(%s)", ack.getLocalID(), ack.getSticker()));
                        if (!response.isSuccessful())
                            stack_and_log_error(response.errorBody().string());
                        failed_uploaded_points++;
                        continue;
                    }

                    // A null status is a failure. A status other than OK still passes when the
                    // code is "02".
                    if ($response.getStatus() == null) {
                        stack_and_log_error(String.format("#402 sync_visits_created_offline_by_sticker result.getStatus() is NULL for local_id: %s - Sticker(%s)", ack.getLocalID(), ack.getSticker()));
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_points++;
                        continue;
                    } else if (!$response.getStatus().equals("OK") && !$response.getCode().equals("02")) {
                        stack_and_log_error(String.format("#403 sync_visits_created_offline_by_sticker result is not OK for local_id: %s - Sticker(%s)", ack.getLocalID(), ack.getSticker()));
                        stack_and_log_error("#403 visit_id: " + $response.getId());
                        stack_and_log_error(response.body().toString());
                        failed_uploaded_points++;

                        // The new house takes its name and sticker code from the visit's sticker.
                        // Both flags are set to 0, and the image and hash come from ImageUtil.
                        House house = new House();
                        house.setName(ack.getSticker());
                        house.setLatitude(ack.getLatitude());
                        house.setLongitude(ack.getLongitude());
                        house.setStickerCode(ack.getSticker());
                        house.setIsGardenExists(0);
                        house.setIsRent(0);
                        house.setImg(ImageUtil.fakeImageBase64());
                        house.setImgHash(ImageUtil.fakeImageBytesHash());

                        // get district ID
                        District district = rLocal.
                                where(District.class)
                                .equalTo("name", ack.getDistrictName())
                                .findFirst();
                        // The district is matched by the visit's district name. Without a match
                        // the house cannot be created, and the visit is skipped.
                        if (district != null && district.getId() != null) {
                            house.setDistrictId(district.getId());
                        } else {
                            failed_uploaded_points++;
                            stack_and_log_error(String.format("#403.01 [NOT FOUND] house_creation_needs_district_id_by_name: %s", ack.getDistrictName()));
                            continue;
                        }
                        // get house type ID
                        HouseType houseType = rLocal.
                                where(HouseType.class)
                                .findFirst();
                        // The first stored house type is used. An empty house type table skips the
                        // visit.
                        if (houseType != null && houseType.getId() != null) {
                            house.setHouseTypeId(houseType.getId());
                        } else {
                            failed_uploaded_points++;
                            stack_and_log_error("#403.02 [NOT FOUND ANY] house_creation_needs_house_type_id");
                            continue;
                        }

                        // The house is created without an owner, through the single-argument
                        // create.
                        Response<HouseCreateResponse> create_house_response = AseelClient.getInstance(getActivity())
                                .create(HouseService.class)
                                .create(house)
                                .execute();


                        if (create_house_response == null) {
                            failed_uploaded_points++;
                            stack_and_log_error("#403.03 create_house_response: " + "null");
                            continue;
                        }

                        HouseCreateResponse created_offline_by_sticker = create_house_response.body();
                        // Only a null body is recorded; a house that is returned is not stored
                        // locally here.
                        if (created_offline_by_sticker == null) {
                            stack_and_log_error(String.format("#403.04 created_house_offline_by_sticker result is NULL for local_id: %s - Sticker(%s) - successful(%b)", ack.getLocalID(), ack.getSticker(), create_house_response.isSuccessful()));
                            if (!create_house_response.isSuccessful()) {
                                stack_and_log_error(create_house_response.errorBody().string());
                            }
                            failed_uploaded_points++;
                        }
                        // Either way this visit leaves the loop without a visit ID and stays
                        // pending.
                        continue;
                    } else if ($response.getId() == null) {
                        // There is no visit ID to store, so the visit stays pending. This case
                        // does not raise the failure counter.
                        stack_and_log_error(String.format("#405 sync_visits_created_offline_by_sticker result.getId() is NULL for localID: %s - Sticker(%s)", ack.getLocalID(), ack.getSticker()));
                        stack_and_log_error(response.body().toString());
                        continue;
                    }

                    // Stores the remote visit ID and the online-origin flag in one transaction. It
                    // also moves the visit's points, which referred to its local ID, onto the
                    // remote ID so send_online_origin_visits can find them.
                    rLocal.executeTransaction(r -> {
                        ack.setVisitId($response.getId());
                        ack.setIsOnlineOrigin(true);

                        // update visit_points as well.
                        RealmResults<VisitPoint> realmResultsPoints = r.where(VisitPoint.class).equalTo("visitId", ack.getLocalID()).findAll();
                        if (realmResultsPoints.size() > 0) {
                            for (VisitPoint point : realmResultsPoints) {
                                point.setVisitId($response.getId());
                            }
                            r.copyToRealmOrUpdate(realmResultsPoints);
                        }
                        r.copyToRealmOrUpdate(ack);
                    });
                } catch (IOException e) {
                    // A network error leaves the visit and its points unchanged.
                    stack_and_log_error("#404 sync_visits_created_offline_by_sticker exception: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Uploads finished visits that already have a remote visit ID. Each of the visit's pending
     * points is sent first, then the visit's acknowledgement. The acknowledgement is sent only
     * when every pending point of that visit succeeded in this pass, or when it had none. A visit
     * whose points partly failed therefore keeps its ack pending.
     */
    void send_online_origin_visits(Realm rLocal) {
        Log.d(TAG, "send_online_origin_visits()");

        // Reset on every call, including the second pass from sync_offline_origin_visits. Counts
        // from the sticker step or a first pass are dropped from the title.
        uploaded_points = 0;
        failed_uploaded_points = 0;

        if (visit_count > 0) {

            // isNotEmpty on visitId leaves out visits with an empty ID; sync_offline_origin_visits
            // handles those.
            RealmResults<VisitAck> realmResultsAck = rLocal
                    .where(VisitAck.class)
                    .equalTo("isDone", true)
                    .equalTo("isUploaded", false)
                    .equalTo("isOnlineOrigin", true)
                    .isNotEmpty("visitId")
                    .findAll();

            if (realmResultsAck.size() > 0) {
                for (VisitAck ack : realmResultsAck) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> progressDialog.setTitleText(String.format(getString(R.string.failed_upload_visits), 1 + uploaded_points, visit_points_count - failed_uploaded_points, failed_uploaded_points)));
                    }
                    // Points are joined to the visit through the remote visit ID, which the
                    // earlier steps copied onto them.
                    RealmResults<VisitPoint> realmResultsPoints = rLocal
                            .where(VisitPoint.class)
                            .equalTo("isUploaded", false)
                            .equalTo("visitId", ack.getVisitId())
                            .findAll();

                    if (realmResultsPoints.size() > 0) {
                        // totalPoints against uploadedPointsCount decides whether the ack may go.
                        // Example: 4 pending points with 1 failure give 3/4, error #333, and no
                        // ack for this visit.
                        int totalPoints = realmResultsPoints.size(), uploadedPointsCount = 0;

                        for (VisitPoint point : realmResultsPoints) {
                            try {
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> progressDialog.setTitleText(String.format(getString(R.string.failed_upload_visits), 1 + uploaded_points, visit_points_count - failed_uploaded_points, failed_uploaded_points)));
                                Response<AseelResponse> response = AseelClient.getInstance(getActivity()).
                                        create(VisitService.class)
                                        .point(rLocal.copyFromRealm(point))
                                        .execute();

                                if (response == null) {
                                    stack_and_log_error(String.format("#222 Point response is NULL for sent_ref: %s", point.getSentRef()));
                                    failed_uploaded_points++;
                                    continue;
                                }

                                AseelResponse $response = response.body();

                                if ($response == null) {
                                    stack_and_log_error(String.format("#223 Point result is NULL for sent_ref: %s", point.getSentRef()));
                                    if (!response.isSuccessful()) {
                                        stack_and_log_error(response.errorBody().string());
                                    }
                                    failed_uploaded_points++;
                                    continue;
                                }

                                if ($response.getStatus() == null) {
                                    stack_and_log_error(String.format("#223.5 Point result.getStatus() is NULL for sent_ref: %s", point.getSentRef()));
                                    stack_and_log_error(response.body().toString());
                                    failed_uploaded_points++;
                                    continue;
                                } else if (!$response.getStatus().equals("OK")) {
                                    stack_and_log_error(String.format("#224 Point result is not OK for sent_ref: %s", point.getSentRef()));
                                    stack_and_log_error(response.body().toString());
                                    failed_uploaded_points++;
                                    continue;
                                }

                                // Each point is flagged on its own, so points already sent are not
                                // posted again if the ack fails later.
                                rLocal.executeTransaction(r -> {
                                    point.setIsUploaded(true);
                                    r.copyToRealmOrUpdate(point);
                                });
                                uploadedPointsCount++;
                                uploaded_points++;
                                total_sent++;
                            } catch (IOException e) {
                                stack_and_log_error("#225 send_online_origin_visits exception 1: " + e.getMessage());
                            }
                        }

                        // Skips to the next visit and leaves this ack unsent. A point lost to an
                        // IOException also counts as missing here.
                        if (uploadedPointsCount != totalPoints) {
                            stack_and_log_error(String.format("#333 Ack visit_points success %d/%d for local_id: %s", uploadedPointsCount, totalPoints, ack.getLocalID()));
                            continue;
                        }
                    }

                    // Reached when all pending points were sent, or when none were pending.
                    try {
                        Response<AseelResponse> response = AseelClient.getInstance(getActivity())
                                .create(VisitService.class)
                                .ack(rLocal.copyFromRealm(ack))
                                .execute();

                        if (response == null) {
                            stack_and_log_error(String.format("#334 Ack response is NULL for local_id: %s", ack.getLocalID()));
                            failed_uploaded_points++;
                            continue;
                        }

                        AseelResponse $response = response.body();

                        if ($response == null) {
                            stack_and_log_error(String.format("#335 Ack result is NULL for local_id: %s", ack.getLocalID()));
                            if (!response.isSuccessful()) {
                                stack_and_log_error(response.errorBody().string());
                            }
                            failed_uploaded_points++;
                            continue;
                        }

                        // A null status fails. An OK status, or any status with code "02", lets
                        // the ack be marked uploaded.
                        if ($response.getStatus() == null) {
                            stack_and_log_error(String.format("#335.5 Ack result.getStatus() is NULL for local_id: %s", ack.getLocalID()));
                            stack_and_log_error(response.body().toString());
                            failed_uploaded_points++;
                            continue;
                        } else if (!$response.getStatus().equals("OK") && !$response.getCode().equals("02")) {
                            stack_and_log_error(String.format("#336 Ack result is not OK for local_id: %s", ack.getLocalID()));
                            stack_and_log_error("#336 visit_id: " + $response.getId());
                            stack_and_log_error(response.body().toString());
                            failed_uploaded_points++;
                            continue;
                        }

                        // Only isUploaded changes here. Cleanup deletes the ack once
                        // isChildrenUploaded is also set.
                        rLocal.executeTransaction(r -> {
                            ack.setIsUploaded(true);
                            r.copyToRealmOrUpdate(ack);
                        });
                        uploaded_points++;
                        total_sent++;
                    } catch (IOException e) {
                        // A network error keeps the ack pending, and its points stay flagged
                        // uploaded.
                        stack_and_log_error("#337 send_online_origin_visits exception 2: " + e.getMessage());
                    }
                }
            }
        }
    }

    // send visits that created offline completely
    void sync_offline_origin_visits(Realm rLocal) {
        // Handles visits that have no visit ID, whatever their done and offline flags are. A visit
        // whose house ID still contains a dash is skipped. For the rest, the server opens a visit
        // by house ID, and the returned ID goes onto the visit and its points. The transformed
        // flag is cleared first, so the second online pass runs only when this call moved at least
        // one visit.
        Log.d(TAG, "send_offline_origin_visits()");
        is_offline_origin_visits_transformed = false;
        if (visit_count > 0) {
            // The three alternatives cover the empty and null forms of visitId.
            RealmResults<VisitAck> realmResultsAckCreatedOffline = rLocal
                    .where(VisitAck.class)
                    .isEmpty("visitId")
                    .or()
                    .equalTo("visitId", "")
                    .or()
                    .isNull("visitId")
                    .findAll();

            Log.d(TAG, "send_offline_origin_visits size: " + realmResultsAckCreatedOffline.size());
            if (realmResultsAckCreatedOffline.size() > 0) {
                for (VisitAck ack : realmResultsAckCreatedOffline) {
                    // This title uses the upload_visits text with the ordinal and
                    // visit_points_count, without a failure count.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            progressDialog.setTitleText(String.format(getString(R.string.upload_visits), 1 + uploaded_points, visit_points_count));
                        });
                    try {
                        // A visit without a house ID is recorded and skipped.
                        if (ack.getHouseId() == null) {
                            stack_and_log_error("#444 Offline-Origin visit.getHouseId() is NULL for localID: " + ack.getLocalID());
                            continue;
                        } else if (ack.getHouseId().contains("-")) {
                            // a local house ID means the house has not been synced yet
                            Log.e(TAG, "send_offline_origin_visits Detect Not-Synced House: " + ack.getHouseId());
                            continue;
                        }

                        Response<AseelResponse> response = AseelClient.getInstance(getContext())
                                .create(VisitService.class)
                                .makeVisit(ack.getHouseId())
                                .execute();

                        if (response == null) {
                            stack_and_log_error("#445 Offline-Origin response is NULL for localID: " + ack.getLocalID());
                            stack_and_log_error(response.body().toString());
                            continue;
                        }

                        AseelResponse $response = response.body();

                        if ($response == null) {
                            stack_and_log_error("#446 Offline-Origin result is NULL for localID: " + ack.getLocalID());
                            if (!response.isSuccessful()) {
                                stack_and_log_error(response.errorBody().string());
                            }
                            continue;
                        }

                        // The returned ID must be non-empty, because it becomes the key that
                        // send_online_origin_visits uses to find the visit's points.
                        if ($response.getId() == null) {
                            stack_and_log_error("#447 Offline-Origin result.getId() is NULL for localID: " + ack.getLocalID());
                            stack_and_log_error(response.body().toString());
                            continue;
                        } else if ($response.getId().isEmpty()) {
                            stack_and_log_error("#447 Offline-Origin result.getId() is EMPTY for localID: " + ack.getLocalID());
                            stack_and_log_error(response.body().toString());
                            continue;
                        }

                        // After this transaction the visit matches the online-origin query, but
                        // only if it is also done and not yet uploaded.
                        rLocal.executeTransaction(r -> {
                            ack.setVisitId($response.getId());
                            ack.setIsOnlineOrigin(true);
                            ack.setIsCreated(true);

                            RealmResults<VisitPoint> realmResultsPoints = r.where(VisitPoint.class).equalTo("visitId", ack.getLocalID()).findAll();
                            if (realmResultsPoints.size() > 0) {
                                for (VisitPoint point : realmResultsPoints) {
                                    point.setVisitId($response.getId());
                                }
                                r.copyToRealmOrUpdate(realmResultsPoints);
                            }
                            r.copyToRealmOrUpdate(ack);
                            is_offline_origin_visits_transformed = true;
                        });
                    } catch (IOException e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        stack_and_log_error("#448 sync_offline_origin_visits exception: " + ack.getLocalID() + " - " + e.getMessage());
                    }
                }
            }

            // A second pass uploads the points and acks of the visits that just received IDs; it
            // resets the point counters again.
            if (is_offline_origin_visits_transformed) {
                send_online_origin_visits(rLocal);
            }
        }

    }

    /**
     * Deletes local records that are finished with and refreshes references held by records still
     * pending, all in one transaction on the worker's Realm. It runs whatever the upload results
     * were and relies only on the stored flags.
     */
    void clean_sent_data(Realm rLocal) {
        Log.d(TAG, "clean_sent_data()");
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.setTitleText(getString(R.string.clean_data)));

        rLocal.executeTransaction(r -> {
            // Selects offline visits with no house ID and no sticker that still hold a visit ID.
            // No upload step sends these, because they are neither online-origin nor addressable
            // by house or sticker.
            RealmResults<VisitAck> bad = r
                    .where(VisitAck.class)
                    .equalTo("isDone", true)
                    .equalTo("isUploaded", false)
                    .equalTo("isOffline", true)
                    .equalTo("isOnlineOrigin", false)
                    .isNull("houseId")
                    .isNull("sticker")
                    .isNotNull("visitId")
                    .isNotEmpty("visitId")
                    .findAll();
            Log.d(TAG, "[BAD] visits count: " + bad.size());
            // When no visit matches the query above, the uploaded VisitPoints are deleted; the
            // points of visits still on the device stay.
            if (bad.isEmpty()) {
                RealmResults<VisitPoint> points = r.where(VisitPoint.class).equalTo("isUploaded", true).findAll();
                if (!points.isEmpty()) {
                    for (VisitPoint point : points) {
                        point.deleteFromRealm();
                    }
                }
            } else {
                // Each such visit is deleted together with its points only when its visit ID
                // parses as a UUID; other IDs are logged and kept.
                for (VisitAck ack : bad) {
                    try {
                        // throws if visitID is not a UUID
                        UUID.fromString(ack.getVisitId());
                        Log.d(TAG, "[BAD] visit_id: " + ack.getVisitId());
                        // The points are found by the same visit ID before the visit itself is
                        // removed.
                        RealmResults<VisitPoint> attached_points = r.where(VisitPoint.class).equalTo("visitId", ack.getVisitId()).findAll();
                        if (!attached_points.isEmpty()) {
                            for (VisitPoint point : attached_points) {
                                point.deleteFromRealm();
                            }
                        }
                        ack.deleteFromRealm();
                    } catch (IllegalArgumentException exception) {
                        Log.d(TAG, "[MAYBE] visit_id: " + ack.getVisitId() + " - " + exception.getMessage());
                    }
                }
            }

            // delete uploaded records that no pending record still refers to,
            // otherwise refresh the references held by pending records
            RealmResults<Owner> ownerRealmResults = r.where(Owner.class).equalTo("isUploaded", true).findAll();
            // For each uploaded owner, the pending houses matched by the query below take the
            // owner's remote ID and name. When none match, the owner record is deleted.
            if (!ownerRealmResults.isEmpty()) {
                for (Owner owner : ownerRealmResults) {
                    // Houses are matched on their localID field against the owner's local ID, and
                    // only those not yet uploaded.
                    RealmResults<House> houseRealmResults = r.where(House.class).equalTo("localID", owner.getLocalID()).equalTo("isUploaded", false).findAll();
                    if (!houseRealmResults.isEmpty()) {
                        boolean updated = false;
                        for (House house : houseRealmResults) {
                            if (!house.getOwnerId().equals(owner.getId())) {
                                house.setOwnerId(owner.getId());
                                updated = true;
                            }
                            if (!house.getOwnerName().equals(owner.getName())) {
                                house.setOwnerName(owner.getName());
                                updated = true;
                            }
                        }
                        // Written back only when at least one field actually changed.
                        if (updated) {
                            r.copyToRealmOrUpdate(houseRealmResults);
                        }
                    } else {
                        owner.deleteFromRealm();
                    }
                }
            }

            // The same rule applies to uploaded houses. Pending visits matched by houseId against
            // the house's local ID take its remote ID and name; otherwise the house is deleted.
            RealmResults<House> houseRealmResults = r.where(House.class).equalTo("isUploaded", true).findAll();
            if (!houseRealmResults.isEmpty()) {
                for (House house : houseRealmResults) {
                    RealmResults<VisitAck> visitAckRealmResults = r.where(VisitAck.class).equalTo("houseId", house.getLocalID()).equalTo("isUploaded", false).findAll();
                    if (!visitAckRealmResults.isEmpty()) {
                        boolean updated = false;
                        for (VisitAck ack : visitAckRealmResults) {
                            if (!ack.getHouseId().equals(house.getId())) {
                                ack.setHouseId(house.getId());
                                updated = true;
                            }
                            if (!ack.getHouseName().equals(house.getName())) {
                                ack.setHouseName(house.getName());
                                updated = true;
                            }
                        }
                        if (updated) {
                            r.copyToRealmOrUpdate(visitAckRealmResults);
                        }
                    } else {
                        house.deleteFromRealm();
                    }
                }
            }

            // Uploaded points are removed in bulk, after the per-visit deletions above.
            RealmResults<VisitPoint> visitPointRealmResults = r.where(VisitPoint.class).equalTo("isUploaded", true).findAll();
            visitPointRealmResults.deleteAllFromRealm();

            // A visit with no pending points left under its visit ID is flagged
            // isChildrenUploaded, and a visit with no points at all qualifies too.
            RealmResults<VisitAck> ackRealmResults = r.where(VisitAck.class).findAll();
            for (VisitAck visitAck : ackRealmResults) {
                visitPointRealmResults = r.where(VisitPoint.class).equalTo("isUploaded", false).equalTo("visitId", visitAck.getVisitId()).findAll();
                if (visitPointRealmResults.size() == 0) {
                    visitAck.setIsChildrenUploaded(true);
                    r.copyToRealmOrUpdate(visitAck);
                }
            }

            // Only visits with both flags set are deleted, so an uploaded ack whose points are
            // still pending stays on the device.
            RealmResults<VisitAck> realmResultsVisit = r.where(VisitAck.class).equalTo("isUploaded", true).equalTo("isChildrenUploaded", true).findAll();
            realmResultsVisit.deleteAllFromRealm();

            // Uploaded survey forms are removed in bulk.
            RealmResults<EpidemiologicalSurveyForm> realmResultsEpidemiologicalSurveyForm = r.where(EpidemiologicalSurveyForm.class).equalTo("isUploaded", true).findAll();
            realmResultsEpidemiologicalSurveyForm.deleteAllFromRealm();
        });
    }

    /**
     * Posts the outcome on the UI thread, using remaining = total_items - total_sent. Example: 10
     * items with 7 sent gives remaining 3 and a warning dialog with 7, 10 and 3. With 10 of 10
     * sent, the counts are refreshed and success is shown.
     */
    void show_the_result() {
        Log.d(TAG, "show_the_result()");
        // Nothing is shown if the fragment was detached during the upload.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // The progress dialog is hidden before either result dialog appears.
            progressDialog.hide();
            long remaining = total_items - total_sent;
            if (remaining == 0) {
                count(); // reset to zero
                FormUtil.showSuccess(getActivity());
            } else {
                String content = String.format(getString(R.string.operation_offline_items_sent_incomplete), total_sent, total_items, remaining);
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.operation_incomplete_success))
                        .setContentText(content)
                        .setConfirmText(getString(R.string.action_show_report))
                        .setConfirmClickListener(sweetAlertDialog -> {
                            // Confirming opens the error report, which also clears the collected
                            // errors.
                            show_errors_report();
                            sweetAlertDialog.dismiss();
                        })
                        .show();
            }
            ImageUtil.cleanImages(getContext());
        });
    }

    /**
     * Appends one line to errors, and also writes it to the error log. Called from the worker
     * thread, the list is filled there and read later on the UI thread by show_errors_report.
     */
    void stack_and_log_error(String log) {
        Log.d(TAG, "stack_and_log_error()");
        // The header is added only when the list is empty, so once per report. It holds the
        // signed-in user's name, email, type and admin/owner flags from preferences, with defaults
        // when they are missing.
        if (errors.isEmpty()) {
            String name = Prefs.with(getContext()).read("AUTH_PERSON_NAME", "UnknownName");
            String email = Prefs.with(getContext()).read("AUTH_PERSON_EMAIL", "UnknownEmail");
            String type = Prefs.with(getContext()).read("AUTH_PERSON_TYPE", "UnknownType");
            int isAdmin = Prefs.with(getContext()).readInt("AUTH_PERSON_IS_ADMIN", -1);
            boolean isOwner = Prefs.with(getContext()).readBoolean("AUTH_PERSON_IS_OWNER", false);

            errors.add(String.format("User: %s (%s) - [%s, %s, %s]", name, email, type, isAdmin, isOwner));
            errors.add("Application Version: 0.18 (18)");
        }
        // strip model package prefixes from class names in the report
        errors.add(log.replace("sa.com.galvaren.vzool.aseel.model.response.", "")
                .replace("sa.com.galvaren.vzool.aseel.model.", ""));
        Log.e(TAG, log); // log it as well.
    }

    /**
     * Joins the collected lines with a separator line and clears the list, so the next run starts
     * a new report. It then shows the text in a dialog and logs it.
     */
    void show_errors_report() {
        Log.d(TAG, "show_errors_report()");
        final String show = StringUtils.join(errors, "\n-------------------------------------------------------\n");
        errors.clear();

        Log.e(TAG, show);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(R.string.operation_errors_report)
                .setMessage(show)
                .setNeutralButton(R.string.action_copy_to_clipboard, (di, d) -> {
                    // Copying also refreshes the counts, so the screen reflects what the run left
                    // pending.
                    count();
                    RecordUtil.copyToClipboard(getContext(), getString(R.string.operation_errors_report), show);
                    Toast.makeText(getContext(), R.string.copied, Toast.LENGTH_SHORT).show();
                    di.dismiss();
                });
        // Cancelling with back or an outside tap also re-runs count().
        builder.setOnCancelListener(dialog -> {
            Log.d(TAG, "onCancel()");
            count();
        });
        builder.create().show();
    }
}
