/*
 * Static date helpers built on SimpleDateFormat and the default Calendar. They format and parse
 * dates, name weekdays, count days between dates, describe the current month and compare time
 * strings. Each call builds its own formatter. Parse failures are swallowed and come back as null
 * or false rather than as exceptions, except in daysBetween, which declares ParseException.
 */
package com.talveren.server.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	public static String format(Date date, String format) {
		return format(date, format, null);
	}

	public static String format(Date date, String format, String emptyValue) {
		// A null date gives the caller's emptyValue, or a fixed placeholder text when that is also
		// null; the format is only defaulted once a date exists.
		if (date == null){
			if (emptyValue != null){
				return emptyValue;
			}
			return "未选择";
		}
		if (format == null)
			format = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	public static Date parse(String dateStr, String format) {
		if (format == null)
			format = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = null;
		try {
			// An unparseable string leaves date null, so callers must check the result.
			date = sdf.parse(dateStr);
		} catch (Exception ex) {
		}
		return date;
	}

	/*
	 * 根据日期取得星期几
	 */
	public static String getWeek(Date date) {
		String weekDays[] = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 gives the index 0 to 6
		// into weekDays, which also starts on Sunday.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;

		return weekDays[w];
	}

	/**
	 * daysBetween:计算两个日期之间相差的天数. <br/>
	 *
	 * @param smdate 较小的时间
	 * @param bdate  较大的时间
	 * @return 相差天数
	 * @throws ParseException
	 */
	public static int daysBetween(Date smdate, Date bdate)
			throws ParseException {
		// Formatting to yyyy-MM-dd and parsing back drops the time of day, so times on consecutive
		// days count as 1 apart whatever their hours.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		smdate = sdf.parse(sdf.format(smdate));
		bdate = sdf.parse(sdf.format(bdate));
		Calendar cal = Calendar.getInstance();
		cal.setTime(smdate);
		long time1 = cal.getTimeInMillis();
		cal.setTime(bdate);
		long time2 = cal.getTimeInMillis();
		// Rounding instead of truncating absorbs daylight-saving shifts: a 23-hour span between
		// midnights gives 0.958, which rounds to 1. The result is negative when bdate is earlier.
		long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));

		return Integer.parseInt(String.valueOf(between_days));
	}

	/*
	 * 功能 :得到本月的结束时间
	 * 返回类型 : int
	 *参数 : @return
	 */
	public static int getCurrentMonthLastDay() {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.DATE, 1);//把日期设置为当月第一天
		// roll changes only the day field and wraps within the month, so rolling back from day 1
		// lands on the month's last day without changing the month, e.g. 30 in a 30-day month.
		a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);
	}

	/*
	 * 功能 :得到本月的年月
	 * 返回类型 : String
	 *参数 : @return
	 */
	public static String getCurrentYearAndMonth() {
		Calendar a = Calendar.getInstance();
		// MONTH is zero-based, hence the +1.
		return a.get(Calendar.YEAR) + "年" + (a.get(Calendar.MONTH) + 1) + "月";
	}

	/*
	 * 功能 :月第一天是星期几
	 * 返回类型 : int
	 *参数 : @return
	 */
	public static int getFirstDayOfMonth() {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.DATE, 1);//把日期设置为当月第一天
		// Returns the Calendar value, 1 for Sunday through 7 for Saturday, not the 0-based index
		// used by getWeek.
		return a.get(Calendar.DAY_OF_WEEK);
	}

	/*
	 *  功能:得到日期的第二天
	 *  返回类型 : String
	 *  参数 : @return
	 */
	public static String getNextDay(String old) {
		Date date = parse(old, "yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		// If old cannot be parsed, date is null and setTime throws a NullPointerException.
		c.setTime(date);
		// add carries into the month and year, so the last day of a month yields the first day of
		// the next.
		c.add(Calendar.DATE, 1);
		return format(c.getTime(), "yyyy-MM-dd");
	}

	/**
	 * 获取时间差
	 *
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static boolean getCurDate(String startTime, String endTime, String format) {

		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			long start = sdf.parse(startTime).getTime();
			long end = sdf.parse(endTime).getTime();
			// Integer division truncates, so a span of 365 days and 23 hours counts as 365 and
			// still returns true; a negative span also returns true.
			long time = (end - start) / (1000 * 60 * 60 * 24);
			if (time <= 365) {
				return true;
			} else {
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;

	}

	public static boolean compareTimeDiff(String startTime, String endTime, String format) {

		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			long start = sdf.parse(startTime).getTime();
			long end = sdf.parse(endTime).getTime();
			// True only when the start is strictly later than the end; equal times give false.
			return start > end;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;

	}

	public static boolean compareTimeTwoDiff(String startTime, long endTimeMillis, String format) {

		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			long start = sdf.parse(startTime).getTime();
			LogUtil.i("TAG", "startTime:" + start);
			LogUtil.i("TAG", "endTime:" + endTimeMillis);
			// Equal times give true here, unlike compareTimeDiff.
			return start <= endTimeMillis;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;

	}

}
