/*
 * Binds the fragment_epidemiological_survey_signature_form layout. Its root is a RelativeLayout
 * rather than a ScrollView, and it must contain a SignaturePad under signature_pad. Either inflate
 * overload ends in bind, which returns a binding holding that pad or throws if it is absent.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;

import sa.com.galvaren.vzool.aseel.R;

/**
 * VIEW BINDING MODEL
 */
public final class FragmentEpidemiologicalSurveySignatureFormBinding implements ViewBinding {
    /**
     * Typed RelativeLayout to match the cast in bind; if the layout's root changes type, bind
     * fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The SignaturePad library view found under signature_pad; callers reach the drawn signature
     * through this field.
     */
    @NonNull
    public final SignaturePad signaturePad;

    private FragmentEpidemiologicalSurveySignatureFormBinding(@NonNull RelativeLayout rootView,
            @NonNull SignaturePad signaturePad) {
        this.rootView = rootView;
        this.signaturePad = signaturePad;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpidemiologicalSurveySignatureFormBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpidemiologicalSurveySignatureFormBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind gets the layout root; when attachToParent is true
        // the root is added to parent below, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_epidemiological_survey_signature_form,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpidemiologicalSurveySignatureFormBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.signature_pad;
            SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
            if (signaturePad == null) {
                break missingId;
            }

            // Built only once signature_pad has been found; the RelativeLayout cast here is what
            // fixes the root type getRoot reports.
            return new FragmentEpidemiologicalSurveySignatureFormBinding((RelativeLayout) rootView,
                    signaturePad);
        }
        // With a single lookup, this always names signature_pad, in package:id/signature_pad form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
