// Stand-in for AMap location's com.amap.api.location.LocationManagerProxy, a device: a location request is
// answered once, on the main thread, with the place set by the system property qipei.location
// ("province/city/district", default 山东省/济南市/历下区).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class LocationManagerProxy {
    private final Set<AMapLocationListener> listeners = new HashSet<AMapLocationListener>();

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void requestLocationData(final String provider, long minTimeMs, float minDistance,
                                    final AMapLocationListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!listeners.contains(listener)) return;
                String[] place = (System.getProperty("qipei.location", "山东省/济南市/历下区") + "//").split("/", -1);
                listener.onLocationChanged(new AMapLocation(provider, place[0], place[1], place[2], 0));
            }
        });
    }

    /**
     * Ignored here, because the answer never comes from GPS; in the AMap SDK this flag lets GPS
     * fixes be used.
     */
    public void setGpsEnable(boolean enable) {
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destory() {
        listeners.clear();
    }
}
