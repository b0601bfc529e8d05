// Stand-in for AMap location's com.amap.api.location.LocationProviderProxy: the network provider name.
package com.amap.api.location;

public class LocationProviderProxy {
    public static final String AMapNetwork = "lbs";
}
