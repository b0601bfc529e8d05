package com.qualevik.chq.qipei.model.city;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Adds nothing, so every SAX callback keeps DefaultHandler's behaviour.
 */
public class CityXmlHandler extends DefaultHandler {
}
