/*
 * Checks Gregorian–Jalali conversion in both directions around the new year, and that a Unix
 * timestamp is turned into Jalali date and time in the JVM's default time zone.
 */
package com.welsarix.jalalidatetime;

import static org.junit.Assert.assertArrayEquals;

import java.util.TimeZone;

import org.junit.Test;

public class JalaliDateTimeTest {
    @Test
    public void convertsBetweenCalendars() {
        // 20 March 2024 is 1/1/1403 and the day before is the last day of 1402 (12/29), so the
        // year boundary is covered both ways.
        assertArrayEquals(new int[]{1403, 1, 1}, JalaliDateTime.G2J(2024, 3, 20));
        assertArrayEquals(new int[]{2024, 3, 20}, JalaliDateTime.J2G(1403, 1, 1));
        assertArrayEquals(new int[]{1402, 12, 29}, JalaliDateTime.G2J(2024, 3, 19));
    }

    @Test
    public void timestampUsesTheDeviceTimeZone() {
        // The default zone is process-wide, so it is restored in finally to keep other tests
        // unaffected.
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            // 2024-03-20 23:30:15 UTC
            assertArrayEquals(new int[]{1403, 1, 1, 23, 30, 15}, JalaliDateTime.Timestamp2J(1710977415L));
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
            // Tehran was UTC+3:30 on that date, so 23:30:15 UTC becomes 03:00:15, and the date
            // rolls forward to 1403/1/2.
            assertArrayEquals(new int[]{1403, 1, 2, 3, 0, 15}, JalaliDateTime.Timestamp2J(1710977415L));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
