/*
 * City node holding its areas in a mutable list that getAreaModels returns directly, so the XML
 * handler adds areas to it in place.
 */
package com.qualevik.chq.qipei.model.city;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市实体类
 */
public class CityModel extends BaseCity {

    private List<AreaModel> areaModels = new ArrayList<AreaModel>();


    /**
     * 获取区县实体类列表
     * @return 区县实体类列表
     */
    public List<AreaModel> getAreaModels() {
        return areaModels;
    }


    @Override
    public String toString() {
        return "CityModel{" +
                "areaModels=" + areaModels +
                '}';
    }
}
