/*
 * Handles one visit form step that records stray-dog work as a single VisitPoint with a treatment
 * type, an optional device type, an optional use count and a required photo. Picker activities
 * started with request codes 3423 and 3424 fill the treatment and device fields through
 * onActivityResult. The photo arrives in one of two ways: through the GetContent launcher, which
 * decodes it on a worker thread, or through the 5574 result. Both ways store a Base64 JPEG and its
 * SHA-256 on mVisitPoint. verifyStep checks the flags those paths set and only then hands the
 * point to VisitPointUtil. Next and Back jump to fixed step numbers on VisitFormActivity instead
 * of using the stepper callbacks.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step;

import static android.app.Activity.RESULT_OK;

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
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentStrayDogsWorksBinding;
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

public class StrayDogsWorksFragment extends Fragment implements BlockingStep {
    final String TAG = "StrayDogsWorksFragment";
    private FragmentStrayDogsWorksBinding binding;
    TreatmentType treatmentType;
    DeviceType deviceType;
    /**
     * The one VisitPoint this step builds. It is created with the fragment, then filled by
     * onCreateView, the picker results and the photo paths before verifyStep passes it on.
     */
    VisitPoint mVisitPoint = new VisitPoint();
    /**
     * Only a successful 3423 treatment result sets this. verifyStep rejects the step while it is
     * false, and the device type has no such check.
     */
    boolean is_treatment_type_selected = false;
    /**
     * Either photo path sets this after the image and hash are stored. It also decides whether
     * tapping the image offers replace or view, or goes straight to the camera.
     */
    boolean is_photo_captured = false;

    public StrayDogsWorksFragment() {
        Log.d(TAG, "init()");
    }

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is created. A null Uri means the user backed out, and only the cancel toast is
     * shown.
     */
    private final ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            // The runnable runs on a worker thread, and the runOnUiThread calls inside it post the
            // view updates to the UI thread.
            Runnable processImage = () -> {
                try {
                    // Opening and decoding happen on the worker thread. The decoded bitmap goes
                    // into the static ImageUtil.photoBitmap, the same field
                    // TakePictureForHouseFragment writes.
                    InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
                    ImageUtil.photoBitmap = BitmapFactory.decodeStream(inputStream);

                    // decodeStream gives null when the content cannot be decoded as an image. That
                    // case shows the failure toast and stores nothing.
                    if (ImageUtil.photoBitmap != null) {
                        // This copy is always 640x480 whatever the source aspect ratio. It is used
                        // only for the on-screen preview.
                        Bitmap displayBitmap = Bitmap.createScaledBitmap(ImageUtil.photoBitmap, 640, 480, true);
                        getActivity().runOnUiThread(() -> binding.imageView.setImageBitmap(displayBitmap));

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The stored copy is a separate scale to fit 800x600 at JPEG quality 75.
                        // The hash is taken over exactly these bytes, so the stored image and its
                        // hash always match.
                        Bitmap compressedBitmap = ImageUtil.scaleToFit(ImageUtil.photoBitmap, 800, 600);
                        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                        byte[] imageBytes = baos.toByteArray();
                        baos.close();
                        compressedBitmap.recycle();

                        mVisitPoint.setPreventiveMonitoringImg(ImageUtil.toBase64(imageBytes));
                        String photoHash = Hash.Sha256(imageBytes);
                        Log.d(TAG, "Image Hash: " + photoHash);
                        mVisitPoint.setPreventiveMonitoringImgHash(photoHash);
                        // The flag is set only after both the image and the hash setters have run.
                        // If an earlier step throws, the flag keeps its previous value.
                        is_photo_captured = true;

                        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "تم اختيار الصورة بنجاح!", Toast.LENGTH_SHORT).show());
                    } else {
                        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "فشلت عملية اختيار الصورة.", Toast.LENGTH_SHORT).show());
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    // Any exception, from opening the Uri to hashing, ends here. is_photo_captured
                    // stays as it was.
                    Log.e(TAG, "Error loading image: " + e.getMessage(), e);
                    getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "خطأ في تحميل الصورة.", Toast.LENGTH_SHORT).show());
                }
            };
            // A new thread is started for each pick. Results reach the views only through the
            // runOnUiThread posts inside the runnable.
            new Thread(processImage).start();
        } else {
            Toast.makeText(getContext(), "تم إلغاء اختيار الصورة.", Toast.LENGTH_SHORT).show();
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentStrayDogsWorksBinding.inflate(getLayoutInflater());
        // In offline mode the visit is keyed by the acknowledgement's local ID, otherwise by the
        // server visit ID from gVisit. The coordinates always come from gVisitAck.
        if (VisitFormActivity.IS_OFFLINE_MODE) {
            mVisitPoint.setVisitId(VisitFormActivity.gVisitAck.getLocalID());
        } else {
            mVisitPoint.setVisitId(VisitFormActivity.gVisit.getVisitId());
        }
        mVisitPoint.setLatitude(VisitFormActivity.gVisitAck.getLatitude());
        mVisitPoint.setLongitude(VisitFormActivity.gVisitAck.getLongitude());
        // Called after the visit ID and coordinates are set and before the category. The sent
        // reference logged below is read after this call.
        mVisitPoint.init();
        mVisitPoint.setCategory(VisitPoint.Category.STRAY_DOGS);
        Log.d(TAG, String.format("Set Send Ref(%s).", mVisitPoint.getSentRef()));

        // Request codes 3423 and 3424 are how onActivityResult tells the two picker results apart.
        binding.treatmentTypeButton.setOnClickListener(view -> {
            startActivityForResult(new Intent(getContext(), TreatmentTypePickerActivity.class), 3423);
        });
        binding.deviceTypeButton.setOnClickListener(view -> {
            startActivityForResult(new Intent(getContext(), DeviceTypePickerActivity.class), 3424);
        });

        // Before any photo exists, a tap starts the camera flow. After a photo exists, a dialog
        // offers to replace it or view it.
        binding.imageView.setOnClickListener(view -> {
            Log.d(TAG, "binding.imageView clicked.");
            if (is_photo_captured) {
                // Ask whether to replace or view the existing photo
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.question_256dp);
                sweetAlertDialog.setTitleText("ماذا تريد أن تفعل بالصورة؟ ");
                sweetAlertDialog.setConfirmText("تغيير الصورة");
                sweetAlertDialog.setCancelText("عرض الصورة");
                sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                    Log.d(TAG, "Confirm");
                    // Replacing deletes the file at ImageUtil.photoImagePath, when one is set,
                    // before the camera flow starts again.
                    if (ImageUtil.photoImagePath != null) {
                        File fdelete = new File(ImageUtil.photoImagePath);
                        fdelete.delete();
                    }
                    takePhotoByCamera();
                    sweetAlertDialog1.dismiss();
                });
                sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
                    Log.d(TAG, "Cancel");
                    Intent imageViewer = new Intent(getContext(), ImageViewerActivity.class);
                    // The viewer is given ImageUtil.photoImagePath, not the Base64 image stored on
                    // mVisitPoint.
                    imageViewer.putExtra("ImageViewerActivity", ImageUtil.photoImagePath);
                    startActivity(imageViewer);
                    sweetAlertDialog1.dismiss();
                });
                sweetAlertDialog.show();
            } else {
                takePhotoByCamera();
            }
        });
        return binding.getRoot();
    }

    /**
     * Returns the first failed rule as a VerificationError, or null to let the stepper continue.
     * The checks run in order: treatment type, use count, then photo. An empty use count is
     * allowed and leaves the field as it was. Only when every check passes is mVisitPoint handed
     * to VisitPointUtil.addPoint.
     */
    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");
        if (!is_treatment_type_selected) {
            return new VerificationError(getString(R.string.should_select_treatment_type));
        } else {
            if (!binding.useCount.getText().toString().isEmpty()) {
                try {
                    // Text such as "3" is stored as 3. "12a", or "99999999999" (which overflows
                    // int), throws NumberFormatException and is reported as an invalid use count.
                    mVisitPoint.setUseCount(Integer.valueOf(binding.useCount.getText().toString()));
                } catch (NumberFormatException e) {
                    return new VerificationError(getString(R.string.invalid_use_count));
                }
            }
        }
        // The photo is checked after the use count is parsed. So a step rejected for a missing
        // photo still has its use count stored on mVisitPoint.
        if (!is_photo_captured) {
            return new VerificationError(getString(R.string.should_take_picture_for_combating));
        } else {
            VisitPointUtil.addPoint(mVisitPoint);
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
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        Log.d(TAG, "onNextClicked()");
        // The stepper callback is not used; the form jumps straight to the stray-cats step. The
        // isAdded guard keeps getActivity from being cast while the fragment is detached.
        if (isAdded()) {
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.DO_STRAY_CATS_EXIST_STEP_NUM);
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG, "onCompleteClicked()");

    }

    /**
     * Back also ignores the callback and jumps to a fixed step number.
     */
    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        Log.d(TAG, "onBackClicked()");
        int FORM_STEP_NO = 11; // 13 - 2 = 11
        ((VisitFormActivity) getActivity()).GoToStep(FORM_STEP_NO);
    }

    /**
     * If the camera prompt can no longer be shown and permission is not granted, only a forbidden
     * message appears. Otherwise CameraUtil.hasPermission runs ImageUtil.startCameraIntent, which
     * is handed pickImageLauncher.
     */
    void takePhotoByCamera() {
        if (PermissionsManager.get().neverAskForCamera(this)) {
            if (!PermissionsManager.get().isCameraGranted()) {
                CameraUtil.showForbiddenMessage(getContext());
                return;
            }
        }

        CameraUtil.hasPermission(getContext(), () -> ImageUtil.startCameraIntent(this, pickImageLauncher));
    }

    /**
     * Picker results need RESULT_OK and a non-null Intent. The 5574 branch sits outside the data
     * check and reads its bytes through ImageUtil.compressImage on the image view, so it runs even
     * when data is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        else
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));

        if (resultCode == RESULT_OK) {

            if (data != null) {
                if (requestCode == 3423) {
                    // Each picker returns its choice as a Parcelable extra named after its type.
                    // The id and name are copied onto mVisitPoint.
                    treatmentType = data.getParcelableExtra("TreatmentType");
                    binding.treatmentTypeEditText.setText(treatmentType.getName());
                    is_treatment_type_selected = true;
                    mVisitPoint.setPreventiveTreatmentTypeId(treatmentType.getId());
                    mVisitPoint.setPreventiveTreatmentTypeName(treatmentType.getName());
                    Log.d(TAG, "Selected Treatment Type: " + treatmentType.getName());
                }
                if (requestCode == 3424) {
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
                    byte[] imageBytes = ImageUtil.compressImage(binding.imageView);
                    if (imageBytes != null) {
                        // Logs the size in KB; for example, 51200 bytes prints "50.000000 KB".
                        Log.d(TAG, String.format("Full Image Size: %f KB", (double) imageBytes.length / 1024));
                        mVisitPoint.setPreventiveMonitoringImg(ImageUtil.toBase64(imageBytes));
                        String photoHash = Hash.Sha256(imageBytes);
                        Log.d(TAG, "Image Hash: " + photoHash);
                        mVisitPoint.setPreventiveMonitoringImgHash(photoHash);

                        is_photo_captured = true;
                        // The gallery copy is saved only after the Base64 image, the hash and the
                        // flag are set.
                        ImageUtil.saveImageToGallery(getContext(), imageBytes);
                    } else {
                        Log.e(TAG, "imageBytes is NULL");
                        FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                    }
                } catch (Exception ex) {
                    // Any failure shows the same camera error as a null result, and
                    // is_photo_captured keeps its previous value.
                    Log.e(TAG, String.valueOf(ex.getMessage()));
                    FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                }
            }
        }
    }
}
