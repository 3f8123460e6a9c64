/*
 * Fills in an epidemiological survey report with a district, owner, house, GPS position, test
 * result and places visited. Each value is written straight into the static form object held by
 * EpidemiologicalSurveyFormActivity. Each select button starts a picker activity under a fixed
 * request code, and onActivityResult matches that code to the field it fills, updating both the
 * on-screen text and the form. A house comes either from a keyword or GPS picker, which return
 * HouseDetails, or from a QR scan that is passed on to a sticker form that returns a House. Camera
 * and location use are checked through PermissionsManager before the scanner or the location
 * lookup starts.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form;

import static android.app.Activity.RESULT_OK;
import static sa.com.galvaren.vzool.aseel.ui.activity.form.EpidemiologicalSurveyFormActivity.epidemiologicalSurvey;
import static sa.com.galvaren.vzool.aseel.ui.activity.form.EpidemiologicalSurveyFormActivity.form;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentEpidemiologicalSurveyFormBinding;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.HouseDetails;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.form.HouseDetailsByStickerFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.DistrictPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.HousePickerByGPSActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.HousePickerByTextSearchActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.OwnerPickerByTextSearchActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.QrCodeScanPickerActivity;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;

/**
 * A form fragment to insert a new epidemiological survey report.
 */
