/*
 * Sends a feedback form to the server as one GET request and turns the reply into an int code for
 * the caller. submitForm URL-encodes each field, with the body passed through Settings.encrypt
 * first, then adds the debug flag and the current ServerUrls token. It runs the request on a
 * TimedHttpClient built with timeoutMs. It returns 1 when the trimmed reply matches an expected
 * value, and -3 when it does not, keeping the reply for getLabel. It returns 0 for a blank name or
 * an empty reply, and -1 for a non-200 status or an IOException.
 */
package com.evnorex.personal.remote;

import com.evnorex.common.http.GetRequest;
import com.evnorex.common.http.TimedHttpClient;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.DialogOptions;
import com.evnorex.personal.settings.Settings;

import java.io.IOException;
import java.net.URLEncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class LegacyRequest
implements DialogOptions {
    int timeoutMs;
    static final Logger LOG = LoggerFactory.getLogger(LegacyRequest.class);
    String responseBody;
    /**
     * Resolved once when the object is built, so a later ServerUrls.clearCache does not change
     * where an existing instance sends its form.
     */
    String endpoint = ServerUrls.getFeedbackUrl();

    @Override
    public String getTitle() {
        return ServerUrls.resolveBase(false);
    }

    public int submitForm(String name, String email, String subject, String phone, String body, boolean includeDebugLog) {
        if (name == null || name.length() == 0) {
            return 0;
        }
        try {
            int code;
            TimedHttpClient client = new TimedHttpClient(this.timeoutMs);
            client.getParams().setParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + Launcher.formatNumber(8));
            GetRequest req = new GetRequest(this.endpoint);
            String q = StringDecryptor.decrypt("") + URLEncoder.encode(name, StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + URLEncoder.encode(email, StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + URLEncoder.encode(subject, StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + URLEncoder.encode(phone, StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + URLEncoder.encode(Settings.encrypt(body), StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + includeDebugLog + StringDecryptor.decrypt("") + ServerUrls.getToken();
            req.setQueryString(q);
            // In kiosk mode the main frame is handed the client before the request runs, so
            // whatever it sets on the client applies to this request.
            if (MainFrame.current.kioskMode) {
                MainFrame.current.handleRequest(client);
            }
            if ((code = client.executeMethod(req)) == 200) {
                String respTxt = req.getResponseBodyAsString();
                StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
                LOG.info(sb.append(respTxt).toString());
                // A null or zero-length reply gives 0. A whitespace-only reply passes this check
                // and is trimmed to empty before the comparison.
                if (respTxt != null && respTxt.length() > 0) {
                    if ((respTxt = respTxt.trim()).equals(StringDecryptor.decrypt(""))) {
                        return 1;
                    }
                    // Only this path writes responseBody and nothing clears it, so getLabel keeps
                    // the last unexpected reply across later calls.
                    this.responseBody = respTxt;
                    return -3;
                }
                return 0;
            }
            return -1;
        }
        catch (IOException ex) {
            StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
            LOG.error(sb.append(ex.getMessage()).toString());
            return -1;
        }
    }

    @Override
    public String getLabel() {
        return this.responseBody;
    }

    public LegacyRequest() {
        this.timeoutMs = 10000;
    }

    @Override
    public int compare(String option1, String option2) {
        return 0;
    }
}
