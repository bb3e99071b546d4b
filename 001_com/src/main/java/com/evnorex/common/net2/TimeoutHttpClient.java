/*
 * HTTP client that applies one timeout value, 5000 ms by default, to the connection, the
 * connection factory and the socket read.
 */
package com.evnorex.common.net2;

import static unnamed.StringDecoder.decryptXorString;

import com.evnorex.personal.clipboard.Launcher;

import org.apache.commons.httpclient.HttpClient;

public final class TimeoutHttpClient extends HttpClient {

	private static int DEFAULT_TIMEOUT = 5000;

	public TimeoutHttpClient() {
		this(DEFAULT_TIMEOUT);
	}

	public TimeoutHttpClient(int timeout) {
		setConnectionTimeout(timeout);
		setHttpConnectionFactoryTimeout((long) timeout);
		setTimeout(timeout);
		// The parameter name and its value come from decoded strings, and the value ends with the
		// output of Launcher.formatCode(8).
		getParams().setParameter(
				decryptXorString(""), //$NON-NLS-1$
				decryptXorString("") + Launcher.formatCode(8));
	}
}
