/*
 * Runs one step of a stepper form that collects a reproduction area type, an item count, a
 * positive count and a photo, and writes each into the shared static
 * ReproductionAreaFormActivity.mVisitPoint. onCreateView first seeds that visit point with the
 * visit id and coordinates, then calls init(). The type comes back from a picker activity through
 * onActivityResult. The photo comes from pickImageLauncher, which is handed to
 * ImageUtil.startCameraIntent, or from the 5574 branch of onActivityResult. Both photo paths store
 * a Base64 image plus its SHA-256 hash and set is_photo_captured. verifyStep checks type, counts,
 * count order and photo in that order and returns the first failure.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.step;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentTakePictureForReproductionAreaBinding;
import sa.com.galvaren.vzool.aseel.model.ReproductionAreaType;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.ReproductionAreaTypePickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.viewer.ImageViewerActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.ReproductionAreaFormActivity;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.Hash;
import sa.com.galvaren.vzool.aseel.util.ImageUtil;

public class TakePictureForReproductionAreaFragment extends Fragment implements Step {
    final String TAG = "TakePictureForReproductionAreaFragment";
    private FragmentTakePictureForReproductionAreaBinding binding;
    /**
     * Holds the type returned by the picker; its id and name are also copied into mVisitPoint when
     * it arrives.
     */
    ReproductionAreaType reproductionAreaType;
    /**
     * Set only in onActivityResult for request code 3423 with RESULT_OK and non-null data;
     * verifyStep checks it before anything else.
     */
    boolean is_reproduction_area_type_selected = false;
    /**
     * Set by either photo path only after the image and its hash are stored in mVisitPoint; it
     * decides whether an image tap opens the change-or-view dialog or goes straight to the camera.
     */
    boolean is_photo_captured = false;

    public TakePictureForReproductionAreaFragment() {
        Log.d(TAG, "init()");
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; GetContent hands back a content Uri, or null when
     * nothing was chosen.
     */
    private final ActivityResultLauncher<String> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
                // A null result means no image was picked; the callback runs on the main thread,
                // so that toast is shown directly rather than posted.
                if (result != null) {
                    // The task runs on a worker thread, so the decode and compression below stay
                    // off the main thread.
                    Runnable loadImageTask = () -> {
                        try {
                            InputStream inputStream = getActivity().getContentResolver().openInputStream(result);
                            // The full-size decode goes into the static ImageUtil.photoBitmap,
                            // shared beyond this fragment; decodeStream yields null when the data
                            // is not a decodable image, which takes the else branch.
                            ImageUtil.photoBitmap = BitmapFactory.decodeStream(inputStream);

                            if (ImageUtil.photoBitmap != null) {
                                // The preview is scaled to a fixed 640x480, regardless of the
                                // source's aspect ratio, and the upload copy below to fit 800x600.
                                final Bitmap thumbnailBitmap = Bitmap.createScaledBitmap(ImageUtil.photoBitmap, 640, 480, true);
                                // The view may only be touched on the UI thread, so the preview is
                                // posted there from the worker.
                                getActivity().runOnUiThread(() -> binding.takeReproductionAreaReproductionAreaTypeImageView.setImageBitmap(thumbnailBitmap));

                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                Bitmap compressedBitmap = ImageUtil.scaleToFit(ImageUtil.photoBitmap, 800, 600);
                                // JPEG at quality 75 is the form stored and hashed; the full-size
                                // photoBitmap is left untouched and only the scaled copy is
                                // recycled after its bytes are read.
                                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
                                byte[] imageByteArray = byteArrayOutputStream.toByteArray();
                                byteArrayOutputStream.close();
                                compressedBitmap.recycle();

                                // The hash is taken over the raw JPEG bytes, not over the Base64
                                // string, so both describe the same payload.
                                ReproductionAreaFormActivity.mVisitPoint.setLarvaSuspicionImg(ImageUtil.toBase64(imageByteArray));
                                String hash = Hash.Sha256(imageByteArray);
                                Log.d(TAG, "Image Hash: " + hash);
                                ReproductionAreaFormActivity.mVisitPoint.setLarvaSuspicionImgHash(hash);

                                is_photo_captured = true;
                                getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "تم اختيار الصورة بنجاح!", Toast.LENGTH_SHORT).show());
                            } else {
                                getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "فشلت عملية اختيار الصورة.", Toast.LENGTH_SHORT).show());
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Exception e) {
                            // Any failure while opening, decoding or compressing lands here;
                            // is_photo_captured keeps its prior value, so verifyStep still blocks
                            // when no earlier photo exists.
                            Log.e(TAG, "Error loading image: " + e.getMessage(), e);
                            getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "خطأ في تحميل الصورة.", Toast.LENGTH_SHORT).show());
                        }
                    };
                    // Each pick starts its own thread.
                    new Thread(loadImageTask).start();
                } else {
                    Toast.makeText(getContext(), "تم إلغاء اختيار الصورة.", Toast.LENGTH_SHORT).show();
                }
            });

    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentTakePictureForReproductionAreaBinding.inflate(getLayoutInflater());

        // Offline visits are keyed by the acknowledgement's local id and online ones by the server
        // visit id; in both modes the coordinates come from gVisitAck.
        if (VisitFormActivity.IS_OFFLINE_MODE) {
            ReproductionAreaFormActivity.mVisitPoint.setVisitId(VisitFormActivity.gVisitAck.getLocalID());
        } else {
            ReproductionAreaFormActivity.mVisitPoint.setVisitId(VisitFormActivity.gVisit.getVisitId());
        }

        ReproductionAreaFormActivity.mVisitPoint.setLatitude(VisitFormActivity.gVisitAck.getLatitude());
        ReproductionAreaFormActivity.mVisitPoint.setLongitude(VisitFormActivity.gVisitAck.getLongitude());

        // Called only after the visit id and coordinates are set; the log reads getSentRef after
        // this call.
        ReproductionAreaFormActivity.mVisitPoint.init();
        Log.d(TAG, String.format("Set Send Ref(%s).", ReproductionAreaFormActivity.mVisitPoint.getSentRef()));

        // 3423: request code for the reproduction area type picker
        binding.takeReproductionAreaSelectReproductionAreaTypeButton.setOnClickListener(v ->
                startActivityForResult(new Intent(getContext(), ReproductionAreaTypePickerActivity.class), 3423));

        // With a photo already stored, the tap offers to change it or view it; otherwise it goes
        // straight to the camera.
        binding.takeReproductionAreaReproductionAreaTypeImageView.setOnClickListener(v -> {
            Log.d(TAG, "binding.takeReproductionAreaReproductionAreaTypeImageView clicked.");
            if (is_photo_captured) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.question_256dp);
                sweetAlertDialog.setTitleText("ماذا تريد أن تفعل بالصورة؟ ");
                sweetAlertDialog.setConfirmText("تغيير الصورة");
                sweetAlertDialog.setCancelText("عرض الصورة");
                sweetAlertDialog.setConfirmClickListener(sDialog -> {
                    Log.d(TAG, "Confirm");
                    // Changing the photo deletes the file at photoImagePath first, when a path is
                    // set, then starts the camera again.
                    if (ImageUtil.photoImagePath != null) {
                        new File(ImageUtil.photoImagePath).delete();
                    }
                    takePhotoByCamera();
                    sDialog.dismiss();
                });
                sweetAlertDialog.setCancelClickListener(sDialog -> {
                    Log.d(TAG, "Cancel");
                    // The viewer receives the file path under the extra key "ImageViewerActivity".
                    Intent imageView = new Intent(getContext(), ImageViewerActivity.class);
                    imageView.putExtra("ImageViewerActivity", ImageUtil.photoImagePath);
                    startActivity(imageView);
                    sDialog.dismiss();
                });
                sweetAlertDialog.show();
            } else {
                takePhotoByCamera();
            }
        });

        return binding.getRoot();
    }

    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");
        // Checks stop at the first failure, but each count that passes is written to mVisitPoint
        // before later checks run, so a failing step can still leave earlier values stored.
        if (!is_reproduction_area_type_selected) {
            return new VerificationError(getString(R.string.should_select_reproduction_area_type));
        }

        if (binding.itemCount.getText().toString().isEmpty()) {
            binding.itemCount.setError(getString(R.string.field_required));
            return new VerificationError(getString(R.string.you_should_write_how_many_reproduction_area_point_in_visit_area));
        } else {
            ReproductionAreaFormActivity.mVisitPoint.setItemCount(Integer.valueOf(binding.itemCount.getText().toString()));
        }

        if (binding.positiveCount.getText().toString().isEmpty()) {
            binding.positiveCount.setError(getString(R.string.field_required));
            return new VerificationError(getString(R.string.you_should_write_how_many_reproduction_area_positive_point_in_visit_area));
        } else {
            ReproductionAreaFormActivity.mVisitPoint.setPositiveCount(Integer.valueOf(binding.positiveCount.getText().toString()));
        }

        int itemCount = Integer.valueOf(binding.itemCount.getText().toString());
        int positiveCount = Integer.valueOf(binding.positiveCount.getText().toString());

        // For example, 5 items with 6 positives fails here, while 5 and 5 passes.
        if (positiveCount > itemCount) {
            return new VerificationError(getString(R.string.positive_count_should_be_less_or_equal_to_item_count));
        }

        if (!is_photo_captured) {
            return new VerificationError(getString(R.string.should_take_picture_for_reproduction_area));
        }

        // Returning null tells the Stepstone stepper that the step is valid.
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

    void takePhotoByCamera() {
        // When the camera permission prompt can no longer be shown and the permission is not
        // granted, only the forbidden message appears; otherwise CameraUtil.hasPermission runs the
        // camera start as its callback.
        if (PermissionsManager.get().neverAskForCamera(this)) {
            if (!PermissionsManager.get().isCameraGranted()) {
                CameraUtil.showForbiddenMessage(getContext());
                return;
            }
        }

        CameraUtil.hasPermission(getContext(), () -> ImageUtil.startCameraIntent(this, pickImageLauncher));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null)
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        else
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));

        // Results other than RESULT_OK are ignored, so a cancelled picker leaves the type
        // unselected.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3423 && data != null) {
                // The picker returns a parcelable under the key "ReproductionAreaType"; both its
                // id and its name go into mVisitPoint.
                reproductionAreaType = data.getParcelableExtra("ReproductionAreaType");
                binding.takeReproductionAreaReproductionAreaTypeEditText.setText(reproductionAreaType.getName());
                is_reproduction_area_type_selected = true;
                ReproductionAreaFormActivity.mVisitPoint.setLarvaReproductionAreaTypeId(reproductionAreaType.getId());
                ReproductionAreaFormActivity.mVisitPoint.setLarvaReproductionAreaTypeName(reproductionAreaType.getName());
                Log.d(TAG, "Selected Reproduction Area Type: " + reproductionAreaType.getName());
            }

            // 5574: request code for a photo taken by the camera
            if (requestCode == 5574) {
                Log.d(TAG, "onActivityResult:Image Section");
                try {
                    // The bytes come from whatever the image view currently displays, not from a
                    // file path.
                    byte[] imageBytes = ImageUtil.compressImage(binding.takeReproductionAreaReproductionAreaTypeImageView);
                    if (imageBytes != null) {
                        // Bytes are divided by 1024, e.g. 153600 bytes logs as 150.000000 KB.
                        Log.d(TAG, String.format("Full Image Size: %f KB", (double) imageBytes.length / 1024.0));
                        ReproductionAreaFormActivity.mVisitPoint.setLarvaSuspicionImg(ImageUtil.toBase64(imageBytes));
                        String hash = Hash.Sha256(imageBytes);
                        Log.d(TAG, "Image Hash: " + hash);
                        ReproductionAreaFormActivity.mVisitPoint.setLarvaSuspicionImgHash(hash);

                        is_photo_captured = true;

                        // The gallery copy is saved only after the image, hash and flag are set,
                        // so a failure here still leaves the captured photo in place.
                        ImageUtil.saveImageToGallery(getContext(), imageBytes);
                    } else {
                        Log.e(TAG, "imageBytes is NULL");
                        FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                    }
                } catch (Exception e) {
                    // Any failure leaves is_photo_captured at its previous value and shows the
                    // same capture error as a null result.
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                }
            }
        }
    }
}
