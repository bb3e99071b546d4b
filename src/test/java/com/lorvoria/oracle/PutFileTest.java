package com.lorvoria.oracle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Pages read and files sent to a portal's file pages, against a small local server. */
public class PutFileTest {
    private ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    @Before
    public void startServer() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        Socket s = server.accept();
                        try {
                            answer(s);
                        } finally {
                            s.close();
                        }
                    }
                } catch (IOException e) {
                    // server closed
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Reads one request and answers with a page and a session cookie sent without a path. */
    private void answer(Socket s) throws IOException {
        InputStream in = s.getInputStream();
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            int c = in.read();
            if (c < 0) {
                return;
            }
            head.append((char) c);
        }
        int length = 0;
        for (String line : head.toString().split("\r\n")) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        synchronized (received) {
            for (int i = 0; i < length; i++) {
                received.write(in.read());
            }
        }
        byte[] page = "<html>files$CS=42?x</html>".getBytes("ISO-8859-1");
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nSet-Cookie: JSESSIONID=abc123\r\nContent-Type: text/html\r\nContent-Length: "
                + page.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(page);
        out.flush();
    }

    @After
    public void stopServer() throws IOException {
        server.close();
    }

    private PutFile putFile(Map cookies) {
        PutFile pf = new PutFile(cookies);
        pf.setHostname("127.0.0.1");
        pf.setPort(server.getLocalPort());
        return pf;
    }

    @Test
    public void aSessionCookieWithoutAPathIsKeptAndThePageRead() {
        Map cookies = new HashMap();
        PutFile pf = putFile(cookies);
        assertEquals(1, pf.get("/files/app/"));
        assertEquals("abc123", cookies.get("JSESSIONID"));
        assertEquals("42", pf.getCurrentCS());
    }

    @Test
    public void theUploadFormEndsWithTheClosingDelimiter() throws Exception {
        PutFile pf = putFile(new HashMap());
        pf.put("/files/app/Up?event=DoFileUpload", new ByteArrayInputStream("tent".getBytes("ISO-8859-1")), "kit.txt", "packing");
        String body;
        synchronized (received) {
            body = received.toString("ISO-8859-1");
        }
        assertTrue(body, body.contains("tent"));
        assertTrue(body, body.endsWith("--" + pf.boundary + "--\r\n"));
    }

    @Test
    public void aPageWithoutAFormActionHasNoUploadAddress() {
        assertNull(new PutFile().GetUploadURL("<a href=\"/files/app/Browse?event=Home\">home</a>"));
    }
}
