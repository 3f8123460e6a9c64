/*
 * Records the crawling-insects step of a visit form: one VisitPoint in category CRAWLING_INSECTS,
 * tied to the current visit, gathers a treatment type, an optional device type, an optional use
 * count and a required photo. Picker activities return the types under request codes 3423 and
 * 3424, photos come through the GetContent launcher or request code 5574, and each result writes
 * straight into mVisitPoint and the selection flags. verifyStep checks treatment type, then use
 * count, then photo, and only then hands the point to VisitPointUtil. Next and Back both jump to
 * fixed step indices through VisitFormActivity.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step;

import android.app.Activity;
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
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentCrawlingInsectsWorksBinding;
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

public class CrawlingInsectsWorksFragment extends Fragment implements BlockingStep{
    private FragmentCrawlingInsectsWorksBinding binding;
    /**
     * Log lines from this class appear under the tag RodentWorksFragment, not the class name.
     */
    final String TAG = "RodentWorksFragment";

    /**
     * Last picked treatment type; only its id and name are used, copied onto mVisitPoint and the
     * text field.
     */
    TreatmentType treatmentType;
    VisitPoint mVisitPoint = new VisitPoint();
    /**
     * Device type is optional: it has no flag and verifyStep never checks it.
     */
    DeviceType deviceType;
    /**
     * Set only by a successful treatment-type pick; verifyStep fails first on this flag.
     */
    boolean is_treatment_type_selected = false;
    /**
     * Set only after image and hash are on mVisitPoint; it gates verifyStep and the change-or-view
     * dialog of the tap handler.
     */
    boolean is_photo_captured = false;

    /**
     * Same pick and compress flow as the cleansing step: a 640x480 preview, and stored bytes that
     * fit 800x600 with JPEG quality 75.
     */
    private final ActivityResultLauncher<String> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
                if (result != null) {
                    // Runs on a worker thread; every UI change is posted back through
                    // runOnUiThread, reading getActivity() from this thread each time.
                    new Thread(() -> {
                        InputStream inputStream = null;
                        try {
                            inputStream = getActivity().getContentResolver().openInputStream(result);
                            // Writes the same static ImageUtil.photoBitmap as the cleansing step's
                            // launcher, so whichever pick ran last owns it.
                            ImageUtil.photoBitmap = BitmapFactory.decodeStream(inputStream);
                            if (ImageUtil.photoBitmap != null) {
                                // The preview is stretched to exactly 640x480: a 4000x3000 source
                                // keeps its shape, while a 3000x4000 one is distorted.
                                final Bitmap preview = Bitmap.createScaledBitmap(ImageUtil.photoBitmap, 640, 480, true);
                                getActivity().runOnUiThread(() -> binding.imageView.setImageBitmap(preview));

                                // Compress raw bytes and set to visit point
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                Bitmap compressedFull = ImageUtil.scaleToFit(ImageUtil.photoBitmap, 800, 600);
                                compressedFull.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                                byte[] imageByteArray = baos.toByteArray();
                                baos.close();
                                compressedFull.recycle();
                                // Base64 of the JPEG is stored, while the hash below is over the
                                // raw JPEG bytes, so a receiver must decode before comparing.
                                mVisitPoint.setPreventiveMonitoringImg(ImageUtil.toBase64(imageByteArray));
                                String imageHash = Hash.Sha256(imageByteArray);
                                Log.d(TAG, "Image Hash: " + imageHash);
                                mVisitPoint.setPreventiveMonitoringImgHash(imageHash);
                                is_photo_captured = true;
                                getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "تم اختيار الصورة بنجاح!", Toast.LENGTH_SHORT).show());
                            } else {
                                getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "فشلت عملية اختيار الصورة.", Toast.LENGTH_SHORT).show());
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Exception e) {
                            // Any failure in open, decode, scale or hash lands here;
                            // is_photo_captured keeps its prior value and the user sees a toast.
                            Log.e(TAG, "Error loading image: " + e.getMessage(), e);
                            getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "خطأ في تحميل الصورة.", Toast.LENGTH_SHORT).show());
                        }
                    }).start();
                } else {
                    // A null Uri means the picker was dismissed; this runs on the main thread, so
                    // the toast needs no posting.
                    Toast.makeText(getContext(), "تم إلغاء اختيار الصورة.", Toast.LENGTH_SHORT).show();
                }
            });
    public CrawlingInsectsWorksFragment() {
        Log.d(TAG, "init()");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentCrawlingInsectsWorksBinding.inflate(getLayoutInflater());
        // Offline the visit id is the local id of gVisitAck, online the visit id of gVisit;
        // coordinates come from gVisitAck either way.
        if (VisitFormActivity.IS_OFFLINE_MODE)
            mVisitPoint.setVisitId(VisitFormActivity.gVisitAck.getLocalID());
        else
            mVisitPoint.setVisitId(VisitFormActivity.gVisit.getVisitId());
        mVisitPoint.setLatitude(VisitFormActivity.gVisitAck.getLatitude());
        mVisitPoint.setLongitude(VisitFormActivity.gVisitAck.getLongitude());
        mVisitPoint.init();
        // The category is assigned after init(); this step sets no cleansing flag, unlike the
        // cleansing step.
        mVisitPoint.setCategory(VisitPoint.Category.CRAWLING_INSECTS);
        Log.d(TAG, String.format("Set Send Ref(%s).", mVisitPoint.getSentRef()));
        // Request code 3423 routes the picker result to the treatment-type branch of
        // onActivityResult, and 3424 below to the device-type branch.
        binding.treatmentTypeButton.setOnClickListener(v -> {
            startActivityForResult(new Intent(getContext(), TreatmentTypePickerActivity.class), 3423);
        });
        binding.deviceTypeButton.setOnClickListener(v -> {
            startActivityForResult(new Intent(getContext(), DeviceTypePickerActivity.class), 3424);
        });
        binding.imageView.setOnClickListener(v -> {
            Log.d(TAG, "binding.imageView clicked.");
            // Once a photo exists, tapping offers change (delete the file at
            // ImageUtil.photoImagePath, then retake) or view (open the viewer with that path);
            // before that, a tap goes straight to the camera.
            if (is_photo_captured) {
                SweetAlertDialog swal = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                swal.setCustomImage(R.drawable.question_256dp);
                swal.setTitleText("ماذا تريد أن تفعل بالصورة؟ ");
                swal.setConfirmText("تغيير الصورة");
                swal.setCancelText("عرض الصورة");
                swal.setConfirmClickListener(sDialog -> {
                    Log.d(TAG, "Confirm");
                    if (ImageUtil.photoImagePath != null) {
                        new File(ImageUtil.photoImagePath).delete();
                    }
                    takePhotoByCamera();
                    sDialog.dismiss();
                });
                swal.setCancelClickListener(sDialog -> {
                    Log.d(TAG, "Cancel");
                    Intent intent = new Intent(getContext(), ImageViewerActivity.class);
                    intent.putExtra("ImageViewerActivity", ImageUtil.photoImagePath);
                    startActivity(intent);
                    sDialog.dismiss();
                });
                swal.show();
            } else {
                takePhotoByCamera();
            }
        });
        return binding.getRoot();
    }

    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");
        // Checks run in a fixed order (treatment type, then an unparsable use count, then a
        // missing photo), and only the first failing check's message is shown.
        if (!is_treatment_type_selected)
            return new VerificationError(getString(R.string.should_select_treatment_type));
        // A use count that is not a valid integer is reported as a verification error; an empty
        // field leaves the count unset.
        if(!binding.useCount.getText().toString().isEmpty()) {
            try {
                // Integer.valueOf takes an optional sign and decimal digits only: "12" gives 12
                // and "-3" gives -3, while " 4", "4.0" or a value past 2147483647 throws and
                // returns the invalid-count error. The count is stored before the photo check, so
                // it stays on the point even if verification then fails.
                mVisitPoint.setUseCount(Integer.valueOf(binding.useCount.getText().toString()));
            } catch (NumberFormatException e) {
                return new VerificationError(getString(R.string.invalid_use_count));
            }
        }
        if(!is_photo_captured)
            return new VerificationError(getString(R.string.should_take_picture_for_combating));
        // Reached only with a treatment type, a parsable or empty count and a photo; the point is
        // then added and null lets the step pass.
        VisitPointUtil.addPoint(mVisitPoint);
        return null;
    }


    @Override
    public void onSelected() {
        Log.d(TAG, "onSelected()");
    }

    @Override
    public void onError(VerificationError error) {
        Log.d(TAG, "onError()");
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        Log.d(TAG, "onNextClicked()");
        // Advances by index to IS_CLEANSING_WORKS_STEP_NUM through the activity rather than the
        // callback; while detached, only an error is logged.
        if (isAdded()) {
            ((VisitFormActivity)getActivity()).GoToStep(VisitFormStepperAdapter.IS_CLEANSING_WORKS_STEP_NUM);
        } else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG, "onCompleteClicked()");
    }

    /**
     * Back also ignores the callback and jumps by index to
     * VisitFormStepperAdapter.IS_CRAWLING_INSECTS_EXIST_STEP_NUM.
     */
    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        Log.d(TAG, "onBackClicked()");
        ((VisitFormActivity)getActivity()).GoToStep(VisitFormStepperAdapter.IS_CRAWLING_INSECTS_EXIST_STEP_NUM);
    }

    void takePhotoByCamera(){
        // If the camera permission can no longer be requested and is not held, only a forbidden
        // message appears; otherwise CameraUtil.hasPermission gets a callback passing this
        // fragment and its pick launcher to ImageUtil.startCameraIntent.
        if (PermissionsManager.get().neverAskForCamera(this)) {
            if (!PermissionsManager.get().isCameraGranted()) {
                CameraUtil.showForbiddenMessage(getContext());
                return;
            }
        }
        CameraUtil.hasPermission(getContext(), () ->
                ImageUtil.startCameraIntent(this, pickImageLauncher)
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        } else {
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));
        }
        if (resultCode == Activity.RESULT_OK) {
            // Picker results are read only when an intent came back; the photo branch below runs
            // without one.
            if (data != null) {
                if (requestCode == 3423) {
                    // The picker returns its choice as a Parcelable under the key TreatmentType; a
                    // later pick overwrites the id and name stored here.
                    treatmentType = data.getParcelableExtra("TreatmentType");
                    binding.treatmentTypeEditText.setText(treatmentType.getName());
                    // This is the only place the treatment flag is set, which is what lets
                    // verifyStep past its first check.
                    is_treatment_type_selected = true;
                    mVisitPoint.setPreventiveTreatmentTypeId(treatmentType.getId());
                    mVisitPoint.setPreventiveTreatmentTypeName(treatmentType.getName());
                    Log.d(TAG, "Selected Treatment Type: " + treatmentType.getName());
                }
                if(requestCode == 3424){
                    // Same pattern under the key DeviceType, but no flag is set.
                    deviceType = data.getParcelableExtra("DeviceType");
                    binding.deviceTypeEditText.setText(deviceType.getName());
                    mVisitPoint.setDeviceTypeId(deviceType.getId());
                    mVisitPoint.setDeviceTypeName(deviceType.getName());
                    Log.d(TAG, "Selected Device Type: " + deviceType.getName());
                }
            }
            // Handled under RESULT_OK regardless of data; the bytes are read back from
            // binding.imageView, and a null result is reported as a failed capture.
            if (requestCode == 5574) {
                Log.d(TAG, "onActivityResult:Image Section");
                try {
                    byte[] fullImageByteArray = ImageUtil.compressImage(binding.imageView);
                    if (fullImageByteArray != null) {
                        Log.d(TAG, String.format("Full Image Size: %f KB", fullImageByteArray.length / 1024.0));
                        mVisitPoint.setPreventiveMonitoringImg(ImageUtil.toBase64(fullImageByteArray));
                        String imageHash = Hash.Sha256(fullImageByteArray);
                        Log.d(TAG, "Image Hash: " + imageHash);
                        mVisitPoint.setPreventiveMonitoringImgHash(imageHash);
                        // After the flag is set, this path alone also writes the same bytes to the
                        // gallery.
                        is_photo_captured = true;

                        // Save full-size image to gallery
                        ImageUtil.saveImageToGallery(getContext(), fullImageByteArray);
                    } else {
                        Log.e(TAG, "imageBytes is NULL");
                        FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                    }
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                }
            }
        }
    }
}
