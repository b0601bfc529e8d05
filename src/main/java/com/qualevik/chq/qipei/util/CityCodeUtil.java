/*
 * Looks up an area's weather code by matching province, city and district names against the cached
 * hierarchy in AppPreferences.cityList. Also derives the index letter used to group contact names.
 */
package com.qualevik.chq.qipei.util;

import com.easemob.util.HanziToPinyin;

import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.model.city.AreaModel;
import com.qualevik.chq.qipei.model.city.CityModel;
import com.qualevik.chq.qipei.model.city.ProvinceModel;

public class CityCodeUtil {
    //获取编码
    public static String getCityCode(String pro, String city, String qu) {
        String result = "";
        for (ProvinceModel provinceModel : AppPreferences.cityList) {
            // Matching is by prefix, so an input matches any stored name it starts with. When
            // several areas match, the last one wins, and no match returns an empty string.
            if (pro.startsWith(provinceModel.getCityName())) {
                for (CityModel cityModel : provinceModel.getCityModels()) {
                    if (city.startsWith(cityModel.getCityName())) {
                        for (AreaModel areaModel : cityModel.getAreaModels()) {
                            if (qu.startsWith(areaModel.getCityName())) {
                                result = areaModel.getWeatherCode();
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    //获取名字的索引字母
    public static String getHeaderLetter(String name) {
        // name must be non-empty. Names starting with a digit group under "#", and all others
        // under the upper-cased first letter of the pinyin of the first character.
        if (name.equals("item_new_friends"))
            return "";
        if (Character.isDigit(name.charAt(0)))
            return "#";
        else
            return HanziToPinyin.getInstance().get(name.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase();
    }
}
