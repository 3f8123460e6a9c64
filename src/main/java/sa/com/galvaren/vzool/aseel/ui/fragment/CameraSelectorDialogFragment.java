/*
 * Offers a single-choice dialog listing the device's cameras by facing and reports the chosen
 * index to a listener. The listener and current camera id arrive through newInstance and live only
 * in fields. With one camera the listener is called at once with the current id; with none only an
 * error toast appears.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.util.Locale;

import sa.com.galvaren.vzool.aseel.R;

public class CameraSelectorDialogFragment extends DialogFragment {

    private CameraSelectorDialogListener mListener;
    private int mCameraId;

    public interface CameraSelectorDialogListener {
        void onCameraSelected(int cameraId);
    }

    public static CameraSelectorDialogFragment newInstance(CameraSelectorDialogListener mListener,
                                                           int mCameraId) {
        final CameraSelectorDialogFragment mCameraSelectorDialogFragment =
                new CameraSelectorDialogFragment();
        mCameraSelectorDialogFragment.mCameraId = mCameraId;
        mCameraSelectorDialogFragment.mListener = mListener;
        return mCameraSelectorDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining is needed because mListener and mCameraId are plain fields, not arguments, and
        // would otherwise be lost when the fragment is recreated.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Preselected row; stays 0 unless mCameraId is a valid index, e.g. mCameraId 1 with two
        // cameras selects the second row, while mCameraId 5 falls back to the first.
        int which_selected = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        int cc = Camera.getNumberOfCameras();
        String[] cn = new String[cc];
        for (int i = 0; i < cn.length; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            // Front and back get fixed Arabic labels; any other facing is labelled with its index.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cn[i] = "الكاميرا الامامية";
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cn[i] = "الكاميرا الخلفية";
            } else {
                cn[i]= String.format(Locale.ENGLISH,"رقم الكاميرا : %d",i);
            }
            if (i==mCameraId)which_selected = i;
        }

        // With zero or one camera no items are set, so the dialog returned at the end has no title
        // or choices.
        if (cc==0){
            Toast.makeText(getActivity(), "حصل خطأ", Toast.LENGTH_SHORT).show();
        }
        else if (cc==1){
            if (mListener != null) {
                // Passes the caller's own id back, not the index of the single camera.
                mListener.onCameraSelected(mCameraId);
            }
            Toast.makeText(getActivity(),
                    "هذا الجهاز يمتلك كاميرا واحدة",
                    Toast.LENGTH_SHORT).show();
        }else{
            builder.setTitle(R.string.select_camera)
                    .setSingleChoiceItems(cn, which_selected, (dialog, which) -> {
                        // The 'which' argument contains the index position
                        // of the selected item
                        mCameraId = which;
                        if (mListener != null) {
                            mListener.onCameraSelected(mCameraId);
                        }
                        dialog.dismiss();
                    })
                    .setNegativeButton("إلغاء", (dialog, id) -> {
                        dialog.dismiss();
                        // User cancelled the dialog
                    });
        }

        // Create the AlertDialog object and return it
        return builder.create();
    }

}
