/*
 * Shared part of the stand-in for the HijriDatePicker library (not served): a dialog with day,
 * month and year wheels, whose day wheel follows the length of the chosen month in its calendar.
 */
package net.alhazmy13.hijridatepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public abstract class DatePickerDialogFragment extends DialogFragment {
    protected int year;
    protected int month;
    protected int day;
    private NumberPicker dayPicker;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;

    /** The number of days of a month (0-11) in this dialog's calendar. */
    protected abstract int daysInMonth(int year, int month);

    protected abstract int minYear();

    protected abstract int maxYear();

    /** Reports the picked date to the dialog's listener. */
    protected abstract void onDateSet(int year, int month, int day);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        dayPicker = new NumberPicker(requireContext());
        monthPicker = new NumberPicker(requireContext());
        yearPicker = new NumberPicker(requireContext());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        yearPicker.setMinValue(minYear());
        yearPicker.setMaxValue(maxYear());
        dayPicker.setMinValue(1);
        yearPicker.setValue(year);
        monthPicker.setValue(month + 1);
        updateDays();
        dayPicker.setValue(day);
        monthPicker.setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
        yearPicker.setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
        wheels.addView(dayPicker);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);
        return new AlertDialog.Builder(requireContext())
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> pick(
                        yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void updateDays() {
        dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue() - 1));
    }

    /** Picks a date as the OK button does. */
    public void pick(int year, int month, int day) {
        onDateSet(year, month, day);
    }
}
