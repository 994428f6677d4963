/*
 * Converts Baidu map coordinates for use with Tencent and AMap maps, and holds package-name
 * strings for the three map apps. bMapTransQQMap applies a closed-form correction. baidu2AMap
 * refines an estimate over two passes, using the private helpers sinOffset, cosOffset and
 * roundTo8Digits. Both methods return {longitude, latitude}.
 */
package com.privivel.obrao.pay.utils;

import java.math.BigDecimal;

public class MapUtils {
    private static double PI = 3.14159265358979324;

    public static String TENXUN_MAP="com.tencent.map";
    public static String GAODE_MAP="com.autonavi.minimap";
    public static String BAIDU_MAP="com.baidu.BaiduMap";
    //百度地图转腾讯地图
    public static double[] bMapTransQQMap(double lng,double lat){
        // Removes Baidu's fixed offsets, 0.0065 in longitude and 0.006 in latitude, then corrects
        // the radius and angle in polar form around the origin.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        // 52.35987755982988 = PI * 3000 / 180
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[] {gg_lng,gg_lat};
    }


    private static double sinOffset(double arg) {
        return 0.00002 * Math.sin(arg * 3000.0 * (PI / 180.0));
    }

    private static double cosOffset(double arg) {
        return 0.000003 * Math.cos(arg * 3000.0 * (PI / 180.0));
    }

    /**
     * new BigDecimal(double) takes the exact binary value, which is then rounded HALF_UP to eight
     * decimals.
     */
    private static double roundTo8Digits(double number) {
        return new BigDecimal(number).setScale(8,BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    public  static double[] baidu2AMap(double baiduLng,double baiduLang){
        // A zero longitude or latitude skips the conversion, and the input is returned unchanged
        // as {lng, lat}.
        if(baiduLng!=0&&baiduLang!=0){
            double[] amapLatLon=null;
            // Starting guesses for the offset. Each pass subtracts the guess to get a candidate
            // output, maps that candidate forward, and uses the difference to update tempLat and
            // tempLon for the next pass.
            double tempLon = 0.0060424805;double tempLat = 0.006401062;
            int i = 0;
            // 迭代两次逼近，出错时返回原坐标
            while (true) {
                if (i >= 2) {
                    return amapLatLon;
                }
                try{
                    amapLatLon = new double[2];
                    double dLat = baiduLang - tempLat;
                    double dLng = baiduLng - tempLon;
                    double[] bdLatLon = new double[2];
                    double theta = cosOffset(dLat) + Math.atan2(dLng, dLat);
                    double radius = sinOffset(dLng) + Math.sqrt(dLat * dLat + dLng * dLng);
                    bdLatLon[1] = roundTo8Digits(Math.cos(theta) * radius + 0.0065);
                    bdLatLon[0] = roundTo8Digits(Math.sin(theta) * radius + 0.006);
                    amapLatLon[1] = roundTo8Digits(baiduLang + dLat - bdLatLon[1]);
                    amapLatLon[0] = roundTo8Digits(baiduLng + dLng - bdLatLon[0]);
                    tempLat = baiduLang - amapLatLon[1];
                    tempLon = baiduLng - amapLatLon[0];
                    i++;
                }catch (Throwable ex){
                    break;
                }
            }
        }
        return new double[]{baiduLng,baiduLang};
    }
}
