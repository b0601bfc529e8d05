package com.qualevik.chq.qipei.model.city;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

/**
 * Parses the province/city/area tree of city_all.xml with CityXmlHandler.
 */
public class CityParser {

    public static ArrayList<ProvinceModel> parse(InputStream inputStream) throws Exception {
        CityXmlHandler handler = new CityXmlHandler();
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(inputStream, handler);
        } finally {
            inputStream.close();
        }
        return handler.getProvinceModels();
    }
}
