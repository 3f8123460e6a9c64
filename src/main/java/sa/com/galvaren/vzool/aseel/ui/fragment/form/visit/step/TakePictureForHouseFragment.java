/*
 * Handles the visit form step that requires a photo of the house and writes it onto the shared
 * VisitFormActivity.gVisitAck rather than onto a local object. The photo arrives in one of two
 * ways: through the GetContent launcher, which decodes it on a worker thread, or through the 5574
 * activity result. Both ways set the Base64 image, its SHA-256 and is_photo_captured. verifyStep
 * only checks that flag. Next jumps to the is-visit-possible step, while Back uses the stepper's
 * own previous step.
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
import sa.com.galvaren.vzool.aseel.databinding.FragmentTakePictureForHouseBinding;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.viewer.ImageViewerActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.Hash;
import sa.com.galvaren.vzool.aseel.util.ImageUtil;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

public class TakePictureForHouseFragment extends Fragment implements BlockingStep {
    final String TAG = "TakePictureForHouseFragment";
    private FragmentTakePictureForHouseBinding binding;
    /**
     * Either photo path sets this once gVisitAck holds both the image and the hash. verifyStep and
     * the image tap handler read it.
     */
    boolean is_photo_captured = false;

    public TakePictureForHouseFragment() {
        Log.d(TAG, "init()");
    }

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is created. A null Uri means the pick was cancelled.
     */
    private final ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            Runnable processImage = () -> {
                try {
                    // Runs on the thread started below. The decoded bitmap replaces the static
                    // ImageUtil.photoBitmap that StrayDogsWorksFragment also writes.
                    InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
                    ImageUtil.photoBitmap = BitmapFactory.decodeStream(inputStream);

                    if (ImageUtil.photoBitmap != null) {
                        Bitmap displayBitmap = Bitmap.createScaledBitmap(ImageUtil.photoBitmap, 640, 480, true);
                        // View updates are posted to the UI thread. The 640x480 copy is used only
                        // for display.
                        getActivity().runOnUiThread(() -> binding.imageView.setImageBitmap(displayBitmap));

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // A JPEG at quality 75 that fits 800x600. Its SHA-256 is computed over the same
                        // byte array that is Base64-encoded, so the server can check one against
                        // the other.
                        Bitmap compressedBitmap = ImageUtil.scaleToFit(ImageUtil.photoBitmap, 800, 600);
                        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                        byte[] imageBytes = baos.toByteArray();
                        baos.close();
                        compressedBitmap.recycle();

                        // The writes go straight to the shared gVisitAck, so a later pick
                        // overwrites the earlier image and hash.
                        VisitFormActivity.gVisitAck.setImg(ImageUtil.toBase64(imageBytes));
                        String photoHash = Hash.Sha256(imageBytes);
                        Log.d(TAG, "Image Hash: " + photoHash);
                        VisitFormActivity.gVisitAck.setImgHash(photoHash);
                        is_photo_captured = true;

                        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "تم اختيار الصورة بنجاح!", Toast.LENGTH_SHORT).show());
                    } else {
                        // A null bitmap means the content could not be decoded. Nothing is stored,
                        // and the flag stays as it was.
                        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "فشلت عملية اختيار الصورة.", Toast.LENGTH_SHORT).show());
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    // Any exception ends processing here and leaves is_photo_captured at its
                    // earlier value.
                    Log.e(TAG, "Error loading image: " + e.getMessage(), e);
                    getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "خطأ في تحميل الصورة.", Toast.LENGTH_SHORT).show());
                }
            };
            // A plain thread is started for each pick. Only the runOnUiThread posts touch the
            // views.
            new Thread(processImage).start();
        } else {
            Toast.makeText(getContext(), "تم إلغاء اختيار الصورة.", Toast.LENGTH_SHORT).show();
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        binding = FragmentTakePictureForHouseBinding.inflate(getLayoutInflater());

        // Before the first photo, a tap starts the camera flow. After it, a dialog offers either
        // to replace the photo, deleting the file at ImageUtil.photoImagePath first, or to view
        // that file.
        binding.imageView.setOnClickListener(view -> {
            Log.d(TAG, "mImageView clicked.");
            if (is_photo_captured) {
                // Ask whether to replace or view the existing photo
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.question_256dp);
                sweetAlertDialog.setTitleText("ماذا تريد أن تفعل بالصورة؟ ");
                sweetAlertDialog.setConfirmText("تغيير الصورة");
                sweetAlertDialog.setCancelText("عرض الصورة");
                sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                    Log.d(TAG, "Confirm");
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
     * Only the flag is checked, because both photo paths have already written to gVisitAck.
     * Returning null lets the stepper continue.
     */
    @Override
    public VerificationError verifyStep() {
        Log.d(TAG, "verifyStep()");

        if (!is_photo_captured) {
            return new VerificationError(getString(R.string.should_take_picture_for_house));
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
        // Jumps to a fixed step instead of the stepper's next one. The isAdded guard keeps
        // getActivity from being cast while the fragment is detached.
        if (isAdded()) {
            ((VisitFormActivity) getActivity()).GoToStep(VisitFormStepperAdapter.IS_VISIT_POSSIBLE_STEP_NUM);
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
        // Unlike Next, Back follows the stepper's own order.
        callback.goToPrevStep();
    }

    void takePhotoByCamera() {
        // Only when the camera prompt can no longer be shown and permission is missing does the
        // step stop with a forbidden message. Otherwise CameraUtil.hasPermission runs
        // ImageUtil.startCameraIntent with pickImageLauncher.
        if (PermissionsManager.get().neverAskForCamera(this)) {
            if (!PermissionsManager.get().isCameraGranted()) {
                CameraUtil.showForbiddenMessage(getContext());
                return;
            }
        }

        CameraUtil.hasPermission(getContext(), () -> ImageUtil.startCameraIntent(this, pickImageLauncher));
    }

    /**
     * Only request code 5574 is handled. Its bytes come from ImageUtil.compressImage on the image
     * view, not from the Intent, so a null data still goes ahead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
            Log.d(TAG, String.format("onActivityResult(%d, %d, %s)", requestCode, resultCode, data));
        else
            Log.d(TAG, String.format("onActivityResult(%d, %d)", requestCode, resultCode));

        if (resultCode == RESULT_OK) {


            if (requestCode == 5574) {
                Log.d(TAG, "onActivityResult:Image Section");
                try {
                    byte[] imageBytes = ImageUtil.compressImage(binding.imageView);
                    if (imageBytes != null) {
                        // Logs the size in KB; for example, 51200 bytes prints "50.000000 KB".
                        Log.d(TAG, String.format("Full Image Size: %f KB", (double) imageBytes.length / 1024));
                        VisitFormActivity.gVisitAck.setImg(ImageUtil.toBase64(imageBytes));
                        String photoHash = Hash.Sha256(imageBytes);
                        Log.d(TAG, "Image Hash: " + photoHash);
                        VisitFormActivity.gVisitAck.setImgHash(photoHash);

                        is_photo_captured = true;
                        // The gallery copy is saved only after gVisitAck holds the image and hash
                        // and the flag is set.
                        ImageUtil.saveImageToGallery(getContext(), imageBytes);
                    } else {
                        Log.e(TAG, "imageBytes is NULL");
                        FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                    }
                } catch (Exception ex) {
                    // Both a thrown exception and a null byte array end in the same camera error
                    // message, and is_photo_captured keeps its previous value.
                    Log.e(TAG, String.valueOf(ex.getMessage()), ex);
                    FormUtil.showError(getContext(), getString(R.string.failed_to_capture_image_by_camera));
                }
            }
        }
    }
}
