/*
 * Opens end-user help. On action it reads the configured "value" URL, derives a base URL from it,
 * appends the interface language's index page, and probes that page over HTTP. If the probe fails,
 * it falls back to the English index page, then fires event 234 carrying the final URL to the
 * listener. A configured URL that already contains index.html is passed on unchanged after a
 * warning, with no probe.
 */
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.http.HttpUtils;
import com.lorvoria.editlive.languages.Languages;

import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Action;
import javax.swing.Icon;

public class LorvoriaHelpAction extends LorvoriaAction {
    private final static Log logger = LogFactory.getLog(LorvoriaHelpAction.class);
    private EventListener listener;
    String userInterfaceLanguage;
    private String downloadDirectory;
    /**
     * Token embedded literally in the default base URL that resolveBaseUrl builds.
     */
    static final String minorVersionPlaceholder = "@@!MINOR-VERSION!@@";
    
    /**
     * downloadDir, when non-null, is combined in front of a configured help path. The interface
     * language is read only once here, so this instance keeps that language.
     */
    public LorvoriaHelpAction(String text, Icon icon, EventListener eventListener, String downloadDir) {
        super(text, icon);
        listener = eventListener;
        downloadDirectory = downloadDir;
        userInterfaceLanguage = Languages.getUserInterfaceLanguage();
    }

    /**
     * Example: value "help/", language "de" and no download directory give base "help/", and
     * URLUtils.combineURL joins it with "de/index.html" before the reachability check.
     */
    public void actionPerformed(ActionEvent e) {
        String url = getActionUrl(e);
        final String baseURL = resolveBaseUrl(url);
        // Only when the value does not name index.html is the language page appended. For an
        // index.html value baseURL is null, so resolveUrl returns it untouched.
        if (!isIndexHtml(url)) {
            String indexHtml = userInterfaceLanguage + "/index.html";
            url = URLUtils.combineURL(baseURL, indexHtml);
        }

        url = resolveUrl(baseURL, url);

        // The action only announces the URL through event 234; displaying it is left to the
        // listener.
        listener.raiseEvent(new TextEvent(this, 234, url, -1));
    }

    /**
     * Prefers the event source's value when the source is itself an Action; otherwise this
     * action's own "value" is used.
     */
    private String getActionUrl(ActionEvent e) {
        Action action = this;
        if (e.getSource() instanceof Action)
            action = (Action) e.getSource();
        return (String) action.getValue("value");
    }
    
    private String resolveUrl(final String baseURL, String url) {
        if (baseURL != null) {
            url = fallbackIfUnreachable(baseURL, url);
            url = fallbackToBaseUrl(baseURL, url);
        }
        return url;
    }

    /**
     * A null or empty value gives the default base, an index.html value gives null after a
     * warning, and any other value is resolved against downloadDirectory when one was supplied.
     */
    private String resolveBaseUrl(final String url) {
        String baseURL = null;
        if (url == null || url.equals("")) {
            baseURL = "http://www.vendor.example/enduserhelp/editlive/v" + minorVersionPlaceholder + "/";
        } else {
            if (isIndexHtml(url)) {
                logger.warn("Note: End User Help specified via configuration file is for EditLive! v6.6 or less." + 
                            "  Consult EditLive! SDK for information on loading internationalized End User Help. ");
            } else {
                if (downloadDirectory != null) {
                    baseURL = URLUtils.combineURL(downloadDirectory, url);
                } else {
                    baseURL = url;
                }
            }
        }
        return baseURL;
    }

    private boolean isIndexHtml(String url) {
        return url != null &&
               url.indexOf("index.html") > -1;
    }

    /**
     * Only an empty url is replaced by the base URL; any other string is kept.
     */
    private String fallbackToBaseUrl(final String baseURL, String url) {
        if (url.equals("")) {
            logger.warn("End User Help URL was not valid, so will use the baseUrl: " + baseURL);
            url = baseURL;
        }
        return url;
    }

    /**
     * Package-private. When isUrlReachable reports false, the English index under the base URL
     * replaces url. A URL that cannot be parsed is logged and returned as given.
     */
    String fallbackIfUnreachable(final String absoluteURL, String url) {
        try {
            if (url != "" && !isUrlReachable(url)) {
                logger.warn("Unable to load End User Help from " + url);
                final String downloadURL = URLUtils.combineURL(absoluteURL, "en/index.html");
                url = downloadURL;
            }
        } catch (MalformedURLException exception) {
            logger.warn("URL specified for End User Help is a malformed URL.", exception);
        }
        return url;
    }

    /**
     * Parses the string and leaves the check to HttpUtils. A MalformedURLException from parsing
     * propagates to fallbackIfUnreachable.
     */
    boolean isUrlReachable(String url) throws MalformedURLException {
        URL urlToTest = new URL(url);
        return HttpUtils.isHttpResponseLessThan400(urlToTest);
    }

}
