/*
 * Runs the stray-cat treatment step of the visit stepper form, collecting a required treatment
 * type, an optional device type, an optional use count and a required photo into one VisitPoint.
 * The VisitPoint and the image launcher are created in the constructor, and onCreateView fills in
 * the visit id, coordinates and STRAY_CATS category from the shared VisitFormActivity state. The
 * pickers report back through onActivityResult with codes 3423 and 3424. The photo arrives through
 * the launcher callback or through request code 5574, and each path stores a Base64 copy plus its
 * SHA-256 hash. verifyStep checks the collected data and adds the point with VisitPointUtil, and
 * the next and back buttons move to fixed steps through VisitFormActivity.GoToStep.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step;

import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentStrayCatsWorksBinding;
import sa.com.galvaren.vzool.aseel.model.DeviceType;
import sa.com.galvaren.vzool.aseel.model.TreatmentType;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.DeviceTypePickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.TreatmentTypePickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.viewer.ImageViewerActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.Hash;
import sa.com.galvaren.vzool.aseel.util.ImageUtil;
import sa.com.galvaren.vzool.aseel.util.VisitPointUtil;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class StrayCatsWorksFragment extends Fragment implements BlockingStep {

    final String TAG = "StrayCatsWorksFragment";

    /**
     * Kept after selection; its id and name are copied into mVisitPoint.
     */
    TreatmentType treatmentType;

    DeviceType deviceType;
    /**
     * Becomes true only when a treatment type comes back from the picker; verifyStep blocks until
     * it does.
     */
    boolean is_treatment_type_selected = false;
    /**
     * Set by either image path; it gates verifyStep and decides whether tapping the image opens
     * the change/view dialog.
     */
    boolean is_photo_captured = false;

    /**
     * Created once per fragment instance, so values chosen earlier stay on it when the view is
     * recreated.
     */
    VisitPoint mVisitPoint;

    private FragmentStrayCatsWorksBinding binding;
    /**
     * Registered in the constructor because AndroidX requires activity-result registration before
     * the fragment is created.
     */
    private final ActivityResultLauncher<String> pickImageLauncher;

    public StrayCatsWorksFragment(){
        mVisitPoint = new VisitPoint();

        // A null uri means no image was returned, and only a cancel toast is shown.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {

                        // run() is called directly below, so the decoding, scaling, compressing
                        // and hashing all run synchronously inside this callback.
                        Runnable backgroundTask = () -> {
                            try {
                                InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
                                // The decoded bitmap is kept in the static ImageUtil.photoBitmap,
                                // which other code can reach.
                                ImageUtil.photoBitmap = BitmapFactory.decodeStream(inputStream);
                                if (ImageUtil.photoBitmap != null) {
                                    // The preview is scaled to 640x480 for display, ignoring the
                                    // source aspect ratio, while the stored copy is scaled to fit
                                    // 800x600 and saved as JPEG at quality 75.
                                    Bitmap displayBitmap = Bitmap.createScaledBitmap(ImageUtil.photoBitmap, 640, 480, true);
                                    getActivity().runOnUiThread(() -> binding.imageView.setImageBitmap(displayBitmap));

                                    // The hash is computed over the same compressed JPEG bytes
                                    // that are Base64-encoded, so the stored hash matches the
                                    // stored image.
                                    ByteArrayOutputStream compressedStream = new ByteArrayOutputStream();
                                    Bitmap compressedBitmap = ImageUtil.scaleToFit(ImageUtil.photoBitmap, 800, 600);
                                    compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, compressedStream);
                                    byte[] compressedImageBytes = compressedStream.toByteArray();
                                    compressedStream.close();
                                    compressedBitmap.recycle();
                                    mVisitPoint.setPreventiveMonitoringImg(ImageUtil.toBase64(compressedImageBytes));
                                    String hash = Hash.Sha256(compressedImageBytes);
                                    Log.d(TAG, "Image Hash: " + hash);
                                    mVisitPoint.setPreventiveMonitoringImgHash(hash);

                                    // Set only after the image and hash are on mVisitPoint, so
                                    // verifyStep never passes with the image missing.
                                    is_photo_captured = true;
                                    getActivity().runOnUiThread(() ->
                                            Toast.makeText(getContext(), "تم اختيار الصورة بنجاح!", Toast.LENGTH_SHORT).show()
                                    );

                                } else {
                                    getActivity().runOnUiThread(() ->
                                            Toast.makeText(getContext(), "فشلت عملية اختيار الصورة.", Toast.LENGTH_SHORT).show()
                                    );
                                }

                                if (inputStream != null) {
                                    inputStream.close();
                                }

                            } catch (Exception e) {
                                Log.e(TAG, "Error loading image: " + e.getMessage(), e);
                                getActivity().runOnUiThread(() ->
                                        Toast.makeText(getContext(), "خطأ في تحميل الصورة.", Toast.LENGTH_SHORT).show()
                                );
                            }
                        };

                        backgroundTask.run();

                    } else {
                        // Reached when no image was returned.
                        Toast.makeText(getContext(), "تم إلغاء اختيار الصورة.", Toast.LENGTH_SHORT).show();
                    }
                });

        Log.d(TAG, "init()");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");

        binding = FragmentStrayCatsWorksBinding.inflate(getLayoutInflater());

        // Offline visits are linked by the local id in gVisitAck, online visits by the visit id in
        // gVisit.
        if (VisitFormActivity.IS_OFFLINE_MODE){
            mVisitPoint.setVisitId(VisitFormActivity.gVisitAck.getLocalID());
        }else {
            mVisitPoint.setVisitId(VisitFormActivity.gVisit.getVisitId());
        }
        // The coordinates come from gVisitAck, not from gVisit.
        mVisitPoint.setLatitude(VisitFormActivity.gVisitAck.getLatitude());
        mVisitPoint.setLongitude(VisitFormActivity.gVisitAck.getLongitude());

        // init() is called before the category is set; the sent reference logged next is read
        // after both calls.
        mVisitPoint.init();
        mVisitPoint.setCategory(VisitPoint.Category.STRAY_CATS);
        Log.d(TAG, String.format("Set Send Ref(%s).", mVisitPoint.getSentRef()));

        binding.treatmentTypeButton.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), TreatmentTypePickerActivity.class);
            // Code 3423 is matched in onActivityResult to read the TreatmentType extra.
            startActivityForResult(intent, 3423);
        });

        binding.deviceTypeButton.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DeviceTypePickerActivity.class);
            // Code 3424 is matched in onActivityResult to read the DeviceType extra.
            startActivityForResult(intent, 3424);
        });

        binding.imageView.setOnClickListener(view -> {
            Log.d(TAG, "binding.imageView clicked.");
            // With a photo already taken, the dialog's confirm button deletes the file at
            // ImageUtil.photoImagePath, if one is set, and starts the camera again; the cancel
            // button opens that path in ImageViewerActivity.
            if (is_photo_captured){
                SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                pDialog.setCustomImage(R.drawable.question_256dp);
                pDialog.setTitleText("ماذا تريد أن تفعل بالصورة؟ ");
                pDialog.setConfirmText("تغيير الصورة");
                pDialog.setCancelText("عرض الصورة");

                pDialog.setConfirmClickListener(sweetAlertDialog -> {
                    Log.d(TAG, "Confirm");
                    if(ImageUtil.photoImagePath!= null){
                        File file = new File(ImageUtil.photoImagePath);
                        file.delete();
                    }
                    takePhotoByCamera();
                    sweetAlertDialog.dismiss();
                });

                pDialog.setCancelClickListener(sweetAlertDialog -> {
                    Log.d(TAG, "Cancel");
                    Intent intent1 = new Intent(getContext(), ImageViewerActivity.class);
                    // The viewer gets the file path, not the Base64 image stored on mVisitPoint.
                    intent1.putExtra("ImageViewerActivity", ImageUtil.photoImagePath);
                    startActivity(intent1);
                    sweetAlertDialog.dismiss();
                });

                pDialog.show();
            }else {
                takePhotoByCamera();
            }

        });

        return binding.getRoot();

    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");

        // Checks run in order (treatment type, then use count, then photo), and the first failure
        // is returned.
        if (!is_treatment_type_selected) {
            return new VerificationError(getString(R.string.should_select_treatment_type));
        }

        if (!binding.useCount.getText().toString().isEmpty()){
            // Non-numeric or out-of-range text such as 99999999999 fails verification; an
            // empty field leaves the use count unset.
            try {
                // The parsed count is written to mVisitPoint right away, even if the photo check
                // below then fails.
                mVisitPoint.setUseCount(Integer.valueOf(binding.useCount.getText().toString()));
            } catch (NumberFormatException e) {
                return new VerificationError(getString(R.string.invalid_use_count));
            }
        }

        if (!is_photo_captured) {
            return new VerificationError(getString(R.string.should_take_picture_for_combating));
        }

        // Reached only when every check passes; each such call adds the same mVisitPoint instance.
        VisitPointUtil.addPoint(mVisitPoint);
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
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        Log.d(TAG, "onNextClicked()");
        // Goes straight to the rodent step through GoToStep; the stepper callback is never called.
        if (isAdded()) {
            ((VisitFormActivity)getActivity()).GoToStep(VisitFormStepperAdapter.IS_RODENT_EXISTS_STEP_NUM);
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }


    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG, "onCompleteClicked()");

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        Log.d(TAG, "onBackClicked()");
        ((VisitFormActivity)getActivity()).GoToStep(VisitFormStepperAdapter.DO_STRAY_CATS_EXIST_STEP_NUM);
    }

    void takePhotoByCamera() {
        // Uses the same permission gate as the sticker scanner, then passes pickImageLauncher to
        // ImageUtil.startCameraIntent.
        if (PermissionsManager.get().neverAskForCamera(StrayCatsWorksFragment.this) && !PermissionsManager.get().isCameraGranted()) {
            CameraUtil.showForbiddenMessage(getContext());
        }else{
            CameraUtil.hasPermission(getContext(), () -> ImageUtil.startCameraIntent(StrayCatsWorksFragment.this, pickImageLauncher));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        } else {
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));
        }

        // Picker results need both RESULT_OK and data, while the 5574 image path needs only
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (data!= null) {

                if (requestCode == 3423) {
                    // The picker returns its result under the extra key "TreatmentType"; its name
                    // fills the field and its id and name go onto mVisitPoint.
                    treatmentType = data.getParcelableExtra("TreatmentType");
                    binding.treatmentTypeEditText.setText(treatmentType.getName());
                    is_treatment_type_selected = true;
                    mVisitPoint.setPreventiveTreatmentTypeId(treatmentType.getId());
                    mVisitPoint.setPreventiveTreatmentTypeName(treatmentType.getName());
                    Log.d(TAG, "Selected Treatment Type: " + treatmentType.getName());
                }

                if (requestCode == 3424) {
                    // The device type is optional and does not affect verification.
                    deviceType = data.getParcelableExtra("DeviceType");
                    binding.deviceTypeEditText.setText(deviceType.getName());
                    mVisitPoint.setDeviceTypeId(deviceType.getId());
                    mVisitPoint.setDeviceTypeName(deviceType.getName());
                    Log.d(TAG, "Selected Device Type: " + deviceType.getName());
                }
            }
            if (requestCode == 5574) {
                Log.d(TAG, "onActivityResult:Image Section");
                try {
                    // The image bytes come from the current contents of binding.imageView, not
                    // from a file.
                    byte[] imageBytes = ImageUtil.compressImage(binding.imageView);
                    if (imageBytes != null) {
                        // Size in KB, e.g. 153600 bytes logs as 150.000000 KB.
                        Log.d(TAG, String.format("Full Image Size: %f KB", imageBytes.length / 1024.0));
                        mVisitPoint.setPreventiveMonitoringImg(ImageUtil.toBase64(imageBytes));
                        String hash = Hash.Sha256(imageBytes);
                        Log.d(TAG,"Image Hash: "+hash);
                        mVisitPoint.setPreventiveMonitoringImgHash(hash);

                        is_photo_captured = true;
                        // The gallery copy is saved only after the image and hash are stored and
                        // the flag is set.
                        ImageUtil.saveImageToGallery(getContext(), imageBytes);

                    } else {
                        Log.e(TAG, "imageBytes is NULL");
                        FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                    }

                } catch (Exception exception) {
                    Log.e(TAG, String.valueOf(exception.getMessage()));
                    FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                }
            }
        }
    }
}
