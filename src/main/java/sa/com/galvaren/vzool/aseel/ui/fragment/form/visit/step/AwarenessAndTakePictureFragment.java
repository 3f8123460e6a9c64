/*
 * Runs one step of the visit-form stepper: the user picks an awareness type and a photo, and these
 * are collected into a VisitPoint. onCreateView fills the point's visit id and coordinates from
 * the static VisitFormActivity state and wires the type button and the image view. The type comes
 * back through onActivityResult with request code 3423. An image comes back either through
 * pickImageLauncher, which decodes and compresses it on a worker thread, or through request code
 * 5574. The two boolean flags record what has been supplied. verifyStep reads them and adds the
 * point through VisitPointUtil.addPoint only when the checks pass, and onNextClicked then jumps
 * straight to the notes step.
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
import sa.com.galvaren.vzool.aseel.databinding.FragmentAwarenessAndTakePicureBinding;
import sa.com.galvaren.vzool.aseel.model.AwarenessType;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.AwarenessTypePickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.viewer.ImageViewerActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.Hash;
import sa.com.galvaren.vzool.aseel.util.ImageUtil;
import sa.com.galvaren.vzool.aseel.util.VisitPointUtil;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class AwarenessAndTakePictureFragment extends Fragment implements BlockingStep {

    final String TAG = "AwarenessAndTakePictureFragment";
    /**
     * Filled only by a successful 3423 result. Its id and name are copied into mVisitPoint at that
     * time.
     */
    AwarenessType awarenessType;

    private FragmentAwarenessAndTakePicureBinding binding;

    /**
     * is_photo_captured is set by both image paths. It is read by the image-view click handler and
     * by verifyStep, and is_photo_required decides whether verifyStep insists on a photo.
     */
    boolean is_awareness_type_selected = false, is_photo_captured = false, is_photo_required = false;

    /**
     * One point per fragment instance. It is filled across onCreateView and the result callbacks,
     * then handed to VisitPointUtil in verifyStep.
     */
    VisitPoint mVisitPoint = new VisitPoint();

    // Register for the result
    private final ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(), //
            uri -> {
                // A null uri means the user left the chooser without picking anything; the only
                // effect is the toast in the else branch.
                if (uri != null) {
                    // Process the Uri on a worker thread
                    new Thread(() -> {
                        // Decoding and compressing run off the main thread. Every view or toast
                        // update inside is posted back with runOnUiThread.
                        try {
                            // getActivity() is needed for ContentResolver
                            InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
                            // The full decoded bitmap is kept in the static ImageUtil.photoBitmap,
                            // so it stays there after this fragment goes away.
                            ImageUtil.photoBitmap = BitmapFactory.decodeStream(inputStream);

                            // decodeStream returns null for data it cannot decode, and then only
                            // the failure toast runs. Otherwise the preview is forced to exactly
                            // 640x480, so a 1000x1000 image, for example, is shown stretched.
                            if (ImageUtil.photoBitmap != null) {
                                // Scale for ImageView display
                                final Bitmap scaledBitmapForDisplay = Bitmap.createScaledBitmap(ImageUtil.photoBitmap, 640, 480, true);

                                // Update ImageView on the main thread
                                getActivity().runOnUiThread(() -> binding.awarenessImageView.setImageBitmap(scaledBitmapForDisplay));

                                // --- Prepare for Server Upload ---
                                // Scale to fit 800x600
                                ByteArrayOutputStream fullImgByteArrayOutputStream = new ByteArrayOutputStream();
                                // The upload image fits 800x600 at JPEG quality 75; the
                                // hash below is taken over exactly these compressed bytes, so any
                                // change to size or quality changes the hash.
                                Bitmap bitmapForUpload = ImageUtil.scaleToFit(ImageUtil.photoBitmap, 800, 600);
                                // Compress to 75% quality
                                bitmapForUpload.compress(Bitmap.CompressFormat.JPEG, 75, fullImgByteArrayOutputStream);
                                // These bytes are the single source for both the stored Base64
                                // image and its hash.
                                byte[] fullImgByteArray = fullImgByteArrayOutputStream.toByteArray();
                                fullImgByteArrayOutputStream.close(); // Close this stream immediately
                                // Recycled only after toByteArray has copied out the compressed
                                // bytes, because nothing reads the bitmap after that point.
                                bitmapForUpload.recycle(); // The bitmap is no longer needed after compression

                                mVisitPoint.setAwarenessImg(ImageUtil.toBase64(fullImgByteArray));
                                final String image_hash = Hash.Sha256(fullImgByteArray);
                                Log.d(TAG, "Image Hash: " + image_hash);

                                mVisitPoint.setAwarenessImgHash(image_hash);
                                // Set only after the image and its hash are both stored, so
                                // verifyStep never sees the flag without the data. This write
                                // happens on the worker thread.
                                is_photo_captured = true;

                                // Show success message on main thread
                                getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "تم اختيار الصورة بنجاح!", Toast.LENGTH_SHORT).show());
                            } else {
                                // Show error message on main thread
                                getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "فشلت عملية اختيار الصورة.", Toast.LENGTH_SHORT).show());
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Exception e) {
                            // Any failure while opening, decoding or compressing ends up here. In
                            // that case the flag stays unchanged and an error toast is posted.
                            Log.e(TAG, "Error loading image: " + e.getMessage(), e);
                            // Show general error on main thread
                            getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "خطأ في تحميل الصورة.", Toast.LENGTH_SHORT).show());
                        }
                    }).start();

                } else {
                    // The launcher callback already runs on the main thread, so this toast needs
                    // no runOnUiThread.
                    Toast.makeText(getContext(), "تم إلغاء اختيار الصورة.", Toast.LENGTH_SHORT).show();
                }
            }
    );

    public AwarenessAndTakePictureFragment() {
        Log.d(TAG, "init()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentAwarenessAndTakePicureBinding.inflate(getLayoutInflater());

        // In offline mode the point is keyed to the VisitAck's local ID, and online to the Visit's
        // server ID.
        if(VisitFormActivity.IS_OFFLINE_MODE){
            // in VisitAck
            mVisitPoint.setVisitId(VisitFormActivity.gVisitAck.getLocalID());
        } else {
            // in Visit
            mVisitPoint.setVisitId(VisitFormActivity.gVisit.getVisitId());
        }
        // Coordinates come from gVisitAck in both modes, so gVisitAck must be set even online.
        mVisitPoint.setLatitude(VisitFormActivity.gVisitAck.getLatitude());
        mVisitPoint.setLongitude(VisitFormActivity.gVisitAck.getLongitude());
        // this to init point send_ref
        mVisitPoint.init();
        Log.d(TAG, String.format("Set Send Ref(%s).", mVisitPoint.getSentRef()));

        binding.awarenessTypeButton.setOnClickListener(v -> {
            // Request code 3423 is matched in onActivityResult to read back the chosen type.
            startActivityForResult(new Intent(getContext(), AwarenessTypePickerActivity.class), 3423);
        });

        binding.awarenessImageView.setOnClickListener(v -> {
            Log.d(TAG, "mImageView clicked.");
            // With no photo yet the camera opens directly. With a photo, a dialog offers to
            // replace it or to view it.
            if(is_photo_captured){
                SweetAlertDialog notification = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                notification.setCustomImage(R.drawable.question_256dp);
                notification.setTitleText("ماذا تريد أن تفعل بالصورة؟ ");
                // Set button
                notification.setConfirmText("تغيير الصورة");
                // set cancel button
                notification.setCancelText("عرض الصورة");
                notification.setConfirmClickListener(sweetAlertDialog -> {
                    Log.d(TAG, "Confirm");

                    // The earlier image file is deleted before a new capture, so replacing a photo
                    // does not leave the old file behind.
                    if (ImageUtil.photoImagePath != null) {
                        File myPreviousImageFile = new File(ImageUtil.photoImagePath);
                        myPreviousImageFile.delete();
                    }

                    takePhotoByCamera();

                    sweetAlertDialog.dismiss();
                });
                notification.setCancelClickListener(sweetAlertDialog -> {
                    Log.d(TAG, "Cancel");

                    Intent intent = new Intent(getContext(), ImageViewerActivity.class);
                    // The viewer receives the file path under the key "ImageViewerActivity".
                    intent.putExtra("ImageViewerActivity", ImageUtil.photoImagePath);
                    startActivity(intent);

                    sweetAlertDialog.dismiss();
                });
                notification.show();
            } else {
                takePhotoByCamera();
            }
        });

        return binding.getRoot();
    }

    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");
        // The type is checked first, so if both the type and the photo are missing, only the type
        // error is reported.
        if (!is_awareness_type_selected) {
            VerificationError verificationError = new VerificationError(getString(R.string.should_select_awareness_type));
            return verificationError;
        }

        // A missing photo blocks the step only when is_photo_required is true. For example, with a
        // type chosen, no photo and the flag false, the step passes.
        if (!is_photo_captured && is_photo_required) {
            VerificationError verificationError = new VerificationError(getString(R.string.should_take_picture_for_awareness));
            return verificationError;
        }
        // The point is added only after both checks pass. Returning null then tells the stepper
        // that the step is valid.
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
    public void onNextClicked(final StepperLayout.OnNextClickedCallback callback) {
        Log.d(TAG, "onNextClicked()");
        // The callback is not used. Instead the activity jumps straight to WRITE_NOTES_STEP_NUM,
        // and the isAdded guard ensures getActivity is not null before the cast.
        if (this.isAdded() ) {
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.WRITE_NOTES_STEP_NUM);
        } else {
            Log.e(TAG, "Fragment is currently not added to its activity");
        }
    }

    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG, "onCompleteClicked()");
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        Log.d(TAG, "onBackClicked()");
        // Going back does no checks and keeps the collected data in mVisitPoint.
        callback.goToPrevStep();
    }

    void takePhotoByCamera() {
        // If the camera permission is denied and the user asked never to be asked again, only the
        // explanation message is shown.
        if (PermissionsManager.get().neverAskForCamera(this) && !PermissionsManager.get().isCameraGranted()) {
            CameraUtil.showForbiddenMessage(getContext());
            return;
        }
        // The lambda passes pickImageLauncher to ImageUtil.startCameraIntent, and that method
        // decides what gets launched.
        CameraUtil.hasPermission(getContext(), () -> {
            ImageUtil.startCameraIntent(this, pickImageLauncher);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null)
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        else
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));

        // Cancelled results change nothing, so the previous type and photo stay in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3423) {
                if (data != null) {
                    awarenessType = data.getParcelableExtra("AwarenessType");
                    binding.awarenessTypeEditText.setText(awarenessType.getName());
                    is_awareness_type_selected = true;
                    // Both the id and the display name are copied into the point, so the point
                    // does not need awarenessType later.
                    mVisitPoint.setAwarenessTypeId(awarenessType.getId());
                    mVisitPoint.setAwarenessTypeName(awarenessType.getName());
                    Log.d(TAG, "Selected awareness Type: " + awarenessType.getName());
                }
            }

            if (requestCode == 5574) {
                Log.d(TAG, "onActivityResult:Image Section");
                try {
                    // This path reads the image back from awarenessImageView. The size log divides
                    // by 1024, so for example 51200 bytes is logged as 50.0 KB.
                    byte[] byteArray = ImageUtil.compressImage(binding.awarenessImageView);
                    if (byteArray != null) {
                        double original_size_in_kb = (double) byteArray.length / 1024;
                        Log.d(TAG, String.format("Full Image Size: %f KB", original_size_in_kb));

                        mVisitPoint.setAwarenessImg(ImageUtil.toBase64(byteArray));
                        final String image_hash = Hash.Sha256(byteArray);
                        Log.d(TAG, "Image Hash: " + image_hash);

                        mVisitPoint.setAwarenessImgHash(image_hash);
                        is_photo_captured = true;
                        // The photo is saved to the gallery only after its data and hash are
                        // stored.
                        ImageUtil.saveImageToGallery(getContext(), byteArray);
                    } else {
                        Log.e(TAG, "imageBytes is NULL");
                        FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                    }
                } catch (Exception e) {
                    // String.valueOf turns a null exception message into the text "null" for the
                    // log.
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                }
            }
        }
    }

}
