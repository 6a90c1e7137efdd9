/*
 * Wraps LocationManager for callers that hold fine-location permission. getGPSLocation and
 * addLocationListener check ACCESS_FINE_LOCATION first and return null without it. getGPSLocation
 * returns the cached GPS fix. addLocationListener asks a provider for one fresh fix, delivered on
 * the main looper, and returns the platform listener; the caller keeps that listener and passes it
 * to removeLocationListener to cancel the request before a fix arrives.
 */
package com.example.lf.applibrary.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * 读取手机定位, 没有定位权限时什么也拿不到
 */
public class LocationUtils {

    public interface ILocationListener {
        void onSuccessLocation(Location location);
    }

    /**
     * 最近一次GPS定位, 没有时为null
     */
    public static Location getGPSLocation(Context context) {
        if (!granted(context)) {
            return null;
        }
        // Can be null even with permission, when the GPS provider has no cached fix.
        return manager(context).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    /**
     * 向provider要一次新的定位, 在主线程交给listener; 返回登记的监听(没有权限时为null), 交给removeLocationListener
     */
    public static LocationListener addLocationListener(Context context, String provider, final ILocationListener listener) {
        if (!granted(context)) {
            return null;
        }
        // Only onLocationChanged forwards anything; status and provider events are ignored, so the
        // caller hears nothing if the provider is switched off.
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onSuccessLocation(location);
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
        // A single update ends the request after the first fix, and the main looper means
        // onSuccessLocation runs on the UI thread.
        manager(context).requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
        return locationListener;
    }

    /**
     * 取消还没有等到定位的请求
     */
    public static void removeLocationListener(Context context, LocationListener locationListener) {
        // Accepts the null that addLocationListener returns without permission, so callers can
        // pass its result straight through.
        if (locationListener != null) {
            manager(context).removeUpdates(locationListener);
        }
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static boolean granted(Context context) {
        // Only fine location counts here; holding only coarse location makes every check fail.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
