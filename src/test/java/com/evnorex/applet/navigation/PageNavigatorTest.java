package com.evnorex.applet.navigation;

import static org.junit.Assert.assertEquals;

import com.evnorex.common.node.IntValue;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/** The viewer's navigator, which carries out the host page's commands on its own thread. */
public class PageNavigatorTest {

    @Test
    public void aCommandGivenWhileAnotherRunsIsCarriedOutOnce() throws Exception {
        final AtomicInteger requests = new AtomicInteger();
        final PageNavigator[] navigator = new PageNavigator[1];
        URL server = new URL(null, "http://viewer.invalid/service", new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (requests.incrementAndGet() == 1) {
                    // the next page is asked for while the first one is still being fetched
                    navigator[0].openIndexedPage("Search", 1);
                }
                throw new IOException("no server here");
            }
        });
        navigator[0] = new PageNavigator(server, "_self", null, null, new PageRegistry());

        navigator[0].openPage(new IntValue(7), "Search", 0);

        long end = System.currentTimeMillis() + 5000;
        while (requests.get() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        assertEquals(2, requests.get());
    }
}
