/*
 * Formats a Unix timestamp given in seconds as a localized relative age (years, months or days
 * ago, or today) from string resources. The resources are read through a Context held in a static
 * field. The two-argument overload stores that context before delegating, so the one-argument
 * overload needs an earlier call to the two-argument one.
 */
package com.ixlera.instadl.common;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixlera.instadl.R;

import java.text.SimpleDateFormat;

@SuppressLint("SimpleDateFormat")
public class RelativeDate {
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private static final long SECOND = 1000;
    private static final long HOUR = 1000 * 60 * 60;
    private static final long DAY = HOUR * 24;
    private static final long MONTH = DAY * 30;
    private static final long YEAR = DAY * 365;
    private static Context _context;

    public static String getRelativeDate(long time) {
        // Age in milliseconds; time is in seconds, hence the factor 1000. Months count as 30 days
        // and years as 365. An age of 45 days picks the one-month string, 60 days gives 2 months,
        // 400 days gives 1 year, and under one day gives today.
        final long current = System.currentTimeMillis() - time * 1000 + 1;
        final String date;
        if (current >= YEAR) {
            long years = current / YEAR;
            date = _context.getString(R.string.dates_years_ago, years);
        } else if (current >= MONTH * 2) {
            long months = current / MONTH;
            date = _context.getString(R.string.dates_months_ago, months);
        } else if (current >= MONTH) {
            date = _context.getString(R.string.dates_one_month_ago);
        } else if (current >= DAY * 2) {
            long days = current / DAY;
            date = _context.getString(R.string.dates_days_ago, days);
        } else if (current >= DAY) {
            date = _context.getString(R.string.dates_one_day_ago);
        } else {
            date = _context.getString(R.string.dates_today);
        }
        return date;
    }

    public static String getRelativeDate(Context context, long time) {
        _context = context;
        return getRelativeDate(time);
    }
}
