/*
 * Checks the text that RelativeDate.getRelativeDate gives for times a whole number of days before
 * now.
 */
package com.ixlera.instadl;

import android.content.Context;

import com.ixlera.instadl.common.RelativeDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RelativeDateTest {
    /**
     * In seconds, because getRelativeDate is passed epoch seconds here.
     */
    private static final long DAY = 24 * 60 * 60;

    private static String daysAgo(long days) {
        Context context = RuntimeEnvironment.getApplication();
        return RelativeDate.getRelativeDate(context, System.currentTimeMillis() / 1000 - days * DAY);
    }

    @Test
    public void eachSpanHasItsString() {
        assertEquals("امروز", daysAgo(0));
        assertEquals("دیروز", daysAgo(1));
        // Worked spans: 31 days gives the one-month text, 65 days gives two months, and 800 days
        // gives two years.
        assertEquals("3 روز پیش", daysAgo(3));
        assertEquals("یک ماه پیش", daysAgo(31));
        assertEquals("2 ماه پیش", daysAgo(65));
        assertEquals("2 سال پیش", daysAgo(800));
    }
}
