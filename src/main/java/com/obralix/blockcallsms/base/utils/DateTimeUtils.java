package com.obralix.blockcallsms.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts. Schedule times are written and read as "HH:mm" (24 h, local time zone);
 * the stored schedule values are epoch milliseconds.
 */
public class DateTimeUtils {
    /**
     * The schedule's time-of-day format (also AppUtils.getTime's).
     */
    public static final String TIME_FORMAT = "HH:mm";

    private DateTimeUtils() {
    }

    /**
     * Time of day of the instant, as "HH:mm".
     */
    public static String getTimeOfDay(long timeMillis) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. It formats in
        // the default time zone.
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(new Date(timeMillis));
    }

    /**
     * Parses a time of day ("HH:mm") into a Date on 1 January 1970 (local time), so
     * two results compare by time of day.
     *
     * @return null when the text is null or not a time
     */
    public static Date getDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        // Strict parsing: "25:00" or "12:60" gives null instead of rolling over into the next hour
        // or day.
        format.setLenient(false);
        try {
            // Surrounding spaces are trimmed. parse(String) also ignores text after a valid time,
            // so "12:30pm" reads as 12:30.
            return format.parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The instant of today (local time) at the given time of day, seconds and milliseconds 0.
     * A text that is not a time gives the current instant.
     */
    public static long getTimeStampCurrentDay(String time) {
        Date date = getDate(time);
        Calendar now = Calendar.getInstance();
        if (date == null) {
            return now.getTimeInMillis();
        }
        Calendar parsed = Calendar.getInstance();
        // Only the hour and minute are copied over, so the parsed date's 1970 day never reaches
        // the result.
        parsed.setTime(date);
        now.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
        now.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
        // Zeroing seconds and milliseconds makes the same time text give the same instant all day.
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTimeInMillis();
    }

    /**
     * Whether the current time of day lies within [from, to], both ends included, to the minute.
     * A range whose end is before its start runs past midnight ("22:00".."06:00" holds at 23:00
     * and at 05:00). A text that is not a time gives false.
     */
    public static boolean compareTime(String from, String to) {
        Calendar now = Calendar.getInstance();
        int start = minuteOfDay(getDate(from));
        int end = minuteOfDay(getDate(to));
        if (start < 0 || end < 0) {
            return false;
        }
        // Minute of the day, 0 to 1439; for example, 23:05 is 1385.
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Equal ends ("08:00".."08:00") match that one minute only.
        if (start <= end) {
            return current >= start && current <= end;
        }
        // Range past midnight: 22:00..06:00 is 1320..360, so 23:00 (1380) and 05:00 (300) hold,
        // but 12:00 (720) does not.
        return current >= start || current <= end;
    }

    private static int minuteOfDay(Date date) {
        if (date == null) {
            // -1 marks a text that is not a time; real minutes are never negative.
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Read in the same default zone getDate parsed in, so the "HH:mm" comes back unchanged.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * The date in the user's system date format.
     */
    public static String getSystemDateFormat(Context context, long timeMillis) {
        return DateFormat.getDateFormat(context).format(new Date(timeMillis));
    }

    /**
     * The time in the user's system time format (12 or 24 h as set on the device).
     */
    public static String getSystemTimeFormat(Context context, long timeMillis) {
        return DateFormat.getTimeFormat(context).format(new Date(timeMillis));
    }

    /**
     * "date\ntime" in the system formats; callers split on the line break.
     */
    public static String getSystemDateTimeFormat(Context context, long timeMillis) {
        return getSystemDateFormat(context, timeMillis) + "\n" + getSystemTimeFormat(context, timeMillis);
    }

    /**
     * Short date for a conversation row ("Mar 5"; with the year when it is not this year's).
     */
    public static String getDateInHolder(Context context, long timeMillis) {
        // Without FORMAT_SHOW_YEAR the year is left out, so dates from other years add it to stay
        // unambiguous.
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
        if (!isThisYear(timeMillis)) {
            flags |= DateUtils.FORMAT_SHOW_YEAR;
        }
        return DateUtils.formatDateTime(context, timeMillis, flags);
    }

    /**
     * Time for a message bubble: the time alone for today's messages, else date and time.
     */
    public static String getTimeInHolder(Context context, long timeMillis) {
        if (isToday(timeMillis)) {
            return getSystemTimeFormat(context, timeMillis);
        }
        return getDateInHolder(context, timeMillis) + " " + getSystemTimeFormat(context, timeMillis);
    }

    private static boolean isThisYear(long timeMillis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        // Compares calendar years in the default zone, not the past 365 days.
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    private static boolean isToday(long timeMillis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        Calendar now = Calendar.getInstance();
        // Both year and day-of-year must match; day-of-year alone would also match the same date
        // in another year.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
