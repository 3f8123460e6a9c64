/*
 * Takes a handwritten signature from a SignaturePad and writes it onto the static form held by
 * EpidemiologicalSurveyFormActivity. onCreateView inflates the layout and registers this fragment
 * as the pad's listener, so onSigned and onClear can only fire after the view exists. Each signed
 * event re-encodes the whole pad as a JPEG and stores its Base64 text together with its
 * Hash.Sha256 digest, while a clear sets both fields to null, so the two fields always change as a
 * pair.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;

import sa.com.galvaren.vzool.aseel.databinding.FragmentEpidemiologicalSurveySignatureFormBinding;
import sa.com.galvaren.vzool.aseel.ui.activity.form.EpidemiologicalSurveyFormActivity;
import sa.com.galvaren.vzool.aseel.util.Hash;
import sa.com.galvaren.vzool.aseel.util.ImageUtil;

public class SignatureFormFragment extends Fragment implements SignaturePad.OnSignedListener{

    private static final String ARG_SECTION_NUMBER = "section_number";
    final String TAG = this.getClass().getSimpleName();
    private FragmentEpidemiologicalSurveySignatureFormBinding binding;

    public SignatureFormFragment() {
    }

    /**
     * The index goes into the arguments bundle rather than a field, because the framework restores
     * arguments when it recreates the fragment and only calls the empty constructor.
     */
    public static SignatureFormFragment newInstance(int index) {
        SignatureFormFragment fragment = new SignatureFormFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEpidemiologicalSurveySignatureFormBinding.inflate(getLayoutInflater());

        // Registering here ties the pad callbacks to this view's lifetime; the callbacks below use
        // binding, so they depend on onCreateView having run.
        binding.signaturePad.setOnSignedListener(this);

        return binding.getRoot();
    }

    @Override
    public void onStartSigning() {
        // Event triggered when the pad is touched
        Log.d(TAG, "onStartSigning()");
    }

    @Override
    public void onSigned() {
        // Event triggered when the pad is signed
        Log.d(TAG, "onSigned()");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bitmap covers the full pad, so each event replaces the stored signature with
        // everything drawn so far, not only the latest stroke.
        Bitmap bitmap = binding.signaturePad.getSignatureBitmap();
        // Quality 100 keeps the most detail, and both the Base64 text and the hash below are
        // derived from the same byteArray, so they always describe the same image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        // Clearing the pad resets these fields, so after onClear the form holds no signed image.
        EpidemiologicalSurveyFormActivity.form.setSignature(ImageUtil.toBase64(byteArray));
        EpidemiologicalSurveyFormActivity.form.setSignatureHash(Hash.Sha256(byteArray));
    }

    @Override
    public void onClear() {
        // Event triggered when the pad is cleared
        Log.d(TAG, "onClear()");
        EpidemiologicalSurveyFormActivity.form.setSignature(null);
        EpidemiologicalSurveyFormActivity.form.setSignatureHash(null);
    }

}
