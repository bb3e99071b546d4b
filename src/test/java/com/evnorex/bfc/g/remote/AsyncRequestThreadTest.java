package com.evnorex.bfc.g.remote;

import static org.junit.Assert.assertEquals;

import com.evnorex.common.node.IntValue;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/** The brain applet's request thread, which sends the content requests on its own thread. */
public class AsyncRequestThreadTest {

    @Test
    public void aRequestPostedDuringADispatchIsSentOnce() throws Exception {
        final AtomicInteger requests = new AtomicInteger();
        final AsyncRequestThread[] thread = new AsyncRequestThread[1];
        URL server = new URL(null, "http://brain.invalid/app/brain", new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (requests.incrementAndGet() == 1) {
                    // the next search is posted while the first one is still being sent
                    thread[0].requestSearch("Search", 1);
                }
                throw new IOException("no server here");
            }
        });
        thread[0] = new AsyncRequestThread(server, "_self", null, null, null);

        thread[0].requestSearchFor(new IntValue(7), "Search", 0);

        long end = System.currentTimeMillis() + 5000;
        while (requests.get() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        assertEquals(2, requests.get());
    }
}
