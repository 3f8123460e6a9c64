/*
 * Shows a form for creating or editing a house record. It either posts the record to the server
 * through the house service or stores it in the local Realm database. onCreate reads the mode
 * flags from the intent and the app (selector, offline, owner), fills the views from an optional
 * House extra and decides which buttons are visible. The district, house-type and sticker pickers
 * return through onActivityResult, while location and photo are written straight into the shared
 * house field by helper callbacks. Both the send and save buttons go through update(), which
 * validates the form and then calls send() or save(); server replies arrive in
 * onResponse/onFailure and local saves finish in an async Realm transaction. After success the
 * house is returned as the activity result, and the user may be offered a visit form; existing
 * records opened offline can also be deleted locally along with their visits.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.Const;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.HouseService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityHouseFormBinding;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.HouseType;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;
import sa.com.galvaren.vzool.aseel.model.response.HouseCreateResponse;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.DistrictPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.HouseTypePickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.QrCodeScanPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.viewer.ImageViewerActivity;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.ArabicUtil;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.Hash;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;
import sa.com.galvaren.vzool.aseel.util.ImageUtil;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;

public class HouseFormActivity extends AppCompatActivity implements Callback<HouseCreateResponse>{
    /**
     * Built from the runtime class's simple name, so a subclass would log under its own name.
     */
    final String TAG = this.getClass().getSimpleName();

    private ActivityHouseFormBinding binding ;

    /**
     * The rules are registered in onCreate for the four required fields; update() clears and
     * reruns them before its manual checks.
     */
    private final AwesomeValidation mValidation = new AwesomeValidation(ValidationStyle.BASIC);
    /**
     * Becomes true only once the house holds both the base64 image and its hash. It decides
     * whether tapping the image offers change/view, and it gates the photo check for new records.
     */
    boolean is_photo_captured = false;
    /**
     * True when no House extra was passed. It selects create versus update in send() and save(),
     * and it triggers the offline restrictions on photo and sticker changes.
     */
    boolean is_new_record = false;
    /**
     * Set by whichever button was pressed just before update(). True routes to save() and makes
     * createNewVisit pass IS_OFFLINE.
     */
    boolean is_save_action = false;
    /**
     * Read from the IS_OFFLINE extra. It hides the send button and, for existing records, enables
     * the delete menu.
     */
    boolean is_offline = false;
    /**
     * Read-only viewing mode: every editing entry point below returns early when this is true.
     */
    boolean is_owner = false;
    /**
     * When true, a successful save or send finishes the activity instead of asking about a new
     * visit.
     */
    boolean is_selector_mode = false;

    /**
     * Created once in onCreate and reused: shown by send() and save(), dismissed in the callbacks
     * and in onDestroy.
     */
    SweetAlertDialog progressDialog;
    /**
     * Optional. When present, send() uses the owner-scoped endpoints and save() links the house to
     * the owner's server or local id.
     */
    Owner owner;
    House house;
    /**
     * These stay null until a picker returns, so send() and save() only copy district and type
     * into the house when they were picked in this session.
     */
    District district;
    HouseType houseType;
    Location mLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView and before any listener below touches
        // its views.
        binding = ActivityHouseFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        is_selector_mode = getIntent().getBooleanExtra("IS_SELECTOR_MODE", false);
        Log.d(TAG, "is_selector_mode: " + is_selector_mode);
        is_owner = AseelApp.isOwner();
        Log.d(TAG,"isOwner: "+ is_owner);

        // A process-wide singleton; getLocation, takePhotoByCamera and the QR picker all call
        // get() and use the result directly, so it must exist by then.
        if (PermissionsManager.get() == null) {
            PermissionsManager.init(this);
        }

        binding.imageView.setOnClickListener(view -> {
            Log.d(TAG, "binding.imageView clicked.");
            if (is_owner)
                return;

            if (is_photo_captured) {
                // Once a photo exists, the confirm button replaces it (after deleting the old
                // file) and the cancel button opens it in the viewer.
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                dialog.setCustomImage(R.drawable.question_256dp);
                dialog.setTitleText("ماذا تريد أن تفعل بالصورة؟ ");
                dialog.setConfirmText("تغيير الصورة");
                dialog.setCancelText("عرض الصورة");
                dialog.setConfirmClickListener(dlg -> {
                    Log.d(TAG, "Confirm");
                    if (ImageUtil.photoImagePath != null) {
                        File photo = new File(ImageUtil.photoImagePath);
                        // delete the previous image before the next capture,
                        // leftovers are removed by ImageUtil.cleanImages
                        photo.delete();
                    }
                    takePhotoByCamera();
                    dlg.dismiss();
                });
                dialog.setCancelClickListener(dlg -> {
                    Log.d(TAG, "Cancel");
                    Intent viewerIntent = new Intent(HouseFormActivity.this, ImageViewerActivity.class);
                    // The viewer reads the path under an extra key equal to its own class name.
                    viewerIntent.putExtra("ImageViewerActivity", ImageUtil.photoImagePath);
                    startActivity(viewerIntent);
                    dlg.dismiss();
                });
                dialog.show();
            } else {
                takePhotoByCamera();
            }
        });

        Intent intent = getIntent();
        owner = intent.getParcelableExtra("Owner");
        if (owner == null) {
            Log.w(TAG, "Owner is NULL");
        }
        // A House under this key means edit mode; without it a new record is built further down.
        house = intent.getParcelableExtra("EXTRA_MAIN_INTENT");
        is_offline = intent.getBooleanExtra("IS_OFFLINE", false);

        mValidation.addValidation(binding.houseName, "(?m)^\\s*\\S+[\\s\\S]*$", getString(R.string.field_required)); // String cannot contain spaces only
        mValidation.addValidation(binding.houseHouseType, "(?m)^\\s*\\S+[\\s\\S]*$", getString(R.string.field_required)); // String cannot contain spaces only
        mValidation.addValidation(binding.houseDistrict, "(?m)^\\s*\\S+[\\s\\S]*$", getString(R.string.field_required)); // String cannot contain spaces only
        mValidation.addValidation(binding.houseLocation, "(?m)^\\s*\\S+[\\s\\S]*$", getString(R.string.field_required)); // String cannot contain spaces only

        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.saving_record));
        // Not cancelable, so the user cannot dismiss it while a request or transaction is running.
        progressDialog.setCancelable(false);

        /**
         * @Important
         *  sending to the server is not allowed in OFFLINE MODE
         */
        if (is_offline) {
            binding.sendButton.setVisibility(View.GONE);
        }

        if (house != null) {
            if (house.getId() != null) {
                Log.d(TAG, "House ID: " + house.getId());
            }
            // Copies the stored values into the views; the nullable counts below are left blank
            // when absent.
            binding.houseName.setText(house.getName());

            binding.houseDistrict.setText(house.getDistrictName());

            // house maybe has location with what3words = null
            if (house.getWhat3words() != null) {
                binding.houseLocation.setText(house.getWhat3words());
            } else {
                // Without a getWhat3words value, the stored coordinates are shown through
                // formatLocation instead.
                binding.houseLocation.setText(formatLocation(house.getLatitude(), house.getLongitude()));
            }

            binding.houseSticker.setText(house.getStickerCode());

            binding.houseHouseType.setText(house.getHouseTypeName());

            // Flags are stored as integers, and only the value 1 counts as checked.
            binding.isGardenExists.setChecked(house.getIsGardenExists() == 1);

            if (house.getPersonCount() != null) {
                binding.housePersonCount.setText(String.valueOf(house.getPersonCount()));
            }
            if (house.getRoomCount() != null) {
                binding.houseRoomCount.setText(String.valueOf(house.getRoomCount()));
            }

            if (house.getIsRent() != null) {
                binding.isRent.setChecked(house.getIsRent() == 1);
            } else {
                binding.isRent.setChecked(false);
            }

            // make sure of not have the null fields
            house.init();

            // Owner mode hides every picker button and the photo views, so the form is view-only.
            if (is_owner) {
                setTitle(getTitle() + " - " + getString(R.string.show_house));
                binding.houseTypeButton.setVisibility(View.GONE);
                binding.districtButton.setVisibility(View.GONE);
                binding.locationButton.setVisibility(View.GONE);
                binding.qrcodeButton.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.GONE);
                binding.cameraExplainNote.setVisibility(View.GONE);
                binding.cameraNote.setVisibility(View.GONE);
            } else if (is_offline) {
                setTitle(getTitle() + " - " + getString(R.string.update_house) + " (" + getString(R.string.offline_mode) + ")");
            } else {
                setTitle(getTitle() + " - " + getString(R.string.update_house));
            }

        } else {
            // A new record starts from an initialized empty House. A location fetch starts at once
            // so the coordinates fill in without pressing the button.
            house = new House();
            house.init();
            is_new_record = true;
            if (is_offline) {
                setTitle(getTitle() + " - " + getString(R.string.add_house) + " (" + getString(R.string.offline_mode) + ")");
            } else {
                setTitle(getTitle() + " - " + getString(R.string.add_house));
            }
            getLocation();
        }

        // The save button stays visible only when the full-offline flag is on, the user is not an
        // owner, and the record is offline or new. Example with the flag on: a new online record
        // gives false||(true&&false)||false = false, so save is kept; an existing online record
        // gives true, so save is hidden. Owners also lose send.
        if (!Const.Alpha.IS_FULL_OFFLINE_ACTIVE || (!is_offline && !is_new_record) || is_owner) {
            binding.saveButton.setVisibility(View.GONE);
            if (is_owner) {
                binding.sendButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns without change for owners, when GPS is off (alert shown), or when location
     * permission is permanently denied and not granted (message shown). Otherwise the field shows
     * the updating text until the callback arrives.
     */
    void getLocation() {
        Log.d(TAG, "getLocation()");
        if (is_owner)
            return;
        if (!LocationUtil.IS_GPS_ENABLED(this)) {
            LocationUtil.showAlertMessageNoGps(this);
            return;
        }
        if (PermissionsManager.get().neverAskForLocation(this) &&
                !PermissionsManager.get().isLocationGranted()) {
            LocationUtil.showForbiddenMessage(this);
            return;
        }

        binding.houseLocation.setText(R.string.updating);
        // The callback writes the fix into both the view and the house. update() later requires
        // both coordinates on the house, not only the text.
        LocationUtil.getLocation(this, (location) -> {
            mLocation = location;
            binding.houseLocation.setText(formatLocation(mLocation.getLatitude(), mLocation.getLongitude()));
            house.setLatitude(mLocation.getLatitude());
            house.setLongitude(mLocation.getLongitude());
        });
    }

    /**
     * The chosen image does not come back here; it arrives in pickImageLauncher.
     */
    void takePhotoByCamera() {
        Log.d(TAG, "takePhotoByCamera()");
        if (is_owner)
            return;
        /**
         * @Important
         *  ACTION_INSERT is allowed in OFFLINE MODE
         *  ACTION_UPDATE not allowed in OFFLINE MODE
         *  an existing record opened in offline mode is an update action,
         *  so it should not be given permission to take a new image
         */
        if (!is_new_record && is_offline) {
            String message = getString(R.string.not_allowed_to_update_house_photo_in_offline_mode);
            FormUtil.showError(this, message);
            return;
        }

        // A permanently denied, ungranted camera permission only shows a message. Otherwise
        // hasPermission runs the lambda once permission is held.
        if (PermissionsManager.get().neverAskForCamera(this) &&
                !PermissionsManager.get().isCameraGranted()) {
            CameraUtil.showForbiddenMessage(this);
            return;
        }
        CameraUtil.hasPermission(this, () -> ImageUtil.startCameraIntent(this, pickImageLauncher));
    }

    /**
     * this method called from view
     * @param view
     */
    public void openSelectDistrict(View view){
        Log.d(TAG,"openSelectDistrict()");
        if (is_owner)
            return;

        Intent districtPickerIntent = new Intent(this, DistrictPickerActivity.class);
        startActivityForResult(districtPickerIntent, 3423);
    }

    /**
     * this method called from view
     * @param view
     */
    public void openSelectHouseType(View view){
        Log.d(TAG,"openSelectHouseType()");
        if (is_owner)
            return;

        Intent houseTypeIntent = new Intent(this, HouseTypePickerActivity.class);
        startActivityForResult(houseTypeIntent, 3424);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, intent));
        } else {
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));
        }
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                if (requestCode == 231) {
                    // The sticker goes into the house at once, unlike district and type, which
                    // wait in fields until send() or save() copies them.
                    house.setStickerCode(intent.getStringExtra("scannedData"));
                    binding.houseSticker.setText(house.getStickerCode());
                }

                if (requestCode == 3423 ) {
                    // Only the picker's District object and the label change here; the house's
                    // district id and name are set in send() or save().
                    district = intent.getParcelableExtra("District");
                    binding.houseDistrict.setText(district.getName());
                    Log.d(TAG,"Selected District: "+ district.getName());
                }

                if (requestCode == 3424 ) {
                    houseType = intent.getParcelableExtra("HouseType");
                    binding.houseHouseType.setText(houseType.getName());
                    Log.d(TAG,"Selected House type: "+ houseType.getName());
                }

            }

            if (requestCode == 5574) {
                Log.d(TAG, "onActivityResult:Image Section");

              try {
                    // Bytes come from what the image view currently shows. They are stored as
                    // base64 in img and as a SHA-256 hash in imgHash. Example: 51200 bytes log as
                    // 50.000000 KB.
                    byte[] imageBytes = ImageUtil.compressImage(binding.imageView);
                    if (imageBytes != null) {
                        Log.d(TAG, String.format("Full Image Size: %f KB", (double) imageBytes.length / 1024));

                        house.setImg(ImageUtil.toBase64(imageBytes));
                        final String imageHash    = Hash.Sha256(imageBytes);
                        Log.d(TAG, "Image Hash: "+ imageHash);
                        house.setImgHash(imageHash);
                        if (house.getImg() != null && house.getImgHash() != null) {
                            is_photo_captured = true;
                        }
                        // The gallery copy is written only after both image fields are set on the
                        // house.
                        ImageUtil.saveImageToGallery(this, imageBytes);
                    } else {
                        Log.e(TAG, "imageBytes is NULL");
                        String message = getString(R.string.failed_to_capture_image_by_camera);
                        FormUtil.showError(this, message);
                    }
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    String message = getString(R.string.failed_to_capture_image_by_camera);
                    FormUtil.showError(this, message);
                }

            }
        }
    }

    /**
     * this method called from view
     * @param view
     */
    public void openQrCodeScanPicker(View view){
        Log.d(TAG,"openQrCodeScanPicker()");
        if (is_owner)
            return;

        /**
         * @Important
         *  ACTION_INSERT is allowed in OFFLINE MODE
         *  ACTION_UPDATE not allowed in OFFLINE MODE
         *  an existing record opened in offline mode is an update action,
         *  so it should not be given permission to scan a new sticker
         */
        if (!is_new_record && is_offline) {
            String message = getString(R.string.not_allowed_to_update_house_sticker_in_offline_mode);
            FormUtil.showError(this, message);
            return;
        }

        if (PermissionsManager.get().neverAskForCamera(this) &&
            !PermissionsManager.get().isCameraGranted()) {
            CameraUtil.showForbiddenMessage(this);
            return;
        }
        // The scanner starts only once camera permission is held.
        CameraUtil.hasPermission(this, () -> {
            startActivityForResult(new Intent(getApplicationContext(), QrCodeScanPickerActivity.class), 231);
        });
    }

    /**
     * this method called from view
     * @param view
     */
    public void openSelectLocation(View view) {
        // Refreshes the coordinates on demand; this also works for existing records, which do not
        // fetch a location on open.
        Log.d(TAG,"openSelectLocation()");
        getLocation();
    }

    /**
     * this method called from view
     * @param view
     */
    public void sendRecord(View view) {
        Log.d(TAG,"Send");
        is_save_action = false;
        this.update();
    }

    /**
     * this method called from view
     * @param view
     */
    public void saveRecord(View view) {
        Log.d(TAG,"Save");
        is_save_action = true;
        this.update();
    }

    /**
     * Checks run in order: regex validation, then name length of at least 10, then type, district,
     * location text plus coordinates, and for new records the photo. The first failure marks its
     * field or shows an error and stops, so nothing is sent or saved. Example: the name "Villa 12"
     * has 8 characters and is rejected.
     */
    public void update() {
        Log.d(TAG,"update()");
        // Clearing first removes error marks left by the previous attempt.
        mValidation.clear();
        if (mValidation.validate()) {
            Log.d(TAG,"Before manual validation");
            if (binding.houseName.getText().toString().length() < 10) {
                binding.houseName.setError(getString(R.string.house_no_or_desc_minimum_10_required));
                return;
            }
            if ( binding.houseHouseType.getText().toString().isEmpty() ) {
                binding.houseHouseType.setError(getString(R.string.field_required));
                return;
            }
            if ( binding.houseDistrict.getText().toString().isEmpty() ) {
                binding.houseDistrict.setError(getString(R.string.field_required));
                return;
            }
            // The text alone is not enough. The house must hold both coordinates, which existing
            // records carry from the intent and new records get from getLocation.
            if (binding.houseLocation.getText().toString().isEmpty() || house.getLatitude() == null || house.getLongitude() == null) {
                binding.houseLocation.setError(getString(R.string.field_required));
                return;
            }
            // A photo is required only for new records. The prefix "00:" reports missing image
            // fields and "01:" reports empty ones, so the two failures can be told apart.
            if (is_new_record) {
                if ( !is_photo_captured ||
                    (house.getImg() == null || house.getImgHash() == null)) {
                    String message = "00: " + getString(R.string.should_take_picture_for_house_in_house_form);
                    FormUtil.showError(this, message);
                    return;
                }
            }
            if (is_new_record) {
                if ( !is_photo_captured ||
                    (house.getImg().length() <= 0 || house.getImgHash().length() <=0 )) {
                    String message = "01: " + getString(R.string.should_take_picture_for_house_in_house_form);
                    FormUtil.showError(this, message);
                    return;
                }
            }

            Log.d(TAG,"After manual validation");

            // The button pressed decides between local storage and the server.
            if (is_save_action) {
                this.save();
            } else {
                this.send();
            }
        }
    }

    /**
     * In selector mode the caller only needs the result set just before, so the activity finishes.
     * Otherwise "yes" opens the visit form and "no" finishes.
     */
    private void showCreateVisitOptionDialog() {
        Log.d(TAG, "showCreateVisitOptionDialog() called.");
        if (is_selector_mode) {
            finish();
        } else {
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            dialog.setCustomImage(R.drawable.question_256dp);
            dialog.setTitleText("إنشاء زيارة جديدة");
            dialog.setContentText("هل ترغب في إنشاء زيارة جديدة لنقطة العمل هذه؟");
            dialog.setConfirmText("نعم");
            dialog.setCancelText("لا");
            dialog.setConfirmClickListener(dlg -> {
                Log.d(TAG, "Confirm");
                this.createNewVisit();
                dlg.dismiss();
            });
            dialog.setCancelClickListener(dlg -> {
                Log.d(TAG, "Cancel");
                finish();
                dlg.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Hands the house, with its server id when it was sent, to the details form with a flag asking
     * it to open a visit. This activity finishes right after the launch.
     */
    private void createNewVisit() {
        Log.d(TAG, "createNewVisit() called.");

        Intent intent = new Intent(this, HouseDetailsFormActivity.class);
        intent.putExtra("EXTRA_MAIN_INTENT", house);
        intent.putExtra("IS_OPEN_VISIT_AFTER_CREATION", true);
        /**
         * @Logic
         *  - if the save button was clicked, the record was stored locally
         *  - so the next screen is started in offline mode
         */
        if (is_save_action) {
            intent.putExtra("IS_OFFLINE", true);
        }
        startActivityForResult(intent, 3423);

        finish();
    }

    /**
     * Fills the location format resource with latitude then longitude and returns it after
     * ArabicUtil.formatNumbers.
     */
    String formatLocation(Double latitude, Double longitude) {
        Log.d(TAG,"formatLocation()");
        String location = String.format(getString(R.string.location_format), latitude, longitude);
        return ArabicUtil.formatNumbers(location);
    }

    /**
     * Copies the view values into the house, then picks one of four endpoints: create or update,
     * each with or without the owner id. This activity receives the reply as the Retrofit
     * callback.
     */
    void send() {
        Log.d(TAG, "send() called");

        progressDialog.show();
        house.setIsGardenExists(binding.isGardenExists.isChecked() ? 1 : 0);
        house.setIsRent(binding.isRent.isChecked() ? 1 : 0);
        house.setName(binding.houseName.getText().toString());

        if (district != null) {
            house.setDistrictId(district.getId());
            house.setDistrictName(district.getName());
            house.setCityName(district.getCityName());
        }

        if (houseType != null) {
            house.setHouseTypeId(houseType.getId());
            house.setHouseTypeName(houseType.getName());
        }

        // Empty or non-numeric text makes Integer.valueOf throw, which is ignored, so the house
        // keeps its previous count. Example: "" keeps the value from the intent or from init().
        try {
            house.setPersonCount(Integer.valueOf(binding.housePersonCount.getText().toString()));
        } catch (Exception e) {
        }
        try {
            house.setRoomCount(Integer.valueOf(binding.houseRoomCount.getText().toString()));
        } catch (Exception e) {
        }

        if (is_new_record) {
            Log.d(TAG, "CREATE");
            if (owner != null) {
                AseelClient.getInstance(this).create(HouseService.class).create(owner.getId(), house).enqueue(this);
            } else {
                AseelClient.getInstance(this).create(HouseService.class).create(house).enqueue(this);
            }
        } else {
            Log.d(TAG, "UPDATE");
            if (owner != null) {
                AseelClient.getInstance(this).create(HouseService.class).update(owner.getId(), house.getId(), house).enqueue(this);
            } else {
                AseelClient.getInstance(this).create(HouseService.class).update(house.getId(), house).enqueue(this);
            }
        }
    }

    /**
     * Copies the form into the house as send() does, then checks the sticker for duplicates and
     * writes the house in an async Realm transaction. New records are copied whole with an owner
     * link. Existing ones are loaded by localID and have only non-null fields overwritten.
     */
    void save() {
        Log.d(TAG, "send() called");

        house.setIsGardenExists(binding.isGardenExists.isChecked() ? 1 : 0);
        house.setIsRent(binding.isRent.isChecked() ? 1 : 0);
        house.setName(binding.houseName.getText().toString());

        if (district != null) {
            house.setDistrictId(district.getId());
            house.setDistrictName(district.getName());
            house.setCityName(district.getCityName());
        }

        if (houseType != null) {
            house.setHouseTypeId(houseType.getId());
            house.setHouseTypeName(houseType.getName());
        }

        try {
            house.setPersonCount(Integer.valueOf(binding.housePersonCount.getText().toString()));
        } catch (Exception e) {
        }
        try {
            house.setRoomCount(Integer.valueOf(binding.houseRoomCount.getText().toString()));
        } catch (Exception e) {
        }

        // The default instance serves both the duplicate query and the transaction, and it is
        // closed in the finally block.
        final Realm realm = Realm.getDefaultInstance();

        // if sticker code exists in entity different of this record and notify it
        if (house.getStickerCode() != null && !house.getStickerCode().trim().isEmpty()) {
            // Counts other local houses with the same sticker, excluding this one by localID. Any
            // match stops before the progress dialog appears.
            long duplicateCount = realm.where(House.class)
                .equalTo("stickerCode", house.getStickerCode())
                .and().notEqualTo("localID", house.getLocalID())
                .count();
            // if duplicateCount greater than 0 it should be notify and stop the operation
            if (duplicateCount > 0) {
                // show error message
                String message = getString(R.string.duplicate_sticker_code_saved_for_offline_house_data_error_message);
                FormUtil.showError(this, message);
                return;
            }
        }

        progressDialog.show();
        try {
            realm.executeTransactionAsync(realm1 -> {
                // The owner link prefers the server id and falls back to the local id; name and
                // mobile are copied only when one of the two exists.
                boolean hasOwnerFKey = false;
                boolean hasOwnerLocalID = false;

                if (is_new_record) {

                    if (owner != null) {
                        hasOwnerFKey = owner.getId() != null;
                        hasOwnerLocalID = owner.getLocalID() != null;
                        if (hasOwnerFKey) {
                            house.setOwnerId(owner.getId());
                        } else if (hasOwnerLocalID) {
                            house.setOwnerId(owner.getLocalID());
                        }
                        if (hasOwnerFKey || hasOwnerLocalID) {
                            house.setOwnerMobile(owner.getMobile());
                            house.setOwnerName(owner.getName());
                        }
                    }

                    // Inserts the house, or replaces the stored row with the same primary key.
                    realm1.copyToRealmOrUpdate(house);
                } else {
                    // find house first then update house
                    House realmObject = realm1.where(House.class).equalTo("localID", house.getLocalID()).findFirst();

                    if (owner != null) {
                        hasOwnerFKey = owner.getId() != null;
                        hasOwnerLocalID = owner.getLocalID() != null;
                        if (hasOwnerFKey) {
                            realmObject.setOwnerId(owner.getId());
                        } else if (hasOwnerLocalID) {
                            realmObject.setOwnerId(owner.getLocalID());
                        }
                        if (hasOwnerFKey || hasOwnerLocalID) {

                            if (owner.getMobile() != null) {
                                realmObject.setOwnerMobile(owner.getMobile());
                            }
                            if (owner.getName() != null) {
                                realmObject.setOwnerName(owner.getName());
                            }

                        }
                    }

                    if (house.getName() != null) {
                        realmObject.setName(house.getName());
                    }
                    if (house.getDistrictId() != null) {
                        realmObject.setDistrictId(house.getDistrictId());
                    }
                    if (house.getDistrictName() != null) {
                        realmObject.setDistrictName(house.getDistrictName());
                        realmObject.setCityName(house.getCityName());
                    }
                    if (house.getHouseTypeId() != null) {
                        realmObject.setHouseTypeId(house.getHouseTypeId());
                    }
                    if (house.getHouseTypeName() != null) {
                        realmObject.setHouseTypeName(house.getHouseTypeName());
                    }
                    // Counts and both flags are written unconditionally, unlike the guarded fields
                    // above.
                    realmObject.setPersonCount(house.getPersonCount());
                    realmObject.setRoomCount(house.getRoomCount());
                    realmObject.setIsGardenExists(house.getIsGardenExists());
                    realmObject.setIsRent(house.getIsRent());

                    realm1.copyToRealmOrUpdate(realmObject);
                }

            }, () -> {
                // Runs on the UI thread after commit. When the user acknowledges, the image is
                // emptied before the house goes into the result intent, and then the visit option
                // follows.
                progressDialog.dismiss();
                FormUtil.showSuccess(this, sDialog -> {
                    if (house.getImg() != null) {
                        house.setImg("");
                    }
                    setResult(RESULT_OK, new Intent().putExtra("HouseFormActivity", house));
                    showCreateVisitOptionDialog();
                });
            }, (error) -> {
                // A failed transaction shows its error message.
                FormUtil.showError(this, error.getMessage());
            });
            // Runs as soon as the transaction is queued, not after it completes.
            ImageUtil.cleanImages(this);
        } catch (Exception e) {
            progressDialog.dismiss();
            FormUtil.showError(this, e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void onResponse(Call<HouseCreateResponse> call, Response<HouseCreateResponse> response) {
        Log.d(TAG, "onResponse()");
        progressDialog.dismiss();
        if (!isFinishing()) {
            if (response != null) {
                int code = response.code();
                if (code == 200) {
                    HouseCreateResponse result = response.body();
                    if (result != null) {
                        if (result.getStatus() != null && result.getStatus().equals("error")) {
                            FormUtil.showError(this, result.getCode(), result.getMessage(), FormUtil.FormType.HOUSE);
                        } else if (result.getHouse() != null) {
                            // we need to set the id to house object to access the resource by it relation if exists
                            house.setId(result.getHouse().getId());
                            FormUtil.showSuccess(this, sDialog -> {
                                // The image is emptied before the house is placed in the result
                                // intent, and temporary images are cleaned after success.
                                if (house.getImg() != null) {
                                    house.setImg("");
                                }
                                ImageUtil.cleanImages(HouseFormActivity.this);
                                setResult(RESULT_OK, new Intent().putExtra("HouseFormActivity", house));
                                showCreateVisitOptionDialog();
                            });
                        } else {
                            FormUtil.showError(this, getString(R.string.can_not_be_found_the_added_house));
                        }
                    } else {
                        Log.e(TAG, "Result is not NULL");
                        FormUtil.showError(this, getString(R.string.operation_failed));
                    }
                } else if (HttpUtil.isBadResponse(code)) {
                    // The error body is read as text; if reading fails, the body's toString is
                    // shown instead.
                    String errorMessage = null;
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {}
                    if (errorMessage == null) {
                        errorMessage = response.body().toString();
                    }
                    FormUtil.showError(this, errorMessage);
                } else if (code == 401) {
                    if (!isFinishing()) {
                        new UnauthorizedHandler<>().handle(this, call, response.message());
                    }
                } else {
                    // Any other code shows the body if present, else the error body, else a
                    // generic failure message.
                    if (response.body() != null) {
                        FormUtil.showError(this, response.body().toString());
                    } else if (response.errorBody() != null) {
                        FormUtil.showError(this, response.errorBody().toString());
                    } else {
                        FormUtil.showError(this, getString(R.string.operation_failed));
                    }
                }
            } else {
                Log.d(TAG, "Error: Unknown");
            }
        }
    }

    @Override
    public void onFailure(Call<HouseCreateResponse> call, Throwable t) {
        Log.e(TAG, "onFailure()");
        if (t != null) {
            Log.e(TAG, "Error: " + t.getMessage());
            progressDialog.dismiss();
            FormUtil.showError(this, t.getMessage());
        } else {
            Toast.makeText(this, "Error: Unknown", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu is inflated only for existing records opened offline, which live in
        // local storage.
        if (is_offline && ! is_new_record) {
            getMenuInflater().inflate(R.menu.house_form, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Delete always asks for confirmation before anything is removed.
        if (item.getItemId() == R.id.delete) {
            Log.d(TAG, "Delete");
            confirmDelete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * First confirmation; on confirm, deleteLocally(false) counts the house's visits before
     * anything is removed.
     */
    void confirmDelete() {
        Log.d(TAG,"confirmDelete()");
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        alertDialog.setTitleText("هل أنت متأكد؟")
                .setContentText("سوف تقوم بعملية حذف نهائية لنقطة العمل هذه من جهازك!")
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.delete))
                .showCancelButton(true)
                .setCancelClickListener(sDialog -> sDialog.cancel())
                .setConfirmClickListener(sDialog -> {
                    sDialog.cancel();
                    deleteLocally(false);
                }).show();
    }

    /**
     * With false, counts the visits for this house's localID. If there are any, a second warning
     * showing the count leads to deleteLocally(true); with none it goes straight there. With true,
     * an async transaction removes the visits and their points, then the house rows.
     */
    void deleteLocally(Boolean deleteClicked) {
        Log.d(TAG, "delete()");
        final Realm realm = Realm.getDefaultInstance();
        if (deleteClicked) {
            realm.executeTransactionAsync(realm1 -> {
                RealmResults<VisitAck> visits = realm1.where(VisitAck.class).equalTo("houseId", house.getLocalID()).findAll();
                Log.d(TAG, "#111 delete(): ----------------------------------------------------");
                Log.d(TAG, "#111 delete(): house visits: HouseID(" + house.getLocalID());
                Log.d(TAG, "#111 delete(): house visits: "+ visits.size() +" visit");

                // Visits and their points are removed only while the house is not uploaded;
                // otherwise they stay and only the house rows go.
                if (visits.size() > 0 && !house.getIsUploaded() ) {

                    for(VisitAck visit : visits){
                        RealmResults<VisitPoint> visitPoints = realm1.where(VisitPoint.class).equalTo("visitId", visit.getLocalID()).findAll();
                        Log.d(TAG, "#111 delete(): ----------------------------------------------------");
                        Log.d(TAG, "#111 delete(): house visit points: VisitID(" + visit.getLocalID() + ")");
                        Log.d(TAG, "#111 delete(): house visit points: "+ visitPoints.size() +" point");
                        visitPoints.deleteAllFromRealm();
                    }
                    visits.deleteAllFromRealm();
                }

                // Matches by localID, and also by server id when that is non-empty, so every row
                // for either id is removed together.
                RealmQuery<House> houseQuery = realm1.where(House.class).equalTo("localID", house.getLocalID());
                if (house.getId() != null && house.getId().length() > 0) {
                    houseQuery.or().equalTo("id", house.getId());
                }
                final RealmResults<House> houses = houseQuery.findAll();
                houses.deleteAllFromRealm();

                // Image cleanup runs inside the transaction, before the success dialog.
                ImageUtil.cleanImages(this);
            }, () -> {
                FormUtil.showSuccess(this, sDialog -> {
                    finish();
                });
            }, (error) -> {
                FormUtil.showError(this, error.getMessage());
            });
        } else {
            RealmResults<VisitAck> visits = realm.where(VisitAck.class).equalTo("houseId", house.getLocalID()).findAll();
            Log.d(TAG, "#222 delete(): house visits: "+ visits.size() +" visit");
            if (visits.size() > 0) {
                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText("سيتم حذف "+ visits.size() +" زيارة")
                    .setContentText("إذا قمت بحذف نقطة العمل، فإن النظام سوف يقوم بحذف جميع الزيارات المتعلقة بنقطة العمل هذه من جهازك")
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.delete))
                    .showCancelButton(true)
                    .setCancelClickListener(sDialog -> sDialog.cancel())
                    .setConfirmClickListener(sDialog -> {
                        sDialog.cancel();
                        deleteLocally(true);
                    }).show();
            } else {
                deleteLocally(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy()");
        // Dismissed here so the dialog's window does not outlive the destroyed activity.
        progressDialog.dismiss();
        super.onDestroy();
    }


    /**
     * receives the image chosen through ImageUtil.startCameraIntent
     */

    private final ActivityResultLauncher<String> pickImageLauncher = this.registerForActivityResult(
        new ActivityResultContracts.GetContent(),
        uri -> {
            if (uri != null) {
                // Handle the selected image on a worker thread, display it on the ImageView
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Implementation of the image compression and processing logic
                        try {
                            InputStream inputStream = getContentResolver().openInputStream(uri);

                            // The full decoded bitmap is kept in a static ImageUtil field that
                            // other ImageUtil code can read.
                            ImageUtil.photoBitmap = BitmapFactory.decodeStream(inputStream);

                            if (ImageUtil.photoBitmap != null) {

                                // Update UI with lower resolution
                                final Bitmap uiBitmap = Bitmap.createScaledBitmap(ImageUtil.photoBitmap, 640, 480, true);
                                runOnUiThread(() -> {
                                    binding.imageView.setImageBitmap(uiBitmap);
                                });

                                // Compress for storage
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // Further reduce size before final compression
                                Bitmap scaledBitmap = ImageUtil.scaleToFit(ImageUtil.photoBitmap, 800, 600);


                                 // Compress to 75% quality
                                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                                byte[] imageBytes = baos.toByteArray();
                                baos.close();
                                // The scaled copy is freed once its bytes are taken; the full
                                // bitmap stays in ImageUtil.
                                scaledBitmap.recycle(); // Free memory

                                // Update house model
                                house.setImg(ImageUtil.toBase64(imageBytes));
                                String imageHash = Hash.Sha256(imageBytes);
                                Log.d(TAG, "Image Hash: "+ imageHash);
                                house.setImgHash(imageHash);

                                // The flag is set from this worker thread and read later on the UI
                                // thread by the image tap and update().
                                if (house.getImg() != null && house.getImgHash() != null) {
                                    is_photo_captured = true;
                                }

                                runOnUiThread(() -> {
                                    Toast.makeText(HouseFormActivity.this, "تم اختيار الصورة بنجاح!", Toast.LENGTH_SHORT).show();
                                });

                            } else {
                                runOnUiThread(() -> {
                                    Toast.makeText(HouseFormActivity.this, "فشلت عملية اختيار الصورة.", Toast.LENGTH_SHORT).show();
                                });
                            }
                            // The stream is closed only when no exception was thrown before this
                            // point.
                            if (inputStream != null) {
                                inputStream.close();
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "Error loading image: " + e.getMessage(), e);
                            runOnUiThread(() -> {
                                Toast.makeText(HouseFormActivity.this, "خطأ في تحميل الصورة.", Toast.LENGTH_SHORT).show();
                            });
                        }
                    }
                }).start();
            } else {
                // Cancelling the picker leaves the house image and flag unchanged and only shows a
                // toast.
                Toast.makeText(HouseFormActivity.this, "تم إلغاء اختيار الصورة.", Toast.LENGTH_SHORT).show();
            }
        }
    );
}
