/*
 * Shared id and name for province, city and area nodes, both starting as empty strings, with value
 * equality over the pair.
 */
package com.qualevik.chq.qipei.model.city;

import java.io.Serializable;

/**
 * 省份，城市或者地区实体类的基类
 */
public abstract class BaseCity implements Serializable {

    protected String cityId = "";
    protected String cityName = "";

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a province and a city with the same id and name are not
        // equal; a null on both sides counts as equal.
        if (o == null || getClass() != o.getClass()) return false;

        BaseCity baseCity = (BaseCity) o;

        if (cityId != null ? !cityId.equals(baseCity.cityId) : baseCity.cityId != null)
            return false;
        if (cityName != null ? !cityName.equals(baseCity.cityName) : baseCity.cityName != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal nodes land in the same hash bucket.
        int result = cityId != null ? cityId.hashCode() : 0;
        result = 31 * result + (cityName != null ? cityName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BaseCity{" +
                "cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