public class EpidemiologicalSurveyFormFragment extends Fragment implements View.OnClickListener {
    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    final String TAG = this.getClass().getSimpleName();

    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static EpidemiologicalSurveyFormFragment newInstance(int sectionNumber) {
        // The section number is kept in the arguments Bundle, which Android hands back when it
        // recreates the fragment, rather than in a field that would be lost.
        EpidemiologicalSurveyFormFragment fragment = new EpidemiologicalSurveyFormFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onCreateView and later used by onActivityResult and the location callback to show the
     * chosen values.
     */
    private FragmentEpidemiologicalSurveyFormBinding binding;
    /**
     * The last district, owner and house picked here; their id and name are also copied into the
     * shared form.
     */
    District district;
    Owner owner;
    House house;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The root view is returned without being attached; the host adds it to the container.
        binding = FragmentEpidemiologicalSurveyFormBinding.inflate(getLayoutInflater());

        // All four buttons share this fragment's onClick, which tells them apart by view id.
        binding.selectDistrictButton.setOnClickListener(this);
        binding.selectLocationButton.setOnClickListener(this);
        binding.selectOwnerButton.setOnClickListener(this);
        binding.selectHouseButton.setOnClickListener(this);

        binding.isPositiveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d(TAG,"i: "+i);
                Log.d(TAG,"l: "+l);
                // Position 2 stores 1 and position 1 stores 0; position 0 or any other position
                // leaves the form's value as it was.
                switch (i){
                    case 2:
                        form.setIsPositive(1);
                        break;
                    case 1:
                        form.setIsPositive(0);
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only afterTextChanged writes to the form. It stores the whole text after every edit, so
        // the form always holds the latest field content. The other two callbacks only log.
        binding.placeVisitedByCitizen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG,"beforeTextChanged: "+charSequence.toString());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG,"onTextChanged: "+charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(TAG,"afterTextChanged: "+editable.toString());
                form.setPlacesVisitedByCitizen(editable.toString());
            }
        });

        // Pre-fills the reporter reference from the shared survey object only when it is non-null
        // and non-empty; otherwise the field keeps its layout default.
        String refNo = epidemiologicalSurvey.getReporterRef();
        if(refNo!=null&&refNo.length()>0){
            binding.reporterRef.setText(refNo);
        }

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        Log.d(TAG,"onClick()");

        // Request codes started here: 3423 for a district, 3424 for an owner, 3426 for the house
        // pickers and 231 for the QR scanner (started in openQrCode). onActivityResult reads each
        // result by these same numbers.
        switch (view.getId()){
            case R.id.select_district_button:
                Log.d(TAG,"District Select");
                Intent district_picker_intent = new Intent(getContext(), DistrictPickerActivity.class);
                startActivityForResult(district_picker_intent, 3423);
                break;
            case R.id.select_owner_button:
                Log.d(TAG,"Owner Select");
                Intent owner_picker_intent = new Intent(getContext(), OwnerPickerByTextSearchActivity.class);
                startActivityForResult(owner_picker_intent, 3424);
                break;
            case R.id.select_house_button:
                Log.d(TAG,"House Select");
                // Offers three ways to choose a house. Keyword search and GPS both use request
                // 3426 and the same IS_RETURN_DIRECTLY extra, so one result branch handles both.
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.select_house)
                        .setNegativeButton(R.string.search_for_house_keyword,(dialog, which) -> {
                            dialog.dismiss();

                            Intent houseSearchByKeywordIntent = new Intent(getContext(), HousePickerByTextSearchActivity.class);
                            houseSearchByKeywordIntent.putExtra("IS_RETURN_DIRECTLY", "IS_RETURN_DIRECTLY");
                            startActivityForResult(houseSearchByKeywordIntent, 3426);
                        })
                        .setPositiveButton(R.string.search_by_gps_location,(dialog, which) -> {
                            dialog.dismiss();

                            Intent method_house_gps_object_picker_intent = new Intent(getContext(), HousePickerByGPSActivity.class);
                            method_house_gps_object_picker_intent.putExtra("IS_RETURN_DIRECTLY", "IS_RETURN_DIRECTLY");
                            startActivityForResult(method_house_gps_object_picker_intent, 3426);
                        })
                        .setNeutralButton(R.string.scan_qrcode_title,(dialog, which) -> {
                            dialog.dismiss();
                            openQrCode();
                        })
                        .show();
                break;
            case R.id.select_location_button:
                Log.d(TAG,"Location Select");
                getLocation();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(data!=null) {
            Log.d(TAG,String.format("onActivityResult(%d, %d, %s)",requestCode, resultCode,data));
        }else{
            Log.d(TAG,String.format("onActivityResult(%d, %d)",requestCode, resultCode));
        }

        // A cancelled picker, or one that returns no data, changes nothing, so the form keeps its
        // earlier choice. The request codes are all different, so at most one of the branches
        // below runs.
        if(resultCode == RESULT_OK&&data!=null) {
            // A QR scan is not a selection in itself: the scanned text is passed to the sticker
            // form, whose result comes back under 3425 as a House.
            if (requestCode == 231) {
                String QRCodeContent = data.getStringExtra("scannedData");
                Intent houseDetailsByStickerFormIntent = new Intent(getContext(), HouseDetailsByStickerFormActivity.class);
                houseDetailsByStickerFormIntent.putExtra("HouseDetailsByStickerFormActivity", QRCodeContent);
                startActivityForResult(houseDetailsByStickerFormIntent, 3425);
            }
            if(requestCode == 3423){
                district = data.getParcelableExtra("District");
                binding.district.setText(district.getName());
                form.setDistrictId(district.getId());
                form.setDistrictName(district.getName());
                Log.d(TAG,"Selected District: " + district.getName());
            }
            if(requestCode == 3424){
                owner = data.getParcelableExtra("Owner");
                binding.owner.setText(owner.getName());
                form.setOwnerId(owner.getId());
                form.setOwnerName(owner.getName());
                Log.d(TAG,"Selected Owner: " + owner.getName());
            }
            if(requestCode == 3425){
                house = data.getParcelableExtra("House");
                Log.d(TAG,"Selected House: " + house);
                binding.house.setText(house.getName());
                form.setHouseId(house.getId());
                form.setHouseName(house.getName());
            }
            // The keyword and GPS pickers return HouseDetails. A House is built from its name and
            // id so that the house field holds the same type as the QR path, and the form gets the
            // same id and name.
            if(requestCode == 3426){
                HouseDetails houseDetails = data.getParcelableExtra("HouseDetails");
                Log.d(TAG,"Selected House details: " + houseDetails);
                house = new House();
                house.setName(houseDetails.getHouseName());
                house.setId(houseDetails.getId());
                binding.house.setText(house.getName());
                form.setHouseId(house.getId());
                form.setHouseName(house.getName());
            }
        }
    }

    void openQrCode(){
        // The scanner is refused only when camera prompts can no longer be shown and permission is
        // not granted. In every other case the callback passed to hasPermission starts the scanner
        // under request 231.
        if(PermissionsManager.get().neverAskForCamera(this))
            if(!PermissionsManager.get().isCameraGranted()) {
                CameraUtil.showForbiddenMessage(getContext());
                return;
            }
        CameraUtil.hasPermission(getContext(), () -> {
            Intent QrCodeScanPickerIntent = new Intent(getContext(), QrCodeScanPickerActivity.class);
            startActivityForResult(QrCodeScanPickerIntent, 231);
        });
    }

    void getLocation(){

            // Same rule as openQrCode, for location: give up with a message only when prompts are
            // blocked and access is not granted.
            if(PermissionsManager.get().neverAskForLocation(this))
                if(!PermissionsManager.get().isLocationGranted()) {
                    LocationUtil.showForbiddenMessage(getContext());
                    return;
                }

            // Shows the "updating" text at once, so the field signals a pending lookup until the
            // callback fills in the formatted coordinates and stores latitude and longitude in the
            // form.
            binding.location.setText(R.string.updating);
            LocationUtil.getLocation(getContext(), location -> {
                // A fix that arrives after the form is left has no page to show it on.
                if (!isAdded()) return;
                binding.location.setText(formatLocation(location.getLatitude(), location.getLongitude()));
                form.setLatitude(location.getLatitude());
                form.setLongitude(location.getLongitude());
            });
    }

    /**
     * Latitude is the first format argument and longitude the second, matching the order of the
     * call in getLocation. The layout of the text comes from the location_format string resource.
     */
    String formatLocation(Double l, Double g){
        return String.format(getString(R.string.location_format),l, g);
    }

}
