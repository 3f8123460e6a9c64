/*
 * Shows a house's owner, district, name, type and person count, and lets the user start a visit
 * for it or, for owners, a complaint. onCreate picks the data source from the launching intent: a
 * server lookup through search(), the passed House as-is in offline mode, or ready-made
 * HouseDetails. addVisit then branches four ways. Owners open the complaint form, return-directly
 * mode hands the details back, online users post a visit through add_visit_request, and offline
 * users store a VisitAck in Realm through add_offline_visit. Both visit paths end, on success, in
 * open_visit. The Realm instance opened in onCreate is shared with the offline path and closed in
 * onDestroy.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.VisitService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityHouseDetailsFormBinding;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.HouseDetails;
import sa.com.galvaren.vzool.aseel.model.Visit;
import sa.com.galvaren.vzool.aseel.model.form.ComplaintCreateForm;
import sa.com.galvaren.vzool.aseel.model.form.HouseID;
import sa.com.galvaren.vzool.aseel.model.form.HouseQrCode;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.model.response.HouseDetailsResponse;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.ArabicUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

/**
 * All network and Realm callbacks here touch the binding and the fields below, so they assume the
 * activity is still alive when they run.
 */
public class HouseDetailsFormActivity extends AppCompatActivity {

    /**
     * Request code for the complaint form launched in addVisit, matched in onActivityResult; it is
     * public and static, so other classes can read it.
     */
    public static int NEW_COMPLAINT_CREATE = 41490;

    /**
     * Serves both as the log tag and as the intent extra key under which a caller passes either
     * HouseDetails or a QR code string.
     */
    final String TAG = getClass().getSimpleName();

    private ActivityHouseDetailsFormBinding binding;

    /**
     * Request body for the QR-based lookups; its code is set in onCreate before search() runs.
     */
    HouseQrCode houseQrCode = new HouseQrCode() ;
    /**
     * Filled from the intent or from the search response; addVisit does nothing on the online path
     * while it is null.
     */
    HouseDetails houseDetails ;
    House house ;
    boolean is_owner = false,
            is_open_visit_after_creation_mode,
            is_offline_mode ;
    /**
     * Becomes true only in the third onCreate branch; it makes addVisit return the details instead
     * of creating a visit.
     */
    boolean is_return_directly_requested = false;
    /**
     * Opened in onCreate, reopened by add_offline_visit if it was closed, and released in
     * onDestroy.
     */
    Realm realm ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityHouseDetailsFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        realm = Realm.getDefaultInstance() ;
        // When the caller passed a QR string under TAG instead of HouseDetails, this leaves
        // houseDetails null, which leads to the lookup branch below.
        houseDetails = getIntent().getParcelableExtra(TAG) ;
        is_offline_mode = getIntent().getBooleanExtra("IS_OFFLINE",false);
        is_open_visit_after_creation_mode = getIntent().getBooleanExtra("IS_OPEN_VISIT_AFTER_CREATION",false);
        house = getIntent().getParcelableExtra("EXTRA_MAIN_INTENT" );
        is_owner = AseelApp.isOwner() ;

        // This label can still be replaced by the return-directly label set later in the third
        // branch.
        if ( is_owner ) {
            binding.addVisitButton.setText(R.string.make_new_complaint);
        }

