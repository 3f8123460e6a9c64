/*
 * Wraps the epidemiological survey add form layout, exposing its district input, district select
 * button, reporter name and mobile fields and save button under a ScrollView root. Callers either
 * inflate, which creates the tree detached or attached on request and then binds, or call bind on
 * an existing tree. bind checks the five children in a fixed order and builds the holder only when
 * every one is found; otherwise it throws with the first missing id.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivityEpidemiologicalSurveyAddFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText district;

  @NonNull
  public final Button openSelectDistrictButton;

  @NonNull
  public final EditText reporterMobile;

  @NonNull
  public final EditText reporterName;

  @NonNull
  public final Button saveRecordButton;

  private ActivityEpidemiologicalSurveyAddFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText district, @NonNull Button openSelectDistrictButton,
      @NonNull EditText reporterMobile, @NonNull EditText reporterName,
      @NonNull Button saveRecordButton) {
    this.rootView = rootView;
    this.district = district;
    this.openSelectDistrictButton = openSelectDistrictButton;
    this.reporterMobile = reporterMobile;
    this.reporterName = reporterName;
    this.saveRecordButton = saveRecordButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpidemiologicalSurveyAddFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpidemiologicalSurveyAddFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters here; attaching happens below and only
    // on request.
    View root = inflater.inflate(R.layout.activity_epidemiological_survey_add_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpidemiologicalSurveyAddFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Five lookups run in the order written; with reporter_mobile and reporter_name both absent,
    // only reporter_mobile is reported, because its check comes first.
    missingId: {
      id = R.id.district;
      TextInputEditText district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.open_select_district_button;
      Button openSelectDistrictButton = ViewBindings.findChildViewById(rootView, id);
      if (openSelectDistrictButton == null) {
        break missingId;
      }

      id = R.id.reporter_mobile;
      EditText reporterMobile = ViewBindings.findChildViewById(rootView, id);
      if (reporterMobile == null) {
        break missingId;
      }

      id = R.id.reporter_name;
      EditText reporterName = ViewBindings.findChildViewById(rootView, id);
      if (reporterName == null) {
        break missingId;
      }

      id = R.id.save_record_button;
      Button saveRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (saveRecordButton == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a ScrollView.
      return new ActivityEpidemiologicalSurveyAddFormBinding((ScrollView) rootView, district,
          openSelectDistrictButton, reporterMobile, reporterName, saveRecordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
