package com.evnorex.common.http;

import org.apache.commons.e.c.f;
import org.apache.commons.e.gc;

public final class DefaultRequest extends f {

    public DefaultRequest(String path) {
        super(path);
        
        gc getMethodParams = new gc();
        getMethodParams.l(false);
        getMethodParams.l(1);

        l(getMethodParams);
    }

}
