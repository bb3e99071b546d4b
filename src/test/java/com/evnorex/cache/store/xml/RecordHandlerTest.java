package com.evnorex.cache.store.xml;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;
import org.junit.Test;
import org.xml.sax.helpers.AttributesImpl;

/** Field text that the parser hands over in several pieces. */
public class RecordHandlerTest {

    @Test
    public void aFieldKeepsEveryPieceOfItsText() throws Exception {
        RecordHandler handler = new RecordHandler();
        handler.startElement("", "", "", new AttributesImpl());
        handler.startElement("", "title", "title", new AttributesImpl());
        handler.characters("Tom ".toCharArray(), 0, 4);
        handler.characters("& Jerry".toCharArray(), 0, 7);
        handler.endElement("", "title", "title");
        handler.endElement("", "", "");
        assertEquals("Tom & Jerry", ((Hashtable) handler.getRecords().get(0)).get("title"));
    }
}
