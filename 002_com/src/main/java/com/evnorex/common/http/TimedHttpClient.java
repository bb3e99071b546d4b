/*
 * An HttpClient that applies one timeout in milliseconds to connecting, waiting for a pooled
 * connection and socket reads.
 */
package com.evnorex.common.http;

import com.evnorex.personal.clipboard.Launcher;

import org.apache.commons.httpclient.HttpClient;

import unnamed.StringDecryptor;

public final class TimedHttpClient extends HttpClient {
	
    /**
     * Default used by the no-argument constructor.
     */
    private static int timeoutMillis = 5000;

    public TimedHttpClient() {
        this(timeoutMillis);
    }

    
    public TimedHttpClient(int timeout) {
        setConnectionTimeout(timeout);
        setHttpConnectionFactoryTimeout((long) timeout);
        setTimeout(timeout);
        
		// Sets a client parameter to a fixed prefix followed by Launcher.formatNumber(8).
		getParams().setParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")+Launcher.formatNumber(8));
    }

}
