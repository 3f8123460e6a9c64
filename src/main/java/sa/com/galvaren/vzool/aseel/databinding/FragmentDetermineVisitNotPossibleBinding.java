/*
 * Binds the fragment_determine_visit_not_possible layout, whose ScrollView root must contain a
 * Button under select_button and a TextInputEditText under visit_reason_type. Both inflate
 * overloads end in bind, which looks the two views up in that order. bind throws
 * NullPointerException naming the first one that is absent, so a returned instance always has both
 * fields set.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import sa.com.galvaren.vzool.aseel.R;

/**
 * VIEW BINDING MODEL
 */
public final class FragmentDetermineVisitNotPossibleBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the given root to ScrollView, so a layout whose root has
     * any other type fails with ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final TextInputEditText visitReasonType;

    /**
     * Private, so instances come only from bind after both lookups have passed.
     */
    private FragmentDetermineVisitNotPossibleBinding(@NonNull ScrollView rootView,
            @NonNull Button selectButton, @NonNull TextInputEditText visitReasonType) {
        this.rootView = rootView;
        this.selectButton = selectButton;
        this.visitReasonType = visitReasonType;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetermineVisitNotPossibleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetermineVisitNotPossibleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the layout root comes back rather than parent, and
        // parent only supplies layout params. attachToParent true requires parent to be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.fragment_determine_visit_not_possible, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetermineVisitNotPossibleBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.select_button;
            Button selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            // Checked after select_button, so if both views are absent the error names
            // select_button.
            id = R.id.visit_reason_type;
            TextInputEditText visitReasonType = ViewBindings.findChildViewById(rootView, id);
            if (visitReasonType == null) {
                break missingId;
            }

            return new FragmentDetermineVisitNotPossibleBinding((ScrollView) rootView, selectButton,
                    visitReasonType);
        }
        // The resource name comes from the id left in place by the break, for example one ending
        // in :id/visit_reason_type when only the text field is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
