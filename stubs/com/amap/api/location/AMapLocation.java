// Stand-in for AMap location's com.amap.api.location.AMapLocation: a location with its administrative names.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
    private final String province, city, district;
    private final AMapLocException exception;

    public AMapLocation(String provider, String province, String city, String district, int errorCode) {
        super(provider);
        this.province = province;
        this.city = city;
        this.district = district;
        exception = new AMapLocException(errorCode);
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
