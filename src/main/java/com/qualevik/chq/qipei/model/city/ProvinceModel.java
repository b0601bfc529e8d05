/*
 * Province node whose city list is returned live by getCityModels for the XML handler to fill;
 * toString prints only the cities, not id or name.
 */
package com.qualevik.chq.qipei.model.city;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份实体类
 */
public class ProvinceModel extends BaseCity {

    /**
     * 城市列表
     */
    private List<CityModel> cityModels = new ArrayList<CityModel>();

    /**
     * 返回城市实体类列表
     * @return 城市实体类列表
     */
    public List<CityModel> getCityModels() {
        return cityModels;
    }


    @Override
    public String toString() {
        return "ProvicneModel{" +
                "cityModels=" + cityModels +
                '}';
    }
}
