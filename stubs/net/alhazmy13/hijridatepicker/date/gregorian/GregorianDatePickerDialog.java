/* Stand-in for HijriDatePicker's Gregorian date dialog (not served); see DatePickerDialogFragment. */
package net.alhazmy13.hijridatepicker.date.gregorian;

import java.util.Calendar;
import java.util.GregorianCalendar;

import net.alhazmy13.hijridatepicker.date.DatePickerDialogFragment;

/**
 * This dialog picks the date on day, month and year wheels in a plain AlertDialog, unlike the
 * library's material calendar dialog.
 */
public class GregorianDatePickerDialog extends DatePickerDialogFragment {
    public interface OnDateSetListener {
        void onDateSet(GregorianDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;

    public static GregorianDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        GregorianDatePickerDialog dialog = new GregorianDatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    @Override
    protected int daysInMonth(int year, int month) {
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected int minYear() {
        return 1900;
    }

    @Override
    protected int maxYear() {
        return 2100;
    }

    @Override
    protected void onDateSet(int year, int month, int day) {
        if (listener != null) listener.onDateSet(this, year, month, day);
    }
}
