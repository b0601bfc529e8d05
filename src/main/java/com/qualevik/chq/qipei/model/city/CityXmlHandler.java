package com.qualevik.chq.qipei.model.city;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * Reads city_all.xml: province elements hold city elements, which hold area elements. Each takes
 * its id and name from the attributes "id" and "name"; an area also takes "weatherCode".
 */
public class CityXmlHandler extends DefaultHandler {

    private ArrayList<ProvinceModel> provinceModels = new ArrayList<ProvinceModel>();
    private ProvinceModel provinceModel;
    private CityModel cityModel;

    public ArrayList<ProvinceModel> getProvinceModels() {
        return provinceModels;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        BaseCity city;
        if ("province".equals(qName)) {
            provinceModel = new ProvinceModel();
            provinceModels.add(provinceModel);
            city = provinceModel;
        } else if ("city".equals(qName)) {
            cityModel = new CityModel();
            provinceModel.getCityModels().add(cityModel);
            city = cityModel;
        } else if ("area".equals(qName)) {
            AreaModel areaModel = new AreaModel();
            areaModel.setWeatherCode(attributes.getValue("weatherCode"));
            cityModel.getAreaModels().add(areaModel);
            city = areaModel;
        } else {
            return;
        }
        city.setCityId(attributes.getValue("id"));
        city.setCityName(attributes.getValue("name"));
    }
}