        // Branch order matters: offline mode wins even when HouseDetails was passed, and a lookup
        // runs only when neither details nor offline mode are given.
        if ( houseDetails == null && is_offline_mode == false) {

            String qrCode = getIntent().getStringExtra(TAG) ;
            Log.d(TAG, "QrCode: " + qrCode);
            setTitle(getTitle() + " - " + getString(R.string.house_details)) ;

            // In open-after-creation mode with no QR string, the sticker code of the passed house
            // is used, so a house with no QR extra can still be looked up.
            if ( qrCode==null && is_open_visit_after_creation_mode) {
                qrCode = house.getStickerCode() ;
                Log.d(TAG, "QrCode: " + qrCode);
            }
            houseQrCode.setQrcode(qrCode);
            // The details panel stays hidden until the lookup fills it.
            showProgress();
            search() ;

        } else if ( is_offline_mode == true ) {
            Log.d(TAG, "House ID: " + house.getId());
            Log.d(TAG, "House LocalID: " + house.getLocalID());
            binding.ownerName.setText(house.getOwnerName());
            binding.ownerMobile.setText(house.getOwnerMobile());

            binding.districtName.setText(house.getDistrictName());
            binding.houseName.setText(house.getName());

            binding.houseType.setText(house.getHouseTypeName());
            // String.valueOf makes the count go through the text overload of setText instead of
            // being read as a resource id if it is numeric.
            binding.personCount.setText(String.valueOf(house.getPersonCount()));
        }
        else {

            // Any non-null string under this key enables the mode, including an empty one.
            is_return_directly_requested = getIntent().getStringExtra("IS_RETURN_DIRECTLY") != null ? true : false ;
            Log.d(TAG, "is_return_directly_requested: " + is_return_directly_requested);

            Log.d(TAG, "House(houseDetails) ID: " + houseDetails.getId());
            binding.ownerName.setText(houseDetails.getOwnerName());
            binding.ownerMobile.setText(houseDetails.getOwnerMobile());

            binding.districtName.setText(houseDetails.getDistrictName());
            binding.houseName.setText(houseDetails.getHouseName());

            binding.houseType.setText(houseDetails.getHouseTypeName());
            binding.personCount.setText(String.valueOf(houseDetails.getPersonCount()));

            if ( is_return_directly_requested )
                binding.addVisitButton.setText(R.string.choose_confirm_house);
        }

    }

    void showProgress()
    {
        Log.d(TAG, "showProgress()");
        binding.progress.setVisibility(View.VISIBLE);
        binding.houseDetails.setVisibility(View.GONE);
    }

    void hideProgress()
    {
        Log.d(TAG, "hideProgress()");
        binding.progress.setVisibility(View.GONE);
        binding.houseDetails.setVisibility(View.VISIBLE);
    }

    /**
     * Picks one of four endpoints from two flags. A passed house selects lookup by its id,
     * otherwise the QR code is sent, and owners get the owner variant. For example, an owner with
     * no house extra reaches searchByQrCodeByOwner.
     */
    void search()
    {

        Call<HouseDetailsResponse> callResult ;

        if ( house != null )
        {
            if ( is_owner )
                callResult = AseelClient.getInstance(this)
                        .create(VisitService.class)
                        .searchByIDByOwner(new HouseID(house.getId())) ;

            else
                callResult = AseelClient.getInstance(this)
                        .create(VisitService.class)
                        .searchByID(new HouseID(house.getId())) ;

        }
        else
            if ( is_owner )
                callResult = AseelClient.getInstance(this)
                        .create(VisitService.class)
                        .searchByQrCodeByOwner(houseQrCode) ;

            else
                callResult = AseelClient.getInstance(this)
                    .create(VisitService.class)
                    .searchByQrCode(houseQrCode) ;

        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, which lets them touch the views directly.
        callResult
        .enqueue(new Callback<HouseDetailsResponse>() {
            @Override
            public void onResponse(Call<HouseDetailsResponse> call, Response<HouseDetailsResponse> response) {
                Log.d(TAG, "onResponse() #1");
                if (response != null) {
                    switch (response.code()) {
                        case HttpURLConnection.HTTP_OK:
                            HouseDetailsResponse result = response.body();
                            if (result!=null) {
                                // Storing the fetched details is what later enables the online
                                // branches of addVisit. The spinner is only replaced by the panel
                                // when details arrived. Otherwise an error dialog is shown with a
                                // callback that finishes the screen.
                                houseDetails = result.getHouseDetails();
                                if (houseDetails != null) {
                                    hideProgress();

                                    binding.ownerName.setText(houseDetails.getOwnerName());
                                    binding.ownerMobile.setText(houseDetails.getOwnerMobile());

                                    binding.districtName.setText(houseDetails.getDistrictName());
                                    binding.houseName.setText(houseDetails.getHouseName());

                                    binding.houseType.setText(houseDetails.getHouseTypeName());
                                    binding.personCount.setText(String.valueOf(houseDetails.getPersonCount()));

                                } else {
                                    FormUtil.showError(HouseDetailsFormActivity.this, result, FormUtil.FormType.VISIT_ADD_BY_STICKER, (di) -> HouseDetailsFormActivity.this.finish() , 1);
                                    Log.e(TAG, "houseDetails is NULL #1");
                                }
                            } else {
                                Log.e(TAG, "result is NULL #1");
                                FormUtil.showError(HouseDetailsFormActivity.this, "فشلت إجراءات تنفيذ العملية", (di) -> HouseDetailsFormActivity.this.finish() , 1);
                            }
                            break;
                        default:
                            // Error text is chosen in order: raw error body text, then
                            // body.toString(), then errorBody.toString(), then a generic string.
                            // An IOException while reading leaves errorReason null and falls
                            // through to the later choices.
                            if ( HttpUtil.isBadResponse(response.code())  ) {
                                String errorReason = null ;
                                try {
                                    // ResponseBody.string() consumes the stream, so the error body
                                    // text can be read only once; the later fallbacks use
                                    // toString() instead.
                                    errorReason = response.errorBody().string() ;
                                } catch ( IOException exc ) {
                                    // Ignore
                                }

                                if ( errorReason != null )
                                    FormUtil.showError(HouseDetailsFormActivity.this, errorReason );
                                else if ( response.body() != null )
                                    FormUtil.showError(HouseDetailsFormActivity.this, response.body().toString() );
                                else if ( response.errorBody() != null )
                                    FormUtil.showError(HouseDetailsFormActivity.this, response.errorBody().toString() );
                                else {
                                    FormUtil.showError(HouseDetailsFormActivity.this, getString(R.string.operation_failed));
                                }
                            }
                            else
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                if (!isFinishing())
                                    new UnauthorizedHandler<HouseDetailsResponse>().handle(HouseDetailsFormActivity.this, call, response.message());
                            } else
                                if ( response.body() != null )
                                    FormUtil.showError(HouseDetailsFormActivity.this, response.body().toString() );
                                else if ( response.errorBody() != null )
                                    FormUtil.showError(HouseDetailsFormActivity.this, response.errorBody().toString() );
                                else {
                                    FormUtil.showError(HouseDetailsFormActivity.this, getString(R.string.operation_failed));
                                }
                            break;
                    }
                } else {
                    Log.e(TAG, "response is NULL #1");
                    if (!isFinishing())
                        FormUtil.showError(HouseDetailsFormActivity.this, "فشلت إجراءات تنفيذ العملية", (di) -> HouseDetailsFormActivity.this.finish() , 1);
                }
            }

            @Override
            public void onFailure(Call<HouseDetailsResponse> call, Throwable t) {
                Log.e(TAG, "onFailure() #1");
                // A transport failure reveals the panel without showing any message.
                hideProgress();
            }
        });

    }

    /**
     * Button handler. The order of checks matters: owner mode runs first and does nothing when
     * houseDetails is missing, even in offline mode. Return-directly mode
     * hands the details back instead of creating a visit.
     */
    public void addVisit(View view) {
        Log.d(TAG, "addVisit()");

        // Owner mode is checked first, so an owner never reaches the return-directly or offline
        // branches.
        if ( is_owner ) {
            Log.e(TAG, "Owners Mode - NOT IMPLEMENTED");
            if (houseDetails == null) {
                Log.e(TAG, "houseDetails is NULL");
                return;
            }
            // The complaint form receives only the house id. Its RESULT_OK is forwarded and closes
            // this screen in onActivityResult.
            ComplaintCreateForm complaintCreateForm = new ComplaintCreateForm();
            complaintCreateForm.setHouseId(this.houseDetails.getId());
            Intent complaintFormActivity = new Intent(this, ComplaintNewFormActivity.class) ;
            complaintFormActivity.putExtra(ComplaintCreateForm.class.getSimpleName() , complaintCreateForm) ;
            startActivityForResult(complaintFormActivity, NEW_COMPLAINT_CREATE) ;
        }

        else
            if (houseDetails != null ) {
                if ( is_return_directly_requested ) {
                    // Return HouseDetails to the invoker
                    Intent houseDetailsIntent = new Intent();
                    // The invoker must read the result under the HouseDetails simple class name.
                    houseDetailsIntent.putExtra(HouseDetails.class.getSimpleName(), houseDetails);
                    this.setResult(RESULT_OK, houseDetailsIntent);
                    finish(); // Finish the HouseDetails Activity
                } else {
                    // The spinner stays up until add_visit_request gets a body back.
                    showProgress();
                    add_visit_request();
                }

            }
            else if ( is_offline_mode == true ) {
                Log.d(TAG, "Create new Offline Visit.");
                add_offline_visit();
            }
            else
                Log.e(TAG, "houseDetails is NULL");
    }

    /**
     * Builds a VisitAck from the passed house inside an asynchronous Realm transaction and saves
     * it unless in open-after-creation mode. On success a dialog is shown. Dismissing it sets the
     * result, finishes the screen, builds an offline Visit from the same ids and hands it to
     * open_visit. A transaction error shows its message.
     */
    private void add_offline_visit() {
        final VisitAck visitAck ;
        Log.d(TAG, "add_offline_visit()" );
        // A Realm closed by an earlier onDestroy or elsewhere cannot start a transaction, so a
        // fresh default instance is fetched.
        if (realm.isClosed())
            realm = Realm.getDefaultInstance();
        visitAck = new VisitAck();
        // visitAck is created outside the transaction and declared final, so both the transaction
        // and the success lambda can capture the same object and read its ids.
        visitAck.init();

        // The lambda parameter shadows the field. It is the background-thread instance that Realm
        // requires for writes inside executeTransactionAsync.
        realm.executeTransactionAsync(realm -> {

            // A house synced to the server is keyed by its server id; a house created offline
            // without one falls back to its local id.
            if (house.getId() != null)
                visitAck.setHouseId(house.getId());
            else
                visitAck.setHouseId(house.getLocalID());
            Log.d(TAG, "HouseID(#1): " + visitAck.getHouseId());
            visitAck.setLatitude(house.getLatitude());
            visitAck.setLongitude(house.getLongitude());
            visitAck.setSticker(house.getStickerCode());
            visitAck.setDistrictName(house.getDistrictName());
            visitAck.setHouseName(house.getName());
            // The event date is stamped when the transaction runs, formatted as yyyy-MM-dd
            // HH:mm:ss before ArabicUtil processes it.
            String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            visitAck.setEventDate(ArabicUtil.formatNumbers(currentDateTimeString));
            // In open-after-creation mode nothing is persisted; the visit exists only in the Visit
            // passed to the visit form.
            if (!is_open_visit_after_creation_mode)
                realm.copyToRealmOrUpdate(visitAck);

        }, () -> FormUtil.showSuccess(HouseDetailsFormActivity.this, (dialog) -> {
            // finish() only schedules closing, so the lines after it still run and open_visit can
            // still launch the visit form.
            setResult(14081988);
            finish();

            // The Visit copies the house fields and takes the house id, visit id and date from the
            // ack, so the form shows the same identifiers the ack holds.
            Visit visit = new Visit();
            visit.setIsOffline(1);
            visit.setLatitude(house.getLatitude());
            visit.setLongitude(house.getLongitude());
            visit.setHouseId(visitAck.getHouseId());
            Log.d(TAG, "HouseID(#2): " + visit.getHouseId());


            visit.setHouseName(house.getName());
            visit.setDistrictName(house.getDistrictName());
            visit.setDistrictId(house.getDistrictId());
            visit.setStickerCode(house.getStickerCode());
            visit.setHouseTypeId(house.getHouseTypeId());
            visit.setHouseTypeName(house.getHouseTypeName());


            visit.setVisitId(visitAck.getVisitId());
            visit.setEventDate(visitAck.getEventDate());

            open_visit(visit);

        }), onFailureReceived -> FormUtil.showError(HouseDetailsFormActivity.this, onFailureReceived.getMessage()));
    }

    /**
     * Posts a visit for houseDetails' id. A body with status "error" shows the server's code and
     * message and keeps the screen open. Any other body shows a success dialog whose dismissal
     * sets RESULT_OK and opens the returned visit. A missing body or transport failure shows a
     * generic error that finishes the screen.
     */
    void add_visit_request() {
        Log.d(TAG, "add_visit_request()");

        AseelClient.getInstance(this)
            .create(VisitService.class)
            .makeVisit(houseDetails.getId())
            .enqueue(new Callback<AseelResponse>() {

                @Override
                public void onResponse(Call<AseelResponse> call, Response<AseelResponse> response) {
                    Log.d(TAG, "onResponse() #2");
                    if (response != null) {
                        AseelResponse result = response.body();
                        if (result != null) {
                            hideProgress();
                            Log.d(TAG, "Status: " + result.getStatus());
                            Log.d(TAG, "ID: " + result.getId());
                            // Dialogs are skipped while the activity is finishing, because they
                            // need a live window.
                            if (!isFinishing()) {
                                // The status is compared case-sensitively with lower-case "error";
                                // any other value, or a null status, takes the success path.
                                if ( result.getStatus() != null && result.getStatus().equals("error".toLowerCase())) {
                                    FormUtil
                                            .showError(HouseDetailsFormActivity.this, result.getCode(), result.getMessage(), FormUtil.FormType.VISIT_ADD_BY_STICKER);
                                } else {
                                    FormUtil
                                            .showSuccess(HouseDetailsFormActivity.this, (dialog) -> {
                                                setResult(RESULT_OK);
                                                open_visit(result.getVisit()) ; // Open the Visit Details
                                            }) ;

                                }

                            }
                        } else {
                            Log.e(TAG, "result is NULL #2");
                            FormUtil.showError(HouseDetailsFormActivity.this, "فشلت إجراءات تنفيذ العملية", (di) -> HouseDetailsFormActivity.this.finish() , 1);
                        }
                    } else {
                        Log.e(TAG, "response is NULL #2");
                        FormUtil.showError(HouseDetailsFormActivity.this, "فشلت إجراءات تنفيذ العملية", (di) -> HouseDetailsFormActivity.this.finish() , 1);
                    }
                }

                @Override
                public void onFailure(Call<AseelResponse> call, Throwable t) {
                    Log.e(TAG, "onFailure() #2");
                    FormUtil.showError(HouseDetailsFormActivity.this, "فشلت إجراءات تنفيذ العملية", (di) -> HouseDetailsFormActivity.this.finish() , 1);
                }
        });
    }

    /**
     * Launches the visit form only in open-after-creation mode and carries the offline flag along.
     * It finishes this screen in every case, so the caller regains control once the visit is made.
     */
    private void open_visit(Visit visit) {

        Log.d(TAG, "open_visit() called.");
        // Open the visit form for the created visit
        if (is_open_visit_after_creation_mode) {
            Intent intent = new Intent(this, VisitFormActivity.class);
            intent.putExtra("EXTRA_MAIN_INTENT", visit);
            intent.putExtra("IS_OPEN_VISIT_AFTER_CREATION", true);
            if (is_offline_mode)
                intent.putExtra("IS_OFFLINE", true);

            startActivityForResult(intent, 584);
        }
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called." );

        // Only complaint results are handled: RESULT_OK is passed up and closes this screen, while
        // a cancelled complaint leaves it open for another try.
        if ( requestCode == NEW_COMPLAINT_CREATE ) {

            if( resultCode == RESULT_OK ) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes whichever instance the field holds last, whether it came from onCreate or was
        // reopened by add_offline_visit.
        if (realm!=null)
            realm.close();
    }

}
