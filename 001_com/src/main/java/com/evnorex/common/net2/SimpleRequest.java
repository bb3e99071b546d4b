/*
 * POST request with a single retry, and no retry once the request has been sent.
 */
package com.evnorex.common.net2;

import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.DefaultMethodRetryHandler;

public final class SimpleRequest extends PostMethod {

	public SimpleRequest(String url) {
		super(url);
		DefaultMethodRetryHandler k = new DefaultMethodRetryHandler();
		k.setRequestSentRetryEnabled(false);
		k.setRetryCount(1);
		setMethodRetryHandler(k);
	}
}
