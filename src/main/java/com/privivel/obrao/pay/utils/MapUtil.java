/*
 * Static helpers for payment code: order numbers and verification codes, masking of identifiers,
 * rounding and formatting of doubles, typed lookups in a Map<String, Object> with placeholder
 * defaults, month differences, and conversion of integers to Chinese numerals. The methods keep no
 * shared state, and each SimpleDateFormat and DecimalFormat is built inside the call that uses it.
 * getModulus sends its value through keepTwoDecimals or through keepTwoDecimal and then replace.
 * NumberType splits a number into four-digit groups and has trans render each group.
 */
package com.privivel.obrao.pay.utils;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapUtil {

    private static final int QRCODE_SIZE = 300;// 二维码尺寸
    private static final String CHARSET = "utf-8";
    private static final String FORMAT = "png";

    //订单号
    public static String getOrderNo() {
        // The pattern yields 19 characters: two-digit year, day, month, four-digit year, seconds,
        // hour, minutes and milliseconds. With the six random digits appended, the order number is
        // 25 characters long.
        SimpleDateFormat time = new SimpleDateFormat("yyddMMyyyyssHHmmSSS");
        String timeStr = time.format(new Date());
        Random ran = new Random();
        // nextInt(899999) returns 0 to 899998, so the suffix runs from 100000 to 999998 and always
        // has six digits.
        int number = ran.nextInt(899999) + 100000;
        String orderNo = timeStr + number;
        return orderNo;
    }

    // 去除指定字符和竖线
    public static String subString(String str, String spe) {
        // spe is a regular expression, not a literal, so a caller passing "." would remove every
        // character; metacharacters must be escaped. Vertical bars are removed afterwards whatever
        // spe is.
        String str1 = str.replaceAll(spe, "");
        String str2 = str1.replaceAll("\\|", "");
        return str2;
    }

    public static boolean isHttpUrl(String urls) {
        boolean isurl = false;
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"

                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";

        // Both the pattern and the input are trimmed, and matches() needs the whole input to fit,
        // so any trailing text gives false. A null argument throws NullPointerException from
        // trim().
        Pattern pat = Pattern.compile(regex.trim());
        Matcher mat = pat.matcher(urls.trim());
        isurl = mat.matches();
        if (isurl) {
            isurl = true;
        }
        return isurl;
    }

    public static void main(String[] args) {
        String st = "8182000027";
        String aa = replaceString(st);
        System.out.println(aa);

    }

    /**
     * Masks the middle of a string, choosing the span by its length. StringBuilder.replace clamps
     * the end index to the length, so lengths 5 and 6 reach the last branch and become the first
     * three characters plus four asterisks: "abcde" gives "abc****". An empty string throws
     * StringIndexOutOfBoundsException because start 3 is past its end, and a single character is
     * returned unchanged.
     */
    public static String replaceString(String ss) {
        if (1 == ss.length()) {

        } else if (2 == ss.length()) {
            ss = new StringBuilder(ss).replace(1, 2, "*").toString();
        } else if (3 == ss.length()) {
            ss = new StringBuilder(ss).replace(1, 3, "**").toString();
        } else if (4 == ss.length()) {
            ss = new StringBuilder(ss).replace(1, 3, "**").toString();
        } else if (7 == ss.length()) {
            ss = new StringBuilder(ss).replace(3, 5, "*").toString();
        } else if (8 == ss.length()) {
            ss = new StringBuilder(ss).replace(3, 5, "*").toString();
        } else if (9 == ss.length()) {
            ss = new StringBuilder(ss).replace(3, 5, "*").toString();
        } else if (10 == ss.length()) {
            ss = new StringBuilder(ss).replace(3, 7, "*").toString();
        } else if (11 == ss.length()) {
            // Eleven characters keep three at the front and four at the back: "abcdefghijk"
            // becomes "abc****hijk".
            ss = new StringBuilder(ss).replace(3, 7, "****").toString();
        } else if (12 == ss.length()) {
            ss = new StringBuilder(ss).replace(3, 7, "****").toString();
        } else {
            ss = new StringBuilder(ss).replace(3, 7, "****").toString();
        }
        return ss;
    }

    /**
     * Uses the same masking table as replaceString, except that a three-character input keeps both
     * ends and masks only the middle one: "abc" gives "a*c" here but "a**" there.
     */
    public static String replaceString1(String ss) {
        if (1 == ss.length()) {

        } else if (2 == ss.length()) {
            ss = new StringBuilder(ss).replace(1, 2, "*").toString();
        } else if (3 == ss.length()) {
            ss = new StringBuilder(ss).replace(1, 2, "*").toString();
        } else if (4 == ss.length()) {
            ss = new StringBuilder(ss).replace(1, 3, "**").toString();
        } else if (7 == ss.length()) {
            ss = new StringBuilder(ss).replace(3, 5, "*").toString();
        } else if (8 == ss.length()) {
            ss = new StringBuilder(ss).replace(3, 5, "*").toString();
        } else if (9 == ss.length()) {
            ss = new StringBuilder(ss).replace(3, 5, "*").toString();
        } else if (10 == ss.length()) {
            ss = new StringBuilder(ss).replace(3, 7, "*").toString();
        } else if (11 == ss.length()) {
            ss = new StringBuilder(ss).replace(3, 7, "****").toString();
        } else if (12 == ss.length()) {
            ss = new StringBuilder(ss).replace(3, 7, "****").toString();
        } else {
            ss = new StringBuilder(ss).replace(3, 7, "****").toString();
        }
        return ss;
    }

    public static String getParam1(String url, String name) {
        String params = url.substring(url.indexOf("?") + 1, url.length());
        String val;
        if (params.indexOf("#/") != -1) {
            String pp = params.substring(0, params.indexOf("#/"));
            val = pp.substring(0, pp.indexOf(name + "="));
        } else {
            val = params.substring(0, params.indexOf(name + "="));
        }
        return val;
    }

    public static Double add(double e1, double e2) {
        // new BigDecimal(double) captures each argument's exact binary value, so the sum is formed
        // exactly and is rounded to a double only once, by doubleValue().
        BigDecimal b1 = new BigDecimal(Double.valueOf(e1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(e2));
        return b1.add(b2).doubleValue();
    }

    public static Double sub(double e1, double e2) {
        // Uses the same exact-then-round scheme as add, applied to subtraction.
        BigDecimal b1 = new BigDecimal(Double.valueOf(e1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(e2));
        return b1.subtract(b2).doubleValue();
    }

    public static double mul(double e1, double e2) {
        // Uses the same exact-then-round scheme as add, applied to multiplication.
        BigDecimal b1 = new BigDecimal(Double.valueOf(e1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(e2));
        return b1.multiply(b2).doubleValue();
    }

    public static double div(Double div, Double d2, int len) throws IllegalAccessException { // 进行除法运算
        // A negative len is rejected with IllegalAccessException before any BigDecimal is built.
        if (len < 0) {
            throw (new IllegalAccessException("精确度不能小于0"));
        }
        BigDecimal b1 = new BigDecimal(Double.valueOf(div));
        BigDecimal b2 = new BigDecimal(Double.valueOf(d2));
        return b1.divide(b2, len).doubleValue();
    }

    public static double div(double d1, double d2, int scale) {
        // A negative scale throws IllegalArgumentException.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            // Double.toString keeps the shortest decimal form, so 0.1 enters as exactly 0.1 rather
            // than as its long binary expansion. The quotient is rounded HALF_UP to scale places.
            BigDecimal b1 = new BigDecimal(Double.toString(d1));
            BigDecimal b2 = new BigDecimal(Double.toString(d2));
            return b2.divide(b1, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    public static int getDiffMonth(String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // Both inputs must begin with a yyyy-MM value. Text that cannot be parsed prints a stack
        // trace and yields 0.
        try {
            Date date1 = sdf.parse(start);
            Date date2 = sdf.parse(end);
            Calendar cl1 = Calendar.getInstance();
            cl1.setTime(date1);
            Calendar cl2 = Calendar.getInstance();
            cl2.setTime(date2);
            // Year and month differences are combined into one signed month count. Taking the text
            // after the last minus sign drops the sign, and the final +1 counts both end months,
            // so a difference of 2 or -2 returns 3.
            String type = String
                    .valueOf((cl1.get(Calendar.YEAR) - cl2.get(Calendar.YEAR))
                            * 12 + cl1.get(Calendar.MONTH)
                            - cl2.get(Calendar.MONTH));
            int month = Integer.parseInt(type.substring(type.lastIndexOf("-") + 1));
            return month + 1;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String addZeroForNum(String pattern, int value) {

        // The pattern sets the minimum width: pattern "000" with value 7 formats 8 as "008". Wider
        // results are not cut, so value 999 gives "1000".
        DecimalFormat df = new DecimalFormat(pattern);// 实例化一个对象
        String num = df.format(value + 1);// value的值加1

        return num; // 返回字符串类型的num
    }

    public static String addZeroForNum1(String num) {
        // Increments a zero-padded number, and an input ending in 3 jumps by two: "013" gives
        // "015" and "009" gives "010". A pattern of zeros as long as the input keeps the width,
        // while overflow widens it, so "999" gives "1000". Non-numeric text throws
        // NumberFormatException.
        Integer num_1 = Integer.valueOf(num);
        if (num_1 % 10 == 3) {
            num_1 = num_1 + 2;
        } else {
            num_1 = num_1 + 1;
        }
        int str = num.length();

        StringBuffer s = new StringBuffer();
        for (int i = 0; i < str; i++) {
            s.append("0");
        }
        DecimalFormat df = new DecimalFormat(s.toString());// 实例化一个对象
        String num2 = df.format(num_1);// 按原长度补零

        return num2; // 返回字符串类型的num
    }

    /**
     * 判断两个BigDecimal类型的数值是否相等
     */
    public static boolean compare(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
        // compareTo ignores scale, so 2.0 and 2.00 count as equal here, whereas BigDecimal.equals
        // would say they differ. A null argument throws NullPointerException.
        return bigDecimal1.compareTo(bigDecimal2) == 0;
    }

    //保留2位小数截取字符串
    public static String interception(Double obj) {
        String objStr = obj.toString();
        if (objStr.indexOf(".") != -1) {//判断是否有小数
            int int1 = objStr.indexOf(".");//小数点的位置
            // The end index is length-1, so str1 holds the dot plus one character fewer than the
            // fraction. Its length therefore equals the number of fraction digits: "1.5" gives "."
            // (1), "1.25" gives ".2" (2) and "1.256" gives ".25" (3).
            String str1 = objStr.substring(int1, objStr.length() - 1);//获取小数点后面的字符串
            if (str1.length() == 2) {//小数点后的不足两位去自己
                objStr = obj.toString();
                return objStr;
            } else if (str1.length() > 2) {//小数点后的字符串大于两位
                String str2 = objStr.substring(0, int1);//小数点前面的字符串
                // Extra digits are cut, not rounded, so 1.256 returns "1.25".
                String str3 = str1.substring(1, 3);//截取小数点后两位
                objStr = new StringBuffer().append(str2 + "." + str3).toString();
                return objStr;
            } else if (str1.length() < 2) {//小于两位的用0补齐
                // A single fraction digit is padded by the #0.00 pattern, so 1.5 returns "1.50".
                objStr = new DecimalFormat("#0.00").format(obj);
                return objStr;
            }
        }
        objStr = obj.toString();
        return objStr;

    }

    //保留2位小数截取字符串
    public static Double interceptionDouble(Double obj) {
        // Counts fraction digits the same way as interception, but parses the result back to
        // Double. Padding is lost (1.5 stays 1.5) while truncation still applies (1.256 becomes
        // 1.25). Text with no dot, such as NaN or Infinity, yields 0.0.
        String objStr = obj.toString();
        Double d = 0.0;
        if (objStr.indexOf(".") != -1) {//判断是否有小数
            int int1 = objStr.indexOf(".");//小数点的位置
            String str1 = objStr.substring(int1, objStr.length() - 1);//获取小数点后面的字符串
            if (str1.length() == 2) {//小数点后的不足两位去自己
                d = Double.valueOf(obj.toString());
            } else if (str1.length() > 2) {//小数点后的字符串大于两位
                String str2 = objStr.substring(0, int1);//小数点前面的字符串
                String str3 = str1.substring(1, 3);//截取小数点后两位
                d = Double.valueOf(new StringBuffer().append(str2 + "." + str3).toString());
            } else if (str1.length() < 2) {//小于两位的用0补齐
                d = Double.valueOf(new DecimalFormat("#0.00").format(obj));
            }
        }
        return d;

    }

    public static List<Object> ifRepeat(Object[] ary) {
        // Keeps the first occurrence of each element in its original order and tests duplicates
        // with equals through List.contains, which makes the work quadratic in the array length. A
        // null element is kept once.
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < ary.length; i++) {
            if (!list.contains(ary[i])) {
                list.add(ary[i]);
            }
        }
        return list;
    }


    //整数去掉小数，否则去除末尾多余的0
    public static String getModulus(String zddw, Map<String, Object> map) {
        // The stored value must be a Double, and a missing key or null value throws
        // NullPointerException on unboxing. Whole numbers use the "#" pattern, so 5.0 gives "5".
        // Other values are printed with nine decimals and trimmed by replace: 2.5 becomes
        // "2.500000000" and then "2.5".
        Double moduus1 = (Double) map.get(zddw);
        if (moduus1 % (1.0) == 0.0) {
            return keepTwoDecimals(moduus1);
        } else {
            return replace(keepTwoDecimal(moduus1));
        }
    }

    //按指定格式返回当前时间
    public static String dateUtils(String datetime) {
        Date time = new Date();//当前时间
        // datetime is a SimpleDateFormat pattern applied to the current time. An invalid pattern
        // throws IllegalArgumentException.
        SimpleDateFormat dateformat = new SimpleDateFormat(datetime);
        String data = dateformat.format(time);
        return data;
    }

    //取绝对值后，整数去掉小数，否则去除末尾多余的0
    public static String getModulus(Double moduus1) {
        // A negative value is made positive first, so -2.5 and 2.5 both give "2.5". After that,
        // both paths apply the same whole-number test as the map variant.
        if (moduus1 < 0) {
            moduus1 = Math.abs(moduus1);
            if (moduus1 % (1.0) == 0.0) {
                return keepTwoDecimals(moduus1);
            } else {
                return replace(keepTwoDecimal(moduus1));
            }
        }
        if (moduus1 % (1.0) == 0.0) {
            return keepTwoDecimals(moduus1);
        } else {
            return replace(keepTwoDecimal(moduus1));
        }
    }


    /**
     * 刪除小數點后面的"0"
     */
    public static String replace(String order_price) {
        // Text is trimmed only when a dot appears after the first character, so integers such as
        // "100" keep their zeros, and null is returned as is.
        if (order_price != null && order_price.indexOf(".") > 0) {
            // The trailing-zero regex is anchored at the end, so every trailing zero goes, then
            // any dangling dot: "2.500" gives "2.5" and "3.000" gives "3".
            order_price = order_price.replaceAll("0+?$", "").replaceAll("[.]$", "");

        }
        return order_price;
    }

    public static String keepTwoDecimal(double d) {
        // Always prints exactly nine fraction digits, zeros included. DecimalFormat rounds
        // HALF_EVEN by default.
        DecimalFormat df = new DecimalFormat("#0.000000000");
        String fff = df.format(d);
        return fff;
    }


    /**
     * 保留九位小数
     *
     * @param f 传入需要保留九位小数的数
     */
    public static Double keepTwoDecimalString(double f) {
        DecimalFormat df = new DecimalFormat("#0.000000000");
        return Double.valueOf(df.format(f));
    }

    public static Double keepTwo(double f) {
        // Rounds to two places through text with DecimalFormat's default HALF_EVEN mode, so 0.125
        // gives 0.12, then parses the text back to a Double. keepOne(double) behaves identically.
        DecimalFormat df = new DecimalFormat("#0.00");
        return Double.valueOf(df.format(f));
    }

    public static Double keepZs(double f) {
        // "#" drops the fraction with HALF_EVEN rounding: 2.5 gives 2.0 and 3.5 gives 4.0.
        // keepTwoDecimals1 does the same, and keepTwoDecimals and keepTwoDecimals2 return the text
        // instead.
        DecimalFormat df = new DecimalFormat("#");
        return Double.valueOf(df.format(f));
    }

    public static Double keepNine(double f) {
        DecimalFormat df = new DecimalFormat("#0.000000000");
        return Double.valueOf(df.format(f));
    }

    public static Double keepOne(double f) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return Double.valueOf(df.format(f));
    }

    public static String keepOne(String f) {
        DecimalFormat df = new DecimalFormat("#0.00");
        // Parses the text first, so a non-numeric string throws NumberFormatException. The output
        // always has two decimals: "3" gives "3.00".
        Double d = Double.valueOf(f);
        return df.format(d);
    }

    public static String keepTwo(String f) {
        DecimalFormat df = new DecimalFormat("#0.00");
        Double d = Double.valueOf(f);
        return df.format(d);
    }

    public static String keepTwoDecimals(double f) {
        DecimalFormat df = new DecimalFormat("#");
        return df.format(f);
    }

    public static Double keepTwoDecimals1(double f) {
        DecimalFormat df = new DecimalFormat("#");
        return Double.valueOf(df.format(f));
    }

    /**
     * 取整
     *
     * @param f 传入需要取整的数
     */
    public static String keepTwoDecimals2(double f) {
        DecimalFormat df = new DecimalFormat("#");
        return df.format(f);
    }


    /**
     * @param key 取得map集合   不为空或者不为“” 返回该值  否则为“________”
     */
    public static String getMapping(String key, Map<String, Object> map) {
        // The underscore placeholder is returned for a null or empty map, a null key or an absent
        // key. A key present with a null value returns null, and a value that is not a String
        // throws ClassCastException.
        String returnString = "________";
        if (map != null) {
            if (map.size() > 0) {
                if (key != null) {
                    if (map.containsKey(key)) {
                        String value = (String) map.get(key);
                        returnString = value;
                    }
                }
            }
        }
        return returnString;
    }

    public static Integer getInter(String key, Map<String, Object> map) {
        Integer returnString = 0;
        if (key.equals(null)) {
            return returnString;
        }
        // A value present in the map must be a String. It is trimmed and parsed, so " 12 " gives
        // 12 and non-numeric text throws NumberFormatException; an absent key gives 0.
        String value = (String) map.get(key);
        if (value == null) {
            return returnString;
        }
        Integer as = Integer.parseInt(value.trim());
        returnString = as;
        return returnString;
    }

    public static Object getObjects(String key, Map<String, Object> map) {
        // An absent or null key yields the empty string rather than null, but a key mapped to null
        // returns null.
        Object returnString = "";
        if (key != null) {
            if (map.containsKey(key)) {
                Object value = map.get(key);
                return value;
            }
        }
        return returnString;
    }

    /**
     *
     * @param key
     *            map集合中的键
     * @param map
     *            集合
     *
     * @discription 取得map集合 不為空或者不為“” 返回該值 否則為”____年____月____日“
     */
    public static String getDate(String key, Map<String, Object> map, String type) {
        if (map.containsKey(key)) {// 集合包含这个键
            // The stored value must be a java.util.Date, and type is the SimpleDateFormat pattern
            // used to print it.
            Date value = (Date) map.get(key);
            SimpleDateFormat sdf = new SimpleDateFormat(type);
            String aStr = sdf.format(value);
            return aStr;
        } else {// 不包含 ，返回短短线
            return "______年____月_____日";
        }
    }

    public static Double getDouble(String key, Map<String, Object> map) {
        // Returns the absolute value of the stored Double, so -3.5 gives 3.5. A null or empty map,
        // a null key or an absent key gives 0.0.
        Double returnString = 0.00;
        if (map != null) {// 如果 传来的map集合 不为空
            if (map.size() > 0) {// 这个集合长度比大于0
                if (key != null) {// 传来的 键 不为空
                    if (map.containsKey(key)) {// 如果 传来的 键 集合中 有这个 键
                        Double value = (Double) map.get(key);// 取得这个值
                        if (value < 0) {
                            double abs = Math.abs(value);
                            value = abs;
                        }
                        return value;
                    }
                }
            }
        }
        return returnString;
    }


    /**
     * 将数字转换为中文读法
     *
     * @param a 数字字符串
     */
    public static String NumberType(String a) {
        // Parsing to long removes leading zeros and a plus sign. Non-numeric text throws
        // NumberFormatException.
        long i = Long.parseLong(a);
        String temp = "" + i;
        if (temp.equals("0"))// 如果数字为0的话则直接返回零
            return "零";

        String d = "";

        int len = temp.length();

        StringBuffer tempPer = new StringBuffer();
        StringBuffer temp4 = new StringBuffer();

        // The loop always leaves after its first pass, and its only effect is to left-pad the
        // digits with zeros to a multiple of four: "12" becomes "0012" and "12345" becomes
        // "00012345".
        for (int j = 1; j < 5; j++) {
            switch (4 - len % 4) {
                case 1:
                    temp4 = new StringBuffer("0");
                    temp4.append(temp);
                    break;
                case 2:
                    temp4 = new StringBuffer("00");
                    temp4.append(temp);
                    break;
                case 3:
                    temp4 = new StringBuffer("000");
                    temp4.append(temp);
                    break;
                default:
                    temp4 = new StringBuffer("");
                    temp4.append(temp);
                    break;
            }
            break;
        }

        String num[] = new String[temp4.length() / 4];// 从个位开始每4个一份，
        // 如果是两断字符串的，
        // 那么前三个为一份，第4
        // 到第6个为一份
        for (int j = 0; j < temp4.length();) {
            if ((j + 4) == temp4.length())
                num[j / 4] = temp4.toString().substring(j);
            else
                num[j / 4] = temp4.toString().substring(j, j + 4);
            j = j + 4;
        }
        StringBuffer tempSb = new StringBuffer("");
        int groups = temp4.length() / 4;
        // With no break, three groups run on through the 亿, 万 and units cases, and two groups
        // through 万 and units. More than twelve digits match no case, so tempSb stays empty and
        // the method returns "".
        switch (groups) {// 按组数从亿、万到个依次转换
            case 3:
                tempSb.append(trans(num[groups - 3]));
                tempSb.append("亿");
            case 2:
                // 万这一组为0且亿这一组不为0时只补零
                if (Integer.parseInt(num[groups - 2]) == 0
                        && Integer.parseInt(num[groups - 3]) != 0) {
                    tempSb.append("零");
                } else {
                    tempSb.append(trans(num[groups - 2]));
                    tempSb.append("万");
                }
            case 1:
                tempSb.append(trans(num[groups - 1]));
                break;
            default:
                break;
        }

        // Removes a leading 一 before 十 for 10 to 19. For "12", trans renders 一十二 and the method
        // returns 十二; "10" gives 一十 and returns 十.
        if (tempSb.length() == 3 && tempSb.substring(0, 1).equals("一"))// 当为三位((或者读数字前两位为一 如12~19
            // ,这里只有两位数的情况)
            // 一百十二)去掉前面的一
            d = tempSb.substring(1, 3);
        else if (tempSb.length() == 2 && tempSb.substring(0, 1).equals("一"))// 当为三位(或者读数字前两位为一
            // 如12~19)去掉前面的一
            d = tempSb.substring(1, 2);
        else
            d = tempSb.toString();// 返回出结果

        tempSb = null;
        tempPer.setLength(0);
        temp4.setLength(0);
        return d;

    }

    // 1、只操作每四位的。
    // 2、按照 千 百 十 个 进行操作。
    public static String trans(String strKey) {
        // strKey must be exactly four digits, because charAt(0) to charAt(3) index it directly.
        // The length of its unpadded value picks the entry case, the missing breaks fall through
        // to the lower places, and the units digit is appended after the switch. For example,
        // "1009" yields 一千, then 零 for the zero hundreds, nothing for the tens, then 九, giving
        // 一千零九. "0000" gives "".
        String temp = "" + Integer.parseInt(strKey);
        StringBuffer desStr = new StringBuffer("");
        String num[] = new String[]{"", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        if (("" + Integer.parseInt(temp)).equals("")) {
            return "";
        }
        int i = temp.length();
        switch (i) {
            case 4:
                if (Integer.parseInt("" + strKey.charAt(0)) == 0) {
                    desStr.append("零");
                } else {
                    desStr.append(num[Integer.parseInt("" + temp.charAt(0))]);
                    desStr.append("千");
                }
            case 3:
                // 此处处理百位 以防出现一个为0,剩余两个每个为1-9的情况。 如：1009
                if (Integer.parseInt("" + strKey.charAt(3)) != 0 && Integer.parseInt("" + strKey.charAt(1)) == 0
                        && Integer.parseInt("" + strKey.charAt(0)) != 0) {
                    desStr.append("零");
                } else {
                    desStr.append(num[Integer.parseInt("" + strKey.charAt(1))]);
                }
                if (Integer.parseInt("" + strKey.charAt(1)) != 0) {
                    desStr.append("百");
                }
            case 2:
                // 此处处理十位 十位为0且个位不为0时补零
                if (Integer.parseInt("" + strKey.charAt(3)) != 0 && Integer.parseInt("" + strKey.charAt(2)) == 0
                        && Integer.parseInt("" + strKey.charAt(1)) != 0 && Integer.parseInt("" + strKey.charAt(0)) != 0) {
                    desStr.append("零");
                } else {
                    desStr.append(num[Integer.parseInt("" + strKey.charAt(2))]);
                }
                if (Integer.parseInt("" + strKey.charAt(2)) != 0) {
                    desStr.append("十");
                }
            case 1:
                break;

            default:
                return desStr.toString();
        }
        if (Integer.parseInt("" + strKey.charAt(3)) != 0) {
            desStr.append(num[Integer.parseInt("" + strKey.charAt(3))]);
        }

        return desStr.toString();
    }


    /**
     * 判断是不是正确的数字格式
     */
    public static boolean isNum(String s) {

        // Counts ASCII digits. The result is true only when every character is a digit, the string
        // is not blank and it has at most 12 characters, so "123" is true while "12.5", "-1" and
        // "" are false.
        boolean isDigitFraction = false;
        int numberCount = 0;
        String digit = "0123456789";// 数字字符
        for (int i = 0; i < s.length(); i++) {
            for (int c = 0; c < 10; c++) {
                // 该字符为数字
                if (s.charAt(i) == digit.charAt(c)) {
                    numberCount++;
                    break;
                }
            }

        }

        if (s.trim().length() != 0) {

            if (numberCount == s.length() && numberCount <= 12
                    && numberCount >= 0) {
                isDigitFraction = true;
            } else {
                isDigitFraction = false;
            }
        } else {
            isDigitFraction = false;
        }

        return isDigitFraction;
    }

    public static Double math(Double length) {

        // Returns the absolute value in a new Double. A null argument throws NullPointerException
        // on unboxing.
        Double a = new Double(Math.abs(length));
        return a;
    }


    // 生成六位数字验证码
    public static String yanzhengma() {
        // nextDouble lies in [0,1), so the product lies in [100000, 1000000) and the cast always
        // gives six digits.
        return (int) ((new SecureRandom().nextDouble() * 9 + 1) * 100000) + "";
    }


    public static int cp(int cjcs) {
        // Truncation gives 0 to cjcs-1, and 0 is raised to 1. For cjcs 5 the result is 1 to 4,
        // with 1 twice as likely as the others; a cjcs of 0 or 1 returns 1.
        int xcpcjcs = (int) (Math.random() * cjcs);
        if (xcpcjcs == 0) xcpcjcs++;
        return xcpcjcs;
    }

    public static String numberConversion(String strDate) {
        return null;
    }


}
