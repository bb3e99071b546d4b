package com.evnorex.personal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import org.apache.commons.httpclient.methods.GetMethod;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The sync's requests go through the proxy the proxy settings dialog turned on. */
public class SyncProxyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSyncRequestGoesThroughTheProxyTurnedOnInTheProxySettings() throws Exception {
        final ServerSocket proxy = new ServerSocket(0);
        final String[] asked = new String[1];
        Thread server = new Thread() {
            public void run() {
                try {
                    Socket s = proxy.accept();
                    asked[0] = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII")).readLine();
                    OutputStream out = s.getOutputStream();
                    out.write("HTTP/1.0 200 OK\r\nContent-Length: 2\r\n\r\nok".getBytes("US-ASCII"));
                    out.flush();
                    s.close();
                } catch (Exception e) {
                }
            }
        };
        server.setDaemon(true);
        server.start();
        Settings before = MainFrame.instance;
        try {
            MainFrame.instance = new Settings(new java.io.File(folder.getRoot(), "settings.properties"));
            // what the proxy settings dialog's OK button keeps (login/SettingsDialog)
            MainFrame.instance.proxyEnabled = true;
            MainFrame.instance.proxyHost = "localhost";
            MainFrame.instance.proxyPort = String.valueOf(proxy.getLocalPort());
            GetMethod request = SyncJob.openRequest("http://sync.example.invalid/backup", null, null);
            assertNotNull(request);
            assertEquals("ok", request.getResponseBodyAsString());
            assertEquals("GET http://sync.example.invalid/backup HTTP/1.1", asked[0]);
        } finally {
            MainFrame.instance = before;
            proxy.close();
        }
    }
}
