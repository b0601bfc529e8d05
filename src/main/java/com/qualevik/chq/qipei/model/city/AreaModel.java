/*
 * Area leaf of the city tree adding a weather code; equality ignores that code, comparing only the
 * inherited id and name.
 */
package com.qualevik.chq.qipei.model.city;

/**
 * 地区实体类
 *
 */
public class AreaModel extends BaseCity {

    private String weatherCode = "";

    /**
     * 设置地区天气代码
     * @param weatherCode 天气代码
     */
    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public String getWeatherCode() { return weatherCode; }


    @Override
    public String toString() {
        return "AreaModel{" +
                "weatherCode='" + weatherCode + '\'' +
                '}';
    }
}
