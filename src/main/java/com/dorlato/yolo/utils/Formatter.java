package com.dorlato.yolo.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers for server values: epoch strings (posts, comments, activity) and
 * "yyyy-MM-dd HH:mm:ss" dates (wallet history, in UTC when utc is true).
 */
public class Formatter {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Turns an epoch string into a local "yyyy-MM-dd HH:mm:ss" date. Values below 10^11 are read as
     * seconds, larger ones as milliseconds. A non-numeric value throws NumberFormatException.
     */
    public static String convert(String epoch) {
        long time = Long.parseLong(epoch.trim());
        if (time < 100000000000L) {
            time *= 1000;
        }
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date(time));
    }

    /**
     * Relative time such as "5 minutes ago" put into format; anything under a minute old (or in the
     * future) gives justNow. A date that does not fit pattern throws NumberFormatException.
     */
    public static String getPrettyTime(Context context, Locale locale, String format, String justNow, String date, String pattern, boolean utc) {
        Calendar calendar = getCalendar(date, pattern, utc);
        if (calendar == null) {
            throw new NumberFormatException("Unparseable date: " + date);
        }
        long time = calendar.getTimeInMillis();
        long now = System.currentTimeMillis();
        String text = now - time < DateUtils.MINUTE_IN_MILLIS ? justNow
                : DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString();
        return String.format(locale, format, text);
    }

    /**
     * Re-formats date from inPattern to outPattern in the local time zone; an unparseable date is
     * returned unchanged.
     */
    public static String format(String date, String inPattern, String outPattern, boolean utc) {
        Calendar calendar = getCalendar(date, inPattern, utc);
        if (calendar == null) {
            return date;
        }
        return new SimpleDateFormat(outPattern, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Parses date with pattern (as UTC when utc is true) into a local Calendar, or null when it does
     * not parse.
     */
    public static Calendar getCalendar(String date, String pattern, boolean utc) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
        if (utc) {
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parser.parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True when both calendars fall on the same local day.
     */
    public static boolean matches(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
