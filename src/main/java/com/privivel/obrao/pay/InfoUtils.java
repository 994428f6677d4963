/*
 * Holds process-wide static session state (token, phone number, user names, balance info) and
 * supplies the server base address for requests. getURL and getURL2 behave the same way. Each
 * shows a short toast when Utils reports no network, and then still returns server(URLWD). Callers
 * therefore always get a base address, even while offline, and the request itself is left to fail.
 */
package com.privivel.obrao.pay;

import android.widget.Toast;

import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.Utils;

public class InfoUtils {
    public static String token = "";
    public static String mphonenumber ="";
    public static String musername = "";

    public static String relusername = "";
    public static UserIntegralAndBalanceInfor infor;
    private static final String URL = "http://csq.tunnel.example/";
    private static final String URL_TEST = "https://test.walletapp.example/obly/";
    private static final String URL_TEST2 = "http://192.168.2.19:8081/";
    private static final String URL_Health = "https://wd.walletapp.example/zsk/";
    private static final String URLWD = "https://wd.walletapp.example/obly/";

    public static String getURL(){
        if (!Utils.isNetworkAvailable(BaseApplication.getContext())){
            // The toast is wrapped so that a failure to show it is only printed. Either way, the
            // method still reaches the return and hands back the address.
            try {
                Toast.makeText(BaseApplication.getContext(),"网络已断开，请连接网络",Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Only URLWD feeds the result here. The other address constants are not read by these
        // methods.
        return server(URLWD);
    }
    public static String getURL2(){
        if (!Utils.isNetworkAvailable(BaseApplication.getContext())){
            try {
                Toast.makeText(BaseApplication.getContext(),"网络已断开，请连接网络",Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return server(URLWD);

    }

    /**
     * The server address in use: the Java system property obrao.server when set, else the given one.
     */
    public static String server(String given) {
        return System.getProperty("obrao.server", given);
    }

    public static String version = "1.0";
}
