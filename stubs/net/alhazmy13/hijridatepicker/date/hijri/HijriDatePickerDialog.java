/* Stand-in for HijriDatePicker's Hijri date dialog (not served), on the Umm al-Qura calendar. */
package net.alhazmy13.hijridatepicker.date.hijri;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import net.alhazmy13.hijridatepicker.date.DatePickerDialogFragment;

/**
 * This dialog picks the Hijri date on number wheels in a plain AlertDialog, unlike the library's
 * material calendar dialog.
 */
public class HijriDatePickerDialog extends DatePickerDialogFragment {
    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;

    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog dialog = new HijriDatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    @Override
    protected int daysInMonth(int year, int month) {
        return UmmalquraCalendar.lengthOfMonth(year, month);
    }

    @Override
    protected int minYear() {
        return 1318;
    }

    @Override
    protected int maxYear() {
        return 1500;
    }

    @Override
    protected void onDateSet(int year, int month, int day) {
        if (listener != null) listener.onDateSet(this, year, month, day);
    }
}
