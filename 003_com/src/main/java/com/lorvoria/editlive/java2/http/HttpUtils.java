package com.lorvoria.editlive.java2.http;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.custom.HTTPHeaders;
import com.lorvoria.editlive.custom.HTTPRequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;

/**
 * Helpers of the editor's HTTP layer.
 */
public class HttpUtils {

    /** The name of the upload's file field when the configuration gives none. */
    public static final String DEFAULT_UPLOAD_FIELD_NAME = "image";

    private HttpUtils() {
    }

    public static byte[] getBytesFromInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Copies the stream into the file; the caller closes the stream. */
    public static void writeStreamToFile(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            out.close();
        }
    }

    /** @return the name of the upload's file field: mediaSettings.httpUpload.fieldName, else "image" */
    public static String getUploadFieldName(EditorCommandHandler edCommand) {
        String name = null;
        if (edCommand != null && edCommand.getConfig() != null) {
            name = edCommand.getConfig().getItem("mediaSettings.httpUpload.fieldName");
        }
        return name == null || name.length() == 0 ? DEFAULT_UPLOAD_FIELD_NAME : name;
    }

    /** @return true when the address answers with a status below 400 */
    public static boolean isHttpResponseLessThan400(URL url) {
        try {
            URLConnection c = url.openConnection();
            if (c instanceof HttpURLConnection) {
                HttpURLConnection http = (HttpURLConnection) c;
                http.setRequestMethod("HEAD");
                int code = http.getResponseCode();
                http.disconnect();
                return code >= 0 && code < 400;
            }
            c.getInputStream().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * @return the login request of a 401 (server) or 407 (proxy) response, or null when the
     * response names no way to log in
     */
    public static AuthorizationInformation getHttpAuthInfo(int resultCode, HttpMethod method, HttpClient client, URL url) {
        boolean proxy = resultCode == 407;
        Header challengeHeader = method.getResponseHeader(proxy ? "Proxy-Authenticate" : "WWW-Authenticate");
        if (challengeHeader == null) {
            return null;
        }
        String challenge = challengeHeader.getValue();
        boolean ntlm = challenge.trim().toUpperCase().startsWith("NTLM");
        String realm = ntlm ? null : EditorCommandHandler.parseRealmFromChallenge(challenge);
        String host = proxy ? client.getHostConfiguration().getProxyHost() : url.getHost();
        Credentials held = proxy ? client.getState().getProxyCredentials(realm, host)
                : client.getState().getCredentials(realm, host);
        String hostRealm = realm == null ? host : host + " (" + realm + ")";
        return new AuthorizationInformation(hostRealm, realm, host, ntlm, proxy, client, held);
    }

    /** Shows the upload callback the headers of an upload's response. */
    public static void passResponseThroughImageUploadCallback(Object operation, HTTPHeaders responseHeaders,
            HTTPRequestCallback callback) {
        if (callback != null) {
            callback.handleResponseHeaders(responseHeaders);
        }
    }
}
