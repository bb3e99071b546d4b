package com.evnorex.app.transport;

import static org.junit.Assert.assertEquals;

import com.evnorex.common.node.StringValue;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.junit.Test;

/** The request tables that the servlets read from the request body through ServletObjectIo. */
public class ServletObjectIoTest {
    @Test
    public void aRequestTableOfTheProtocolsOwnValuesIsRead() throws Exception {
        Hashtable sent = new Hashtable();
        sent.put("type", new Integer(8211));
        sent.put("node", new StringValue("Holidays"));
        sent.put("query", "Rome");
        sent.put("flags", new Byte((byte) 3));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(body);
        out.writeObject(sent);
        out.close();
        final ByteArrayInputStream in = new ByteArrayInputStream(body.toByteArray());
        final ServletInputStream stream = new ServletInputStream() {
            public int read() {
                return in.read();
            }
        };
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {HttpServletRequest.class}, (proxy, method, args) -> stream);
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {HttpServletResponse.class}, (proxy, method, args) -> null);
        ServletObjectIo io = new ServletObjectIo();
        io.bind(request, response);
        assertEquals(sent, io.readObject());
    }
}
