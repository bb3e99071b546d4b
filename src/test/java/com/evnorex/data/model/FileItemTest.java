package com.evnorex.data.model;

import static org.junit.Assert.assertEquals;

import com.evnorex.common.node.IntValue;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/** The main applet's dispatcher, which carries out the host page's commands on its own thread. */
public class FileItemTest {

    @Test
    public void aCommandGivenWhileAnotherRunsIsCarriedOutOnce() throws Exception {
        final AtomicInteger requests = new AtomicInteger();
        final FileItem[] dispatcher = new FileItem[1];
        URL server = new URL(null, "http://viewer.invalid/service", new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (requests.incrementAndGet() == 1) {
                    // the next page is asked for while the first one is still being fetched
                    dispatcher[0].requestPageAt("Search", 1);
                }
                throw new IOException("no server here");
            }
        });
        dispatcher[0] = new FileItem(server, "_self", null, null, new EndpointRegistry());

        dispatcher[0].bindAndRequest(new IntValue(7), "Search", 0);

        long end = System.currentTimeMillis() + 5000;
        while (requests.get() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        assertEquals(2, requests.get());
    }
}
