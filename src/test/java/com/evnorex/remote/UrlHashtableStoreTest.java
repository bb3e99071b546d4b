package com.evnorex.remote;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Hashtable;
import org.junit.Test;

/** The settings table that UrlHashtableStore reads from the settings servlet. */
public class UrlHashtableStoreTest {
    @Test
    public void aTableOfSettingsTextsIsRead() throws Exception {
        Hashtable settings = new Hashtable();
        settings.put("font", "Verdana");
        settings.put("size", "12");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(body);
        out.writeObject(settings);
        out.close();
        final byte[] reply = body.toByteArray();
        URL base = new URL("http", "localhost", 80, "/settings/", new URLStreamHandler() {
            protected URLConnection openConnection(URL u) {
                return new URLConnection(u) {
                    public void connect() {
                    }

                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(reply);
                    }
                };
            }
        });
        assertEquals(settings, new UrlHashtableStore(base, "user").readTable());
    }
}
