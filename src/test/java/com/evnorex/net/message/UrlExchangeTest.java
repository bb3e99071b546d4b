package com.evnorex.net.message;

import static org.junit.Assert.assertEquals;

import com.evnorex.ids.StringValue;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Hashtable;
import java.util.Vector;
import org.junit.Test;

/** The answers that UrlExchange reads back from the server. */
public class UrlExchangeTest {
    @Test
    public void anAnswerOfTheProtocolsOwnValuesIsRead() throws Exception {
        Vector ids = new Vector();
        ids.add(new StringValue("Holidays"));
        Hashtable answer = new Hashtable();
        answer.put("ACTION", new Integer(8205));
        answer.put("READONLY_MODE", Boolean.FALSE);
        answer.put("IDS", ids);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(body);
        out.writeObject(answer);
        out.close();
        final byte[] reply = body.toByteArray();
        URL url = new URL("http", "localhost", 80, "/brain", new URLStreamHandler() {
            protected URLConnection openConnection(URL u) {
                return new URLConnection(u) {
                    public void connect() {
                    }

                    public OutputStream getOutputStream() {
                        return new ByteArrayOutputStream();
                    }

                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(reply);
                    }
                };
            }
        });
        Hashtable request = new Hashtable();
        request.put("ACTION", new Integer(8205));
        assertEquals(answer, new UrlExchange(url).exchange(request));
    }
}
