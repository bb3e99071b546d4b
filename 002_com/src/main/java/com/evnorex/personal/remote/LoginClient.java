/*
 * Logs in to the server with a GET request and reports the outcome as an int code through the
 * DialogOptions compare method. The first argument goes into the query as given and the second
 * through Settings.encrypt, followed by Launcher.getPort() and, when one is held, the ServerUrls
 * token. A 200 reply is parsed with Gson into a WebBrainUserInfo kept for getUserInfo. A non-empty
 * username gives 1 and may refresh the shared token from a response header. Otherwise a non-blank
 * reply is stored for getLabel and gives -3, a blank one gives 0, and a failed request gives -1.
 */
package com.evnorex.personal.remote;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.evnorex.common.http.GetRequest;
import com.evnorex.common.http.TimedHttpClient;
import com.evnorex.common.model.WebBrainUserInfo;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.DialogOptions;
import com.evnorex.personal.settings.Settings;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.commons.httpclient.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class LoginClient
implements DialogOptions {
    static final Logger LOG;
    int timeoutMs;
    private static final String loginPathSuffix;
    WebBrainUserInfo userInfo;
    private static final String loginFormat;
    private static final String loginUrlSuffix = StringDecryptor.decrypt("");
    String responseBody;
    /**
     * Taken from ServerUrls when the object is built, through getHomeUrl, which uses the plain
     * base rather than the secure one.
     */
    String endpoint = ServerUrls.getHomeUrl();

    @Override
    public int compare(String option1, String option2) {
        // A null or empty first argument returns 0 before any request is made.
        if (option1 == null || option1.length() == 0) {
            return 0;
        }
        try {
            int code;
            TimedHttpClient client = new TimedHttpClient(this.timeoutMs);
            GetRequest req = new GetRequest(this.endpoint);
            String q = StringDecryptor.decrypt("") + URLEncoder.encode(option1, StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + URLEncoder.encode(Settings.encrypt(option2), StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + Launcher.getPort();
            // The token is appended only after a setToken call has stored one, so on a first login
            // it is left out.
            if (ServerUrls.getToken() != null) {
                q = q + StringDecryptor.decrypt("") + ServerUrls.getToken();
            }
            req.setQueryString(q);
            if (MainFrame.current.kioskMode) {
                MainFrame.current.handleRequest(client);
            }
            if ((code = client.executeMethod(req)) == 200) {
                String respTxt = req.getResponseBodyAsString();
                StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
                LOG.info(sb.append(respTxt).toString());
                try {
                    Gson gson = new Gson();
                    // A reply that is not valid JSON is logged and leaves userInfo as it was, and
                    // the check below then reads that value.
                    this.userInfo = gson.fromJson(respTxt, WebBrainUserInfo.class);
                }
                catch (JsonParseException ex) {
                    LOG.error(StringDecryptor.decrypt(""), ex);
                }
                if (this.userInfo != null && this.userInfo.username.length() > 0) {
                    // Take the token out of the response header, if it is there
                    Header tokenHeader;
                    String tokenVal;
                    int idx;
                    // Uses the last occurrence of the start marker in the header value and moves
                    // past its length, so only the text after it is kept.
                    if ((tokenHeader = req.getResponseHeader(StringDecryptor.decrypt(""))) != null
                            && (idx = (tokenVal = tokenHeader.getValue()).lastIndexOf(StringDecryptor.decrypt(""))) != -1) {
                        idx += StringDecryptor.decrypt("").length();
                        int end;
                        // Cuts at the first end marker after that point. With no end marker, the
                        // rest of the value becomes the token.
                        if ((end = (tokenVal = tokenVal.substring(idx)).indexOf(StringDecryptor.decrypt(""))) != -1) {
                            tokenVal = tokenVal.substring(0, end);
                        }
                        // Stored in ServerUrls, where LegacyRequest and later logins read it and
                        // append it to their queries.
                        ServerUrls.setToken(tokenVal);
                    }
                    return 1;
                }
                // Reached when parsing gave no user or an empty username. Only a reply with
                // non-whitespace text counts as a message.
                if (respTxt != null && respTxt.trim().length() > 0) {
                    this.responseBody = respTxt;
                    return -3;
                }
                return 0;
            }
            return -1;
        }
        catch (IOException ex2) {
            StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
            LOG.error(sb.append(ex2.getMessage()).toString());
            return -1;
        }
    }

    public LoginClient() {
        this.timeoutMs = 10000;
        this.userInfo = null;
    }

    /**
     * Null until a reply has been parsed into a user object.
     */
    public WebBrainUserInfo getUserInfo() {
        return this.userInfo;
    }

    @Override
    public String getLabel() {
        return this.responseBody;
    }

    @Override
    public String getTitle() {
        return ServerUrls.resolveBase(false);
    }

    static {
        loginFormat = StringDecryptor.decrypt("");
        loginPathSuffix = StringDecryptor.decrypt("");
        LOG = LoggerFactory.getLogger(LoginClient.class);
    }
}
