/*
 * Shows how many rows each of ten reference-data tables holds in the local Realm database, checks
 * them against the server, and downloads the tables that are out of date. Opening the view counts
 * the local rows and reads the stored version on a worker thread. The first tap on the download
 * button fetches the server's versions with checkRemoteCount, checks local IDs with
 * checkLocalIntegrity, then sets one "require update" flag per table in compareRemoteVersion and
 * draws it with updateStatusUI. The next tap asks for a full or a partial sync and runs syncData,
 * which replaces the chosen tables and stores the server version. The counts, flags, remoteVersion
 * and is_check_done are plain fields that worker threads write and the UI thread reads between
 * these steps.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.AwarenessTypeService;
import sa.com.galvaren.vzool.aseel.api.service.CountryService;
import sa.com.galvaren.vzool.aseel.api.service.DeviceTypeService;
import sa.com.galvaren.vzool.aseel.api.service.DistrictService;
import sa.com.galvaren.vzool.aseel.api.service.HouseTypeService;
import sa.com.galvaren.vzool.aseel.api.service.JobTypeService;
import sa.com.galvaren.vzool.aseel.api.service.ReproductionAreaTypeService;
import sa.com.galvaren.vzool.aseel.api.service.SymptomTypeService;
import sa.com.galvaren.vzool.aseel.api.service.TreatmentTypeService;
import sa.com.galvaren.vzool.aseel.api.service.VersionService;
import sa.com.galvaren.vzool.aseel.api.service.VisitReasonTypeService;
import sa.com.galvaren.vzool.aseel.databinding.FragmentCloudDownloadBinding;
import sa.com.galvaren.vzool.aseel.model.AseelVersion;
import sa.com.galvaren.vzool.aseel.model.AwarenessType;
import sa.com.galvaren.vzool.aseel.model.Country;
import sa.com.galvaren.vzool.aseel.model.DeviceType;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.HouseType;
import sa.com.galvaren.vzool.aseel.model.JobType;
import sa.com.galvaren.vzool.aseel.model.ReproductionAreaType;
import sa.com.galvaren.vzool.aseel.model.SymptomType;
import sa.com.galvaren.vzool.aseel.model.TreatmentType;
import sa.com.galvaren.vzool.aseel.model.VisitReasonType;
import sa.com.galvaren.vzool.aseel.model.response.AwarenessTypeResponse;
import sa.com.galvaren.vzool.aseel.model.response.CountryResponse;
import sa.com.galvaren.vzool.aseel.model.response.DeviceTypeResponse;
import sa.com.galvaren.vzool.aseel.model.response.DistrictResponse;
import sa.com.galvaren.vzool.aseel.model.response.HouseTypeResponse;
import sa.com.galvaren.vzool.aseel.model.response.JobTypeResponse;
import sa.com.galvaren.vzool.aseel.model.response.ReproductionAreaTypeResponse;
import sa.com.galvaren.vzool.aseel.model.response.SymptomTypeResponse;
import sa.com.galvaren.vzool.aseel.model.response.TreatmentTypeResponse;
import sa.com.galvaren.vzool.aseel.model.response.VisitReasonTypeResponse;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.StringUtil;
import sa.com.galvaren.vzool.aseel.util.VersionUtil;

public class CloudDownloadFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Log tag for every message in this class, taken from the class's simple name.
     */
    private final String TAG = CloudDownloadFragment.class.getSimpleName();

    /**
     * View binding created in onCreateView. Every screen update, including those posted from
     * worker threads through runOnUi, goes through this object.
     */
    private FragmentCloudDownloadBinding binding;

    /**
     * Realm instance for the UI thread, used only by compareRemoteVersion and the debug cleanup.
     * It is opened in onCreateView, reopened by compareRemoteVersion if it has been closed, and
     * closed in onDestroyView. Worker threads open their own instances because a Realm instance
     * cannot be shared across threads.
     */
    Realm realm;

    /**
     * When true, onCreateView deletes the stored AseelVersion rows. compareRemoteVersion then
     * finds no local version and marks all ten tables for update.
     */
    boolean is_debug = false;

    /**
     * Local row counts, written by checkLocalCount on its worker thread. compareRemoteVersion
     * treats a count of 0 as "needs download" even when the versions match.
     */
    long nationality_count = 0;
    long district_count = 0;
    long job_type_count = 0;
    long reproduction_area_type_count = 0;
    long symptom_type_count = 0;
    long treatment_type_count = 0;
    long awareness_type_count = 0;
    long visit_reason_type_count = 0;
    long house_type_count = 0;
    long device_type_count = 0;

    /**
     * One progress dialog, reused for both the checking phase and the downloading phase. Only its
     * title changes, and it cannot be dismissed by the user.
     */
    SweetAlertDialog progressDialog;

    /**
     * Decides what the download button does. While false, a tap starts the remote check. Once
     * checkLocalIntegrity has finished comparing it becomes true, and the next tap offers the sync
     * choice. A successful syncData sets it back to false.
     */
    Boolean is_check_done = false;    // False: Checking, True: Updating

    /**
     * Set by compareRemoteVersion and read by updateStatusUI (icon colour) and syncData (which
     * tables a partial sync downloads). They stay false until a check has run.
     */
    Boolean is_nationality_require_update = false;
    Boolean is_district_require_update = false;
    Boolean is_job_type_require_update = false;
    Boolean is_reproduction_area_type_require_update = false;
    Boolean is_symptom_type_require_update = false;
    Boolean is_treatment_type_require_update = false;
    Boolean is_awareness_type_require_update = false;
    Boolean is_visit_reason_type_require_update = false;
    Boolean is_house_type_require_update = false;
    Boolean is_device_type_require_update = false;

    /**
     * These start false and become true only when the verifyIDs response maps that table's key to
     * "OK". When the local ID map is empty, the network check is skipped and the flags keep their
     * current values. On a first check they are all still false, so compareRemoteVersion marks
     * every table for update.
     */
    Boolean is_nationality_integrity_valid = false;
    Boolean is_district_integrity_valid = false;
    Boolean is_job_type_integrity_valid = false;
    Boolean is_reproduction_area_type_integrity_valid = false;
    Boolean is_symptom_type_integrity_valid = false;
    Boolean is_treatment_type_integrity_valid = false;
    Boolean is_awareness_type_integrity_valid = false;
    Boolean is_visit_reason_type_integrity_valid = false;
    Boolean is_house_type_integrity_valid = false;
    Boolean is_device_type_integrity_valid = false;

    /**
     * Copies of the locally stored version of each table, used for the version labels and for
     * debug_spot. They stay 0 while no AseelVersion row exists.
     */
    int nationality_version = 0;
    int district_version = 0;
    int job_type_version = 0;
    int reproduction_area_type_version = 0;
    int symptom_type_version = 0;
    int treatment_type_version = 0;
    int awareness_type_version = 0;
    int visit_reason_type_version = 0;
    int house_type_version = 0;
    int device_type_version = 0;

    /**
     * Server version object from the last successful checkRemoteCount. syncData persists it as the
     * new local version, but only after every selected table has downloaded.
     */
    AseelVersion remoteVersion;

    /**
     * Does nothing beyond logging. The fragment's state is built in onCreateView.
     */
    public CloudDownloadFragment() {
        Log.d(TAG, "CloudDownloadFragment()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");

        // Inflates with the fragment's own inflater and no parent. The layout is attached by
        // returning its root below.
        binding = FragmentCloudDownloadBinding.inflate(getLayoutInflater());
        realm = Realm.getDefaultInstance();

        binding.swipeRefresh.setOnRefreshListener(this);

        // Three-way branch on each tap. With no network it only shows an error. After a completed
        // check it asks which sync to run. Otherwise it starts the check. For example, a first tap
        // with a connection runs checkRemoteCount, and the tap after a finished check runs
        // determine_sync_type.
        binding.downloadButton.setOnClickListener(v -> {
            Log.d(TAG, "Button Clicked");

            if (!AseelApp.hasNetwork()) {
                FormUtil.showError(getContext(), getString(R.string.no_connection));
            } else if (is_check_done) {
                determine_sync_type();
            } else {
                checkRemoteCount();
            }

        });

        // Built once per view, so getContext() must already be attached here. The same dialog is
        // shown and hidden by checkRemoteCount, checkLocalIntegrity and syncData.
        progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.checking));
        progressDialog.setCancelable(false);

        if (is_debug) {
            Log.e(TAG, "Debug Mode: ON");
            // The field may hold a closed instance if the view was destroyed and recreated, so it
            // is reopened before use.
            if (realm.isClosed())
                realm = Realm.getDefaultInstance();
            // The deletion runs asynchronously in its own transaction, so the log line below can
            // print before the rows are actually gone.
            realm.executeTransactionAsync(realm1 -> realm1.where(AseelVersion.class).findAll().deleteAllFromRealm());
            Log.e(TAG, "Local version setting Deleted.");
        }

        // Run on every view creation, so the counts and versions show the local state before any
        // network call.
        checkLocalCount();

        return binding.getRoot();
    }

    /**
     * Counts the rows of every table class and reads the single stored AseelVersion on a new
     * thread, with its own Realm instance. Results are posted to the UI through runOnUi. Also
     * called from onRefresh and after a successful sync. Each call starts a separate thread.
     */
    void checkLocalCount() {
        Log.d(TAG, "checkLocalCount()");
        Thread checkLocalCountThread = new Thread(() -> {
            // Shows the swipe spinner while counting. The posts below turn it off again.
            runOnUi(() -> binding.swipeRefresh.setRefreshing(true));

            Realm _realm = Realm.getDefaultInstance();

            /**
             * Count local database records
             */
            nationality_count = _realm.where(Country.class).count();
            // These writes happen on the worker thread. compareRemoteVersion later reads them on
            // the UI thread, which only sees current values if the count finished before the user
            // tapped through the check.
            district_count = _realm.where(District.class).count();
            job_type_count = _realm.where(JobType.class).count();
            reproduction_area_type_count = _realm.where(ReproductionAreaType.class).count();
            symptom_type_count = _realm.where(SymptomType.class).count();
            treatment_type_count = _realm.where(TreatmentType.class).count();
            awareness_type_count = _realm.where(AwarenessType.class).count();
            visit_reason_type_count = _realm.where(VisitReasonType.class).count();
            house_type_count = _realm.where(HouseType.class).count();
            device_type_count = _realm.where(DeviceType.class).count();

            /**
             * Display local count
             */
            runOnUi(() -> {
                // Each count is shown with thousands separators added by StringUtil.
                binding.nationalityCount.setText(StringUtil.ThousandsSeparator(nationality_count));
                binding.districtCount.setText(StringUtil.ThousandsSeparator(district_count));
                binding.jobTypeCount.setText(StringUtil.ThousandsSeparator(job_type_count));
                binding.reproductionAreaTypeCount.setText(StringUtil.ThousandsSeparator(reproduction_area_type_count));
                binding.symptomTypeCount.setText(StringUtil.ThousandsSeparator(symptom_type_count));
                binding.treatmentTypeCount.setText(StringUtil.ThousandsSeparator(treatment_type_count));
                binding.awarenessTypeCount.setText(StringUtil.ThousandsSeparator(awareness_type_count));
                binding.visitReasonTypeCount.setText(StringUtil.ThousandsSeparator(visit_reason_type_count));
                binding.houseTypeCount.setText(StringUtil.ThousandsSeparator(house_type_count));
                binding.deviceTypeCount.setText(StringUtil.ThousandsSeparator(device_type_count));
                // Stops the spinner even when no version row exists, because the version block
                // below, which also stops it, may not run.
                binding.swipeRefresh.setRefreshing(false);
            });

            /**
             * Read local saved version values
             */
            AseelVersion localVersion =
                    _realm.where(AseelVersion.class).findFirst();

            // With no stored version, the version fields and labels keep their previous values,
            // which are 0 before the first sync.
            if (localVersion != null) {
                nationality_version = localVersion.getCountry();
                district_version = localVersion.getDistrict();
                job_type_version = localVersion.getJobType();
                reproduction_area_type_version = localVersion.getReproductionAreaType();
                symptom_type_version = localVersion.getSymptomType();
                treatment_type_version = localVersion.getTreatmentType();
                awareness_type_version = localVersion.getAwarenessType();
                visit_reason_type_version = localVersion.getVisitReasonType();
                house_type_version = localVersion.getHouseType();
                device_type_version = localVersion.getDeviceType();

                runOnUi(() -> {
                    // Integer versions are rendered as plain decimal text.
                    binding.nationalityVersion.setText(String.format("%d", nationality_version));
                    binding.districtVersion.setText(String.format("%d", district_version));
                    binding.jobTypeVersion.setText(String.format("%d", job_type_version));
                    binding.reproductionAreaTypeVersion.setText(String.format("%d", reproduction_area_type_version));
                    binding.symptomTypeVersion.setText(String.format("%d", symptom_type_version));
                    binding.treatmentTypeVersion.setText(String.format("%d", treatment_type_version));
                    binding.awarenessTypeVersion.setText(String.format("%d", awareness_type_version));
                    binding.visitReasonTypeVersion.setText(String.format("%d", visit_reason_type_version));
                    binding.houseTypeVersion.setText(String.format("%d", house_type_version));
                    binding.deviceTypeVersion.setText(String.format("%d", device_type_version));

                    binding.swipeRefresh.setRefreshing(false);
                });
            }

            // Closes this thread's Realm instance before the thread ends, so each
            // getDefaultInstance call is matched by a close.
            if (_realm != null) _realm.close();
        });
        checkLocalCountThread.start();
    }

    /**
     * Builds an ID summary of the local tables with VersionUtil.verifyIDs and, if it holds any
     * entries, sends it to the server in a blocking call on a new thread. Tables the server
     * answers "OK" for are marked valid. Then compareRemoteVersion and updateStatusUI run on the
     * UI thread and the button switches to download mode. The object passed in is the server
     * version from checkRemoteCount.
     */
    void checkLocalIntegrity(AseelVersion object) {
        Log.d(TAG, "checkLocalIntegrity()");
        Thread checkLocalIntegrityThread = new Thread(() -> {
            Realm _realm = Realm.getDefaultInstance();
            // The returned map holds the ID data under the "map" key, which is read below as
            // HashMap<String, String>. The whole map is sent as the request body.
            HashMap<String, Object> body = VersionUtil.verifyIDs(_realm);

            Log.d(TAG, "Map Size: " + ((HashMap<String, String>) body.get("map")).keySet().size());
            Log.d(TAG, "JSON OUTPUT");
            Log.d(TAG, new JSONObject(body).toString());

            // An empty ID map skips the network call. The integrity flags keep their earlier
            // values, and the version comparison runs directly.
            if (((HashMap<String, String>) body.get("map")).keySet().size() == 0) {
                // Posted to the UI thread because compareRemoteVersion uses the UI-thread Realm
                // and updateStatusUI touches views.
                runOnUi(() -> {
                    compareRemoteVersion(object);
                    // Set only after the comparison, so the next tap offers the sync only once the
                    // flags are filled in.
                    is_check_done = true;
                    binding.downloadButton.setText(R.string.action_download);
                    updateStatusUI();
                });
            } else {
                // execute() blocks, which is acceptable here only because this is a worker thread.
                // A network failure arrives as IOException and is handled below.
                try {
                    /**
                     * try to execute synchronized network call
                     */
                    Response<HashMap<String, String>> response =
                            AseelClient.getInstance(getContext()).create(VersionService.class).verifyIDs(body).execute();

                    if (response != null) {
                        HashMap<String, String> _result = response.body();
                        if (_result != null) {
                            for (String key : _result.keySet()) {
                                // Only the exact string "OK" counts as valid. Any other value
                                // marks the table invalid, which makes compareRemoteVersion flag
                                // it for update.
                                boolean isValid = _result.get(key).equals("OK");
                                // Server keys map to flags one by one. "country" feeds the
                                // nationality flag. Keys not listed are ignored, and tables
                                // missing from the response keep their previous flag.
                                if (key.equals("awareness_type")) is_awareness_type_integrity_valid = isValid;
                                else if (key.equals("country"))
                                    is_nationality_integrity_valid = isValid;
                                else if (key.equals("device_type")) is_device_type_integrity_valid =
                                        isValid;
                                else if (key.equals("district"))
                                    is_district_integrity_valid = isValid;
                                else if (key.equals("house_type"))
                                    is_house_type_integrity_valid = isValid;
                                else if (key.equals("job_type"))
                                    is_job_type_integrity_valid = isValid;
                                else if (key.equals("reproduction_area_type"))
                                    is_reproduction_area_type_integrity_valid = isValid;
                                else if (key.equals("symptom_type"))
                                    is_symptom_type_integrity_valid = isValid;
                                else if (key.equals("treatment_type"))
                                    is_treatment_type_integrity_valid = isValid;
                                else if (key.equals("visit_reason_type"))
                                    is_visit_reason_type_integrity_valid = isValid;
                            }

                            // If the fragment is no longer attached, the flags are still updated
                            // but the comparison is skipped, so is_check_done stays false.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    compareRemoteVersion(object);
                                    is_check_done = true;
                                    binding.downloadButton.setText(R.string.action_download);
                                    updateStatusUI();
                                });
                            }
                        } else {
                            // A null body is only logged. The check is not marked done, so the
                            // next tap repeats the remote check.
                            Log.e(TAG, "checkLocalIntegrity: result is NULL");
                        }
                    } else {
                        Log.e(TAG, "checkLocalIntegrity: response is NULL");
                    }
                } catch (IOException ex) {
                    // Hides the dialog again before showing the error. checkRemoteCount already
                    // hid it before this method started.
                    runOnUi(() -> {
                        progressDialog.hide();
                        FormUtil.showError(getContext(), getString(R.string.operation_failed));
                    });
                    Log.e(TAG, String.valueOf(ex.getMessage()));
                }
            }
            if (_realm != null) _realm.close();
        });
        checkLocalIntegrityThread.start();
    }


    /**
     * Shows the checking dialog and requests the server's version object asynchronously. Retrofit
     * delivers the callbacks on the main thread. On success the result is stored in remoteVersion
     * and passed to checkLocalIntegrity. On failure an error message is shown and nothing else
     * changes.
     */
    void checkRemoteCount() {
        Log.d(TAG, "checkRemoteCount()");
        progressDialog.setTitleText(getString(R.string.checking));
        progressDialog.show();
        AseelClient.getInstance(getContext()).create(VersionService.class).checkAll().enqueue(new Callback<AseelVersion>() {

            @Override
            public void onResponse(@Nullable Call<AseelVersion> call, @Nullable Response<AseelVersion> response) {
                Log.d(TAG, "onResponse()");
                // Hidden before the integrity check starts, so the blocking verifyIDs call runs
                // without the dialog on screen.
                progressDialog.hide();
                if (response != null) {
                    AseelVersion object = response.body();
                    // Retrofit returns a null body for unsuccessful HTTP responses. In that case
                    // nothing further happens and the button stays in check mode.
                    if (object != null) {
                        remoteVersion = object;
                        checkLocalIntegrity(object);
                    }
                }
            }

            @Override
            public void onFailure(@Nullable Call<AseelVersion> call, @Nullable Throwable t) {
                Log.e(TAG, "onFailure()");
                progressDialog.hide();
                if (t != null) {
                    Log.e(TAG, String.valueOf(t.getMessage()));
                    FormUtil.showError(getContext(), t.getMessage());
                } else {
                    FormUtil.showError(getContext(), getString(R.string.unknown_and_unidentified_error));
                }

            }

        });
    }

    /**
     * Sets one flag per table. A table needs an update when its local and remote versions differ,
     * when it has no local rows, or when the integrity check did not mark it valid. Example for
     * countries: local 3, remote 3, 250 rows, integrity OK gives false. With remote 4, or 0 rows,
     * or integrity not OK, it gives true. Must run on the UI thread because it uses the fragment's
     * Realm field.
     */
    void compareRemoteVersion(AseelVersion remoteVersion) {
        Log.d(TAG, "compareRemoteVersion()");

        // The field is closed in onDestroyView, so a late call after the view is recreated reopens
        // it.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        /**
         * Read local saved version values
         */
        AseelVersion localVersion =
                realm.where(AseelVersion.class).findFirst();

        if (localVersion != null) {
            // Versions are compared with equals, so values that are equal but separately boxed
            // still count as equal.
            is_nationality_require_update = !localVersion.getCountry().equals(remoteVersion.getCountry()) ||
                    nationality_count == 0 ||
                    !is_nationality_integrity_valid;

            is_district_require_update = !localVersion.getDistrict().equals(remoteVersion.getDistrict()) ||
                    district_count == 0 ||
                    !is_district_integrity_valid;

            is_job_type_require_update = !localVersion.getJobType().equals(remoteVersion.getJobType()) ||
                    job_type_count == 0 ||
                    !is_job_type_integrity_valid;

            is_reproduction_area_type_require_update = !localVersion.getReproductionAreaType().equals(remoteVersion.getReproductionAreaType()) ||
                    reproduction_area_type_count == 0 ||
                    !is_reproduction_area_type_integrity_valid;

            is_symptom_type_require_update = !localVersion.getSymptomType().equals(remoteVersion.getSymptomType()) ||
                    symptom_type_count == 0 ||
                    !is_symptom_type_integrity_valid;

            is_treatment_type_require_update = !localVersion.getTreatmentType().equals(remoteVersion.getTreatmentType()) ||
                    treatment_type_count == 0 ||
                    !is_treatment_type_integrity_valid;

            is_awareness_type_require_update = !localVersion.getAwarenessType().equals(remoteVersion.getAwarenessType()) ||
                    awareness_type_count == 0 ||
                    !is_awareness_type_integrity_valid;

            is_visit_reason_type_require_update = !localVersion.getVisitReasonType().equals(remoteVersion.getVisitReasonType()) ||
                    visit_reason_type_count == 0 ||
                    !is_visit_reason_type_integrity_valid;

            is_house_type_require_update = !localVersion.getHouseType().equals(remoteVersion.getHouseType()) ||
                    house_type_count == 0 ||
                    !is_house_type_integrity_valid;

            is_device_type_require_update = !localVersion.getDeviceType().equals(remoteVersion.getDeviceType()) ||
                    device_type_count == 0 ||
                    !is_device_type_integrity_valid;
        } else {
            // Without a stored version, every table counts as out of date, which is the first-run
            // case.
            is_nationality_require_update = true;
            is_district_require_update = true;
            is_job_type_require_update = true;
            is_reproduction_area_type_require_update = true;
            is_symptom_type_require_update = true;
            is_treatment_type_require_update = true;
            is_awareness_type_require_update = true;
            is_visit_reason_type_require_update = true;
            is_house_type_require_update = true;
            is_device_type_require_update = true;
        }

        // Logs the resulting flags together with counts, integrity results and versions.
        debug_spot();
    }

    /**
     * Draws each table's status icon from its require-update flag: orange warning when true, green
     * check when false. Called after compareRemoteVersion, so it reflects the last completed
     * check.
     */
    void updateStatusUI() {
        Log.d(TAG, "updateCountingUI()");

        if (is_nationality_require_update) {
            binding.nationalityStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
        } else {
            binding.nationalityStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
        }

        if (is_district_require_update) {
            binding.districtStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
        } else {
            binding.districtStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
        }

        if (is_job_type_require_update) {
            binding.jobTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
        } else {
            binding.jobTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
        }

        if (is_reproduction_area_type_require_update) {
            binding.reproductionAreaTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
        } else {
            binding.reproductionAreaTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
        }

        if (is_symptom_type_require_update) {
            binding.symptomTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
        } else {
            binding.symptomTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
        }

        if (is_treatment_type_require_update) {
            binding.treatmentTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
        } else {
            binding.treatmentTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
        }

        if (is_awareness_type_require_update) {
            binding.awarenessTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
        } else {
            binding.awarenessTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
        }

        if (is_visit_reason_type_require_update) {
            binding.visitReasonTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
        } else {
            binding.visitReasonTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
        }

        if (is_house_type_require_update) {
            binding.houseTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
        } else {
            binding.houseTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
        }

        if (is_device_type_require_update) {
            binding.deviceTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
        } else {
            binding.deviceTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp);
        }
    }

    /**
     * Asks the user which sync to run. The cancel button starts a partial sync of flagged tables
     * only, and the confirm button starts a full sync of all ten. Dismissing the dialog by other
     * means runs neither, and is_check_done stays true.
     */
    void determine_sync_type() {
        Log.d(TAG, "determine_sync_type()");

        SweetAlertDialog confirm = (SweetAlertDialog) (new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("هل أنت متأكد؟")
                .setContentText("عملية مزامنة لكامل البيانات الأساسية للعمل بالميدان")
                .setCancelText("تزامن حسب الإحتياج")
                .setConfirmText("تزامن بالكامل")
                .showCancelButton(true)
                .setCancelClickListener(sDialog -> {
                    sDialog.cancel();
                    syncData(false);
                })
                .setConfirmClickListener(sDialog -> {
                    sDialog.cancel();
                    syncData(true);
                }));
        confirm.setCancelable(true);
        confirm.show();
    }

    /**
     * Downloads tables on a new thread, one after another. A table is fetched when it is flagged
     * or when is_full_resync is true. Each fetched table is replaced completely inside a
     * transaction and its icon turns green. After all tables, the server version is stored only if
     * no response body was null, then the counts are reloaded and the button goes back to check
     * mode. Any exception shows its message and leaves the stored version unchanged, so the next
     * check flags the same tables again.
     */
    void syncData(boolean is_full_resync) {
        Log.d(TAG, "syncData()");

        debug_spot();

        // For a full resync, every icon turns orange first, and each turns green as its table
        // finishes.
        if (is_full_resync) {
            binding.nationalityStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
            binding.districtStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
            binding.jobTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
            binding.reproductionAreaTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
            binding.symptomTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
            binding.treatmentTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
            binding.awarenessTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
            binding.visitReasonTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
            binding.houseTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
            binding.deviceTypeStatus.setImageResource(R.drawable.ic_warning_orange_24dp);
        }

        Thread syncDataThread = new Thread(() -> {
            runOnUi(() -> {
                progressDialog.setTitleText(getString(R.string.downloading));
                progressDialog.show();
            });

            Realm _realm = Realm.getDefaultInstance();
            // Cleared when a response body is null. Later tables are still downloaded, but the
            // stored version is not updated at the end.
            boolean is_all_synced = true;

            try {

                // First of ten blocks with the same shape: update the dialog title, make a
                // blocking GET, replace the rows, turn the icon green. Only the model, service and
                // flag change from block to block.
                if (is_nationality_require_update || is_full_resync) {
                    runOnUi(() -> progressDialog.setTitleText("جاري مزامنة الجنسية"));
                    // Blocking call on this worker thread. An IOException jumps to the catch below
                    // and skips the remaining tables.
                    Response<CountryResponse> response =
                            AseelClient.getInstance(getContext()).create(CountryService.class).getAll().execute();
                    if (response != null) {
                        CountryResponse result = response.body();
                        if (result != null) {
                            // The deletion and the insert share one transaction. If copying
                            // throws, the transaction is cancelled and the old rows remain.
                            _realm.executeTransaction(r -> {
                                // Removes every existing row first, so rows missing from the
                                // server's list do not survive the sync.
                                _realm.where(Country.class).findAll().deleteAllFromRealm();
                                List<Country> object = result.getCountry();
                                Log.d(TAG, "Country: " + object.size());
                                // Copies the objects parsed from the server response into the
                                // database.
                                _realm.copyToRealm(object);
                            });
                            runOnUi(() -> binding.nationalityStatus.setImageResource(R.drawable.ic_check_circle_green_24dp));
                        } else {
                            Log.e(TAG, "is_nationality_require_update: result is NULL");
                            // Marks the whole sync as incomplete without stopping the loop. The
                            // version row is therefore not updated later.
                            is_all_synced = false;
                        }
                    } else {
                        // A null Response is only logged and does not change is_all_synced.
                        Log.e(TAG, "is_nationality_require_update: response is NULL");
                    }
                }

                if (is_district_require_update || is_full_resync) {
                    runOnUi(() -> progressDialog.setTitleText("جاري مزامنة الأحياء والقرى"));
                    Response<DistrictResponse> response =
                            AseelClient.getInstance(getContext()).create(DistrictService.class).getAll().execute();
                    if (response != null) {
                        DistrictResponse result = response.body();
                        if (result != null) {
                            _realm.executeTransaction(r -> {
                                _realm.where(District.class).findAll().deleteAllFromRealm();
                                List<District> object = result.getDistrict();
                                Log.d(TAG, "District: " + object.size());
                                _realm.copyToRealm(object);
                            });
                            runOnUi(() -> binding.districtStatus.setImageResource(R.drawable.ic_check_circle_green_24dp));
                        } else {
                            Log.e(TAG, "is_district_require_update: result is NULL");
                            is_all_synced = false;
                        }
                    } else {
                        Log.e(TAG, "is_district_require_update: response is NULL");
                    }
                }

                if (is_job_type_require_update || is_full_resync) {
                    runOnUi(() -> progressDialog.setTitleText("جاري مزامنة أنواع الوظائف"));
                    Response<JobTypeResponse> response =
                            AseelClient.getInstance(getContext()).create(JobTypeService.class).getAll().execute();
                    if (response != null) {
                        JobTypeResponse result = response.body();
                        if (result != null) {
                            _realm.executeTransaction(r -> {
                                _realm.where(JobType.class).findAll().deleteAllFromRealm();
                                List<JobType> object = result.getJobType();
                                Log.d(TAG, "JobType: " + object.size());
                                _realm.copyToRealm(object);
                            });
                            runOnUi(() -> binding.jobTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp));
                        } else {
                            Log.e(TAG, "is_job_type_require_update: result is NULL");
                            is_all_synced = false;
                        }
                    } else {
                        Log.e(TAG, "is_job_type_require_update: response is NULL");
                    }
                }

                if (is_reproduction_area_type_require_update || is_full_resync) {
                    runOnUi(() -> progressDialog.setTitleText("جاري مزامنة أنواع البؤر"));
                    Response<ReproductionAreaTypeResponse> response =
                            AseelClient.getInstance(getContext()).create(ReproductionAreaTypeService.class).getAll().execute();
                    if (response != null) {
                        ReproductionAreaTypeResponse result = response.body();
                        if (result != null) {
                            _realm.executeTransaction(r -> {
                                _realm.where(ReproductionAreaType.class).findAll().deleteAllFromRealm();
                                List<ReproductionAreaType> object = result.getReproductionAreaType();
                                Log.d(TAG, "ReproductionAreaType: " + object.size());
                                _realm.copyToRealm(object);
                            });
                            runOnUi(() -> binding.reproductionAreaTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp));
                        } else {
                            Log.e(TAG, "is_reproduction_area_type_require_update: result is NULL");
                            is_all_synced = false;
                        }
                    } else {
                        Log.e(TAG, "is_reproduction_area_type_require_update: response is NULL");
                    }
                }

                if (is_symptom_type_require_update || is_full_resync) {
                    runOnUi(() -> progressDialog.setTitleText("جاري مزامنة أنواع الأعراض"));
                    Response<SymptomTypeResponse> response =
                            AseelClient.getInstance(getContext()).create(SymptomTypeService.class).getAll().execute();
                    if (response != null) {
                        SymptomTypeResponse result = response.body();
                        if (result != null) {
                            _realm.executeTransaction(r -> {
                                _realm.where(SymptomType.class).findAll().deleteAllFromRealm();
                                List<SymptomType> object = result.getSymptomType();
                                Log.d(TAG, "SymptomType: " + object.size());
                                _realm.copyToRealm(object);
                            });
                            runOnUi(() -> binding.symptomTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp));
                        } else {
                            Log.e(TAG, "is_symptom_type_require_update: result is NULL");
                            is_all_synced = false;
                        }
                    } else {
                        Log.e(TAG, "is_symptom_type_require_update: response is NULL");
                    }
                }

                if (is_treatment_type_require_update || is_full_resync) {
                    runOnUi(() -> progressDialog.setTitleText("جاري مزامنة أنواع المعالجة"));
                    Response<TreatmentTypeResponse> response =
                            AseelClient.getInstance(getContext()).create(TreatmentTypeService.class).getAll().execute();
                    if (response != null) {
                        TreatmentTypeResponse result = response.body();
                        if (result != null) {
                            _realm.executeTransaction(r -> {
                                _realm.where(TreatmentType.class).findAll().deleteAllFromRealm();
                                List<TreatmentType> object = result.getTreatmentType();
                                Log.d(TAG, "TreatmentType: " + object.size());
                                _realm.copyToRealm(object);
                            });
                            runOnUi(() -> binding.treatmentTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp));
                        } else {
                            Log.e(TAG, "is_treatment_type_require_update: result is NULL");
                            is_all_synced = false;
                        }
                    } else {
                        Log.e(TAG, "is_treatment_type_require_update: response is NULL");
                    }
                }

                if (is_awareness_type_require_update || is_full_resync) {
                    runOnUi(() -> progressDialog.setTitleText("جاري مزامنة أنواع التوعية"));
                    Response<AwarenessTypeResponse> response =
                            AseelClient.getInstance(getContext()).create(AwarenessTypeService.class).getAll().execute();
                    if (response != null) {
                        AwarenessTypeResponse result = response.body();
                        if (result != null) {
                            _realm.executeTransaction(r -> {
                                _realm.where(AwarenessType.class).findAll().deleteAllFromRealm();
                                List<AwarenessType> object = result.getAwarenessType();
                                Log.d(TAG, "AwarenessType: " + object.size());
                                _realm.copyToRealm(object);
                            });
                            runOnUi(() -> binding.awarenessTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp));
                        } else {
                            Log.e(TAG, "is_awareness_type_require_update: result is NULL");
                            is_all_synced = false;
                        }
                    } else {
                        Log.e(TAG, "is_awareness_type_require_update: response is NULL");
                    }
                }

                if (is_visit_reason_type_require_update || is_full_resync) {
                    runOnUi(() -> progressDialog.setTitleText("جاري مزامنة أسباب عدم الزيارة"));
                    Response<VisitReasonTypeResponse> response =
                            AseelClient.getInstance(getContext()).create(VisitReasonTypeService.class).getAll().execute();
                    if (response != null) {
                        VisitReasonTypeResponse result = response.body();
                        if (result != null) {
                            _realm.executeTransaction(r -> {
                                _realm.where(VisitReasonType.class).findAll().deleteAllFromRealm();
                                List<VisitReasonType> object = result.getVisitReasonType();
                                Log.d(TAG, "VisitReasonType: " + object.size());
                                _realm.copyToRealm(object);
                            });
                            runOnUi(() -> binding.visitReasonTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp));
                        } else {
                            Log.e(TAG, "is_visit_reason_type_require_update: result is NULL");
                            is_all_synced = false;
                        }
                    } else {
                        Log.e(TAG, "is_visit_reason_type_require_update: response is NULL");
                    }
                }

                if (is_house_type_require_update || is_full_resync) {
                    runOnUi(() -> progressDialog.setTitleText("جاري مزامنة أنواع نقطة العمل"));
                    Response<HouseTypeResponse> response =
                            AseelClient.getInstance(getContext()).create(HouseTypeService.class).getAll().execute();
                    if (response != null) {
                        HouseTypeResponse result = response.body();
                        if (result != null) {
                            _realm.executeTransaction(r -> {
                                _realm.where(HouseType.class).findAll().deleteAllFromRealm();
                                List<HouseType> object = result.getHouseType();
                                Log.d(TAG, "HouseType: " + object.size());
                                _realm.copyToRealm(object);
                            });
                            runOnUi(() -> binding.houseTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp));
                        } else {
                            Log.e(TAG, "is_house_type_require_update: result is NULL");
                            is_all_synced = false;
                        }
                    } else {
                        Log.e(TAG, "is_house_type_require_update: response is NULL");
                    }
                }

                if (is_device_type_require_update || is_full_resync) {
                    runOnUi(() -> progressDialog.setTitleText("جاري مزامنة أنواع الأجهزة"));
                    Response<DeviceTypeResponse> response =
                            AseelClient.getInstance(getContext()).create(DeviceTypeService.class).getAll().execute();
                    if (response != null) {
                        DeviceTypeResponse result = response.body();
                        if (result != null) {
                            _realm.executeTransaction(r -> {
                                _realm.where(DeviceType.class).findAll().deleteAllFromRealm();
                                List<DeviceType> object = result.getDeviceType();
                                Log.d(TAG, "DeviceType: " + object.size());
                                _realm.copyToRealm(object);
                            });
                            runOnUi(() -> binding.deviceTypeStatus.setImageResource(R.drawable.ic_check_circle_green_24dp));
                        } else {
                            Log.e(TAG, "is_device_type_require_update: result is NULL");
                            is_all_synced = false;
                        }
                    } else {
                        Log.e(TAG, "is_device_type_require_update: response is NULL");
                    }
                }

                // Routes an incomplete sync into the catch block, so the server version is not
                // stored and the error message is shown.
                if (!is_all_synced) throw new IOException(getString(R.string.operation_failed));

                // Delete then copy keeps a single AseelVersion row, which is what findFirst in
                // checkLocalCount and compareRemoteVersion expects. If no check has run since the
                // view was created, remoteVersion is null and no version is saved.
                if (remoteVersion != null) {
                    _realm.executeTransaction(r -> {
                        _realm.where(AseelVersion.class).findAll().deleteAllFromRealm();
                        _realm.copyToRealm(remoteVersion);
                    });
                    Log.d(TAG, "remoteVersion is Saved.");
                    // Starts a fresh count thread, so the labels show the new row counts and
                    // versions.
                    checkLocalCount();
                } else {
                    Log.e(TAG, "remoteVersion is NULL");
                }

                // Switches the button back to check mode after a success.
                runOnUi(() -> {
                    FormUtil.showSuccess(getContext());
                    binding.downloadButton.setText(R.string.action_check);
                });

                // Written from the worker thread. The next button tap starts a new remote check
                // instead of offering another sync.
                is_check_done = false;

            } catch (Exception ex) {
                runOnUi(() -> {
                    if (ex != null) FormUtil.showError(getContext(), ex.getMessage());
                    else
                        FormUtil.showError(getContext(), getString(R.string.unknown_and_unidentified_error));
                });
            } finally {
                // Runs on success and on failure alike, so this thread's Realm instance is always
                // closed.
                if (_realm != null) _realm.close();
            }

            // Hides the dialog after both the success path and the error path.
            runOnUi(progressDialog::hide);

        });
        syncDataThread.start();
    }

    /**
     * Logs every flag, count and version in fixed groups. It changes no state and is called after
     * each comparison and at the start of each sync.
     */
    void debug_spot() {
        Log.d(TAG, "debug_spot()");
        Log.d(TAG, "############################################################");
        Log.d(TAG, "is_nationality_require_update: " + is_nationality_require_update);
        Log.d(TAG, "is_district_require_update: " + is_district_require_update);
        Log.d(TAG, "is_job_type_require_update: " + is_job_type_require_update);
        Log.d(TAG, "is_reproduction_area_type_require_update: " + is_reproduction_area_type_require_update);
        Log.d(TAG, "is_symptom_type_require_update: " + is_symptom_type_require_update);
        Log.d(TAG, "is_treatment_type_require_update: " + is_treatment_type_require_update);
        Log.d(TAG, "is_awareness_type_require_update: " + is_awareness_type_require_update);
        Log.d(TAG, "is_visit_reason_type_require_update: " + is_visit_reason_type_require_update);
        Log.d(TAG, "is_house_type_require_update: " + is_house_type_require_update);
        Log.d(TAG, "is_device_type_require_update: " + is_device_type_require_update);
        Log.d(TAG, "------------------------------------------------------------");
        Log.d(TAG, "is_nationality_integrity_valid: " + is_nationality_integrity_valid);
        Log.d(TAG, "is_district_integrity_valid: " + is_district_integrity_valid);
        Log.d(TAG, "is_job_type_integrity_valid: " + is_job_type_integrity_valid);
        Log.d(TAG, "is_reproduction_area_type_integrity_valid: " + is_reproduction_area_type_integrity_valid);
        Log.d(TAG, "is_symptom_type_integrity_valid: " + is_symptom_type_integrity_valid);
        Log.d(TAG, "is_treatment_type_integrity_valid: " + is_treatment_type_integrity_valid);
        Log.d(TAG, "is_awareness_type_integrity_valid: " + is_awareness_type_integrity_valid);
        Log.d(TAG, "is_visit_reason_type_integrity_valid: " + is_visit_reason_type_integrity_valid);
        Log.d(TAG, "is_house_type_integrity_valid: " + is_house_type_integrity_valid);
        Log.d(TAG, "is_device_type_integrity_valid: " + is_device_type_integrity_valid);
        Log.d(TAG, "------------------------------------------------------------");
        Log.d(TAG, "nationality_count: " + nationality_count);
        Log.d(TAG, "district_count: " + district_count);
        Log.d(TAG, "job_type_count: " + job_type_count);
        Log.d(TAG, "reproduction_area_type_count: " + reproduction_area_type_count);
        Log.d(TAG, "symptom_type_count: " + symptom_type_count);
        Log.d(TAG, "treatment_type_count: " + treatment_type_count);
        Log.d(TAG, "awareness_type_count: " + awareness_type_count);
        Log.d(TAG, "visit_reason_type_count: " + visit_reason_type_count);
        Log.d(TAG, "house_type_count: " + house_type_count);
        Log.d(TAG, "device_type_count: " + device_type_count);
        Log.d(TAG, "------------------------------------------------------------");
        Log.d(TAG, "nationality_version: " + nationality_version);
        Log.d(TAG, "district_version: " + district_version);
        Log.d(TAG, "job_type_version: " + job_type_version);
        Log.d(TAG, "reproduction_area_type_version: " + reproduction_area_type_version);
        Log.d(TAG, "symptom_type_version: " + symptom_type_version);
        Log.d(TAG, "treatment_type_version: " + treatment_type_version);
        Log.d(TAG, "awareness_type_version: " + awareness_type_version);
        Log.d(TAG, "visit_reason_type_version: " + visit_reason_type_version);
        Log.d(TAG, "house_type_version: " + house_type_version);
        Log.d(TAG, "device_type_version: " + device_type_version);
        Log.d(TAG, "############################################################");
    }


    /**
     * Worker threads post UI work through this method. If the fragment is no longer attached to an
     * activity, the action is dropped without notice.
     */
    private void runOnUi(Runnable action) {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(action);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView()");
        if (realm != null) realm.close();
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh()");
        checkLocalCount();
    }

}
