/*
 * Collects the rodent-control entry of a visit form as one VisitPoint: a treatment type and an
 * optional device type from picker activities, an optional use count, and a photo. The point takes
 * its visit id and coordinates from the shared VisitFormActivity state when the view is created.
 * Picker and camera results fill in the rest through onActivityResult and the image launcher.
 * verifyStep requires a treatment type and a photo before handing the point to VisitPointUtil. The
 * Next and Back buttons jump to fixed step numbers of VisitFormStepperAdapter rather than to the
 * adjacent pages.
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
import sa.com.galvaren.vzool.aseel.databinding.FragmentRodentWorksBinding;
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

public class RodentWorksFragment extends Fragment implements BlockingStep {
    final String TAG = "RodentWorksFragment";
    private FragmentRodentWorksBinding binding;

    /**
     * One point per fragment instance; each successful verifyStep passes this same object to
     * VisitPointUtil.addPoint.
     */
    VisitPoint mVisitPoint = new VisitPoint();
    TreatmentType treatmentType;
    DeviceType deviceType;
    /**
     * Both flags gate verifyStep; the photo flag also decides whether tapping the image offers a
     * change-or-view dialog or opens the camera directly.
     */
    boolean is_treatment_type_selected = false;
    boolean is_photo_captured = false;

    /**
     * Registered in the constructor because the AndroidX result API accepts registration only
     * before the fragment is created and throws if it is done later.
     */
    private final ActivityResultLauncher<String> pickImageLauncher;

    public RodentWorksFragment() {
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {

                // task.run() below calls this directly, so decoding and compression run on the
                // thread that delivers the result, not on a background thread.
                Runnable task = () -> {
                    try {
                        final InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
                        // The full-size bitmap goes into the static ImageUtil.photoBitmap rather
                        // than a field of this fragment, so any other user of ImageUtil sees and
                        // can replace it.
                        ImageUtil.photoBitmap = BitmapFactory.decodeStream(inputStream);
                        if (ImageUtil.photoBitmap != null) {
                            // The preview is stretched to exactly 640x480 whatever the source
                            // proportions, unlike the stored copy below, which keeps its aspect
                            // ratio.
                            int targetWidth = 640;
                            int targetHeight = 480;

                            // Create a scaled bitmap for preview
                            final Bitmap previewBitmap = Bitmap.createScaledBitmap(
                                    ImageUtil.photoBitmap,
                                    targetWidth,
                                    targetHeight,
                                    true
                            );

                            // Update ImageView on the UI thread
                            getActivity().runOnUiThread(() -> binding.imageView.setImageBitmap(previewBitmap));

                            // Compress the image for storage or upload
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            int maxWidth = 800;  // Maximum width for compression
                            int maxHeight = 600; // Maximum height for compression
                            int compressionQuality = 75; // Image quality

                            // The stored copy is a JPEG at quality 75, scaled to fit within
                            // 800x600, in either orientation, keeping the source aspect ratio.
                            Bitmap compressedBitmap = ImageUtil.scaleToFit(ImageUtil.photoBitmap, maxWidth, maxHeight);
                            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, byteArrayOutputStream);

                            byte[] imageBytes = byteArrayOutputStream.toByteArray();
                            byteArrayOutputStream.close();
                            // Only a separate scaled copy is recycled; when scaleToFit hands back
                            // the source itself, recycling it would make the shared photoBitmap
                            // unusable.
                            if (compressedBitmap != ImageUtil.photoBitmap)
                                compressedBitmap.recycle(); // Free memory

                            // Encode the image in Base64 and store it
                            String photoImageBase64 = ImageUtil.toBase64(imageBytes);
                            mVisitPoint.setPreventiveMonitoringImg(photoImageBase64);

                            // Generate SHA256 hash for the image
                            String hash = Hash.Sha256(imageBytes);
                            Log.d(TAG, "Image Hash: " + hash);
                            mVisitPoint.setPreventiveMonitoringImgHash(hash);

                            is_photo_captured = true;

                            // Notify the user on the UI thread
                            getActivity().runOnUiThread(() ->
                                    Toast.makeText(getContext(), "تم اختيار الصورة بنجاح!", Toast.LENGTH_SHORT).show()
                            );
                        } else {
                            getActivity().runOnUiThread(() ->
                                    Toast.makeText(getContext(), "فشلت عملية اختيار الصورة.", Toast.LENGTH_SHORT).show()
                            );
                        }

                        if (inputStream != null)
                            inputStream.close();
                    } catch (Exception e) {
                        // A read or decode error leaves is_photo_captured as it was, so a
                        // previously taken photo still counts.
                        Log.e(TAG, "Error loading image: " + e.getMessage(), e);
                        getActivity().runOnUiThread(() ->
                                Toast.makeText(getContext(), "خطأ في تحميل الصورة.", Toast.LENGTH_SHORT).show()
                        );
                    }
                };

                task.run();

            }else
                Toast.makeText(getContext(), "تم إلغاء اختيار الصورة.", Toast.LENGTH_SHORT).show();
        });
        Log.d(TAG,  "init()");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentRodentWorksBinding.inflate(getLayoutInflater());

        // Offline visits are keyed by the acknowledgement's local id and online ones by the server
        // visit id; both paths need gVisitAck to be non-null here, and the online path also needs
        // gVisit.
        if (VisitFormActivity.IS_OFFLINE_MODE)
            mVisitPoint.setVisitId(VisitFormActivity.gVisitAck.getLocalID());
        else
            mVisitPoint.setVisitId(VisitFormActivity.gVisit.getVisitId());

        // The coordinates come from gVisitAck, which the reach-house-location step fills from its
        // in-range fix.
        mVisitPoint.setLatitude(VisitFormActivity.gVisitAck.getLatitude());
        mVisitPoint.setLongitude(VisitFormActivity.gVisitAck.getLongitude());
        mVisitPoint.init();

        mVisitPoint.setCategory(VisitPoint.Category.RODENT);

        // The sent ref logged here is whatever init() left on the point.
        Log.d(TAG, String.format("Set Send Ref(%s).",mVisitPoint.getSentRef()));

        binding.treatmentTypeButton.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), TreatmentTypePickerActivity.class);
            // Request code 3423 marks treatment-type results and 3424 marks device-type results in
            // onActivityResult; each picker returns a parcelable under the matching key.
            startActivityForResult(intent, 3423);
        });

        binding.deviceTypeButton.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DeviceTypePickerActivity.class);
            startActivityForResult(intent, 3424);
        });

        binding.imageView.setOnClickListener(v -> {
            Log.d(TAG, "binding.imageView clicked.");
            if (is_photo_captured) {
                SweetAlertDialog dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                dialog.setCustomImage(R.drawable.question_256dp);
                dialog.setTitleText("ماذا تريد أن تفعل بالصورة؟ ");
                dialog.setConfirmText("تغيير الصورة");
                dialog.setCancelText("عرض الصورة");

                // Confirm: replace the photo
                dialog.setConfirmClickListener(sweetAlertDialog -> {
                    Log.d(TAG, "Confirm");
                    // Replacing the photo first deletes the file at the shared photoImagePath, if
                    // there is one, then reopens the camera; the captured flag stays true
                    // meanwhile.
                    if (ImageUtil.photoImagePath != null) {
                        File oldFile = new File(ImageUtil.photoImagePath);
                        oldFile.delete();
                    }
                    takePhotoByCamera();
                    sweetAlertDialog.dismiss();
                });

                // Cancel: view the photo
                dialog.setCancelClickListener(sweetAlertDialog -> {
                    Log.d(TAG, "Cancel");
                    Intent intent = new Intent(getContext(), ImageViewerActivity.class);
                    // The viewer receives the file path under the extra key "ImageViewerActivity".
                    intent.putExtra("ImageViewerActivity", ImageUtil.photoImagePath);
                    startActivity(intent);
                    sweetAlertDialog.dismiss();
                });

                dialog.show();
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
        if (!is_treatment_type_selected)
            return new VerificationError(getString(R.string.should_select_treatment_type));

        // Text that is not an integer fails verification; an empty field leaves the use count
        // unset.
        if (!binding.useCount.getText().toString().isEmpty()) {
            try {
                // For example "12" sets a use count of 12, while "1.5", "abc" or " 12" throw and
                // fail the step.
                mVisitPoint.setUseCount(Integer.valueOf(binding.useCount.getText().toString()));
            } catch (NumberFormatException e) {
                return new VerificationError(getString(R.string.invalid_use_count));
            }
        }

        if (!is_photo_captured)
            return new VerificationError(getString(R.string.should_take_picture_for_combating));

        // The point is added only after every check passes, so a failed verification never
        // registers it.
        VisitPointUtil.addPoint(mVisitPoint);

        return null;
    }

    @Override
    public void onSelected() {
        Log.d(TAG, "onSelected()");
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Log.d(TAG, "onError()");
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        Log.d(TAG,  "onNextClicked()");
        // The callback is never called; navigation goes straight to the crawling-insects step
        // through the activity, and only while the fragment is attached.
        if (isAdded()) {
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.IS_CRAWLING_INSECTS_EXIST_STEP_NUM);
        }else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG,  "onCompleteClicked()");
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        Log.d(TAG,  "onBackClicked()");
        ((VisitFormActivity)getActivity()).GoToStep(VisitFormStepperAdapter.IS_RODENT_EXISTS_STEP_NUM);
    }

    void takePhotoByCamera(){
        // Same permission rule as for location: the camera opens unless permission was refused for
        // good and is not granted now.
        if (!PermissionsManager.get().neverAskForCamera(this) || PermissionsManager.get().isCameraGranted()) {
            CameraUtil.hasPermission(getContext(), () -> {
                // The picked or captured image comes back through the pickImageLauncher callback
                // registered in the constructor.
                ImageUtil.startCameraIntent(RodentWorksFragment.this, pickImageLauncher);
            });
        }else{
            CameraUtil.showForbiddenMessage(getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        } else {
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));
        }

        // Nothing is read unless the result is RESULT_OK, and the picker branches also need data
        // to be non-null.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 3423) {
                    treatmentType = data.getParcelableExtra("TreatmentType");
                    binding.treatmentTypeEditText.setText(treatmentType.getName());
                    // Choosing a treatment type is what satisfies the first check in verifyStep;
                    // both its id and its name are stored on the point.
                    is_treatment_type_selected = true;
                    mVisitPoint.setPreventiveTreatmentTypeId(treatmentType.getId());
                    mVisitPoint.setPreventiveTreatmentTypeName(treatmentType.getName());
                    Log.d(TAG, "Selected Treatment Type: " + treatmentType.getName());
                }

                if (requestCode == 3424) {
                    // The device type is optional: it is stored on the point, but no flag records
                    // that it was chosen.
                    deviceType = data.getParcelableExtra("DeviceType");
                    binding.deviceTypeEditText.setText(deviceType.getName());
                    mVisitPoint.setDeviceTypeId(deviceType.getId());
                    mVisitPoint.setDeviceTypeName(deviceType.getName());
                    Log.d(TAG, "Selected Device Type: " + deviceType.getName());
                }
            }

            // Request 5574 is handled even when data is null. The bytes come from whatever
            // binding.imageView currently displays, and they are Base64-encoded and hashed as on
            // the launcher path.
            if (requestCode == 5574) {
                Log.d(TAG, "onActivityResult:Image Section");
                try {
                    byte[] imageBytes = ImageUtil.compressImage(binding.imageView);
                    if (imageBytes != null) {
                        Log.d(TAG, String.format("Full Image Size: %f KB", ((imageBytes.length / 1024.0))));
                        String photoImageBase64 = ImageUtil.toBase64(imageBytes);
                        mVisitPoint.setPreventiveMonitoringImg(photoImageBase64);
                        String hash = Hash.Sha256(imageBytes);
                        Log.d(TAG, "Image Hash: " + hash);
                        mVisitPoint.setPreventiveMonitoringImgHash(hash);
                        is_photo_captured = true;
                        // The gallery copy is written after the flag is set, so if saving throws,
                        // an error is shown while the photo still counts as captured.
                        ImageUtil.saveImageToGallery(getContext(), imageBytes);
                    }else{
                       Log.e(TAG , "imageBytes is NULL");
                       FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                   }
                }catch (Exception e){
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                }
            }
        }
    }
}
