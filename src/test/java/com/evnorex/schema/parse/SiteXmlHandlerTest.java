package com.evnorex.schema.parse;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.xml.sax.helpers.AttributesImpl;

/** Element text that the parser hands over in several pieces. */
public class SiteXmlHandlerTest {

    @Test
    public void aSettingKeepsEveryPieceOfItsText() throws Exception {
        SiteXmlHandler handler = new SiteXmlHandler();
        handler.startElement("", "name", "name", new AttributesImpl());
        handler.characters("Tom ".toCharArray(), 0, 4);
        handler.characters("& Jerry".toCharArray(), 0, 7);
        handler.endElement("", "", "");
        assertEquals("Tom & Jerry", handler.getSettings().getProperty(""));
    }
}
