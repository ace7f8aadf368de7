/*
 * Formats timestamps and eight-character year-month-day strings for display, turns shown dates
 * back into digits, and tests whether two instants fall on different calendar days. The string
 * formatters return an empty string for null, empty or too-short input.
 */
package com.allero.smartscan.util;

import android.text.TextUtils;

import com.allero.ocr_base.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    private static final String TAG = DateUtil.class.getSimpleName();

    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        date.setTime(timestamp);
        simpleDateFormat.format(date);
        return simpleDateFormat.format(date);
    }

    public static String formatChineseDate(String date) {
        String formatDate = "";
        if (TextUtils.isEmpty(date)) {
            return formatDate;
        }

        if (date.length() < 8) {
            return formatDate;
        }

        // Positions are fixed: characters 0-3 are the year, 4-5 the month and 6-7 the day, and
        // anything after them is ignored; "12345678" gives "1234 年 56 月 78 日".
        String year = date.substring(0, 4);
        String month = date.substring(4, 6);

        String day = date.substring(6, 8);

        LogUtil.d(TAG, "year = " + year + "  month = " + month + "  day = " + day);

        formatDate = year + " 年 " + month + " 月 " + day + " 日";

        return formatDate;
    }

    public static String formatDotDate(String date) {
        String formatDate = "";
        if (TextUtils.isEmpty(date)) {
            return formatDate;
        }

        if (date.length() < 8) {
            return formatDate;
        }

        String year = date.substring(0, 4);
        String month = date.substring(4, 6);

        String day = date.substring(6, 8);

        LogUtil.d(TAG, "year = " + year + "  month = " + month + "  day = " + day);
        // Uses the same slicing as formatChineseDate, joined with dots: "12345678" gives
        // "1234.56.78".
        formatDate = year + "." + month + "." + day;
        return formatDate;
    }

    /**
     * The stored yyyyMMdd form of a date shown by formatChineseDate or formatDotDate: its digits.
     */
    public static String plainDate(String shown) {
        // Every non-digit is stripped, so "1234 年 56 月 78 日" and "1234.56.78" both map back to
        // "12345678".
        return shown.replaceAll("\\D", "");
    }

    public static boolean isDifferentDay(long now, long lastTime) {

        Calendar nowCalendar = Calendar.getInstance();
        Calendar lastCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date(now));
        lastCalendar.setTime(new Date(lastTime));

        // Calendar uses the default time zone, so the boundary is local midnight; comparing the
        // year too keeps equal day-of-year numbers in different years apart.
        boolean isSameDay = (nowCalendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR)) &&
                (nowCalendar.get(Calendar.DAY_OF_YEAR) == lastCalendar.get(Calendar.DAY_OF_YEAR));

        return !isSameDay;
    }
}
