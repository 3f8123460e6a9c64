/*
 * Builds one symptom entry from a picked symptom type, an appearance date and a sudden-or-gradual
 * choice. It appends the entry to the static EpidemiologicalSurveyFormActivity.symptomFormList and
 * then returns RESULT_OK. The symptom type arrives from SymptomTypePickerActivity under
 * "SymptomType". Both date dialogs write the same Calendar field, so the last pick wins, and the
 * Hijri path first converts its pick to a Gregorian instant. No data travels in the result intent,
 * so the calling screen has to read the shared list.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog;
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.ActivitySymptomFormAddRecordBinding;
import sa.com.galvaren.vzool.aseel.model.SymptomType;
import sa.com.galvaren.vzool.aseel.model.form.SymptomForm;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.SymptomTypePickerActivity;
import sa.com.galvaren.vzool.aseel.util.ArabicUtil;

/**
 * Adds one symptom to the survey's form: its type, the day it appeared (picked on the Gregorian
 * or the Hijri calendar, kept as a Gregorian date) and whether it came suddenly or gradually.
 */
public class SymptomFormAddRecordActivity extends AppCompatActivity implements
        GregorianDatePickerDialog.OnDateSetListener, HijriDatePickerDialog.OnDateSetListener {
    /**
     * Request code checked in onActivityResult to pick out the symptom type picker's reply.
     */
    private static final int SYMPTOM_REQUEST = 3423;

    private ActivitySymptomFormAddRecordBinding binding;
    private SymptomType symptomType;
    /**
     * Day the symptom appeared, always held as a Gregorian Calendar; null until a date is picked.
     */
    private Calendar appearance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySymptomFormAddRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.choose_symptomType));
        binding.selectSymptomButton.setOnClickListener(v ->
                startActivityForResult(new Intent(this, SymptomTypePickerActivity.class), SYMPTOM_REQUEST));
        binding.buttonGregorian.setOnClickListener(v -> {
            // Opens on the chosen day if there is one, otherwise on today.
            Calendar day = appearance != null ? appearance : Calendar.getInstance();
            GregorianDatePickerDialog.newInstance(this, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE))
                    .show(getSupportFragmentManager(), "GregorianDatePickerDialog");
        });
        binding.buttonHijri.setOnClickListener(v -> {
            UmmalquraCalendar day = new UmmalquraCalendar();
            // Converting the stored instant to Umm al-Qura fields makes the Hijri dialog open on
            // the same day the Gregorian one would show.
            if (appearance != null) day.setTime(appearance.getTime());
            HijriDatePickerDialog.newInstance(this, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE))
                    .show(getSupportFragmentManager(), "HijriDatePickerDialog");
        });
        binding.saveButton.setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SYMPTOM_REQUEST && resultCode == RESULT_OK && data != null) {
            symptomType = data.getParcelableExtra("SymptomType");
            binding.symptom.setText(symptomType.getName());
        }
    }

    @Override
    public void onDateSet(GregorianDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        appearance = Calendar.getInstance();
        // set changes only the date fields, so the time of day from getInstance stays; the
        // date-only format in save drops it.
        appearance.set(year, monthOfYear, dayOfMonth);
        showDate(year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onDateSet(HijriDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        appearance = Calendar.getInstance();
        // The picked Hijri year, month and day become an instant through UmmalquraCalendar and are
        // stored as a Gregorian Calendar, so save never sees Hijri numbers.
        appearance.setTime(new UmmalquraCalendar(year, monthOfYear, dayOfMonth).getTime());
        showDate(year, monthOfYear, dayOfMonth);
    }

    private void showDate(int year, int monthOfYear, int dayOfMonth) {
        // Shows the fields in the calendar they were picked in, so a Hijri pick shows Hijri
        // numbers. monthOfYear + 1 turns the 0-based month into 1 to 12; for example, 0 shows as
        // 1.
        binding.appearanceDate.setText(ArabicUtil.formatNumbers(
                String.format(getString(R.string.mysql_date_format), year, monthOfYear + 1, dayOfMonth)));
    }

    private void save() {
        boolean valid = true;
        if (symptomType == null) {
            binding.symptom.setError(getString(R.string.field_required));
            valid = false;
        }
        if (appearance == null) {
            binding.appearanceDate.setError(getString(R.string.field_required));
            valid = false;
        }
        if (!valid) return;
        // Spinner position 0 means sudden and any other position means gradual. The two flags
        // below are therefore always opposite: 1 and 0, or 0 and 1.
        boolean sudden = binding.symptomAppearanceTypeSpinner.getSelectedItemPosition() == 0;
        SymptomForm symptom = new SymptomForm();
        symptom.setSymptomTypeId(symptomType.getId());
        symptom.setSymptomTypeName(symptomType.getName());
        // Locale.ENGLISH keeps the digits of the stored date independent of the device locale.
        symptom.setAppearanceDate(new SimpleDateFormat(getString(R.string.mysql_date_only_format), Locale.ENGLISH)
                .format(appearance.getTime()));
        symptom.setIsSudden(sudden ? 1 : 0);
        symptom.setIsGradual(sudden ? 0 : 1);
        EpidemiologicalSurveyFormActivity.symptomFormList.add(symptom);
        setResult(RESULT_OK);
        finish();
    }
}
