/*
 * Looks up a house by the sticker code passed in the launching intent and fills the detail views
 * from the answer. It then either hands the house back to the caller or, in show mode, opens a
 * details screen. The house request runs first, and in show mode its answer starts a second
 * request for the owner, with the progress view staying up until that one ends. Any owner failure
 * drops to a house-only result, while a failed house lookup shows an error and closes the
 * activity. The fields house and owner and the two mode flags carry state from these callbacks to
 * selectHouse.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.HouseService;
import sa.com.galvaren.vzool.aseel.api.service.OwnerService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityHouseByStickerDetailsFormBinding;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.form.HouseQrCode;
import sa.com.galvaren.vzool.aseel.model.response.HouseStickerResponse;
import sa.com.galvaren.vzool.aseel.model.response.OwnerOneRecordResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerDetailsActivity;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class HouseDetailsByStickerFormActivity extends AppCompatActivity {

    final String TAG = this.getClass().getSimpleName();

    private ActivityHouseByStickerDetailsFormBinding binding;

    /**
     * A single request body is reused, and search sets its code before each call.
     */
    HouseQrCode houseQrCode = new HouseQrCode();

    /**
     * Set from the first lookup's answer and passed on by selectHouse, so it stays null until that
     * answer arrives.
     */
    House house;

    /**
     * True only when the CMD extra equals SHOW. It chooses between returning the house as a result
     * and opening a details screen, and it also decides whether the owner is looked up at all.
     */
    boolean is_show_ui = false;

    /**
     * Set by result_without_owner, and it makes selectHouse open the house form instead of the
     * owner details.
     */
    boolean is_show_only_house = false;

    boolean is_return_directly_requested = false;

    /**
     * Filled only by a 200 owner answer that has a body.
     */
    Owner owner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHouseByStickerDetailsFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The sticker code is read under the key TAG, which is the simple class name, so callers
        // must use that same name as the extra key.
        String qrCode = getIntent().getStringExtra(TAG);
        String command = getIntent().getStringExtra("CMD");

        if (qrCode == null) {
            Log.e(TAG, "qrcode is NULL");
            finish();
        }

        // Only the presence of this extra is tested, not its value.
        is_return_directly_requested = getIntent().getStringExtra("IS_RETURN_DIRECTLY") != null;
        Log.d(TAG, "is_return_directly_requested: " + is_return_directly_requested);
        // A missing CMD leaves show mode off, and equals is case-sensitive, so only the exact text
        // SHOW turns it on.
        if (command != null) is_show_ui = command.equals("SHOW");
        if (is_show_ui) {
            binding.button.setText(R.string.show_details);
        }

        Log.d(TAG, "QrCode: " + qrCode);

        setTitle(getTitle() + " - " + getString(R.string.house_details));

        // The details stay hidden behind the progress view until a callback calls hideProgress.
        showProgress();

        search(qrCode);
    }

    void showProgress() {
        Log.d(TAG, "showProgress()");
        binding.progress.setVisibility(View.VISIBLE);
        binding.houseDetails.setVisibility(View.GONE);
    }

    void hideProgress() {
        Log.d(TAG, "hideProgress()");
        binding.progress.setVisibility(View.GONE);
        binding.houseDetails.setVisibility(View.VISIBLE);
    }

    /**
     * Enqueues the house lookup, and Retrofit runs the callback later on the main thread, which is
     * why the view updates inside it can touch this activity's views.
     */
    void search(String param) {
        houseQrCode.setQrcode(param);
        HouseService houseService = AseelClient.getInstance(this).create(HouseService.class);
        Call<HouseStickerResponse> call = houseService.searchBySticker(houseQrCode);

        call.enqueue(new Callback<HouseStickerResponse>() {
            @Override
            public void onResponse(Call<HouseStickerResponse> call, Response<HouseStickerResponse> response) {
                Log.d(TAG, "onResponse() #1");
                if (response != null) {
                    HouseStickerResponse result = response.body();
                    if (result != null) {
                        house = result.getHouse();
                        if (house != null) {

                            // In show mode the progress view stays up here, because the owner
                            // lookup or result_without_owner hides it later.
                            if (!is_show_ui) hideProgress();

                            binding.ownerName.setText(house.getOwnerName());
                            binding.ownerMobile.setText(house.getOwnerMobile());
                            binding.districtName.setText(house.getDistrictName());
                            binding.houseName.setText(house.getName());
                            binding.houseType.setText(house.getHouseTypeName());
                            // String.valueOf is needed because setText given an int would read it
                            // as a string resource id.
                            binding.personCount.setText(String.valueOf(house.getPersonCount()));
                            binding.roomCount.setText(String.valueOf(house.getRoomCount()));

                            if (house.getLastVisitDate() != null)
                                binding.lastVisit.setText(String.valueOf(house.getLastVisitDate()));
                            else
                                binding.lastVisit.setText(R.string.still_not_visited);


                            // A null owner id goes straight to the house-only result, while an
                            // empty one is caught inside search_owner.
                            if (is_show_ui && house.getOwnerId() != null) {
                                /**
                                 * بعض المنشئات لا تظهر صاحب المنشأة بل قد تظهر فقط المنشأة
                                 */
                                search_owner(house.getOwnerId());
                            } else if (is_show_ui) {
                                result_without_owner();
                            }
                            // This return keeps a good answer from reaching the failure path
                            // below.
                            return;
                        } else
                            Log.e(TAG, "house is NULL");
                    } else
                        Log.e(TAG, "result is NULL");
                }
                // Reached when the response, its body or the house is null. Though the log names
                // the response, all three cases end here.
                Log.e(TAG, "response is NULL #1");
                showFailureAndFinish();
            }

            @Override
            public void onFailure(Call<HouseStickerResponse> call, Throwable t) {
                Log.e(TAG, "onFailure() #1");
                // On a network failure an error is shown, and the activity closes once it is
                // dismissed.
                showFailureAndFinish();
            }
        });
    }

    /**
     * Shows a generic error and finishes the activity only when that dialog is dismissed. If
     * showing it throws, the exception is dropped and the activity stays open.
     */
    void showFailureAndFinish() {
        try {
            FormUtil.showError(HouseDetailsByStickerFormActivity.this, "فشلت إجراءات تنفيذ العملية", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            }, 1);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Looks up the owner of the found house. Every path except a 200 answer with a body ends in
     * result_without_owner, so the screen leaves the progress state whichever way the call goes.
     */
    void search_owner(String owner_id) {
        if (owner_id.isEmpty()) {
            result_without_owner();
            return;
        }
        OwnerService ownerService = AseelClient.getInstance(this).create(OwnerService.class);
        Call<OwnerOneRecordResponse> call = ownerService.getOne(owner_id);
        call.enqueue(new Callback<OwnerOneRecordResponse>() {
            @Override
            public void onResponse(Call<OwnerOneRecordResponse> call, Response<OwnerOneRecordResponse> response) {
                Log.d(TAG, "search_owner:onResponse()");
                if (response != null) {
                    // isBadResponse is tested before 401, so the 401 branch runs only for a code
                    // that check does not match.
                    int statudCode = response.code();
                    if (statudCode == 200) {
                        OwnerOneRecordResponse result = response.body();
                        if (result != null) {
                            owner = result.getOwner();
                            hideProgress();
                            return;
                        } else
                            Log.e(TAG, "result is NULL");
                    } else if (HttpUtil.isBadResponse(statudCode)) {
                        String err = null;
                        try {
                            // The raw error text is preferred. If reading it throws, err stays
                            // null and the fallbacks below are tried in turn.
                            err = response.errorBody().string();
                        } catch (IOException e) {
                            // ignored
                        }
                        if (err != null) {
                            FormUtil.showError(HouseDetailsByStickerFormActivity.this, err);
                        } else if (response.body() != null) {
                            FormUtil.showError(HouseDetailsByStickerFormActivity.this, response.body().toString());
                        } else if (response.errorBody() != null) {
                            FormUtil.showError(HouseDetailsByStickerFormActivity.this, response.errorBody().toString());
                        } else {
                            FormUtil.showError(HouseDetailsByStickerFormActivity.this, getString(R.string.operation_failed));
                        }
                    } else if (statudCode == 401) {
                        if (!HouseDetailsByStickerFormActivity.this.isFinishing()) {
                            // The failed call and the server message go to the shared handler, and
                            // only while this activity is not finishing.
                            new UnauthorizedHandler<OwnerOneRecordResponse>().handle(HouseDetailsByStickerFormActivity.this, call, response.message());
                        }
                    } else {
                        if (response.body() != null) {
                            FormUtil.showError(HouseDetailsByStickerFormActivity.this, response.body().toString());
                        } else if (response.errorBody() != null) {
                            FormUtil.showError(HouseDetailsByStickerFormActivity.this, response.errorBody().toString());
                        } else {
                            FormUtil.showError(HouseDetailsByStickerFormActivity.this, getString(R.string.operation_failed));
                        }
                    }
                } else
                    Log.e(TAG, "response is NULL");

                // The error dialogs above do not stop this line. After any error or a 200 without
                // a body, the screen still moves to the house-only result.
                result_without_owner();
            }

            @Override
            public void onFailure(Call<OwnerOneRecordResponse> call, Throwable t) {
                Log.e(TAG, "search_owner:onFailure()");
                result_without_owner();
            }
        });
    }

    /**
     * Marks the result as house only and reveals the details, and selectHouse later reads the
     * flag.
     */
    void result_without_owner() {
        Log.w(TAG, "result_without_owner() called");
        is_show_only_house = true;
        hideProgress();
    }

    /**
     * Runs when the user confirms. In show mode it opens the owner details, or the house form
     * after result_without_owner. Otherwise it returns the house as the activity result and
     * closes.
     */
    public void selectHouse(View view) {
        Log.d(TAG, "selectHouse()");

        if (is_show_ui) {
            Intent intent;
            if (is_show_only_house) {
                intent = new Intent(this, HouseFormActivity.class);
                intent.putExtra("EXTRA_MAIN_INTENT", house);
            } else {
                intent = new Intent(this, OwnerDetailsActivity.class);
                intent.putExtra("EXTRA_MAIN_INTENT", owner);
            }
            startActivity(intent);
        } else {
            // The caller gets RESULT_OK with the house under the extra House, holding whatever the
            // lookup left, which is null if no answer has arrived yet.
            Intent returnIntent = new Intent(this, EpidemiologicalSurveyFormActivity.class);
            returnIntent.putExtra("House", house);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }
}
