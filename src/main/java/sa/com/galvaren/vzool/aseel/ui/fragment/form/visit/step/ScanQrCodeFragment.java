/*
 * Runs the sticker-check step of the visit stepper form, using the static VisitFormActivity.gVisit
 * and gVisitAck as shared state. onCreateView reads the visit's sticker code and number to set up
 * the buttons and labels. The scan button opens QrCodeScanPickerActivity, and onActivityResult
 * compares the scanned text with the visit's sticker code. A match is recorded in gVisitAck and
 * the form jumps to the house-picture step. The update button opens HouseFormActivity with a House
 * built from the visit, and the sticker code it returns is written back into gVisit.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step;

import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentScanQrCodeBinding;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.QrCodeScanPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.ArabicUtil;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class ScanQrCodeFragment extends Fragment implements Step {

    final String TAG = "ScanQrCodeFragment";
    /**
     * Request code that tells HouseFormActivity results apart from scanner results, which use 231.
     */
    final int UPDATE_STICKER_REQUEST = 4871;
    private FragmentScanQrCodeBinding binding;

    /**
     * Set to true only on a matching scan in onActivityResult; onCreateView reads it so a
     * recreated view shows the checked label again while this instance lives.
     */
    boolean is_sticker_scanned = false;
    /**
     * While this stays true, verifyStep passes whether or not a sticker was scanned.
     */
    boolean optional = true;

    public ScanQrCodeFragment() {
        Log.d(TAG, "init()");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView()");


        binding = FragmentScanQrCodeBinding.inflate(getLayoutInflater());
        // Starts true, so a null sticker code, or any exception while reading gVisit, hides the
        // scan button.
        boolean stickerCodeIsEmpty = true;

        try {
            if(VisitFormActivity.gVisit.getStickerCode() != null)
                stickerCodeIsEmpty = VisitFormActivity.gVisit.getStickerCode().isEmpty();

        }catch (Exception ignored){};
        // Without a stored code there is nothing to compare a scan against, so the scanner cannot
        // be opened.
        if(stickerCodeIsEmpty) {
            binding.goToQrcodeScannerButton.setVisibility(View.GONE);
        } else {
            binding.goToQrcodeScannerButton.setOnClickListener(view -> {
                openQrCodeScanPicker();
            });
        }
        // Copies the visit's house fields into a new House so HouseFormActivity opens pre-filled
        // for editing.
        binding.updateQrcodeButton.setOnClickListener(view -> {
            House house = new House();
            house.setId(VisitFormActivity.gVisit.getHouseId());
            house.setName(VisitFormActivity.gVisit.getHouseName());
            house.setLatitude(VisitFormActivity.gVisit.getLatitude());
            house.setLongitude(VisitFormActivity.gVisit.getLongitude());
            house.setPersonCount(VisitFormActivity.gVisit.getPersonCount());
            house.setRoomCount(VisitFormActivity.gVisit.getRoomCount());
            house.setIsGardenExists(VisitFormActivity.gVisit.getIsGardenExists());
            house.setDistrictName(VisitFormActivity.gVisit.getDistrictName());
            house.setDistrictId(VisitFormActivity.gVisit.getDistrictId());
            // A null or empty sticker code is replaced by the not_available string, so the form
            // never gets a blank code.
            house.setStickerCode(VisitFormActivity.gVisit.getStickerCode() == null || VisitFormActivity.gVisit.getStickerCode().isEmpty() ? getString(R.string.not_available) : VisitFormActivity.gVisit.getStickerCode());
            house.setHouseTypeName(VisitFormActivity.gVisit.getHouseTypeName());
            house.setHouseTypeId(VisitFormActivity.gVisit.getHouseTypeId());
            house.setOwnerId(VisitFormActivity.gVisit.getOwnerId());
            house.setOwnerName(VisitFormActivity.gVisit.getOwnerName());
            house.setOwnerMobile(VisitFormActivity.gVisit.getOwnerMobile());
            // The Owner extra carries only the owner id taken from the visit.
            Owner owner = new Owner();
            owner.setId(VisitFormActivity.gVisit.getOwnerId());
            Intent intent = new Intent(getContext(), HouseFormActivity.class);
            intent.putExtra("Owner", owner);
            intent.putExtra("EXTRA_MAIN_INTENT", house);
            startActivityForResult(intent, UPDATE_STICKER_REQUEST);
        });

        // Shows the checked or not-checked label, depending on whether a matching scan already
        // happened in this instance.
        if (is_sticker_scanned) {
            binding.errorQrcodeScanLocation.setText(R.string.checked);
            binding.errorQrcodeScanLocation.setTextColor(Color.parseColor("#30AD23"));

        } else {

            binding.errorQrcodeScanLocation.setText(getString(R.string.not_checked));
            binding.errorQrcodeScanLocation.setTextColor(Color.RED);


        }

        // Offline mode shows offline text instead of the sticker number and hides the update
        // button; otherwise a null number shows not_available.
        if(VisitFormActivity.IS_OFFLINE_MODE){
            binding.stickerNo.setText(getString(R.string.offline_mode));
            binding.updateQrcodeButton.setVisibility(View.GONE);
            binding.stickerNote.setText(R.string.offline_sticker_note);
        }else if (VisitFormActivity.gVisit.getStickerNo() == null){
            binding.stickerNo.setText(getString(R.string.not_available));
        }else{
            // %09d zero-pads to nine digits, e.g. 1234 becomes "000001234", before
            // ArabicUtil.formatNumbers is applied.
            binding.stickerNo.setText(ArabicUtil.formatNumbers(String.format("%09d", VisitFormActivity.gVisit.getStickerNo())));
        }

        return binding.getRoot();

    }

    public void openQrCodeScanPicker() {
        // When the camera is denied with never-ask set, only the forbidden message is shown;
        // otherwise the scanner is launched through CameraUtil.hasPermission with request code
        // 231.
        if (PermissionsManager.get().neverAskForCamera(this) && !PermissionsManager.get().isCameraGranted()) {
            CameraUtil.showForbiddenMessage(getContext());
        } else {
            CameraUtil.hasPermission(getContext(), () -> {
                Intent intent = new Intent(getContext(), QrCodeScanPickerActivity.class);
                startActivityForResult(intent, 231);
            });
        }

    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");

        if (!is_sticker_scanned && !optional) {
            return new VerificationError(getString(R.string.you_should_scan_qrcode));
        }

        return null;
    }

    @Override
    public void onSelected() {
        Log.d(TAG, "onSelected()");

    }

    @Override
    public void onError(@NonNull VerificationError verificationError) {
        Log.d(TAG, "onError()");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        } else {
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));
        }
        Log.d(TAG, "House visit QrCode: " + VisitFormActivity.gVisit.getStickerCode());

        // Cancelled results, or results without data, change nothing.
        if (resultCode == RESULT_OK && data != null) {
            if(requestCode == 231){
                String stickerCode = data.getStringExtra("scannedData");
                // Needs an exact string match between the scanned text and the visit's stored
                // sticker code.
                if (VisitFormActivity.gVisit.getStickerCode().equals(stickerCode)) {
                    Log.d(TAG, "Good QrCode");

                    VisitFormActivity.gVisitAck.setSticker(stickerCode);
                    binding.errorQrcodeScanLocation.setText(R.string.checked);
                    binding.errorQrcodeScanLocation.setTextColor(Color.parseColor("#30AD23"));
                    is_sticker_scanned = true;
                    // GoToStep needs the host activity, which is only available while the fragment
                    // is added.
                    if (isAdded()) {
                        ((VisitFormActivity)getActivity()).GoToStep(VisitFormStepperAdapter.TAKE_PICTURE_FOR_HOUSE_STEP_NUM);
                    } else {
                        Log.e(TAG, "Fragment is currently not added to its activity");
                    }

                } else {
                    Log.e(TAG, "Bad QrCode");
                    binding.errorQrcodeScanLocation.setText(R.string.umatched_qrcode);
                    binding.errorQrcodeScanLocation.setTextColor(Color.RED);

                }

            } else if (requestCode == UPDATE_STICKER_REQUEST) {
                Log.d(TAG, "Catch new Sticker UPDATE");
                // Only the sticker code is copied back into gVisit; the scan button's visibility
                // is not recomputed here.
                House house = data.getParcelableExtra("HouseFormActivity");
                if (house!=null){
                    Log.d(TAG, "House sticker update from: " + VisitFormActivity.gVisit.getStickerCode());
                    Log.d(TAG, "House sticker update to: " + house.getStickerCode());
                    VisitFormActivity.gVisit.setStickerCode(house.getStickerCode());

                }else {
                    Log.e(TAG, "House is Null");
                }

            }
        }

    }
}
