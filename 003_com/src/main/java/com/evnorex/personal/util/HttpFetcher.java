package com.evnorex.personal.util;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.support.FileNameUtil;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;

/**
 * Fetches what an attachment location names: the bytes of a web address, and the attaching of a
 * location (a web address or a file) to a thought.
 */
public final class HttpFetcher {

    /** Set while a paste or import runs that may fetch pages (see ThoughtXmlPasteParser). */
    private static volatile boolean active;

    public static void setActive(boolean on) {
        active = on;
    }

    private HttpFetcher() {
    }

    /**
     * Fetches the address with an HTTP GET. The caller reads the response from the method and
     * releases its connection.
     */
    public static GetMethod executeGet(String url) throws IOException {
        GetMethod method = new GetMethod(url);
        method.setFollowRedirects(true);
        new HttpClient().executeMethod(method);
        return method;
    }

    /**
     * Reads the title of the web page at the address and, when rename is set, gives it to the
     * thought as its name; with background set, on a thread of its own. Other addresses, pages
     * without a title and failed fetches leave the thought as it is.
     */
    public static void fetchTitle(final MainFrame frame, final ThoughtId id, final String url, boolean rename,
            boolean background) {
        if (!rename || id == null || url == null || !url.toLowerCase().startsWith("http"))
            return;
        Runnable fetch = new Runnable() {
            public void run() {
                GetMethod method = null;
                try {
                    method = executeGet(url);
                    Matcher m = TITLE.matcher(method.getResponseBodyAsString());
                    final String title = m.find() ? m.group(1).replaceAll("\\s+", " ").trim() : null;
                    if (title != null && title.length() > 0)
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                PhoenixAPI.getInstance(frame).setThoughtName(id, title);
                            }
                        });
                } catch (IOException e) {
                    // no title: the thought keeps its name
                } finally {
                    if (method != null)
                        method.releaseConnection();
                }
            }
        };
        if (background)
            new Thread(fetch).start();
        else
            fetch.run();
    }

    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Attaches the location to the thought: a web address as a URL attachment named after it,
     * anything else as a file (internal: copied into the brain; dupCheck: not twice).
     */
    public static void addToThought(MainFrame frame, ThoughtId id, String location, boolean internal,
            boolean dupCheck) {
        if (id == null || location == null || location.length() == 0)
            return;
        PhoenixAPI api = PhoenixAPI.getInstance(frame);
        if (location.indexOf("://") > 0) {
            api.addURLAttachment(id, location, FileNameUtil.getNameFromUrl(location), dupCheck);
        } else {
            api.addAttachment(id, new File(location), internal, dupCheck);
        }
        api.setCachedIconPath(id);
    }
}
