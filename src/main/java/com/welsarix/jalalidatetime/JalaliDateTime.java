/*
 * Exposes static date helpers to B4A as JalaliDateTime. The calendar conversions delegate to
 * PrivaVo, and the timestamp methods turn epoch seconds into a six-element year, month, day, hour,
 * minute, second array in the default time zone.
 */
package com.welsarix.jalalidatetime;

import anywheresoftware.b4a.BA;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import privavo.PrivaVo;

@BA.ShortName("JalaliDateTime")
@BA.Version(0.4f)
public class JalaliDateTime {

	public static int[] J2G(int jdp, int jdm, int jdd) {
		return PrivaVo.j2g(jdp, jdm, jdd);
	}

	public static int[] G2J(int gdp, int gdm, int gdd) {
		return PrivaVo.g2j(gdp, gdm, gdd);
	}

	/**
	 * Only the date part goes through PrivaVo.g2j, while hour, minute and second come straight
	 * from the local Gregorian time.
	 */
	public static int[] Timestamp2J(long timestamp) {
		int[] rs = new int[6];
		ZoneId zone = ZoneId.systemDefault();
		Instant instant = Instant.ofEpochSecond(timestamp);
		LocalDateTime ltd = instant.atZone(zone).toLocalDateTime();

		int y = ltd.getYear();
		int m = ltd.getMonthValue();
		int d = ltd.getDayOfMonth();

		int h = ltd.getHour();
		int min = ltd.getMinute();
		int s = ltd.getSecond();


		int[] j = PrivaVo.g2j(y, m, d);

		rs[0] = j[0];
		rs[1] = j[1];
		rs[2] = j[2];
		rs[3] = h;
		rs[4] = min;
		rs[5] = s;
		return rs;
	}

	/**
	 * With a UTC default zone, timestamp 0 yields [1970, 1, 1, 0, 0, 0], but other zones give
	 * other fields for the same timestamp.
	 */
	public static int[] Timestamp2G(long timestamp) {
		int[] rs = new int[6];
		ZoneId zone = ZoneId.systemDefault();
		Instant instant = Instant.ofEpochSecond(timestamp);
		LocalDateTime ltd = instant.atZone(zone).toLocalDateTime();

		int y = ltd.getYear();
		int m = ltd.getMonthValue();
		int d = ltd.getDayOfMonth();

		int h = ltd.getHour();
		int min = ltd.getMinute();
		int s = ltd.getSecond();


		rs[0] = y;
		rs[1] = m;
		rs[2] = d;
		rs[3] = h;
		rs[4] = min;
		rs[5] = s;
		return rs;
	}

}
