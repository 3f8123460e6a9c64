/*
 * Builds one preventive-treatment point for the current visit in mVisitPoint and adds it through
 * VisitPointUtil.addPoint when the step verifies. onCreateView seeds the point with the visit id
 * and coordinates. It then wires the treatment and device pickers, whose replies return through
 * onActivityResult by request code, and the image view, which reaches pickImageLauncher through
 * takePhotoByCamera. An image can arrive either in the launcher callback or in onActivityResult's
 * image branch; both fill the same image and hash fields and set is_photo_captured. verifyStep
 * needs a treatment type and a photo, and reads the optional use count, before adding the point.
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
import sa.com.galvaren.vzool.aseel.databinding.FragmentPreventiveCombatingAndTakePicureBinding;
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

public class PreventiveCombatingAndTakePictureFragment extends Fragment implements BlockingStep
{
    final String TAG = PreventiveCombatingAndTakePictureFragment.class.getSimpleName();
    private FragmentPreventiveCombatingAndTakePicureBinding binding = null;
    TreatmentType treatmentType;
    DeviceType deviceType;
    /**
     * Set only by a RESULT_OK reply to request 3423; verifyStep refuses to pass while it is false.
     */
    boolean is_treatment_type_selected = false;
    /**
     * Set by either image path, and read by verifyStep and by the image view's click handler,
     * which offers change-or-view once it is true; the launcher path sets it from its worker
     * thread.
     */
    boolean is_photo_captured = false;
    /**
     * One point per fragment instance; every handler writes into it, and verifyStep hands it to
     * VisitPointUtil.addPoint.
     */
    VisitPoint mVisitPoint = new VisitPoint();
    /**
     * The image is decoded, previewed at 640x480, rescaled to fit 800x600 and stored as JPEG quality
     * 75, plus its Base64 text and SHA-256 hash. Both are taken from the same bytes, so the hash
     * matches what is stored.
     */
    private final ActivityResultLauncher<String> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                // A null uri means the picker returned nothing; the else branch shows its toast
                // directly, since the launcher callback runs on the main thread.
                if (uri != null) {
                    // ✅ Handle image load (runs on a background thread)
                    new Thread(() -> {
                        try {
                            // Load selected image from URI
                            InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
                            // The full bitmap goes into the static ImageUtil.photoBitmap,
                            // replacing any bitmap stored there earlier.
                            ImageUtil.photoBitmap = BitmapFactory.decodeStream(inputStream);

                            if (ImageUtil.photoBitmap != null) {
                                // ✅ Create a scaled-down bitmap for preview
                                Bitmap previewBitmap = Bitmap.createScaledBitmap(ImageUtil.photoBitmap, 640, 480, true);

                                // ✅ Show on ImageView
                                getActivity().runOnUiThread(() -> binding.imageView.setImageBitmap(previewBitmap));

                                // ✅ Compress image efficiently
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                Bitmap compressedBitmap = ImageUtil.scaleToFit(ImageUtil.photoBitmap, 800, 600);
                                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);

                                byte[] imageBytes = byteArrayOutputStream.toByteArray();
                                byteArrayOutputStream.close();
                                compressedBitmap.recycle(); // ✅ Free memory

                                // ✅ Convert to Base64
                                String base64Image = ImageUtil.toBase64(imageBytes);
                                mVisitPoint.setPreventiveMonitoringImg(base64Image);

                                // ✅ Generate Hash
                                String imageHash = Hash.Sha256(imageBytes);
                                Log.d(TAG, "Image Hash: " + imageHash);
                                mVisitPoint.setPreventiveMonitoringImgHash(imageHash);

                                is_photo_captured = true;

                                // ✅ Show success message on UI thread
                                getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "تم اختيار الصورة بنجاح!", Toast.LENGTH_SHORT).show());
                            } else {
                                getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "فشلت عملية اختيار الصورة.", Toast.LENGTH_SHORT).show());
                            }

                            if (inputStream != null) {
                                inputStream.close();
                            }

                        } catch (Exception e) {
                            // Any exception in the worker lands here and is reported only by a log
                            // entry and a toast.
                            Log.e(TAG, "Error loading image: " + e.getMessage(), e);
                            getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "خطأ في تحميل الصورة.", Toast.LENGTH_SHORT).show());
                        }
                    }).start();
                } else {
                    Toast.makeText(getContext(), "تم إلغاء اختيار الصورة.", Toast.LENGTH_SHORT).show();
                }
            });


    public PreventiveCombatingAndTakePictureFragment()
    {
        Log.d(TAG, "init()");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Log.d(TAG, "onCreateView()");
        binding = FragmentPreventiveCombatingAndTakePicureBinding.inflate(getLayoutInflater());
        // In offline mode the point is tied to the acknowledgement's local id; otherwise it is
        // tied to the server visit id from gVisit.
        if (VisitFormActivity.IS_OFFLINE_MODE) {
            mVisitPoint.setVisitId(VisitFormActivity.gVisitAck.getLocalID());
        } else {
            mVisitPoint.setVisitId(VisitFormActivity.gVisit.getVisitId());
        }
        // The coordinates come from gVisitAck in both modes; the id and both coordinates are set
        // before init() is called.
        mVisitPoint.setLatitude(VisitFormActivity.gVisitAck.getLatitude());
        mVisitPoint.setLongitude(VisitFormActivity.gVisitAck.getLongitude());
        mVisitPoint.init();
        Log.d(TAG, String.format("Set Send Ref(%s).", mVisitPoint.getSentRef()));

        //region select_treatment_type
        binding.treatmentTypeButton.setOnClickListener(
                view -> startActivityForResult(new Intent(getContext(), TreatmentTypePickerActivity.class), 3423)
        );

        // The treatment button above uses request code 3423 and this one uses 3424;
        // onActivityResult tells the replies apart by these codes, so the two places must stay in
        // step.
        binding.deviceTypeButton.setOnClickListener(
                view -> startActivityForResult(new Intent(getContext(), DeviceTypePickerActivity.class), 3424)
        );

        // The first tap takes a photo; once is_photo_captured is true, a dialog offers to change
        // the photo (confirm) or view it (cancel).
        binding.imageView.setOnClickListener(view -> {
            Log.d(TAG, "binding.imageView clicked.");
            if (is_photo_captured) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.question_256dp);
                sweetAlertDialog.setTitleText("ماذا تريد أن تفعل بالصورة؟ ");
                sweetAlertDialog.setConfirmText("تغيير الصورة");
                sweetAlertDialog.setCancelText("عرض الصورة");
                sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                    Log.d(TAG, "Confirm");
                    // RELEASE THE PHOTO IMAGE
                    if (ImageUtil.photoImagePath != null) {
                        File tmp = new File(ImageUtil.photoImagePath);
                        tmp.delete();
                    }

                    takePhotoByCamera();
                    sweetAlertDialog1.dismiss();

                }).setCancelClickListener(sweetAlertDialog12 -> {
                    Log.d(TAG, "Cancel");

                    Intent intent = new Intent(getContext(), ImageViewerActivity.class);
                    // The viewer receives the file path, not the bitmap, under an extra keyed by
                    // the viewer's simple class name.
                    intent.putExtra(ImageViewerActivity.class.getSimpleName(), ImageUtil.photoImagePath);
                    startActivity(intent);

                    sweetAlertDialog12.dismiss();
                }).show();

            } else {
                takePhotoByCamera();
            }
        });

        //endregion
        return binding.getRoot();
    }

    @Override
    public VerificationError verifyStep()
    {
        // Checks run in a fixed order and return at the first failure: treatment type, then use
        // count, then photo.
        Log.d(TAG, "verifyStep()");
        //return null if the user can go to the next step, create a new VerificationError instance otherwise
        if (!is_treatment_type_selected)
        {
            return new VerificationError(getString(R.string.should_select_treatment_type));
        }
        if (!binding.useCount.getText().toString().isEmpty()) {
            // Text that is not a number, for example "12a", fails verification. An empty field
            // leaves the use count unset.
            try {
                // For "12" the point gets 12 here, and it stays set even if the photo check below
                // then fails.
                mVisitPoint.setUseCount(Integer.valueOf(binding.useCount.getText().toString()));
            } catch (NumberFormatException e) {
                return new VerificationError(getString(R.string.invalid_use_count));
            }
        }

        // Reached only with a valid or empty use count; passing this check is the only way
        // addPoint below runs, and it runs on each verification that gets this far.
        if (!is_photo_captured)
        {
            return new VerificationError(getString(R.string.should_take_picture_for_combating));
        }

        //region good
        VisitPointUtil.addPoint(mVisitPoint);
        //endregion

        return null;
    }

    @Override
    public void onSelected()
    {
        Log.d(TAG, "onSelected()");
    }

    @Override
    public void onError(@NonNull VerificationError error)
    {
        Log.d(TAG, "onError()");
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback)
    {
        // The stepper calls this only after verifyStep has returned null, that is, after the point
        // was added.
        Log.d(TAG, "onNextClicked()");

        if (isAdded()) {
            // Ensure the fragment is added before accessing VisitFormActivity
            VisitFormActivity activity = (VisitFormActivity) getActivity();
            activity.GoToStep(VisitFormStepperAdapter.DO_STRAY_DOGS_EXIST_STEP_NUM);
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }

    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback)
    {
        Log.d(TAG, "onCompleteClicked()");
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback)
    {
        // Goes straight to the adult-mosquito step by number; the stepper does not run verifyStep
        // on Back, so no point is added.
        Log.d(TAG, "onBackClicked()");

        ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.IS_ADULT_MOSQUITO_EXISTS_STEP_NUM);
    }

    void takePhotoByCamera()
    {
        // If camera permission was denied with "never ask again" and is still not granted, only a
        // message is shown, because a new request would not show the system prompt.
        if (PermissionsManager.get().neverAskForCamera(this) && !PermissionsManager.get().isCameraGranted())
        {
            CameraUtil.showForbiddenMessage(getContext());
            return;
        }
        // The capture starts inside the callback given to CameraUtil.hasPermission, and its result
        // comes back through pickImageLauncher rather than onActivityResult.
        CameraUtil.hasPermission(getContext(), ()->{
            ImageUtil.startCameraIntent(this, pickImageLauncher);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        else
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK)
        {
            if (data != null)
            {
                // Only this branch sets is_treatment_type_selected, so the treatment choice is
                // what unlocks verifyStep; both the id and the name are copied into the point.
                if (requestCode == 3423)
                {
                    treatmentType = data.getParcelableExtra("TreatmentType");
                    binding.treatmentTypeEditText.setText(treatmentType.getName());
                    is_treatment_type_selected = true;
                    mVisitPoint.setPreventiveTreatmentTypeId(treatmentType.getId());
                    mVisitPoint.setPreventiveTreatmentTypeName(treatmentType.getName());
                    Log.d(TAG, "Selected Treatment Type: " + treatmentType.getName());
                }

                // The device type is optional: verifyStep never checks it, so the point may be
                // added without device fields.
                if (requestCode == 3424)
                {
                    deviceType = data.getParcelableExtra("DeviceType");
                    binding.deviceTypeEditText.setText(deviceType.getName());
                    mVisitPoint.setDeviceTypeId(deviceType.getId());
                    mVisitPoint.setDeviceTypeName(deviceType.getName());
                    Log.d(TAG, "Selected Device Type: " + deviceType.getName());
                }
            }


            // Ensure requestCode is correct for image capture
            if (requestCode == 5574) {
                Log.d(TAG, "onActivityResult:Image Section");
                // This branch does not need data, because the image is read back from
                // binding.imageView by ImageUtil.compressImage; it fills the same image and hash
                // fields as pickImageLauncher, so whichever runs later wins.
                try {
                    // Compress Image
                    byte[] fullImageByteArrays = ImageUtil.compressImage(binding.imageView);

                    if (fullImageByteArrays != null) { // Ensure compression was successful
                        Log.d(TAG, String.format("Full Image Size: %f KB", fullImageByteArrays.length / 1024.0));

                        // Convert to Base64
                        String fullImageBase64Format = ImageUtil.toBase64(fullImageByteArrays);
                        mVisitPoint.setPreventiveMonitoringImg(fullImageBase64Format);

                        // Generate Hash
                        String sha256 = Hash.Sha256(fullImageByteArrays);
                        Log.d(TAG, "Image Hash: " + sha256);
                        mVisitPoint.setPreventiveMonitoringImgHash(sha256);

                        // The gallery copy is saved only after the point already holds the image,
                        // so if the save throws, the catch below runs with the point already
                        // updated.
                        is_photo_captured = true;

                        // Save image to gallery
                        ImageUtil.saveImageToGallery(getContext(), fullImageByteArrays);
                    } else {
                        Log.e(TAG, "imageBytes is NULL");
                        // A null byte array leaves is_photo_captured unchanged, so verifyStep
                        // keeps refusing if no earlier photo was taken.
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
