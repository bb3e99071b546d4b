/*
 * Builds each server URL by appending a path suffix to one of two lazily cached base addresses,
 * and holds the session token the request classes share. The plain base comes from
 * MainFrame.current.fullScreenFrame, with a scheme prepended when a marker is missing. The secure
 * base first asks the server for an address through SyncTask.requestText. It falls back to the
 * plain construction when the reply lacks the expected prefix. Both bases stay cached until
 * clearCache, so the server query runs at most once between clears.
 */
package com.evnorex.personal.remote;

import com.evnorex.personal.view.MainFrame;

import unnamed.StringDecryptor;

public final class ServerUrls {
    private static final String authPath;
    private static final String loginPath;
    static final String searchPath;
    private static final String syncPath;
    private static final String uploadPath;
    /**
     * Private and assigned only in the static block, to true, so the first branch of each useHttps
     * choice below is the one taken.
     */
    private static boolean useHttps;
    static final String apiPath = StringDecryptor.decrypt("");
    static final String webPath;
    private static final String tokenParam;
    static final String pingPath;
    private static final String downloadPath;
    /**
     * Null until setToken stores a value. LoginClient writes it after a login and both request
     * classes read it into their queries.
     */
    private static String token;
    public static final String logoutPath;
    private static final String profilePath;
    private static final String prefsPath;
    private static final String helpPath;
    private static final String feedbackPath;
    /**
     * Filled on the first resolveBase(false) call and reused until clearCache.
     */
    private static String cachedBase;
    static final String defaultPath = StringDecryptor.decrypt("");
    /**
     * Filled on the first resolveBase(true) call, which includes a network request, and reused
     * until clearCache.
     */
    private static String cachedSecureBase;
    private static final String registerPath;
    private static final String versionPath;
    private static final String updatePath;

    public static String getAuthUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    public static String getLoginUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), true);
    }

    public static String getSearchUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), true);
    }

    public static String getUploadUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), true);
    }

    public static String getSyncUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    public static String getToken() {
        return token;
    }

    public static String getStatusUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    public static String getLogoutUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), true);
    }

    public static String getProfileUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), true);
    }

    public static String getRegisterUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), true);
    }

    public static String getHomeUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    /**
     * Plain concatenation with no separator handling, so each suffix must carry whatever joins it
     * to the base. For base B and suffix S the result is BS.
     */
    private static String buildUrl(String suffix, boolean isSecure) {
        return ServerUrls.resolveBase(isSecure) + suffix;
    }

    public static String getHelpUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    public static String getDownloadUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), true);
    }

    /**
     * Skipping an equal value changes nothing observable. Passing null clears a stored token,
     * because token.equals(null) is false and the assignment runs.
     */
    public static void setToken(String value) {
        if (token != null && token.equals(value)) {
            return;
        }
        token = value;
    }

    public static String getFeedbackUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    public static String getPingUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    public static String resolveBase(boolean forceHttps) {
        int idx;
        String marker;
        String proto;
        String host;
        if (forceHttps) {
            if (cachedSecureBase == null) {
                // Takes the secure base from the server's reply when it has the expected prefix, else from the configured host
                host = MainFrame.current.fullScreenFrame;
                marker = StringDecryptor.decrypt("");
                // When the marker is found at idx, proto keeps the characters before it plus a
                // StringDecryptor value, and host restarts three characters later. For idx 5,
                // proto takes characters 0 to 4 and host starts at character 8.
                if ((idx = host.indexOf(marker)) != -1) {
                    proto = host.substring(0, idx) + StringDecryptor.decrypt("");
                    host = host.substring(idx + 3);
                } else {
                    proto = useHttps ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
                }
                // This network call happens inside the first resolveBase(true) call. Its result
                // may be null, which the check below handles.
                String url = SyncTask.requestText(proto + host + StringDecryptor.decrypt(""), null, null);
                String prefix = StringDecryptor.decrypt("");
                if (url != null && url.startsWith(prefix)) {
                    url = url.substring(prefix.length());
                    cachedSecureBase = useHttps ? StringDecryptor.decrypt("") + url : StringDecryptor.decrypt("") + url;
                } else {
                    // The fallback is cached too, so after a failed or unexpected reply the server
                    // is not asked again until clearCache.
                    cachedSecureBase = MainFrame.current.fullScreenFrame;
                    if (cachedSecureBase.indexOf(StringDecryptor.decrypt("")) == -1) {
                        cachedSecureBase = useHttps ? StringDecryptor.decrypt("") + cachedSecureBase : StringDecryptor.decrypt("") + cachedSecureBase;
                    }
                }
            }
            return cachedSecureBase;
        }
        // The plain base never contacts the server. Only a missing marker causes the scheme to be
        // prepended.
        if (cachedBase == null) {
            cachedBase = MainFrame.current.fullScreenFrame;
            if (cachedBase.indexOf(StringDecryptor.decrypt("")) == -1) {
                cachedBase = useHttps ? StringDecryptor.decrypt("") + cachedBase : StringDecryptor.decrypt("") + cachedBase;
            }
        }
        return cachedBase;
    }

    public static String getCheckUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    public static String getBrainCheckUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    public static String getUpdateUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    public static String getPrefsUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), true);
    }

    public static String getAccountUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    public static String getVersionUrl() {
        return ServerUrls.buildUrl(StringDecryptor.decrypt(""), false);
    }

    /**
     * Makes both bases rebuild on next use, including a fresh server query for the secure one, and
     * leaves the token as it is. Request objects keep the endpoint they resolved when they were
     * built.
     */
    public static void clearCache() {
        cachedBase = null;
        cachedSecureBase = null;
    }

    static {
        pingPath = StringDecryptor.decrypt("");
        webPath = StringDecryptor.decrypt("");
        registerPath = StringDecryptor.decrypt("");
        syncPath = StringDecryptor.decrypt("");
        uploadPath = StringDecryptor.decrypt("");
        logoutPath = StringDecryptor.decrypt("");
        searchPath = StringDecryptor.decrypt("");
        versionPath = StringDecryptor.decrypt("");
        updatePath = StringDecryptor.decrypt("");
        profilePath = StringDecryptor.decrypt("");
        prefsPath = StringDecryptor.decrypt("");
        tokenParam = StringDecryptor.decrypt("");
        feedbackPath = StringDecryptor.decrypt("");
        helpPath = StringDecryptor.decrypt("");
        downloadPath = StringDecryptor.decrypt("");
        authPath = StringDecryptor.decrypt("");
        loginPath = StringDecryptor.decrypt("");
        // Defaults: useHttps on, no cached bases and no token.
        useHttps = true;
        cachedBase = null;
        cachedSecureBase = null;
        token = null;
    }
}
