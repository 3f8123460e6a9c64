/*
 * Gives typed access to the views of the activity_symptom_form_add_record layout: two EditTexts,
 * four Buttons, a Spinner and a TextView. Both inflate overloads create the tree and delegate to
 * bind. bind requires all eight ids to be present under a ScrollView root and throws naming the
 * first one missing. A returned binding has no null field and holds nothing beyond these view
 * references.
 */
package sa.com.galvaren.vzool.aseel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.com.galvaren.vzool.aseel.R;

public final class ActivitySymptomFormAddRecordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText appearanceDate;

  @NonNull
  public final Button buttonGregorian;

  @NonNull
  public final Button buttonHijri;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button selectSymptomButton;

  @NonNull
  public final EditText symptom;

  /**
   * Typed as Spinner; nothing in this class sets its adapter or reads its selection, so the caller
   * must do both.
   */
  @NonNull
  public final Spinner symptomAppearanceTypeSpinner;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind. The four Button parameters share a type, so passing
   * them out of order compiles without complaint but binds the wrong buttons.
   */
  private ActivitySymptomFormAddRecordBinding(@NonNull ScrollView rootView,
      @NonNull EditText appearanceDate, @NonNull Button buttonGregorian,
      @NonNull Button buttonHijri, @NonNull Button saveButton,
      @NonNull Button selectSymptomButton, @NonNull EditText symptom,
      @NonNull Spinner symptomAppearanceTypeSpinner, @NonNull TextView textView) {
    this.rootView = rootView;
    this.appearanceDate = appearanceDate;
    this.buttonGregorian = buttonGregorian;
    this.buttonHijri = buttonHijri;
    this.saveButton = saveButton;
    this.selectSymptomButton = selectSymptomButton;
    this.symptom = symptom;
    this.symptomAppearanceTypeSpinner = symptomAppearanceTypeSpinner;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from its XML attributes until a container
   * assigns them.
   */
  @NonNull
  public static ActivitySymptomFormAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. Attaching happens afterwards
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySymptomFormAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_symptom_form_add_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in field order, from appearance_date through textView, and stops at the first
   * gap. A view found under an id but of another class makes that assignment throw
   * ClassCastException, because the generic lookup result is cast on assignment.
   */
  @NonNull
  public static ActivitySymptomFormAddRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appearance_date;
      EditText appearanceDate = ViewBindings.findChildViewById(rootView, id);
      if (appearanceDate == null) {
        break missingId;
      }

      id = R.id.button_gregorian;
      Button buttonGregorian = ViewBindings.findChildViewById(rootView, id);
      if (buttonGregorian == null) {
        break missingId;
      }

      id = R.id.button_hijri;
      Button buttonHijri = ViewBindings.findChildViewById(rootView, id);
      if (buttonHijri == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.select_symptom_button;
      Button selectSymptomButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSymptomButton == null) {
        break missingId;
      }

      id = R.id.symptom;
      EditText symptom = ViewBindings.findChildViewById(rootView, id);
      if (symptom == null) {
        break missingId;
      }

      id = R.id.symptom_appearance_type_spinner;
      Spinner symptomAppearanceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (symptomAppearanceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after each of the eight lookups found its view. A root that is not a
      // ScrollView fails here with ClassCastException.
      return new ActivitySymptomFormAddRecordBinding((ScrollView) rootView, appearanceDate,
          buttonGregorian, buttonHijri, saveButton, selectSymptomButton, symptom,
          symptomAppearanceTypeSpinner, textView);
    }
    // For example, a layout missing save_button produces a message ending in id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
