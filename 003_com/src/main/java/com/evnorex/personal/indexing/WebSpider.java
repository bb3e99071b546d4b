package com.evnorex.personal.indexing;

import com.evnorex.database.schema.BrainSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the web page of a URL attachment to a temporary file, for its text to be indexed.
 * The caller deletes the file once it is converted.
 */
class WebSpider {

    private static final int TIMEOUT_MILLIS = 30000;

    private static WebSpider instance = null;

    private WebSpider() {
    }

    public static synchronized WebSpider getInstance(BrainSession session) {
        if (instance == null) {
            instance = new WebSpider();
        }
        return instance;
    }

    /** The downloaded page, in a temporary file named with the URL's extension (.html if none). */
    public File download(URL url) throws Exception {
        String path = url.getPath();
        int dot = path.lastIndexOf('.');
        String extension = (dot >= 0 && dot > path.lastIndexOf('/')) ? path.substring(dot) : ".html";
        File file = File.createTempFile("download", extension);
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        InputStream in = connection.getInputStream();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } catch (Exception e) {
            file.delete();
            throw e;
        } finally {
            in.close();
        }
        return file;
    }
}
