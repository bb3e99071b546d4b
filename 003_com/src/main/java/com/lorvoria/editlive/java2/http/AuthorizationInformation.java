package com.lorvoria.editlive.java2.http;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.HttpClient;

/**
 * What a server or proxy that asks for a login said: its realm, whether it wants NTLM, and the
 * credentials already held for it.
 */
public class AuthorizationInformation {

    private final String hostRealm;
    private final String parsedRealm;
    private final String proxyHost;
    private final boolean ntlm;
    private final boolean proxyUsed;
    private final HttpClient client;
    private final Credentials credentials;

    public AuthorizationInformation(String hostRealm, String parsedRealm, String proxyHost, boolean ntlm,
            boolean proxyUsed, HttpClient client, Credentials credentials) {
        this.hostRealm = hostRealm;
        this.parsedRealm = parsedRealm;
        this.proxyHost = proxyHost;
        this.ntlm = ntlm;
        this.proxyUsed = proxyUsed;
        this.client = client;
        this.credentials = credentials;
    }

    /** @return the host and realm, as the login prompt names them */
    public String getHostRealm() {
        return hostRealm;
    }

    /** @return the realm alone, or null for NTLM */
    public String getParsedRealm() {
        return parsedRealm;
    }

    /** @return the host that asked: the proxy, or the server */
    public String getProxyHost() {
        return proxyHost;
    }

    public boolean isNTLM() {
        return ntlm;
    }

    public boolean isProxyUsed() {
        return proxyUsed;
    }

    public HttpClient getClient() {
        return client;
    }

    /** @return the credentials already held for the host, or null */
    public Credentials getCredentials() {
        return credentials;
    }
}
