/*
 * Records the cleansing-work step of a visit form: one VisitPoint, tied to the current visit and
 * marked as cleansing, must get a photo before the step verifies, and is then handed to
 * VisitPointUtil. A photo arrives either through the GetContent launcher, which decodes, previews,
 * compresses and hashes it on a worker thread, or through onActivityResult for request code 5574,
 * which compresses what the image view shows. Both paths fill the same image and hash fields and
 * set is_photo_captured, which verifyStep and the image tap handler read. Next jumps by index
 * through VisitFormActivity, while Back uses the stepper callback.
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
import sa.com.galvaren.vzool.aseel.databinding.FragmentCleansingWorksBinding;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.viewer.ImageViewerActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.Hash;
import sa.com.galvaren.vzool.aseel.util.ImageUtil;
import sa.com.galvaren.vzool.aseel.util.VisitPointUtil;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

/**
 * Reads the static IS_OFFLINE_MODE, gVisit and gVisitAck of VisitFormActivity in onCreateView, so
 * those must be set before this step's view is created.
 */
public class CleansingWorksFragment extends Fragment implements BlockingStep {
    private FragmentCleansingWorksBinding binding;
    final String TAG = "CleansingWorksFragment";

    /**
     * Set only after the image bytes and hash are on mVisitPoint; it gates verifyStep and decides
     * whether a tap on the image offers change or view, or goes straight to the camera.
     */
    boolean is_photo_captured = false;
    /**
     * The one point this step builds: filled in onCreateView and by either photo path, and passed
     * to VisitPointUtil.addPoint when verifyStep succeeds.
     */
    VisitPoint mVisitPoint = new VisitPoint();
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is started; the callback gets the chosen content Uri, or null when the
     * picker is dismissed.
     */
    private final ActivityResultLauncher<String> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
                if (result != null) {
                    new Thread(() -> {
                        InputStream inputStream = null;
                        try {
                            inputStream = getActivity().getContentResolver().openInputStream(result);
                            // The decoded image goes into the static ImageUtil.photoBitmap, which
                            // the crawling-insects step's launcher also writes, so the latest pick
                            // from either replaces it; decodeStream yields null for undecodable
                            // data, which takes the failure branch.
                            ImageUtil.photoBitmap = BitmapFactory.decodeStream(inputStream);
                            if (ImageUtil.photoBitmap != null) {
                                // The preview is forced to exactly 640x480 without keeping the
                                // aspect ratio, so a 3000x4000 portrait source is also shown at
                                // 640x480; only the image view receives it.
                                final Bitmap preview = Bitmap.createScaledBitmap(ImageUtil.photoBitmap, 640, 480, true);
                                getActivity().runOnUiThread(() -> binding.imageView.setImageBitmap(preview));

                                // Compress raw bytes and set to visit point
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // The stored copy is scaled to fit 800x600 (either orientation)
                                // keeping its ratio, at JPEG quality 75, so upload size stays
                                // bounded however large the source is.
                                Bitmap compressedFull = ImageUtil.scaleToFit(ImageUtil.photoBitmap, 800, 600);
                                compressedFull.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                                byte[] imageByteArray = baos.toByteArray();
                                baos.close();
                                // scaleToFit can return the very bitmap it was given; recycling
                                // that would free the shared ImageUtil.photoBitmap, so only a
                                // distinct scaled copy is recycled.
                                if (compressedFull != ImageUtil.photoBitmap)
                                    compressedFull.recycle();
                                // The point stores Base64 text of the JPEG, while the hash on the
                                // next line is taken over the raw JPEG bytes, not the Base64, so a
                                // checker must decode before comparing.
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
                            // A failure while opening, decoding, scaling or hashing ends here with
                            // a log and a toast, and is_photo_captured keeps its previous value.
                            Log.e(TAG, "Error loading image: " + e.getMessage(), e);
                            getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "خطأ في تحميل الصورة.", Toast.LENGTH_SHORT).show());
                        }
                    }).start();
                } else {
                    // A null Uri means the picker was dismissed; this branch runs on the main
                    // thread, so the toast is shown directly.
                    Toast.makeText(getContext(), "تم إلغاء اختيار الصورة.", Toast.LENGTH_SHORT).show();
                }
            });
    public CleansingWorksFragment() {
        Log.d(TAG, "init()");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentCleansingWorksBinding.inflate(getLayoutInflater());
        // Offline, the visit is keyed by the local id of gVisitAck; online, by the visit id of
        // gVisit. The coordinates come from gVisitAck in both modes.
        if (VisitFormActivity.IS_OFFLINE_MODE)
            mVisitPoint.setVisitId(VisitFormActivity.gVisitAck.getLocalID());
        else
            mVisitPoint.setVisitId(VisitFormActivity.gVisit.getVisitId());
        // Marks the point as cleansing with 1; the crawling-insects step sets a category instead.
        mVisitPoint.setIsCleansing(1);
        mVisitPoint.setLatitude(VisitFormActivity.gVisitAck.getLatitude());
        mVisitPoint.setLongitude(VisitFormActivity.gVisitAck.getLongitude());
        mVisitPoint.init();
        Log.d(TAG, String.format("Set Send Ref(%s).", mVisitPoint.getSentRef()));
        binding.imageView.setOnClickListener(v -> {
            Log.d(TAG, "mImageView clicked.");
            // Once a photo exists, a tap asks whether to change it (delete the file at
            // ImageUtil.photoImagePath, then retake) or view it; before that, a tap goes straight
            // to the camera.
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
                    // The viewer gets the static file path under the key ImageViewerActivity, not
                    // the Base64 held on the point.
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
        // A returned VerificationError keeps the stepper on this step with that message; only with
        // a photo is the point added and null returned.
        if (!is_photo_captured)
            return new VerificationError(getString(R.string.should_take_picture_for_cleansing_works));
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
        // Advances by index to VisitFormStepperAdapter.IS_AWARENESS_EXISTS_STEP_NUM through the
        // activity instead of the callback, which is never used; while detached, nothing moves and
        // only an error is logged.
        if (isAdded()) {
            ((VisitFormActivity)getActivity()).GoToStep(VisitFormStepperAdapter.IS_AWARENESS_EXISTS_STEP_NUM);
        } else
            Log.e(TAG, "Fragment is currently not added to its activity");
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG, "onCompleteClicked()");
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        Log.d(TAG, "onBackClicked()");
        callback.goToPrevStep();
    }

    void takePhotoByCamera(){
        // When the camera permission can no longer be requested and is not held, only a forbidden
        // message is shown; otherwise CameraUtil.hasPermission is given a callback that passes
        // this fragment and its pick launcher to ImageUtil.startCameraIntent.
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
        // Only RESULT_OK with request code 5574 is handled; the intent itself is never read, so a
        // null data still proceeds.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5574) {
                Log.d(TAG, "onActivityResult:Image Section");
                try {
                    // Unlike the picker path, the bytes come from whatever binding.imageView
                    // currently shows, and a null return is reported as a failed capture.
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
