/*
 * Collects the larva treatment type, an optional device type, an optional use count and a required
 * photo as one step of the reproduction-area stepper. Each value is written straight into the
 * shared static ReproductionAreaFormActivity.mVisitPoint. Picker activities return their choices
 * through onActivityResult under request codes 3423 and 3424. A photo arrives either through
 * pickImageLauncher, whose worker thread decodes, rescales, encodes and hashes it, or through
 * request code 5574, which compresses what the image view shows. Both photo paths set
 * is_photo_captured, and verifyStep checks that flag and is_treatment_type_selected before
 * onNextClicked hands control to the host activity's complete().
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.step;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import sa.com.galvaren.vzool.aseel.databinding.FragmentLarvaCombatingMethodAndTakePictureBinding;
import sa.com.galvaren.vzool.aseel.model.DeviceType;
import sa.com.galvaren.vzool.aseel.model.TreatmentType;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.DeviceTypePickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.TreatmentTypePickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.viewer.ImageViewerActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.ReproductionAreaFormActivity;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.Hash;
import sa.com.galvaren.vzool.aseel.util.ImageUtil;

public class LarvaCombatingMethodAndTakePictureFragment extends Fragment implements BlockingStep {

    final String TAG = LarvaCombatingMethodAndTakePictureFragment.class.getSimpleName();
    /**
     * Set to true only by a successful 3423 picker result, and verifyStep checks it before
     * anything else, so a step that never got a treatment type cannot pass.
     */
    boolean is_treatment_type_selected = false;

    TreatmentType treatmentType;
    DeviceType deviceType;

    private FragmentLarvaCombatingMethodAndTakePictureBinding binding;
    /**
     * Set to true by either photo path. It decides whether a tap on the image opens the
     * change-or-view dialog or goes straight to the camera, and verifyStep rejects the step while
     * it is false.
     */
    boolean is_photo_captured = false;

    public LarvaCombatingMethodAndTakePictureFragment() {
        Log.d(TAG, "init()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentLarvaCombatingMethodAndTakePictureBinding.inflate(getLayoutInflater());
        // The request codes 3423 and 3424 must match the values that onActivityResult compares
        // against, or the picked type is silently ignored.
        binding.treatmentTypeButton.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), TreatmentTypePickerActivity.class), 3423));
        binding.deviceTypeButton.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), DeviceTypePickerActivity.class), 3424));
        binding.imageView.setOnClickListener(view -> {
            Log.d(TAG, "mImageView clicked.");
            if (is_photo_captured){
                SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                pDialog.setCustomImage(R.drawable.question_256dp);
                pDialog.setTitleText("ماذا تريد أن تفعل بالصورة؟ ");
                pDialog.setConfirmText("تغيير الصورة");
                pDialog.setCancelText("عرض الصورة");
                pDialog.setConfirmClickListener(sDialog -> {
                    Log.d(TAG, "Confirm");
                    // The previous capture file is deleted before a new capture starts, but only
                    // when ImageUtil holds a path. A null path skips the delete and goes straight
                    // to the camera.
                    if (ImageUtil.photoImagePath!=null){
                        File file = new File(ImageUtil.photoImagePath) ;
                        file.delete() ;
                    }
                    takePhotoByCamera();
                    sDialog.dismiss();
                }) ;
                pDialog.setCancelClickListener(sDialog -> {
                    Log.d(TAG, "Cancel");
                    Intent intent = new Intent(getContext(), ImageViewerActivity.class) ;
                    // The viewer receives the file path of the current photo under the extra key
                    // "ImageViewerActivity".
                    intent.putExtra("ImageViewerActivity", ImageUtil.photoImagePath) ;
                    startActivity(intent);
                    sDialog.dismiss();
                }) ;
                pDialog.show() ;
            }else
                takePhotoByCamera();
        });
        return binding.getRoot();
    }

    /**
     * Registered as a field initializer so that it exists before the fragment is created, which
     * registerForActivityResult requires. takePhotoByCamera passes this launcher on to
     * ImageUtil.startCameraIntent.
     */
    private final ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {

        if (uri != null) {
            // Loads the selected image on a background thread.
            Runnable imageLoader = () -> {
                try {
                    // Use ContentResolver to open the InputStream for the selected image URI.
                    ContentResolver resolver = getActivity().getContentResolver();
                    // openInputStream can throw if the URI cannot be opened. That case lands in
                    // the catch block below and shows the loading-error toast instead of a result.
                    InputStream inputStream = resolver.openInputStream(uri);

                    // Decode the InputStream into a Bitmap.
                    ImageUtil.photoBitmap = BitmapFactory.decodeStream(inputStream);

                    // decodeStream returns null when the data is not a decodable image, and that
                    // case produces the failure toast without changing is_photo_captured.
                    if (ImageUtil.photoBitmap != null) {
                        // Scale the bitmap for display in the ImageView.
                        final Bitmap scaledPhotoImage = Bitmap.createScaledBitmap(ImageUtil.photoBitmap, 640, 480, true);

                        // Update the UI on the main thread using getActivity().runOnUiThread
                        getActivity().runOnUiThread(() -> {
                            binding.imageView.setImageBitmap(scaledPhotoImage);
                        });

                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The stored image is a JPEG at quality 75 scaled to fit 800x600, separate
                        // from the 640x480 preview, which ignores the source aspect ratio.
                        final Bitmap scaledStoredBitmap = ImageUtil.scaleToFit(ImageUtil.photoBitmap, 800, 600);
                        // Compress the scaled bitmap into the byte array output stream with a specified format and quality.
                        scaledStoredBitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        byteArrayOutputStream.close();

                        // Recycle the scaled bitmap to free up its memory.
                        scaledStoredBitmap.recycle();

                        // The Base64 text and the SHA-256 hash on the next line are both computed
                        // from the same JPEG byte array, so the stored hash matches the stored
                        // image.
                        ReproductionAreaFormActivity.mVisitPoint.setLarvaSuspicionCombatingImg(ImageUtil.toBase64(byteArray));
                        String sha256 = Hash.Sha256(byteArray);
                        Log.d(TAG, "Image Hash: " + sha256);
                        ReproductionAreaFormActivity.mVisitPoint.setLarvaSuspicionCombatingImgHash(sha256);

                        // This flag is written from the worker thread, after the visit point
                        // already holds both the image and its hash.
                        is_photo_captured = true;

                        getActivity().runOnUiThread(() ->
                                Toast.makeText(getContext(), "تم اختيار الصورة بنجاح!", Toast.LENGTH_SHORT).show()
                        );

                    } else {
                        getActivity().runOnUiThread(() ->
                                Toast.makeText(getContext(), "فشلت عملية اختيار الصورة.", Toast.LENGTH_SHORT).show()
                        );
                    }

                    // The stream is closed only when no exception occurred earlier in the block.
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

            // Thread.start() executes the loader on a worker thread, so decoding, scaling and
            // hashing do not block the result callback; UI updates are posted via runOnUiThread.
            new Thread(imageLoader).start();
        } else {
            // User cancelled the picker.
            Toast.makeText(getContext(), "تم إلغاء اختيار الصورة.", Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * Checks run in a fixed order: treatment type, then use count, then photo, and the first
     * failure is returned. A null return lets the stepper proceed.
     */
    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");
        if ( !is_treatment_type_selected)
        {
            return new VerificationError(getString(R.string.should_select_treatment_type));
        }
        // Use count is optional; when present it is written even if the photo check below then
        // fails. Text that is not a valid integer fails verification.
        if (!binding.useCount.getText().toString().isEmpty())
        {
            try {
                // For example, "12" stores 12 and "-3" stores -3. Both "abc" and "99999999999",
                // which overflows int, throw NumberFormatException and return the
                // invalid-use-count error.
                ReproductionAreaFormActivity.mVisitPoint.setUseCount(Integer.valueOf(binding.useCount.getText().toString()));
            } catch (NumberFormatException e) {
                return new VerificationError(getString(R.string.invalid_use_count));
            }
        }
        if (!is_photo_captured){
            return new VerificationError(getString(R.string.should_take_picture_for_combating));
        }
        return null;
    }

    @Override
    public void onSelected() {
        Log.d(TAG, "onSelected()");
    }

    @Override
    public void onError(VerificationError verificationError) {
        Log.d(TAG, "onError()");
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        Log.d(TAG, "onNextClicked()");
        // getActivity() is null when the fragment is detached, so the cast and the complete() call
        // run only while the fragment is added. The host must be a ReproductionAreaFormActivity,
        // or the cast throws.
        if (isAdded()) {
            ((ReproductionAreaFormActivity) getActivity()).complete();
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG, "onCompleteClicked()");
        // Lets the stepper finish its own completion handling for this step.
        callback.complete();
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        Log.d(TAG, "onBackClicked()");
        // Moves the stepper back one step without any check, so values already written to
        // mVisitPoint stay there.
        callback.goToPrevStep();
    }

    void takePhotoByCamera(){
        // The camera flow continues when the user has not blocked future permission prompts, or
        // when the permission is already granted. Only a permanently refused and ungranted
        // permission leads to the forbidden message.
        if ((!PermissionsManager.get().neverAskForCamera(LarvaCombatingMethodAndTakePictureFragment.this)) || PermissionsManager.get().isCameraGranted())
        {
            // CameraUtil.hasPermission receives a callback, and that callback starts the camera
            // intent wired to pickImageLauncher.
            CameraUtil.hasPermission(getContext(), () -> ImageUtil.startCameraIntent(LarvaCombatingMethodAndTakePictureFragment.this, pickImageLauncher));
        }else{
            CameraUtil.showForbiddenMessage(getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null)
            Log.d(TAG,String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        else
            Log.d(TAG,String.format("onActivityResult(%d, %d)", requestCode, resultCode));

        // Any result other than RESULT_OK, such as a cancelled picker, leaves every field and the
        // visit point unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(data!=null) {
                // The picked type comes from the "TreatmentType" parcelable extra. Its id and name
                // both go into the visit point, and the step is marked as satisfied for
                // verifyStep.
                if (requestCode == 3423) {
                    treatmentType = data.getParcelableExtra("TreatmentType");
                    binding.treatmentTypeEditText.setText(treatmentType.getName());
                    is_treatment_type_selected = true;
                    ReproductionAreaFormActivity.mVisitPoint.setLarvaTreatmentTypeId(treatmentType.getId());
                    ReproductionAreaFormActivity.mVisitPoint.setLarvaTreatmentTypeName(treatmentType.getName());
                    Log.d(TAG, "Selected Reproduction Area Type: " + treatmentType.getName());
                }
                if (requestCode == 3424) {
                    // The device type is optional: verifyStep never checks it, and only its id and
                    // name are copied into the visit point.
                    deviceType = data.getParcelableExtra("DeviceType");
                    binding.deviceTypeEditText.setText(deviceType.getName());
                    ReproductionAreaFormActivity.mVisitPoint.setDeviceTypeId(deviceType.getId());
                    ReproductionAreaFormActivity.mVisitPoint.setDeviceTypeName(deviceType.getName());
                    Log.d(TAG, "Selected Device Type: " + deviceType.getName());
                }
            }
            // Result of the camera capture.
            if (requestCode == 5574) {
                Log.d(TAG,"onActivityResult:Image Section");
                try {
                    ImageView mImageView = binding.imageView;
                    // The bytes come from whatever the image view currently shows, not from a
                    // file, so the stored image depends on the view having been updated first.
                    byte [] byteArray = ImageUtil.compressImage(mImageView);
                    if (byteArray != null) {
                        // Byte counts are divided by 1024, so 153600 bytes is logged as 150.000000
                        // KB.
                        Log.d(TAG, String.format("Full Image Size: %f KB",((double)byteArray.length/ 1024)));

                        ReproductionAreaFormActivity.mVisitPoint.setLarvaSuspicionCombatingImg(ImageUtil.toBase64(byteArray));
                        String sha256 = Hash.Sha256(byteArray);
                        Log.d(TAG, "Image Hash: " + sha256);
                        ReproductionAreaFormActivity.mVisitPoint.setLarvaSuspicionCombatingImgHash(sha256);
                        is_photo_captured = true;

                        // The image is saved to the gallery only after the visit point and the
                        // flag have been updated, so a failure here leaves the image stored on the
                        // visit point.
                        ImageUtil.saveImageToGallery(getContext(), byteArray);
                    } else {
                        Log.e(TAG, "imageBytes is NULL");
                        // A null result leaves is_photo_captured unchanged, so verifyStep keeps
                        // asking for a picture.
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
