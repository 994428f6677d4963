/*
 * Static helpers that turn timestamps, Date values and date strings into formatted text and back,
 * test them against the current time or each other by calendar unit, and render durations and
 * distances as Chinese or colon-separated text. Each method builds its own SimpleDateFormat or
 * Calendar per call, so no formatter or calendar is shared between calls; the only shared state is
 * the pattern and millisecond constants. Day tests work in one of two ways: format both values
 * with one pattern and compare the strings, or convert epoch milliseconds to a local day index
 * with toDay. Units differ between methods, some taking milliseconds and others seconds, so the
 * caller must pass the unit each one expects.
 */
package com.privivel.obrao.pay.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Patterns for SimpleDateFormat; the ones containing 月, 日 and 年 produce Chinese month, day and
     * year markers.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String FORMAT_MM = "MM";
    public static final String FORMAT_YYYY = "yyyy";
    public static final String FORMAT_HH_MM = "HH:mm";
    public static final String FORMAT_MM_SS = "mm:ss";
    public static final String FORMAT_MM_DD_HH_MM = "MM-dd HH:mm";
    public static final String FORMAT_YYYY2MM2DD = "yyyy.MM.dd";
    public static final String FORMAT_MMCDD_HH_MM = "MM月dd日 HH:mm";
    public static final String FORMAT_MM_DD_HH_MM_SS = "MM-dd HH:mm:ss";
    public static final String FORMAT_MMCDD = "MM月dd日";
    public static final String FORMAT_YYYYCMMCDD = "yyyy年MM月dd日";
    public static final String FORMAT_YYYY2MM2DD_HH_MM = "yyyy.MM.dd HH:mm";
    public static final String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YYYY_MM = "yyyy-MM";
    public static final String FORMAT_HH_MM_SS = "HH:mm:ss";
    public static final String FORMAT_dd = "dd";
    /**
     * Computed in int arithmetic as 86,400,000 before widening to long, which fits; ONE_DAY below
     * has the same value.
     */
    public static final long MILLIS_IN_DAY = 24 * 3600 * 1000;

    public static final int SECONDS_IN_DAY = 60 * 60 * 24;

    public static final long ONE_DAY = 86400 * 1000;


    /**
     * 判断时间是否为本周内的时间
     *
     * @return 是否为本周内的时间
     */
    public static boolean isThisWeek(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
//		将每周第一天设为星期一，默认是星期天
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // The current week number is read before the calendar is moved to the argument, so both
        // readings use the same Monday-first week rules.
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.setTime(date);
        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        // Equal week numbers less than eight days apart can only be the same week of the same year.
        return paramWeek == currentWeek
                && Math.abs(date.getTime() - System.currentTimeMillis()) < 8 * ONE_DAY;
    }

    public static boolean isToday(String date) {
        // The argument must match yyyy-MM-dd exactly, with zero-padded month and day, or the
        // string comparison fails.
        String currentTime = new SimpleDateFormat(DATE_FORMAT)
                .format(Calendar.getInstance().getTime());

        if (currentTime.equals(date)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断时间是否为今日
     *
     * @return 是否为今日
     */
    public static boolean isToday(Date date) {
        return isThisTime(date, DATE_FORMAT);
    }

    /**
     * 判断时间是否在本月内
     *
     * @param date 传入的时间
     * @return 是否在本月内
     */
    public static boolean isThisMonth(Date date) {
        return isThisTime(date, FORMAT_YYYY_MM);
    }

    /**
     * 判断时间是否为本年
     *
     * @param date 传入的时间
     * @return 是否为本年内
     */
    public static boolean isThisYear(Date date) {
        return isThisTime(date, FORMAT_YYYY);
    }

    /**
     * 判断时间是否为昨天
     *
     * @return 是否为昨天
     */
    public static boolean isYesterDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Both values go through toDay, so "yesterday" means the previous local calendar day, not
        // the previous 24 hours: 00:10 today against 23:50 the night before gives a difference of
        // 1.
        long todayDay = toDay(calendar.getTimeInMillis());
        long date_day = toDay(date.getTime());
        if ((todayDay - date_day) == 1) {
            return true;
        }
        return false;
    }

    /**
     * 判断传入的时间与当前时间按指定格式是否相同
     *
     * @param date   传入的时间
     * @param format 传入的时间格式
     * @return 按该格式是否与当前时间相同
     */
    private static boolean isThisTime(Date date, String format) {
        // Both values are formatted with the same pattern in the default time zone, so equal
        // strings mean the same day, month or year depending on which fields the pattern keeps.
        String param = new SimpleDateFormat(format).format(date);//参数时间
        String now = new SimpleDateFormat(format).format(new Date());//当前时间
        if (param.equals(now)) {
            return true;
        }
        return false;
    }

    /**
     * 获取指定月份有多少天
     */
    public static int getDayOfMonth(int year, int mon) {
        Calendar cal = Calendar.getInstance();
        //指定年月
        cal.set(year, mon, 0);
        return cal.get(Calendar.DATE);
    }

    /**
     * 获取天数差.
     * 用long来差值,然后除以一天的毫秒数,再获取差值的天数.
     */
    public static int getDayOffset(long end, long start) {
        // Only the earlier timestamp is moved to midnight: start 23:00 and end 01:00 the next day
        // become 00:00 to 01:00, 25 hours, so the result is 1 instead of the 0 a plain 2-hour
        // difference would give.
        if (end > start) {
            start = getDayStartTime(getCalendar(start)).getTimeInMillis();
        } else {
            end = getDayStartTime(getCalendar(end)).getTimeInMillis();
        }
        // Integer division truncates, so any part of a day left over is dropped.
        int day = (int) ((end - start) / ONE_DAY);
        return day;
    }

    /**
     * Same midnight adjustment as getDayOffset, but the difference is rendered by
     * getDurationInString1 instead of counted in days.
     */
    public static String getTimeOffset(long end, long start) {
        if (end > start) {
            start = getDayStartTime(getCalendar(start)).getTimeInMillis();
        } else {
            end = getDayStartTime(getCalendar(end)).getTimeInMillis();
        }
        String day = getDurationInString1(end - start);
        return day;
    }

    public static String getDatePoor(long endTime, long nowTime) {
        // Both arguments are in seconds and are turned into milliseconds before being split into
        // days, hours, minutes and seconds.
        long diff = endTime * 1000 - nowTime * 1000;
        long day = diff / (1000 * 60 * 60 * 24);
        long hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long min = (diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60);
        long sec = (diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) % (1000 * 60) / 1000;
        LogUtils.e("day==" + day + "  hour==" + hour + "  min==" + min + "  sec==" + sec);
        // Parts equal to zero are left out together with their separator and numbers are not
        // padded: 90061 seconds gives "1天  1:1:1", and a difference under one second gives an
        // empty string.
        String times = "";
        if (day != 0) {
            times = day + "天";
        }
        if (hour != 0) {
            times = times + "  " + hour;
        }
        if (min != 0) {
            times = times + ":" + min;
        }
        if (sec != 0) {
            times = times + ":" + sec;
        }
        return times;
    }

    public static Calendar getCalendar(long time) {
        // Returns a new Calendar in the default zone, so callers may change it freely.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return cal;
    }


    /**
     * Changes the given calendar in place and returns that same instance.
     */
    public static Calendar getDayStartTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Duration is in milliseconds and the sub-second part is dropped: 3,725,000 ms gives "1时2分5秒",
     * 3,605,000 gives "1时0分5秒", and anything from 1 to 999 ms gives "0秒".
     */
    public static String getDurationInString(long duration) {

        if (duration == 0) {
            return "0秒";
        }

        long seconds = (duration / 1000);
        long hours = (seconds / 3600);
        long minutes = (seconds - hours * 3600) / 60;
        long sec = seconds - hours * 3600 - minutes * 60;

        String durDate = "";
        if (hours != 0) {
            durDate = durDate + hours + "时";
        }

        if (minutes != 0) {
            durDate = durDate + minutes + "分" + sec + "秒";
        } else {
            if (hours != 0) {
                durDate = durDate + minutes + "分" + sec + "秒";
            } else {
                durDate = durDate + sec + "秒";
            }
        }

        return durDate;
    }

    /**
     * Colon form with no zero padding: 3,725,000 ms gives "1:2:5", 65,000 gives "1:5" and 5,000
     * gives "0:5"; only exactly 0 gives the padded "00:00".
     */
    public static String getDurationInString1(long duration) {

        if (duration == 0) {
            return "00:00";
        }

        long seconds = (duration / 1000);
        long hours = (seconds / 3600);
        long minutes = (seconds - hours * 3600) / 60;
        long sec = seconds - hours * 3600 - minutes * 60;

        String durDate = "";
        if (hours != 0) {
            durDate = durDate + hours + ":" + minutes + ":" + sec;
        } else {
            if (minutes != 0) {
                durDate = durDate + minutes + ":" + sec;
            } else {
                durDate = durDate + minutes + ":" + sec;
            }
        }

        return durDate;
    }

    /**
     * 根据时间获取星期
     */
    public static String getWeekOfDate(Date date) {
        String[] weekOfDays = {"周日", "周一", "周二", "周三", "周四", "周五",
                "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
        // starting at 周日.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekOfDays[w];
    }

    public static long convertToLong(String dateStr, String format) {
        try {
            // A null or empty string and any parse failure all return 0, so callers cannot tell
            // these cases apart from the epoch itself.
            if (dateStr == null || "".equals(dateStr)) {//时间格式字符串为空
                return 0;
            }
            if (TextUtils.isEmpty(format)) {
                format = TIME_FORMAT;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());//指定格式
            long milliseconds = sdf.parse(dateStr).getTime();//解析后获得毫秒数
            return milliseconds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static String convertToString(long time) {
        String dateStr = "";
        // Zero and negative times give an empty string instead of a formatted date.
        if (time > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
            dateStr = sdf.format(new Date(time));
        }
        return dateStr;
    }

    public static String convertToString(@NonNull String timeDate, String format) {
        String time = "";
        if (!timeDate.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            Date date = null;
            try {
                // Parses and then re-formats with the same pattern; SimpleDateFormat parses
                // leniently, so out-of-range fields roll over and the output can differ from the
                // input, while a parse failure leaves the empty string.
                date = sdf.parse(timeDate);
                time = sdf.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    public static String convertToString(long time, String format) {
        String dateStr = "";
        if (time > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            dateStr = sdf.format(new Date(time));
        }
        return dateStr;
    }


    public static String convertToString1(long time) {

        String dateStr = "";
        if (time >= 0) {
            // Formats a millisecond span through a Date, so 125,000 gives "02:05"; minutes wrap
            // past 59, and a default zone offset that is not a whole number of hours shifts the
            // minutes.
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_MM_SS, Locale.getDefault());
            dateStr = sdf.format(new Date(time));
        }
        return dateStr;
    }

    public static String convertToString2(long time) {
        String dateStr = "";
        if (time >= 0) {
            SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
            // The input is in seconds and is always shown at a fixed UTC+8 offset, whatever the
            // device's zone.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            dateStr = sdf.format(new Date(time * 1000));
        }
        return dateStr;
    }


    /**
     * 获取当前时间
     *
     * @return 返回当前时间
     */
    public static String getTime(String format) {
        // Formats the current moment with the caller's pattern in the default locale and zone.
        return new SimpleDateFormat(format).format(Calendar.getInstance().getTime());
    }

    /**
     * 将日期转化为String.
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    public static String getTimees(Date date) {
        return new SimpleDateFormat(TIME_FORMAT).format(date);
    }

    /**
     * 将日期转化为String.
     */
    public static String getDayMonthTime(Date date) {
        // Despite the name, the result holds only year and month, in yyyy-MM form.
        return new SimpleDateFormat(FORMAT_YYYY_MM).format(date);
    }


    /**
     * 将日期转化为String.
     */
    public static String getYear(Date date) {
        return new SimpleDateFormat(FORMAT_YYYY).format(date);
    }


    /**
     * 将日期转化为String.
     */
    public static String getMonth(Date date) {
        return new SimpleDateFormat(FORMAT_MM).format(date);
    }

    public static String getTimes(Date date) {
        return new SimpleDateFormat(FORMAT_HH_MM).format(date);
    }


    /**
     * 检查日期合法性
     */

    @SuppressLint("NewApi")
    private Boolean isDateVail(String time, String format) {

        // LocalDateTime.parse needs both date and time fields, so a date-only pattern throws and
        // gives false; the NewApi suppression covers java.time, which older Android API levels
        // lack.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
        boolean isVail = false;
        try {
            LocalDateTime.parse(time, formatter);
            isVail = true;
        } catch (Exception e) {
            isVail = false;
        }
        return isVail;
    }


    /**
     * 检查日期合法性
     */
    public static boolean isLegalDate(String s, String format) {
        DateFormat df = new SimpleDateFormat(format);
        try {
            // Round trip: the string is legal only if re-formatting the leniently parsed value
            // gives it back exactly, so a rolled-over month 13 or an unpadded "5" fails; a null s
            // is caught and gives false.
            return s.equals(df.format(df.parse(s)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 修改时间格式
     */
    public static String setTime(String strings) {
        String str = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String date = null;
        try {
            // Date.toString gives an English "EEE MMM dd HH:mm:ss zzz yyyy" string, which is why
            // it is parsed back with Locale.US before being written in TIME_FORMAT; the net effect
            // replaces the T separator with a space, and a parse failure returns "".
            date = sdf.parse(strings).toString();
            SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
            Date date1 = format.parse(date);
            SimpleDateFormat sim = new SimpleDateFormat(TIME_FORMAT);
            str = sim.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 根据时间戳判断是否是同一天
     */
    public static boolean isSameDate(String startDate, String endDate) {
        boolean flag = false;
        try {
            Calendar cl1 = Calendar.getInstance();
            Calendar cl2 = Calendar.getInstance();
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            // Both strings must be decimal millisecond timestamps; non-numeric text throws, is
            // caught, and the method returns false.
            Long date1 = new Long(startDate);
            Long date2 = new Long(endDate);

            // The round trip through a seconds-precision string drops milliseconds before the
            // calendar-day comparison.
            String start = simpleDate.format(date1);
            String end = simpleDate.format(date2);

            Date d1 = simpleDate.parse(start);
            Date d2 = simpleDate.parse(end);
            cl1.setTime(d1);
            cl2.setTime(d2);
            flag = isSameDay(cl1, cl2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static long getStringToDate(String startDate) {
        // The two-space pattern is tried first, and TIME_FORMAT with a single space is the
        // fallback.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date date = new Date();
        try {
            date = simpleDate.parse(startDate);
        } catch (ParseException e) {
            try {
                date = new SimpleDateFormat(TIME_FORMAT).parse(startDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
                return 0;
            }
        }

        // If neither the two-space nor the single-space pattern parses, 0 is returned, as in
        // convertToLong.
        return date.getTime();
    }


    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            return false;
        }
        // Each calendar is read in its own zone, so two calendars set to one instant in different
        // zones can compare unequal.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isSameDayOfMillis(final long ms1, final long ms2) {
        final long interval = ms1 - ms2;
        // Values a full day or more apart are rejected before toDay runs; exactly 86,400,000 ms
        // apart is already false.
        return interval < MILLIS_IN_DAY
                && interval > -MILLIS_IN_DAY
                && toDay(ms1) == toDay(ms2);
    }

    private static long toDay(long millis) {
        // Adds the local offset at that instant, daylight saving included, so the division counts
        // local days: at UTC+8, 20:00 UTC is 04:00 local and the added 28,800,000 ms moves it into
        // the next day.
        return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY;
    }

    /**
     * The input is in milliseconds and hours are not capped at 24: 90,061,000 ms gives "25:01:01".
     */
    public static String getFormatHMS(long time) {
        time = time / 1000;// 总秒数
        int s = (int) (time % 60);// 秒
        int m = (int) (time / 60 % 60);// 分
        int h = (int) (time / 3600);// 时

        return String.format("%02d:%02d:%02d", h, m, s);
    }

    /**
     * The count is in seconds and the branches reduce to hours = count / 3600, minutes = remainder
     * / 60 and seconds = remainder % 60, unpadded: 3725 gives "1时2分5秒" and 3600 gives "1时0分0秒".
     */
    public static String getFormatHMS(int count) {
        int h = 0;
        int m = 0;
        int s = 0;
        int time1 = count % 3600;
        if (count >= 3600) {
            h = count / 3600;
            if (time1 != 0) {
                if (time1 >= 60) {
                    m = time1 / 60;
                    int a = time1 % 60;
                    if (a != 0) {
                        s = a;
                    } else {
                        s = 0;
                    }

                } else {
                    s = time1;
                    m = 0;
                }
            } else {
                m = 0;
            }


        } else {
            m = ((int) (count / 60));// 分
            int a = (int) (count % 60);// 秒
            if (a != 0) {
                s = a;
            } else {
                s = 0;
            }

            h = 0;
        }

        return h + "时" + m + "分" + s + "秒";
    }


    public static String getMeters(int meters) {
        String dd;
        // The remainder is not padded: 1500 gives "1公里500米", 1005 gives "1公里5米", 2000 gives "2公里"
        // and 999 gives "999米".
        int b = meters % 1000;
        if (meters >= 1000) {
            int a = meters / 1000;
            if (b != 0){
                dd=a+"公里"+b+"米";
            }else {
                dd=a+"公里";
            }

        }else {
            dd=meters+"米";
        }

        return dd;
    }

    /**
     * 获取几分钟钟后的时间
     * @param min //min（分钟传递正数，整数）
     */
    public static String time1(int min) {

        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into hours and days, so 90 at 23:00 gives 00:30 the next day, and a
        // negative min moves back in time.
        calendar.add(Calendar.MINUTE, min);
        Date messageDate = calendar.getTime(); //这个时间就是往后推min分钟的结果
        SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT);
        String date = formatter.format(messageDate);
        return date;

    }

}
