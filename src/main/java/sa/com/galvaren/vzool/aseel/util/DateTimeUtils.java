/*
 * Describes, as an Arabic phrase, the gap between a stored timestamp and the current time.
 * Timestamps use the yyyy-MM-dd HH:mm:ss pattern: currentDateTime produces them, and both public
 * printDifference methods parse them with the shared formatter, returning the input unchanged on a
 * ParseException. printDifferenceFromNow describes time elapsed since the timestamp, while
 * printDifferenceFromAfter adds some hours to it and describes the time left until that deadline.
 * Both split the millisecond gap into days, hours, minutes and seconds and phrase only the largest
 * non-zero unit.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {

    /**
     * Shared by both parse calls; its pattern matches dateTimeFormat and the one in
     * currentDateTime.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Prefix for the elapsed-time phrases of printDifference; printDifferenceAfterHours writes its
     * own prefix as literals.
     */
    private static final String starter_word = "قبل";
    private static final String finisher_word = "بعد";
    private static final String TAG = "DateTimeUtils";
    private static final String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

    public static String printDifferenceFromNow(String startDate) {
        try {
            Date date = simpleDateFormat.parse(startDate);
            return printDifference(date, new Date());
        } catch (ParseException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            // The original text is returned in place of a phrase when it cannot be parsed.
            return startDate;
        }
    }

    public static String printDifferenceFromAfter(String startDate, int hours) {
        try {
            Date date = simpleDateFormat.parse(startDate);
            return printDifferenceAfterHours(date, new Date(), hours);
        } catch (ParseException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            return startDate;
        }
    }

    private static String printDifferenceAfterHours(Date startDate, Date endOfTime, int hourToBeAdded) {
        // The deadline is the parsed start plus the given hours, compared with now; a positive
        // difference is the time still remaining.
        Date endDate = DateTimeUtils.addHoursToDate(startDate, hourToBeAdded);
        long different = endDate.getTime() - endOfTime.getTime();
        // At or past the deadline a fixed phrase is returned instead of a countdown.
        if (different <= 0) {
            return "حان وقت التفكيك";
        }
        Log.d(TAG, "startDate : " + startDate);
        Log.d(TAG, "endDate : " + endOfTime);
        Log.d(TAG, "different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Integer division and remainder split the milliseconds; e.g. 3,725,000 ms gives 0 days, 1
        // hour, 2 minutes and 5 seconds, so the hours branch with count 1 is chosen.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;
        Log.d(TAG, String.format("%d days, %d hours, %d minutes, %d seconds%n", elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds));

        // Hours, minutes and seconds are remainders at most 23, 59 and 59, so the > 24 and > 60
        // tests cannot hold on their own and the >= 1 tests pick the unit.
        if (elapsedHours > 24 || elapsedDays >= 1) {
            // In every unit, counts 1 and 2 get fixed phrases, 3 to 11 use one noun form, and
            // anything else uses another.
            if (elapsedDays == 1) {
                return "بعد يوم واحدة";
            } else if (elapsedDays == 2) {
                return "بعد يومان";
            } else if ((elapsedDays >= 3 && elapsedDays <= 11)) {
                return "بعد" + " " + elapsedDays + " " + "أيام";
            } else {
                return "بعد" + " " + elapsedDays + " " + "يوم";
            }
        } else if (elapsedMinutes > 60 || elapsedHours >= 1) {
            if (elapsedHours == 1) {
                return "بعد ساعة واحدة";
            } else if (elapsedHours == 2) {
                return "بعد ساعتان";
            } else if ((elapsedHours >= 3 && elapsedHours <= 11)) {
                return "بعد" + " " + elapsedHours + " " + "ساعات";
            } else {
                return "بعد" + " " + elapsedHours + " " + "ساعة";
            }
        } else if (elapsedSeconds > 60 || elapsedMinutes >= 1) {
            if (elapsedMinutes == 1) {
                return "بعد دقيقة واحدة";
            } else if (elapsedMinutes == 2) {
                return "بعد دقيقتان";
            } else if ((elapsedMinutes >= 3 && elapsedMinutes <= 11)) {
                return "بعد" + " " + elapsedMinutes + " " + "دقائق";
            } else {
                return "بعد" + " " + elapsedMinutes + " " + "دقيقة";
            }
        } else {
            if (elapsedSeconds == 1) {
                return "بعد ثانية واحدة";
            } else if (elapsedSeconds == 2) {
                return "بعد ثانيتين";
            } else if ((elapsedSeconds >= 3 && elapsedSeconds <= 11)) {
                return "بعد" + " " + elapsedSeconds + " " + "ثواني";
            } else {
                return "بعد" + " " + elapsedSeconds + " " + "ثانية";
            }
        }
    }

    /**
     * Print passed time in more readable terms, using days, hours, minutes and seconds.
     */
    private static String printDifference(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        Log.d(TAG, "startDate : " + startDate);
        Log.d(TAG, "endDate : " + endDate);
        Log.d(TAG, "different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // E.g. a start 90,061,000 ms ago splits into 1 day, 1 hour, 1 minute and 1 second and
        // yields the one-day phrase. A start in the future makes every component zero or negative,
        // so no unit test passes and the seconds branch is reached.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;
        Log.d(TAG, String.format("%d days, %d hours, %d minutes, %d seconds%n", elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds));

        if (elapsedHours > 24 || elapsedDays >= 1) {
            if (elapsedDays == 1) {
                return starter_word + " يوم واحدة";
            } else if (elapsedDays == 2) {
                return starter_word + " يومان";
            } else if ((elapsedDays >= 3 && elapsedDays <= 11)) {
                return starter_word + " " + elapsedDays + " " + "أيام";
            } else {
                return starter_word + " " + elapsedDays + " " + "يوم";
            }
        } else if (elapsedMinutes > 60 || elapsedHours >= 1) {
            if (elapsedHours == 1) {
                return starter_word + " ساعة واحدة";
            } else if (elapsedHours == 2) {
                return starter_word + " ساعتان";
            } else if ((elapsedHours >= 3 && elapsedHours <= 11)) {
                return starter_word + " " + elapsedHours + " " + "ساعات";
            } else {
                return starter_word + " " + elapsedHours + " " + "ساعة";
            }
        } else if (elapsedSeconds > 60 || elapsedMinutes >= 1) {
            if (elapsedMinutes == 1) {
                return starter_word + " دقيقة واحدة";
            } else if (elapsedMinutes == 2) {
                return starter_word + " دقيقيتان";
            } else if ((elapsedMinutes >= 3 && elapsedMinutes <= 11)) {
                return starter_word + " " + elapsedMinutes + " " + "دقائق";
            } else {
                return starter_word + " " + elapsedMinutes + " " + "دقيقة";
            }
        } else {
            // Also reached when all units are 0, so a gap under one second reads as zero seconds
            // with the last noun form.
            if (elapsedSeconds == 1) {
                return starter_word + " ثانية واحدة";
            } else if (elapsedSeconds == 2) {
                return starter_word + " ثانيتين";
            } else if ((elapsedSeconds >= 3 && elapsedSeconds <= 11)) {
                return starter_word + " " + elapsedSeconds + " " + "ثواني";
            } else {
                return starter_word + " " + elapsedSeconds + " " + "ثانية";
            }
        }
    }

    /**
     * Builds a fresh formatter on each call with the pattern the parsers expect, so its output can
     * be passed back into printDifferenceFromNow or printDifferenceFromAfter.
     */
    public static String currentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * Calendar.add carries into larger fields, so adding 30 hours advances one day and six hours;
     * negative hours move backwards.
     */
    private static Date addHoursToDate(Date date, int hours) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.HOUR, hours);
        return cal.getTime();
    }
}
