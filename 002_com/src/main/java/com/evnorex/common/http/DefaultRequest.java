/*
 * A POST request preset with a retry handler that allows at most one retry. It does not retry once
 * the request has been fully sent.
 */
package com.evnorex.common.http;

import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.DefaultMethodRetryHandler;

public final class DefaultRequest extends PostMethod {

    public DefaultRequest(String path) {
        super(path);
        
        DefaultMethodRetryHandler getMethodParams = new DefaultMethodRetryHandler();
        getMethodParams.setRequestSentRetryEnabled(false);
        getMethodParams.setRetryCount(1);

        setMethodRetryHandler(getMethodParams);
    }

}
