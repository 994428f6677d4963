/*
 * Tries cached fixes first: among the enabled providers, the fix with the largest time wins and is
 * posted to the main thread without requesting updates. Otherwise it picks GPS, else network,
 * registers a listener on the main looper and posts a timeout; whichever of the two runs first
 * cancels the other. Each call creates its own Handler, so removeCallbacksAndMessages(null) clears
 * only that call's pending timeout.
 */
package com.privivel.obrao.pay.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.privivel.obrao.pay.activity.base.BaseApplication;

/**
 * One position from Android's LocationManager (WGS-84): the newest last-known fix of the enabled
 * providers, or else one fresh fix. onError comes when no provider is enabled, the permission is
 * missing, or no fix arrives within TIMEOUT. Callbacks run on the main thread.
 */
public class LocationUtil {

    /**
     * 10 seconds, in milliseconds.
     */
    private static final long TIMEOUT = 10 * 1000;

    public static void getLocation(ICallback<LocationBean> callback) {
        Context context = BaseApplication.getContext();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            Location best = null;
            // getProviders(true) lists only enabled providers; a provider with no cached fix
            // returns null and is skipped.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                Location found = best;
                // Posted rather than called directly, so the callback runs after getLocation
                // returns, even when called on the main thread.
                handler.post(() -> callback.onResult(new LocationBean(found.getLatitude(), found.getLongitude())));
                return;
            }
            // Only GPS and network are tried for a fresh fix, even if other providers are enabled.
            String provider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                    : lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
            if (provider == null) {
                handler.post(() -> callback.onError(new IllegalStateException("no location provider enabled")));
                return;
            }
            // the first of the fix and the timeout wins, and removes the other
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Removes updates and the pending timeout first, so neither a later fix nor
                    // the timeout can call back again.
                    lm.removeUpdates(this);
                    handler.removeCallbacksAndMessages(null);
                    callback.onResult(new LocationBean(location.getLatitude(), location.getLongitude()));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Posted before updates are requested, so if that request throws a SecurityException,
            // the catch below can cancel this timeout.
            handler.postDelayed(() -> {
                lm.removeUpdates(listener);
                callback.onError(new IllegalStateException("no location within " + TIMEOUT + " ms"));
            }, TIMEOUT);
            // minTime 0 and minDistance 0 take the first fix as soon as it arrives, delivered on
            // the main looper.
            lm.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Clears a timeout that was already posted, so a failed request reports its error
            // alone and not a timeout error after it.
            handler.removeCallbacksAndMessages(null);
            handler.post(() -> callback.onError(e));
        }
    }
}
