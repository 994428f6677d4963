/*
 * Computes distances between two points given as longitude and latitude in degrees, with longitude
 * first in every method. getDistanceMeter and GetDistance apply the haversine formula on a
 * 6378.137 km radius. getDistance3 uses the spherical law of cosines on a 6,371,000 m radius, and
 * calculateLineDistance turns a chord between unit vectors into an arc using a fixed diameter. The
 * methods return metres, kilometres, metres and metres respectively.
 */
package com.privivel.obrao.pay.utils;

/**
 * 计算两个坐标点之间的距离
 */
public class Meter {

    /**
     * Radius in kilometres for the two haversine methods; EARTH_RADIUS11 is in metres and is used
     * by getDistance3.
     */
    private static final double EARTH_RADIUS = 6378.137;
    private static final double EARTH_RADIUS11 = 6371000;
    /**
     * PI is cut to eight decimals, so rad differs slightly from Math.toRadians.
     */
    private static final double PI = 3.14159265;

    private static double rad(double d) {
        return d * PI / 180.0;
    }

    /**
     * @param lng1 起点经度
     * @param lat1 起点纬度
     * @param lng2 终点经度
     * @param lat2 终点纬度
     */
    public static double getDistanceMeter(double lng1, double lat1, double lng2, double lat2) {

        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);

        double s = 2 * Math.asin(Math.sqrt(
                Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // s is kilometres here, rounded to four decimals (0.1 m) before being scaled to metres.
        // One degree of longitude along the equator gives 111.3195 km, returned as 111319.5.
        s = Math.round(s * 10000) / 10000.0;
        s = s * 1000;
        return s;

    }

    public static double GetDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(longitude1) - rad(longitude2); //经度之差

        //计算两点距离的公式
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));

        // Uses the same haversine arc as getDistanceMeter, but the result stays in kilometres
        // rounded to four decimals.
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    //计算两点间距离
    public static double getDistance3(Double start_x, Double start_y, Double end_x, Double end_y) {
        double lat1 = Math.toRadians(start_y);
        double lon1 = Math.toRadians(start_x);
        double lat2 = Math.toRadians(end_y);
        double lon2 = Math.toRadians(end_x);
        // Double arguments are unboxed, so a null throws NullPointerException. The arc is returned
        // in metres without rounding.
        double distance = Math.acos(Math.cos(lat1) * Math.cos(lat2) *
                Math.cos(lon1 - lon2) +
                Math.sin(lat1) * Math.sin(lat2)
        ) * EARTH_RADIUS11;
        return distance;
    }


    //经纬度-直线距离
    public static double calculateLineDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double pk = 0.01745329251994329;// 角度转弧度

        double a1 = latitude1 * pk;
        double a2 = longitude1 * pk;
        double b1 = latitude2 * pk;
        double b2 = pk * longitude2;
        double distance = 0.0;
        try {
            double[] t1 = new double[3];
            double[] t2 = new double[3];
            t1[0] = Math.cos(a1) * Math.cos(a2);
            t1[1] = Math.cos(a2) * Math.sin(a1);
            t1[2] = Math.sin(a2);
            t2[0] = Math.cos(b1) * Math.cos(b2);
            t2[1] = Math.cos(b2) * Math.sin(b1);
            t2[2] = Math.sin(b2);
            double temp = Math.sqrt((t1[0] - t2[0]) * (t1[0] - t2[0]) +
                    (t1[1] - t2[1]) * (t1[1] - t2[1]) +
                    (t1[2] - t2[2]) * (t1[2] - t2[2]));
            // temp is the chord between the two unit vectors. asin(chord/2) is half the central
            // angle, so multiplying by the diameter gives the arc length in metres; any throwable
            // yields 0.0.
            distance = Math.asin(temp / 2);
        } catch (Throwable e) {
            e.printStackTrace();
            return 0.0;
        }
        // 乘以地球直径（米）
        return distance * 1.27420015798544E07;
    }


}
