package com.privivel.obrao.pay.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the hotel and order screens in the server's forms: "yyyy-MM-dd" (START_DATE, DAY),
 * "yyyyMMdd" (DATE_CONF, DAYS) and "yyyy-MM-dd HH:mm:ss" (PLACE_ORDER_DATE). A text that doesn't
 * parse gives null.
 */
public class DateUtil {

    private static final String FORMAT_DAY = "yyyy-MM-dd";
    private static final String FORMAT_DAYS = "yyyyMMdd";
    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";

    /** 当前年份, e.g. "2024" */
    public static String getYear() {
        return new SimpleDateFormat("yyyy").format(new Date());
    }

    /** 今天, yyyy-MM-dd */
    public static String getDay() {
        return date2Str2(new Date());
    }

    /** 今天, yyyyMMdd */
    public static String getDays() {
        return date2Str(new Date());
    }

    /** 当前时间, yyyy-MM-dd HH:mm:ss */
    public static String getDay1() {
        return new SimpleDateFormat(FORMAT_TIME).format(new Date());
    }

    /** yyyy-MM-dd (anything after the day is ignored) */
    public static Date fomatDate(String date) {
        return parse(date, new SimpleDateFormat(FORMAT_DAY));
    }

    /** yyyyMMdd */
    public static Date fomatDate2(String date) {
        return parse(date, new SimpleDateFormat(FORMAT_DAYS));
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static Date fomatDate3(String date) {
        return parse(date, new SimpleDateFormat(FORMAT_TIME));
    }

    /**
     * yyyy-MM-dd read in the Chinese locale; failing that, the default locale's date-time text
     * (DateFormat.getDateTimeInstance()), which the hotel calendar passes in.
     */
    public static Date fomatDateChina(String date) {
        Date d = parse(date, new SimpleDateFormat(FORMAT_DAY, Locale.CHINA));
        if (d == null) {
            d = parse(date, DateFormat.getDateTimeInstance());
        }
        return d;
    }

    /** yyyyMMdd */
    public static String date2Str(Date date) {
        return new SimpleDateFormat(FORMAT_DAYS).format(date);
    }

    /** yyyy-MM-dd */
    public static String date2Str2(Date date) {
        return new SimpleDateFormat(FORMAT_DAY).format(date);
    }

    /** HH:mm */
    public static String date2Str3(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * Milliseconds from date (yyyy-MM-dd HH:mm:ss) until now; 0 if it doesn't parse.
     */
    public static long minDate(String date) {
        Date d = fomatDate3(date);
        return d == null ? 0 : System.currentTimeMillis() - d.getTime();
    }

    private static Date parse(String date, DateFormat format) {
        if (date == null) {
            return null;
        }
        try {
            return format.parse(date);
        } catch (Exception e) {
            return null;
        }
    }
}
