/*
 * Binds the fragment_epidemiological_survey_form layout and keeps its twelve required views: five
 * TextInputEditTexts, four Buttons, a Spinner and two TextViews, all under a ScrollView root. Both
 * inflate overloads end in bind, which checks the ids one by one in the order the fields are
 * declared. It builds the instance only after every check passes, and a missing view stops the
 * scan and is reported by its resource name. The fields are public and final, so callers read the
 * views directly and an instance keeps the same views for its lifetime.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import sa.com.galvaren.vzool.aseel.R;

/**
 * VIEW BINDING MODEL
 */
public final class FragmentEpidemiologicalSurveyFormBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed ScrollView because bind casts the root to that type, so the
     * layout root must remain a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each field from here down holds the view under the id whose snake_case form matches its
     * name, for example is_positive_spinner for isPositiveSpinner and place_visited_by_citizen for
     * placeVisitedByCitizen; textView maps to the id textView unchanged.
     */
    @NonNull
    public final TextInputEditText district;

    @NonNull
    public final TextInputEditText house;

    @NonNull
    public final Spinner isPositiveSpinner;

    @NonNull
    public final TextInputEditText location;

    @NonNull
    public final TextInputEditText owner;

    @NonNull
    public final TextInputEditText placeVisitedByCitizen;

    @NonNull
    public final TextView reporterRef;

    @NonNull
    public final Button selectDistrictButton;

    @NonNull
    public final Button selectHouseButton;

    @NonNull
    public final Button selectLocationButton;

    @NonNull
    public final Button selectOwnerButton;

    @NonNull
    public final TextView textView;

    /**
     * Private, so the only path to an instance is bind, after all twelve views have been found.
     */
    private FragmentEpidemiologicalSurveyFormBinding(@NonNull ScrollView rootView,
            @NonNull TextInputEditText district, @NonNull TextInputEditText house,
            @NonNull Spinner isPositiveSpinner, @NonNull TextInputEditText location,
            @NonNull TextInputEditText owner, @NonNull TextInputEditText placeVisitedByCitizen,
            @NonNull TextView reporterRef, @NonNull Button selectDistrictButton,
            @NonNull Button selectHouseButton, @NonNull Button selectLocationButton,
            @NonNull Button selectOwnerButton, @NonNull TextView textView) {
        this.rootView = rootView;
        this.district = district;
        this.house = house;
        this.isPositiveSpinner = isPositiveSpinner;
        this.location = location;
        this.owner = owner;
        this.placeVisitedByCitizen = placeVisitedByCitizen;
        this.reporterRef = reporterRef;
        this.selectDistrictButton = selectDistrictButton;
        this.selectHouseButton = selectHouseButton;
        this.selectLocationButton = selectLocationButton;
        this.selectOwnerButton = selectOwnerButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpidemiologicalSurveyFormBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the caller to place getRoot() in
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpidemiologicalSurveyFormBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout root, not parent, is returned and passed to
        // bind. parent still supplies layout params, and attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_epidemiological_survey_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpidemiologicalSurveyFormBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // There are twelve lookups, run in declared order. If both owner and textView are missing,
        // id holds owner when the break fires, so only owner is reported.
        missingId: {
            id = R.id.district;
            TextInputEditText district = ViewBindings.findChildViewById(rootView, id);
            if (district == null) {
                break missingId;
            }

            id = R.id.house;
            TextInputEditText house = ViewBindings.findChildViewById(rootView, id);
            if (house == null) {
                break missingId;
            }

            id = R.id.is_positive_spinner;
            Spinner isPositiveSpinner = ViewBindings.findChildViewById(rootView, id);
            if (isPositiveSpinner == null) {
                break missingId;
            }

            id = R.id.location;
            TextInputEditText location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.owner;
            TextInputEditText owner = ViewBindings.findChildViewById(rootView, id);
            if (owner == null) {
                break missingId;
            }

            id = R.id.place_visited_by_citizen;
            TextInputEditText placeVisitedByCitizen = ViewBindings.findChildViewById(rootView, id);
            if (placeVisitedByCitizen == null) {
                break missingId;
            }

            id = R.id.reporter_ref;
            TextView reporterRef = ViewBindings.findChildViewById(rootView, id);
            if (reporterRef == null) {
                break missingId;
            }

            id = R.id.select_district_button;
            Button selectDistrictButton = ViewBindings.findChildViewById(rootView, id);
            if (selectDistrictButton == null) {
                break missingId;
            }

            id = R.id.select_house_button;
            Button selectHouseButton = ViewBindings.findChildViewById(rootView, id);
            if (selectHouseButton == null) {
                break missingId;
            }

            id = R.id.select_location_button;
            Button selectLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (selectLocationButton == null) {
                break missingId;
            }

            id = R.id.select_owner_button;
            Button selectOwnerButton = ViewBindings.findChildViewById(rootView, id);
            if (selectOwnerButton == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Runs only after every lookup found its view; the cast throws ClassCastException if
            // rootView is not a ScrollView.
            return new FragmentEpidemiologicalSurveyFormBinding((ScrollView) rootView, district,
                    house, isPositiveSpinner, location, owner, placeVisitedByCitizen, reporterRef,
                    selectDistrictButton, selectHouseButton, selectLocationButton,
                    selectOwnerButton, textView);
        }
        // The id left by the break is turned into its package:id/entry name, for example one
        // ending in :id/select_owner_button, before it is thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
